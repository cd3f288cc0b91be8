/*
 * Fills one favourites row when run: it takes the favourite at position from the loader's list,
 * reads the stored JSON of its menu item and parses it with Gson. From that item it sets the
 * image, name, price and click listeners, and it shows or clears the sold-out state by whether
 * items holds the current store id. When the JSON is missing, empty or fails to parse, it returns
 * before touching the holder.
 */
package app.menu;

import android.content.res.ColorStateList;

import app.prefs.AppSession;
import app.prefs.PriceFormatter;
import app.prefs.SessionCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.exit.android.R;
import com.google.gson.Gson;
import com.ixravel.database.AppDatabase;
import com.ixravel.newmenu.viewholder.MenuFavoriteViewHolder;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import menu.listeners.FavoriteImageListener;
import menu.listeners.FavoriteRemoveListener;
import menu.listeners.FavoriteToggleListener;

import java.util.ArrayList;
import androidx.core.content.ContextCompat;
import android.view.View;

/**
 * Binds the favourite at position into holder, with the item the stored menu holds for it; items
 * lists the stores where that item is sold out. The twin of RecentItemBinder.
 */
public final class FavoriteItemBinder implements Runnable {
    public final MenuPresenter2 loader;
    public final MenuFavoriteViewHolder holder;
    public final int position;
    public final ArrayList items;

    public FavoriteItemBinder(MenuPresenter2 loader, MenuFavoriteViewHolder holder, int position, ArrayList items) {
        this.loader = loader;
        this.holder = holder;
        this.position = position;
        this.items = items;
    }

    @Override
    public final void run() {
        // position must be a valid index into loader.favorites at the time run is called, or get
        // throws.
        Favorite favorite = loader.favorites.get(position);
        String itemJson = loader.loadItemJson(AppDatabase.getInstance(), favorite.getAttributes().getItemId());
        // Returning here leaves the holder showing whatever it showed before.
        if (itemJson == null || itemJson.isEmpty()) {
            return;
        }
        MenuItem menuItem;
        try {
            menuItem = new Gson().fromJson(itemJson, MenuItem.class);
        } catch (Exception ex) {
            // Not stored yet (the menu is still being saved), so the view's cache gave no item.
            ex.printStackTrace();
            return;
        }
        String cdnImage = menuItem.getAttributes().getImage();
        // The fixed fallback image is used when the stored image is null, the text null in any
        // case, empty, or any value containing default-image.png ignoring case.
        String image = (cdnImage == null
                || cdnImage.equalsIgnoreCase("null")
                || cdnImage.isEmpty()
                || cdnImage.toLowerCase().contains("default-image.png"))
                ? "https://cdn.getsolo.io/system/default-image.png"
                : cdnImage;
        // Glide may serve this from its memory or disk cache, and FavoriteImageListener is told
        // how the load ends.
        Glide.with(holder.context).load(image).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.fitCenterTransform())
                .listener(new FavoriteImageListener(holder)).into(holder.image);
        holder.name.setText(menuItem.getAttributes().getName());
        holder.price.setText(PriceFormatter.format(menuItem.getAttributes().getPrice(SessionCache.currentStoreId())));
        holder.container.setOnClickListener(new FavoriteRemoveListener(holder, favorite));
        // 0 and 8 are View.VISIBLE and View.GONE: the favourite card shows only for a logged-in
        // user and an item that is not a combo.
        holder.favoriteCard.setVisibility(AppSession.instance.isLoggedIn() && !menuItem.isCombo ? 0 : 8);
        holder.bindFavorite(menuItem);
        holder.favoriteContainer.setOnClickListener(new FavoriteToggleListener(holder, menuItem));
        // Both branches set every sold-out view, so a reused holder never keeps the other state;
        // the test compares the current store id by equals against each entry of items.
        if (items.contains(SessionCache.currentStoreId())) {
            holder.ivSoldout.setVisibility(View.VISIBLE);
            holder.soldout.setVisibility(View.VISIBLE);
            ui.ButtonStyler.setTranslatedText("sold_out", "SOLD OUT", holder.soldout);
            holder.image.setColorFilter(ContextCompat.getColor(holder.context, R.color.soldout));
            holder.addToCart.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(holder.context, R.color.disabled_tint)));
            holder.addToCart.setEnabled(false);
        } else {
            holder.ivSoldout.setVisibility(View.GONE);
            holder.soldout.setVisibility(View.GONE);
            holder.image.clearColorFilter();
            holder.addToCart.setBackgroundTintList(null);
            holder.addToCart.setEnabled(true);
        }
        holder.addToCart.setOnClickListener(new app.actions.ItemActionListener(holder, menuItem, 3));
    }
}
