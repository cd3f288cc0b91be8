/*
 * Binds popular menu items into cards. Each holder is built with the activity and the shared
 * presenter, and each bind fills the card from the item at that position, pricing it for the store
 * id SessionCache holds at bind time. The add button and the card tap both work through the
 * presenter. The add path first loads the item and its category into the presenter, then adds,
 * then calls the listener.
 */
package com.ixravel.newmenu.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.exit.android.R;
import com.ixravel.newmenu.viewholder.MenuPopularViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

import app.menu.MenuPresenter;
import app.prefs.PriceFormatter;
import app.prefs.SessionCache;

/**
 * The popular-now grid: one card per item with its image, name and store price. Add puts the item
 * into the cart through the presenter, then tells the listener; a tap on the card opens the item.
 */
public final class PopularMenuItemAdapter extends RecyclerView.Adapter<MenuPopularViewHolder> {

    /**
     * Told after an item was added from the grid.
     */
    public interface ActionListener {
        void onAddToCartClicked(MenuItem item, ImageView view);
    }

    public final Activity activity;
    public final ArrayList<MenuItem> items;
    public final MenuPresenter presenter;
    public final ActionListener listener;

    public PopularMenuItemAdapter(Activity activity, ArrayList<MenuItem> items, MenuPresenter presenter, ActionListener listener) {
        this.activity = activity;
        this.items = items;
        this.presenter = presenter;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MenuPopularViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_menu_item_new_home, parent, false);
        return new MenuPopularViewHolder(activity, presenter, view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuPopularViewHolder holder, int position) {
        MenuItem item = items.get(position);
        holder.name.setText(item.getAttributes().getName());
        // The price follows the current store id, but only when the card is bound again.
        holder.price.setText(PriceFormatter.formatPrice(item.getPrice(SessionCache.currentStoreId())));
        Glide.with(activity).load(PriceFormatter.resolveImageUrl(item.getAttributes().getImage())).into(holder.image);
        // The same three visibilities are set on every bind, so a recycled card never keeps a
        // loader or favorite card from an earlier state.
        holder.loader.setVisibility(View.GONE);
        holder.favoriteCard.setVisibility(View.GONE);
        holder.menuItemBottomButtons.setVisibility(View.VISIBLE);
        holder.addToBag.setOnClickListener(v -> {
            // Order matters: the presenter's item and category are set before addToBag, which gets
            // only the image view, so the add acts on this item; the listener hears of it only
            // afterward.
            presenter.setMenuItem(item);
            presenter.setMenuCategory(presenter.getCategoryForItem(item));
            presenter.addToBag(holder.image);
            listener.onAddToCartClicked(item, holder.image);
        });
        holder.container.setOnClickListener(v -> presenter.openMenuItem(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
