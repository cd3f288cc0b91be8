/*
 * Binds one menu item into a search-result row: image, name, description, price, favorite heart
 * and add-to-bag button. bindMenuItem is the entry point and does the work on every bind, reading
 * the display language from ConfigProvider, the selected store, favorites and app settings from
 * SessionCache, and login state from AppSession. Because RecyclerView reuses holders, every branch
 * writes a value or a visibility in both cases so that nothing from a previous item remains. Taps
 * on the row or its image go to the MenuPresenter given at construction, and the favorite and
 * add-to-bag taps go to listener objects that receive this holder and the item.
 */
package com.ixravel.newmenu.viewholder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuPresenter;
import app.menu.MenuView;
import app.prefs.AppSession;
import app.prefs.ConfigProvider;
import app.prefs.PriceFormatter;
import app.prefs.SessionCache;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.exit.android.R;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import listeners.MenuItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import actions.AddToBagClickListener;

public class SearchMenuViewHolder extends RecyclerView.ViewHolder implements MenuView {
    /**
     * Used as the Glide request scope and to resolve tint colors in bindMenuItem.
     */
    public Context context;
    /**
     * Receives onMenuItemSelected when the row or its image is tapped.
     */
    public MenuPresenter listener;

    @BindView(R.id.image_item)
    public ImageView itemImage;

    @BindView(R.id.favorite_card)
    public FrameLayout favoriteCard;

    @BindView(R.id.favorite_container)
    public RelativeLayout favoriteContainer;

    @BindView(R.id.favorite_icon)
    public ImageView favoriteIcon;

    @BindView(R.id.item_name)
    public AppCompatTextView itemName;

    @BindView(R.id.add_to_bag)
    public AppCompatButton addToBag;

    @BindView(R.id.item_price)
    public AppCompatTextView itemPrice;

    @BindView(R.id.item_description)
    public AppCompatTextView itemDescription;

    @BindView(R.id.container)
    public ConstraintLayout container;

    /**
     * Price threshold in bindMenuItem: a price above zero is shown, and zero or less hides the
     * price view.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * bind must finish before setupTranslations, since that call writes into addToBag.
     */
    public SearchMenuViewHolder(Context context, MenuPresenter listener, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.listener = listener;
        setupTranslations();
    }

    @Override
    public void setupTranslations() {
        // Looks up the add_to_bag translation in the session cache, with the English text passed
        // as the fallback.
        addToBag.setText(SessionCache.getInstance().getTranslation("add_to_bag",
                "Add to Bag"));
    }

    @Override
    public void updateFavoriteIcon(MenuItem item) {
        // Only the tint changes here, never the drawable, so the icon keeps whatever image the
        // layout gives it; logged-out users skip the favorite lookup and get the second tint.
        if (AppSession.instance.isLoggedIn() && SessionCache.getInstance().getFavoriteIds().contains(item.getId())) {
            favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
        } else {
            favoriteIcon.setColorFilter(Color.parseColor("#DEDEDE"));
        }
    }

    @Override
    public void onCategorySelected(MenuCategory menuCategory) {

    }

    @Override
    public void selectCategory(int i, MenuCategory menuCategory) {

    }

    @Override
    public void openMenuItem(MenuCategory menuCategory, MenuItem item) {

    }

    @Override
    public void bindMenuItem(final MenuCategory category, final MenuItem item) {
        // Both listeners capture the final category and item, so a tap reports the item bound
        // last, not one from an earlier use of this holder.
        container.setOnClickListener(view -> listener.onMenuItemSelected(category, item));
        itemImage.setOnClickListener(view -> listener.onMenuItemSelected(category, item));
        String imageURL;
        String image = item.getImage();
        // The null check comes first so the string methods never run on null; a stored value of
        // "null", an empty string or any path containing default-image.png, in any case, all fall
        // back to the fixed default image address, while other values go through
        // PriceFormatter.buildImageUrl.
        if (image == null || image.equalsIgnoreCase("null") ||
                image.isEmpty() || image.toLowerCase().contains("default-image.png")) {
            imageURL = "https://cdn.menuhost.example/system/default-image.png";
        } else {
            imageURL = PriceFormatter.buildImageUrl(image);
        }
        // Both cache layers stay on, and the image is center-cropped into itemImage; the listener
        // only toggles visibility.
        Glide.with(context)
                .load(imageURL)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.centerCropTransform())
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its normal failure handling;
                        // INVISIBLE keeps the image's space in the layout, so the row does not
                        // shift.
                        itemImage.setVisibility(View.INVISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // Restores visibility on success, which undoes a hide left over from an
                        // earlier failed load in this reused holder.
                        itemImage.setVisibility(View.VISIBLE);
                        return false;
                    }
                }).into(itemImage);

        String descriptionValue = item.getDescription(ConfigProvider.getInstance().getLanguage());
        // A description that is null, empty or the literal text "null" clears the field, so a
        // reused row never shows the previous item's text.
        if (descriptionValue != null && !descriptionValue.isEmpty() && !descriptionValue.equalsIgnoreCase("null")) {
            itemDescription.setText(descriptionValue);
        } else {
            itemDescription.setText("");
        }

        // Uses the selected store's id when one is selected and null otherwise, so the item
        // returns its price for that store or for no store.
        double priceS = item.getPrice(SessionCache.getInstance().getSelectedStore() != null ? SessionCache.getInstance().getSelectedStore().getId() : null);
        itemPrice.setText(PriceFormatter.formatPrice(priceS));

        // For example, 4.5 is above DEFAULT_VALUE and is shown, while 0.0 leaves the formatted
        // text set but invisible.
        if (priceS > DEFAULT_VALUE) {
            itemPrice.setVisibility(View.VISIBLE);
        } else {
            itemPrice.setVisibility(View.INVISIBLE);
        }
        itemName.setText(item.getName(ConfigProvider.getInstance().getLanguage()));

        // The heart is hidden for logged-out users and for combo items, and shown otherwise.
        favoriteCard.setVisibility((!AppSession.instance.isLoggedIn() || item.isCombo) ? View.INVISIBLE : View.VISIBLE);

        updateFavoriteIcon(item);

        favoriteContainer.setOnClickListener(new MenuItemClickListener(this, item));

        // When the app settings mark the app as menu-only, the button gets the disabled tint
        // instead of the primary tint; only the colour changes, and the click listener below is
        // attached in both cases.
        if (SessionCache.getInstance().getAppSettings().getAttributes().getMenuOnly()) {
            addToBag.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.disabled_tint)));
        } else {
            addToBag.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primary_tint)));
        }
        // Attached again on every bind, replacing the listener left by the previous item.
        addToBag.setOnClickListener(new AddToBagClickListener(this, item, 1));

    }

    @Override
    public void showMenuItems(ArrayList<MenuItem> items) {

    }

    @Override
    public void showCampaign(Campaign campaign) {

    }

    @Override
    public void showCategories(boolean showSeparator, List<MenuCategory> menuCategories) {

    }

    @Override
    public void startCheckout(String deliveryType, HashMap<String, String> addressInfo, String paymentType, double t) {

    }

    @Override
    public void showItemDetails(MenuItem item) {

    }

    @Override
    public void showMessage(String authMethod) {

    }

    @Override
    public void showErrorMessage(String authMethod) {

    }

    @Override
    public void close() {

    }

    @Override
    public void onItemAddedToBag(MenuItem item) {

    }

    @Override
    public void showSearchResults(ArrayList<MenuItem> items) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSearchStateChanged(boolean isSearchCall, int length) {

    }

    @Override
    public void showRecentItems(ArrayList<MenuItem> items) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void updateTotal(double tipAmount) {

    }

    @Override
    public void refreshFavorites() {

    }

    @Override
    public void showFavorites(boolean showSeparator, ArrayList<Favorite> items) {

    }

    @Override
    public void showSectionTitle(boolean showSeparator, String title) {

    }

    @Override
    public void showBagSummary(String name, String price) {

    }

    @Override
    public void animateAddToBag(MenuItem item, ImageView bagCount) {

    }

    @Override
    public void showAddon(String addon) {

    }

    @Override
    public void refreshBag() {

    }

    @Override
    public void showUserInitials(String initials, String colorCode) {
    }

    @Override
    public void showStore(Store store) {
    }

    @Override
    public void onStoresUpdated() {
    }

    @Override
    public void showCampaigns(List<Campaign> campaigns) {
    }

    @Override
    public void scrollToPosition(int position) {

    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public String getUrl(String url) {

        return "";
    }

    @Override
    public void setupViews() {

    }
}
