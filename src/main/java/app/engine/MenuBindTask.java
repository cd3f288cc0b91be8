/*
 * A Runnable whose integer kind chooses between two jobs on the objects passed in. Kind 0 decodes
 * one stored overlay and adds it to a map shared with other tasks; any other kind binds one
 * best-seller menu item to a popular-item view holder, setting its image, name, price, favourite
 * toggle, add-to-bag button, sold-out state and layout variant. The sold-out branches and the
 * design switch each set the same view properties in every case, so values left by an earlier bind
 * of the same holder are overwritten.
 */
package app.engine;

import android.content.res.ColorStateList;
import android.view.View;

import app.model.DocumentKey;
import app.mutation.Overlay;
import app.prefs.SessionCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.exit.android.R;
import com.ixravel.newmenu.viewholder.MenuPopularViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class MenuBindTask implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object payload;
    public final int index;
    public final Object sink;

    public MenuBindTask(Object owner, Object payload, int index, Object sink, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.index = index;
        this.sink = sink;
    }

    @Override public void run() {
        switch (kind) {
        case 0: {
            // Decodes one stored overlay and adds it to the shared result map
            OverlayStore loader = (OverlayStore) owner;
            byte[] bytes = (byte[]) payload;
            // The index field is reused here as the size given to decodeOverlay.
            int size = index;
            Map<DocumentKey, Overlay> cache = (Map<DocumentKey, Overlay>) sink;
            Overlay overlay = loader.decodeOverlay(bytes, size);
            // The map is locked because several of these tasks may write to it; an overlay whose
            // key is already present replaces the older entry.
            synchronized (cache) { cache.put(overlay.getKey(), overlay); }
            return;
        }
        default: {
            app.menu.MenuPresenter2 presenter = (app.menu.MenuPresenter2) owner;
            com.ixravel.newmenu.viewholder.MenuPopularViewHolder holder =
                    (com.ixravel.newmenu.viewholder.MenuPopularViewHolder) payload;
            int position = index;
            java.util.ArrayList<String> soldOutLocations = (java.util.ArrayList<String>) sink;

            // The position indexes the presenter's best-seller list, so it must be within that
            // list's bounds.
            MenuItem item = presenter.bestSellers.get(position);
            Objects.requireNonNull(holder);
            String image = item.getAttributes().getImage();
            // Falls back to the fixed default image when the value is null, the text "null" in any
            // case, empty, or already points at default-image.png; for example
            // "IMG/Default-Image.png" matches because it is lower-cased first.
            String imageToLoad = image == null || image.equalsIgnoreCase("null") || image.isEmpty() ||
                    image.toLowerCase().contains("default-image.png") ? "https://cdn.example/system/default-image.png" : image;
            // Images are cached on disk and in memory and cross-faded in; the listener is given
            // the holder so it can react to the load result.
            Glide.with(holder.context).load(imageToLoad)
                    .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).transition(DrawableTransitionOptions.withCrossFade())
                    .listener(new menu.listeners.PopularImageListener(holder))
                    .into(holder.image);
            holder.name.setText(item.getAttributes().getName());
            holder.price.setText(app.prefs.PriceFormatter.formatPrice(item.getAttributes().getPrice(app.prefs.SessionCache.currentStoreId())));
            // The favourite card is shown only to logged-in users and never for combo items.
            holder.favoriteCard.setVisibility(app.prefs.AppSession.current.isLoggedIn()
                    && !item.isCombo ? View.VISIBLE : View.GONE);
            // The favourite state and its click listener are bound even when the card is hidden.
            holder.bindFavorite(item);
            holder.favoriteContainer.setOnClickListener(new menu.listeners.PopularToggleListener(holder, item));
            // Menu-only mode changes only the button background; the add-to-bag click listener is
            // still attached below.
            if (SessionCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
                holder.addToBag.setBackgroundResource(R.drawable.background_oval_disabled);
            } else {
                holder.addToBag.setBackgroundResource(R.drawable.background_oval);
            }
            holder.addToBag.setOnClickListener(new app.actions.ItemActionListener(holder, item, 2));
            holder.container.setOnClickListener(new menu.listeners.PopularDetailListener(holder, item));
            // An item counts as sold out when the current store id is in the list passed with the
            // task.
            if (soldOutLocations.contains(SessionCache.currentStoreId())) {
                holder.ivSoldout.setVisibility(View.VISIBLE);
                holder.soldout.setVisibility(View.VISIBLE);
                // The label text comes from the translated value for "sold_out", with "SOLD OUT"
                // as the fallback.
                ui.ButtonStyler.setTranslatedText("sold_out", "SOLD OUT", holder.soldout);
                holder.image.setColorFilter(app.compat.ResourceColors.getColor(holder.context, R.color.soldout));
                holder.addToBag.setBackgroundTintList(ColorStateList.valueOf(
                        app.compat.ResourceColors.getColor(holder.context, R.color.disabled_tint)));
                holder.addToBag.setEnabled(false);
            } else {
                holder.ivSoldout.setVisibility(View.GONE);
                holder.soldout.setVisibility(View.GONE);
                holder.image.clearColorFilter();
                // A null tint list removes any tint set when this holder was last bound as sold
                // out.
                holder.addToBag.setBackgroundTintList(null);
                holder.addToBag.setEnabled(true);
            }
            // "option-1" and any unknown design look the same; "option-2" keeps the container
            // background and adds a stroke; "option-3" also switches the price to the secondary
            // font and shows the bottom buttons.
            switch (SessionCache.getInstance().getApplication().getAttributes().getHomeScreenDesign()) {
            case "option-1":
                holder.price.setTypeface(app.fonts.AppFonts.current.primary);
                holder.menuItemBottomButtons.setVisibility(View.GONE);
                holder.container.setStrokeWidth(0);
                holder.container.setBackground(null);
                break;
            case "option-2":
                holder.price.setTypeface(app.fonts.AppFonts.current.primary);
                holder.menuItemBottomButtons.setVisibility(View.GONE);
                holder.container.setStrokeWidth(1);
                break;
            case "option-3":
                holder.price.setTypeface(app.fonts.AppFonts.current.secondary);
                holder.menuItemBottomButtons.setVisibility(View.VISIBLE);
                holder.container.setStrokeWidth(1);
                break;
            default:
                holder.price.setTypeface(app.fonts.AppFonts.current.primary);
                holder.menuItemBottomButtons.setVisibility(View.GONE);
                holder.container.setStrokeWidth(0);
                holder.container.setBackground(null);
                break;
            }
            return;
        }
        }
    }
}
