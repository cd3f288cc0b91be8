/*
 * Builds the favourites screen: it sets the translated title and back texts and creates a
 * MenuPresenter2 with itself as the view. It shares that presenter with a two-column
 * FavoriteAdapter and then calls loadFavorites. updateFavorites only notifies the adapter.
 * openItemInCategory sends the chosen category and item ids to MainActivity and closes this
 * screen.
 */
package com.ixravel.favorites;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.exit.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

import app.menu.MenuPresenter;
import app.menu.MenuPresenter2;
import app.menu.MenuView;
import app.menu.adapter.FavoriteAdapter;
import app.prefs.SessionCache;

/**
 * The customer's favourites, opened from the home page's "view all": the home page's favourite
 * rows, loaded by the menu presenter. A tap opens the item on the main screen.
 */
public class FavoritesActivity extends BaseActivity implements MenuView {
    public MenuPresenter presenter;
    public RecyclerView list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        ((TextView) findViewById(R.id.title)).setText(SessionCache.getInstance().translateOrDefault("favorites_caps", "FAVORITES"));
        ((TextView) findViewById(R.id.back)).setText(SessionCache.getInstance().translateOrDefault("back", "Back"));
        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());
        presenter = new MenuPresenter2(this);
        list = findViewById(R.id.rv_favorites);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(new FavoriteAdapter(this, presenter));
        // Called after the adapter exists, because updateFavorites calls notifyDataSetChanged on
        // it.
        presenter.loadFavorites(false, 1);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void updateFavorites(boolean isBackground, ArrayList<Favorite> favs) {
        // favs is not read here. The adapter, which holds the same presenter, supplies the rows.
        list.getAdapter().notifyDataSetChanged();
    }

    /** MainActivity shows the item for these extras. */
    @Override
    public void openItemInCategory(MenuCategory menuCategory, MenuItem selectedItem) {
        // REORDER_TO_FRONT brings an existing MainActivity forward instead of starting another
        // one. finish then drops this screen, so pressing back does not return to it.
        startActivity(new Intent(this, MainActivity.class).putExtra("menu_category_id", menuCategory.getId())
                .putExtra("menu_item_id", selectedItem.getId()).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        finish();
    }

    /** The heart's answer (added to or removed from the favourites). */
    @Override
    public void showToast(String message) {
        // Any dialog from BaseActivity is dismissed before the message shows.
        dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
