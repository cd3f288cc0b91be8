/*
 * A list row for one menu item: bindItem fills the image, price, name and calories and wires taps
 * on the row, image, favorite button and add button to the shared MenuPresenter. toggleFavorite
 * and addToCart take no item, so each favorite or add handler first stores the row's category and
 * item on the presenter with setSelectedCategory and setSelectedItem; row and image taps pass both
 * to selectItem instead. Fonts and the add label are set once in the constructor, while every
 * item-specific value and listener is reset on each bindItem, so a recycled holder shows and acts
 * on its new item only. Favorite display depends on AppSession login state and the SessionCache
 * favorites list.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.exit.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.components.AmountTextView;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import app.menu.MenuPresenter;
import app.menu.MenuView;

import app.prefs.AppSession;
import app.prefs.ConfigProvider;
import app.prefs.PriceFormatter;
import app.prefs.SessionCache;

import amount.Amount;

import fonts.AppFonts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuItemViewHolder extends RecyclerView.ViewHolder implements MenuView {

    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.shimmer)
    public ShimmerFrameLayout shimmer;
    @BindView(R.id.price)
    public AmountTextView price;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.calories)
    public TextView calories;
    @BindView(R.id.add)
    public TextView add;
    @BindView(R.id.favorite)
    public ImageButton favorite;

    /**
     * Both are shared, not owned by the row; the favorite handler casts context to MainActivity,
     * so it must be that activity when a logged-in user taps favorite.
     */
    public Context context;
    public MenuPresenter presenter;


    /**
     * onNoData here only applies fonts and setupTranslations only sets the add label, and neither
     * depends on the item, so both run once per holder rather than per bind.
     */
    public MenuItemViewHolder(Context context, MenuPresenter presenter, View view) {
        super(view);
        ButterKnife.bind(this, view);

        this.context = context;
        this.presenter = presenter;

        onNoData();
        setupTranslations();
    }

    @Override
    public void setupViews() {


    }

    @Override
    public void setupTranslations() {
        // Label text comes from SessionCache's translation lookup under the key add_to_cart.
        add.setText(SessionCache.getInstance().translate("add_to_cart"));
    }

    @Override
    public String translate(String input) {
        return "";
    }

    /**
     * Applies the current app fonts: primary for the amount, name and calories, secondary for the
     * currency and the add label.
     */
    @Override
    public void onNoData() {
        price.setAmountTypeface(AppFonts.current.primary);
        price.setCurrencyTypeface(AppFonts.current.secondary);
        name.setTypeface(AppFonts.current.primary);
        calories.setTypeface(AppFonts.current.primary);
        add.setTypeface(AppFonts.current.secondary);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void close() {

    }

    @Override
    public void onItemUpdated(MenuItem item) {

    }

    @Override
    public void reload() {

    }

    @Override
    public void bindItem(MenuCategory category, MenuItem item) {

        // Row and image taps both call selectItem with this row's category and item; listeners are
        // replaced on every bind, so a recycled row never selects the item it showed before.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                presenter.selectItem(category, item);
            }
        });

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectItem(category, item);
            }
        });

        String url = item.getAttributes().getImage();
        // Null, empty, the literal text null in any case, or any URL containing default-image.png
        // all fall back to one fixed default image; every other URL is passed through
        // PriceFormatter.formatImageUrl first.
        if (url == null || url.equalsIgnoreCase("null") || url.isEmpty() || url.toLowerCase().contains("default-image.png")) {
            url = "https://cdn.menu-assets.example/system/default-image.png";
        } else {
            url = PriceFormatter.formatImageUrl(url);
        }
        // Memory caching stays on and DiskCacheStrategy.ALL keeps both source and transformed
        // images on disk, while centerCrop fills the view by cropping the overflow.
        Glide.with(context).load(url)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.centerCropTransform())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The shimmer placeholder is hidden once the image is ready; on failure it
                        // is hidden too, but the image stays INVISIBLE, so the row keeps its
                        // height without showing a broken picture.
                        shimmer.setVisibility(View.GONE);
                        image.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        shimmer.setVisibility(View.GONE);
                        image.setVisibility(View.INVISIBLE);
                        return false;
                    }
                }).into(image);

        // getOrderStore is read twice; with no order store the id is null and getPrice is called
        // with null.
        String storeId = SessionCache.getInstance().getOrderStore() != null ? SessionCache.getInstance().getOrderStore().getId() : null;


        price.setAmount(new Amount(item.getPrice(storeId), "", ConfigProvider.getCurrency()));
        // The name is picked by the configured language code.
        name.setText(item.getName(ConfigProvider.getLanguageSettings().getLanguageCode()));

        String cal = item.getCalories();
        int calCount = item.getCalorieCount();

        // A calories string wins unless it is null, empty, or trims to null or 0; then the numeric
        // count is used, and a count of 0 hides the view. For example, cal "0" with count 120
        // shows the translated calories label, a space, then 120.
        if (cal == null || cal.isEmpty() || cal.trim().equals("null") || cal.trim().equals("0")) {
            // INVISIBLE rather than GONE keeps the row layout stable whether or not calories show.
            if (calCount == 0)
                this.calories.setVisibility(View.INVISIBLE);
            else {
                this.calories.setText(SessionCache.getInstance().translate("calories") + " " + calCount);
                this.calories.setVisibility(View.VISIBLE);
            }

        } else {
            this.calories.setText(SessionCache.getInstance().translate("calories") + " " + cal);
            this.calories.setVisibility(View.VISIBLE);
        }

        // Guests and combo items get an INVISIBLE button, which keeps its space in the layout.
        favorite.setVisibility(!AppSession.instance.isLoggedIn() || item.isCombo ? View.INVISIBLE : View.VISIBLE);

        // Runs on every bind so a recycled row does not keep the previous item's icon.
        updateFavoriteIcon(item);
        favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                presenter.setSelectedCategory(category);
                presenter.setSelectedItem(item);
                // Logged in: show MainActivity's loading dialog and toggle the selected item's
                // favorite. Guest: save the selected category and item in SessionCache and open
                // AuthActivity with favorite_home set to true.
                if (AppSession.instance.isLoggedIn()) {
                    ((MainActivity) context).showLoadingDialog();
                    presenter.toggleFavorite(false);
                } else {
                    SessionCache.getInstance().saveFavoriteMenuCategory(presenter.getSelectedCategory()); // when select favorite without login
                    SessionCache.getInstance().saveFavoriteMenuItem(presenter.getSelectedItem());
                    Intent intent = new Intent(context, AuthActivity.class);
                    intent.putExtra("favorite_home", true);
                    context.startActivity(intent);
                }
            }
        });

        // This handler casts itemView's context, not the stored context, to MainActivity before
        // showing the loading dialog, then sets the selection that addToCart reads.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) itemView.getContext()).showLoadingDialog();

                presenter.setSelectedCategory(category);
                presenter.setSelectedItem(item);
                presenter.addToCart();
            }
        });
    }

    @Override
    public void setItems(ArrayList<MenuItem> itemsList) {

    }

    @Override
    public void addItems(ArrayList<MenuItem> itemsList) {

    }

    @Override
    public void showItems(ArrayList<MenuItem> itemsList) {

    }

    @Override
    public void showCategories(boolean save, List<MenuCategory> menuCats) {

    }

    @Override
    public void showTotal(double value) {

    }

    @Override
    public void showFavorites(boolean status, ArrayList<Favorite> favorites) {

    }

    @Override
    public void showCategoryAt(int position, MenuCategory category) {

    }

    @Override
    public void onResult(boolean status, String message) {

    }

    @Override
    public void updateStatus(boolean status, int position) {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void showWarning(String message) {

    }

    @Override
    public void showCampaigns(List<Campaign> campaigns) {

    }

    @Override
    public void scrollToPosition(int position) {

    }

    /**
     * The selected icon needs both a login and the item's id in the cached favorites list, so a
     * guest always sees the unselected icon even if ids are cached.
     */
    @Override
    public void updateFavoriteIcon(MenuItem item) {
        if (AppSession.instance.isLoggedIn() && SessionCache.getInstance().getFavorites().contains(item.getId())) {
            favorite.setImageResource(R.drawable.favorite_selected);
        } else {
            favorite.setImageResource(R.drawable.favorite_unselected);
        }
    }

    @Override
    public void showItemDetails(MenuItem item, ImageView image) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void openItem(MenuCategory category, MenuItem item) {

    }

    @Override
    public void showCategory(MenuCategory category) {

    }

    @Override
    public void showItem(MenuItem item) {

    }

    @Override
    public void showCampaign(Campaign campaign) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showAlert(String title, String message) {

    }

    @Override
    public void showDialog(String title, String message) {

    }

    @Override
    public void trackEvent3(String key, HashMap<String, String> value, String currency, double amount) {

    }

    @Override
    public void setPresenter(MenuPresenter presenter) {

    }
}
