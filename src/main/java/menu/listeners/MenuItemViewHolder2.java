/*
 * RecyclerView holder that draws one menu item row and reacts to favorite changes. bindMenuItem
 * fills the image, text, price, favorite heart and add-to-bag button, and attaches listeners that
 * pass taps to the shared MenuPresenter. The holder is also registered as a SharedPreferences
 * listener, so a change to the Favorites key recolours the heart of the item bound most recently.
 * It implements MenuView, but most of those callbacks have empty bodies; only binding, the
 * favorite-icon methods and setupTranslations do work.
 */
package menu.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MenuItemBinding;
import app.menu.MenuPresenter;
import app.menu.MenuView;
import app.menuactions.MenuItemActionListener;
import app.prefs.AppSession;
import app.prefs.ConfigProvider;
import app.prefs.PriceFormatter;
import app.prefs.SessionCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.exit.android.R;
import com.haozhang.lib.SlantedTextView;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.view.View;

public final class MenuItemViewHolder2 extends RecyclerView.ViewHolder implements MenuView, SharedPreferences.OnSharedPreferenceChangeListener {
    public static final int DEFAULT_VALUE = 0;
    @NotNull
    public final MenuItemBinding binding;
    @NotNull
    public final Context context;
    /**
     * Colour used for the heart when the item is not a favorite, or when favorites do not apply to
     * it.
     */
    public final int defaultIconColor;
    @NotNull
    public final ColorStateList disabledTint;
    public final int favoriteColor;
    /**
     * The item from the most recent bind. It stays null until the first bind, and the preference
     * callback reads it to know which heart to recolour.
     */
    @Nullable
    public MenuItem currentItem;
    /**
     * Shared with the tap listeners this holder creates; they set the category and item on it
     * before asking for an action.
     */
    @NotNull
    public final MenuPresenter presenter;
    @NotNull
    public final ColorStateList primaryTint;
    public final int soldOutColor;
    public final int transparentColor;

    public MenuItemViewHolder2(@NotNull Context context, @NotNull MenuPresenter menuPresenter, @NotNull MenuItemBinding binding) {
        super(binding.root);
        this.context = context;
        this.presenter = menuPresenter;
        this.binding = binding;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        viewConfiguration.getScaledPagingTouchSlop();
        viewConfiguration.getScaledTouchSlop();
        this.favoriteColor = Color.parseColor("#F22424");
        this.defaultIconColor = Color.parseColor("#DEDEDE");
        // Resolves the theme's colorPrimary and falls back to colour 0 when it does not resolve.
        // The TypedArray is recycled right after reading, as the platform requires.
        TypedArray attributes = context.obtainStyledAttributes(new TypedValue().data, new int[]{R.attr.colorPrimary});
        int primaryColor = attributes.getColor(0, 0);
        attributes.recycle();
        ColorStateList primaryTintList = ColorStateList.valueOf(primaryColor);
        this.primaryTint = primaryTintList;
        ColorStateList disabledTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.disabled_tint));
        this.disabledTint = disabledTintList;
        this.soldOutColor = ContextCompat.getColor(context, R.color.soldout);
        this.transparentColor = ContextCompat.getColor(context, R.color.transparent);
        // Registering here lets onSharedPreferenceChanged refresh the heart when the cached
        // favorites change outside this row.
        SessionCache.getInstance().preferences.registerOnSharedPreferenceChangeListener(this);
        // Button text is set once at construction, not per bind, because it does not depend on the
        // item.
        setupTranslations();
    }

    @Override
    public final void bindMenuItem(@NotNull MenuCategory menuCategory, @NotNull MenuItem menuItem) {
        String imageUrl;
        // The shared no-op long-click listener returns false, so long presses on the row root fall
        // through to the view's default handling.
        this.binding.root.setOnLongClickListener(NoOpLongClickListener.instance);
        // Stored before anything else so that a preference change arriving during the bind already
        // targets the new item.
        this.currentItem = menuItem;
        refreshFavoriteColor(menuItem);
        this.binding.itemContainer.setOnClickListener(new MenuItemDetailListener(this, menuCategory, menuItem));
        this.binding.itemImage.setOnClickListener(new MenuItemDetailListener(this, menuCategory, menuItem));
        String image = menuItem.getImage();
        // The image name falls back to the fixed default URL when it is null, the literal text
        // "null", empty, or contains "default-image.png" in any letter case. For example,
        // "Burger.PNG" goes through PriceFormatter.getImageUrl, while "assets/Default-Image.png"
        // maps to the default URL.
        if (image != null && !Intrinsics.areEqual(image, "null") && !(image.length() == 0)) {
            String lowerCase = image.toLowerCase();
            if (!StringsKt.contains(lowerCase, "default-image.png", false)) {
                imageUrl = PriceFormatter.getImageUrl(image);
            } else {
                imageUrl = "https://cdn.media.example/system/default-image.png";
            }
        } else {
            imageUrl = "https://cdn.media.example/system/default-image.png";
        }
        // The image is cached in memory and on disk and drawn centre-cropped. Both callbacks
        // return false, so Glide still delivers the result into itemImage.
        Glide.with(this.context).load(imageUrl).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.centerCropTransform()).listener(new RequestListener() {
            @Override
            public final boolean onLoadFailed(@Nullable GlideException exception, @Nullable Object model, @Nullable Target target, boolean isFirstResource) {
                // INVISIBLE rather than GONE keeps the image's space, so a failed load does not
                // shift the row's layout.
                MenuItemViewHolder2.this.binding.itemImage.setVisibility(View.INVISIBLE);
                return false;
            }

            @Override
            public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                Drawable drawable = (Drawable) resource;
                // Set to VISIBLE explicitly because a recycled holder may still be INVISIBLE from
                // an earlier failed load.
                MenuItemViewHolder2.this.binding.itemImage.setVisibility(View.VISIBLE);
                return false;
            }
        }).into(this.binding.itemImage);
        String description = menuItem.getDescription(ConfigProvider.getInstance().getLanguage());
        // A null, empty or literal "null" description shows as blank text.
        this.binding.itemDescription.setText(description == null || description.length() == 0
                || Intrinsics.areEqual(description, "null") ? "" : description);
        double price = menuItem.getPrice(SessionCache.currentStoreId());
        this.binding.itemPrice.setText(PriceFormatter.formatPrice(price));
        // Visibility 0 is VISIBLE and 4 is INVISIBLE. A price of 0.0 or below hides the price but
        // keeps its space; for example, 0.0 gives 4 and 2.5 gives 0.
        this.binding.itemPrice.setVisibility(price > 0.0d ? 0 : 4);
        this.binding.itemName.setText(menuItem.getName(ConfigProvider.getInstance().getLanguage()));
        // The favorite area is hidden but keeps its space for logged-out users and for combo
        // items.
        this.binding.favoriteLayout.setVisibility((!AppSession.instance.isLoggedIn() || menuItem.isCombo) ? 4 : 0);
        updateFavoriteIcon(menuItem);
        this.binding.favoriteButton.setOnClickListener(new MenuItemActionListener(this, menuCategory, menuItem, 1));
        // In menu-only mode the button only gets the disabled tint here; otherwise its drawable is
        // reset. In both cases the tint is set again further down.
        if (SessionCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
            this.binding.addToBagButton.setBackgroundTintList(this.disabledTint);
        } else {
            this.binding.addToBagButton.setBackgroundResource(R.drawable.background_add_to_bag);
        }
        this.binding.addToBagButton.setOnClickListener(new AddToBagListener(this, menuCategory, menuItem));
        // The sold-out ribbon is placed on the left in right-to-left layouts and on the right
        // otherwise.
        if (ConfigProvider.getInstance().isRtl()) {
            this.binding.soldOutLabel.setMode(SlantedTextView.MODE_LEFT);
        } else {
            this.binding.soldOutLabel.setMode(SlantedTextView.MODE_RIGHT);
        }
        // An item counts as sold out when its excluded locations include the current store. The
        // label, the sold-out image filter, the disabled tint and a disabled button are then set,
        // and binding ends early.
        if (menuItem.getExcludedLocations().contains(SessionCache.currentStoreId())) {
            SlantedTextView slantedTextView = this.binding.soldOutLabel;
            slantedTextView.setText(SessionCache.getInstance().translateOrDefault("sold_out", "SOLD OUT"));
            // postInvalidate forces the slanted label to redraw its new text.
            slantedTextView.postInvalidate();
            this.binding.soldOutLabel.setVisibility(View.VISIBLE);
            this.binding.itemImage.setColorFilter(this.soldOutColor);
            this.binding.addToBagButton.setBackgroundTintList(this.disabledTint);
            this.binding.addToBagButton.setEnabled(false);
            return;
        }
        // Because holders are recycled, this path undoes every sold-out change: it clears the
        // image filter, hides the label and re-enables the button.
        this.binding.itemImage.setColorFilter(this.transparentColor);
        boolean menuOnly = SessionCache.getInstance().getApplication().getAttributes().getMenuOnly();
        // In menu-only mode the button stays enabled even with the disabled tint, and
        // AddToBagListener refuses the tap with a toast.
        this.binding.addToBagButton.setBackgroundTintList(menuOnly ? this.disabledTint : this.primaryTint);
        this.binding.soldOutLabel.setVisibility(View.GONE);
        this.binding.addToBagButton.setEnabled(true);
    }

    /**
     * This and the other empty MenuView callbacks below do nothing; the holder only fills the
     * interface.
     */
    @Override
    public final void onCartCountChanged(int count) {
    }

    @Override
    public final void onCartUpdated(boolean success, int count) {
    }

    @Override
    public final void onCategoriesLoaded(boolean success, @NotNull List<MenuCategory> menuCategories) {
    }

    @Override
    public final void onCategoryChanged(@NotNull MenuCategory menuCategory) {
    }

    @Override
    public final void onCategoryPositionChanged(int position, @NotNull MenuCategory menuCategory) {
    }

    @Override
    public final void onDismissed() {
    }

    @Override
    public final void onEmptyState() {
    }

    @Override
    public final void onFavoritesLoaded(boolean success, @NotNull ArrayList<Favorite> favorites) {
    }

    @Override
    public final void onItemAdded(@NotNull MenuCategory menuCategory, @NotNull MenuItem menuItem) {
    }

    @Override
    public final void onItemFavoriteChanged(@NotNull MenuItem menuItem) {
    }

    @Override
    public final void onItemOpened(@NotNull String categoryId, @NotNull String menuItemId) {
    }

    @Override
    public final void onItemSelected(@Nullable MenuItem item) {
    }

    @Override
    public final void onItemsLoaded(@NotNull ArrayList<MenuItem> menuCategories) {
    }

    @Override
    public final void onOrderStatusChanged(boolean success, @NotNull String message) {
    }

    @Override
    public final void onPopularItemsLoaded(@NotNull ArrayList<MenuItem> menuItems) {
    }

    @Override
    public final void onRetry() {
    }

    @Override
    public final void onStoreSelected(@NotNull Store store) {
    }

    @Override
    public final void onTotalChanged(double total) {
    }

    /**
     * Colours the heart by favorites membership alone, without the login and combo checks that
     * updateFavoriteIcon adds.
     */
    public final void refreshFavoriteColor(@NotNull MenuItem menuItem) {
        this.binding.favoriteIcon.setColorFilter(SessionCache.getInstance().getFavorites().contains(menuItem.getId()) ? this.favoriteColor : this.defaultIconColor);
    }

    @Override
    public final void setPresenter(Object presenter) {
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void showError(@NotNull String error) {
    }

    @Override
    public final void showInfo(@NotNull String message) {
    }

    @Override
    public final void showMessage(@Nullable String title, @Nullable String message) {
    }

    /**
     * The heart gets the favorite colour only when the user is logged in, the item is not a combo,
     * and its id is in the cached favorites. In every other case it gets the default colour.
     */
    @Override
    public final void updateFavoriteIcon(@NotNull MenuItem menuItem) {
        ImageView imageView;
        int color;
        if (!AppSession.instance.isLoggedIn() || menuItem.isCombo || !SessionCache.getInstance().getFavorites().contains(menuItem.getId())) {
            imageView = this.binding.favoriteIcon;
            color = this.defaultIconColor;
        } else {
            imageView = this.binding.favoriteIcon;
            color = this.favoriteColor;
        }
        imageView.setColorFilter(color);
    }

    /**
     * Always returns an empty string whatever the key; this row takes its text from
     * SessionCache.translateOrDefault instead.
     */
    @Override
    @NotNull
    public final String translate(@Nullable String key) {
        return "";
    }

    @Override
    public final void onSharedPreferenceChanged(@NotNull SharedPreferences sharedPreferences, @NotNull String key) {
        // Only the Favorites key matters. Changes made before the first bind are ignored because
        // there is no current item yet.
        if (Intrinsics.areEqual(key, "Favorites")) {
            MenuItem menuItem = this.currentItem;
            if (menuItem != null) {
                // This uses refreshFavoriteColor, so the colour follows membership even for combo
                // items or logged-out users, whose favorite area bind keeps hidden.
                refreshFavoriteColor(menuItem);
            }
        }
    }

    @Override
    public final void setupTranslations() {
        // Falls back to "Add to Bag" when there is no translation for add_to_bag.
        this.binding.addToBagButton.setText(SessionCache.getInstance().translateOrDefault("add_to_bag", "Add to Bag"));
    }

    @Override
    public final void onLoginRequired() {
    }

    @Override
    public final void onSearchResults(@NotNull ArrayList<MenuItem> searchedMenuItems) {
    }

    @Override
    public final void onAddressSelected(@NotNull String address) {
    }

    @Override
    public final void showLatestOffers(@NotNull List<Campaign> latestOffers) {
    }

    @Override
    public final void loadItemImage(@NotNull MenuItem menuItem, @NotNull ImageView view) {
    }

    @Override
    public final void onCouponSelected(@NotNull Campaign digitalCoupon) {
    }

    @Override
    public final void showProgress() {
    }

    @Override
    public final void hideProgress() {
    }

    @Override
    public final void trackEvent(@NotNull String eventName, @NotNull HashMap<String, String> params, @NotNull String eventMetricName, double value) {
    }
}
