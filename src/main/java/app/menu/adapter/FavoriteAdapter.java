/*
 * Lists the favorite menu items, taking the count from the shared MenuPresenter and letting it
 * fill each row.
 */
package app.menu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuPresenter;

import com.exit.android.R;
import com.ixravel.newmenu.viewholder.MenuFavoriteViewHolder;

public final class FavoriteAdapter extends RecyclerView.Adapter {
    public Context context;
    public final MenuPresenter presenter;

    public FavoriteAdapter(Context context, MenuPresenter menuPresenter) {
        this.context = context;
        this.presenter = menuPresenter;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        // Rows reuse the home item layout item_menu_item_new_home and get the adapter's context
        // and presenter for their own handling.
        return new MenuFavoriteViewHolder(this.context, this.presenter, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_menu_item_new_home, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.presenter.getFavoriteCount();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        // The presenter binds the item at position i2; the cast is valid because only
        // MenuFavoriteViewHolder rows are created.
        this.presenter.bindFavorite(i2, (MenuFavoriteViewHolder) viewHolder);
    }
}
