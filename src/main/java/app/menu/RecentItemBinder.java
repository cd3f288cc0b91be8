/*
 * Binds one previously ordered menu item into a recent-items view holder. The item comes from the
 * presenter's previouslyOrdered list at the given position, and its image, name, price, favorite
 * and add-to-bag controls are set from it. The items list decides the sold-out look by whether it
 * contains the current store id. App settings then pick the add-to-bag background and one of three
 * card layouts.
 */
package app.menu;

import android.content.res.ColorStateList;

import app.actions.ItemActionListener;
import app.prefs.AppSession;
import app.prefs.PriceFormatter;
import app.prefs.SessionCache;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.exit.android.R;
import com.ixravel.newmenu.viewholder.MenuRecentViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import fonts.AppFonts;
import menu.listeners.RecentDetailListener;
import menu.listeners.RecentImageListener;
import menu.listeners.RecentToggleListener;

import java.util.ArrayList;
import java.util.Objects;
import androidx.core.content.ContextCompat;
import android.view.View;

public final class RecentItemBinder implements Runnable {
    @Override
    public final void run() {
        MenuPresenter2 loader = this.loader;
        MenuRecentViewHolder holder = this.holder;
        int position = this.position;
        ArrayList items = this.items;

        MenuItem menuItem = loader.previouslyOrdered.get(position);
        Objects.requireNonNull(holder);

        String cdnImage = menuItem.getAttributes().getImage();
        // Null, empty, the literal text null or any path naming default-image.png all fall back to
        // the shared default image.
        String image = (cdnImage == null
                || cdnImage.equalsIgnoreCase("null")
                || cdnImage.isEmpty()
                || cdnImage.toLowerCase().contains("default-image.png"))
                ? "https://cdn.getsolo.io/system/default-image.png"
                : cdnImage;

        // Glide keeps both memory and disk caching on, fits the image centered, and reports load
        // results to RecentImageListener.
        Glide.with(holder.context).load(image)
                .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.fitCenterTransform())
                .listener(new RecentImageListener(holder)).into(holder.image);

        holder.name.setText(menuItem.getAttributes().getName());
        holder.price.setText(PriceFormatter.format(menuItem.getAttributes().getPrice(SessionCache.currentStoreId())));

        holder.container.setOnClickListener(new RecentDetailListener(holder, menuItem));
        // 0 and 8 are View.VISIBLE and View.GONE: the favorite card shows only for a logged-in
        // session and a non-combo item.
        holder.favoriteCard.setVisibility(AppSession.instance.isLoggedIn() && !menuItem.isCombo ? 0 : 8);
        holder.bindFavorite(menuItem);
        holder.favoriteContainer.setOnClickListener(new RecentToggleListener(holder, menuItem));

        // Each property set in the sold-out branch is reset in the other, so a holder that showed
        // a sold-out item before is fully restored for an available one.
        if (items.contains(SessionCache.currentStoreId())) {
            holder.ivSoldout.setVisibility(View.VISIBLE);
            holder.soldout.setVisibility(View.VISIBLE);
            ui.ButtonStyler.setTranslatedText("sold_out", "SOLD OUT", holder.soldout);
            holder.image.setColorFilter(ContextCompat.getColor(holder.context, R.color.soldout));
            holder.addToBag.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(holder.context, R.color.disabled_tint)));
            holder.addToBag.setEnabled(false);
        } else {
            holder.ivSoldout.setVisibility(View.GONE);
            holder.soldout.setVisibility(View.GONE);
            holder.image.clearColorFilter();
            holder.addToBag.setBackgroundTintList(null);
            holder.addToBag.setEnabled(true);
        }

        // This background is set after the sold-out tint, so menu-only mode swaps the drawable
        // whether or not the item is sold out.
        if (SessionCache.getInstance().getAppSettings().getAttributes().getMenuOnly()) {
            holder.addToBag.setBackgroundResource(R.drawable.background_oval_disabled);
        } else {
            holder.addToBag.setBackgroundResource(R.drawable.background_oval);
        }

        holder.addToBag.setOnClickListener(new ItemActionListener(holder, menuItem, 4));

        String design = SessionCache.getInstance().getAppSettings().getAttributes().getHomeScreenDesign();
        // A null design string throws here before the switch.
        Objects.requireNonNull(design);
        int index = -1;
        // Example: option-3 maps to index 2, giving the secondary price font, visible bottom
        // buttons and stroke width 1; an unknown design stays -1 and takes the default branch.
        switch (design) {
            case "option-1":
                index = 0;
                break;
            case "option-2":
                index = 1;
                break;
            case "option-3":
                index = 2;
                break;
            default:
                break;
        }

        switch (index) {
            case 0:
            default:
                holder.price.setTypeface(AppFonts.instance.primary);
                holder.menuItemBottomButtons.setVisibility(View.GONE);
                // Only the first layout removes the stroke and background; the other two set width
                // 1 and leave the background as it was.
                holder.container.setStrokeWidth(0);
                holder.container.setBackground(null);
                return;
            case 1:
                holder.price.setTypeface(AppFonts.instance.primary);
                holder.menuItemBottomButtons.setVisibility(View.GONE);
                holder.container.setStrokeWidth(1);
                return;
            case 2:
                holder.price.setTypeface(AppFonts.instance.secondary);
                holder.menuItemBottomButtons.setVisibility(View.VISIBLE);
                holder.container.setStrokeWidth(1);
                return;
        }
    }

    public final MenuRecentViewHolder holder;
    public final int position;
    public final ArrayList items;
    public final MenuPresenter2 loader;

    public RecentItemBinder(MenuPresenter2 loader, MenuRecentViewHolder holder, int position, ArrayList items) {
        this.loader = loader;
        this.holder = holder;
        this.position = position;
        this.items = items;
    }
}
