/*
 * Holds the views of one menu category row: a container, an image, a shimmer layout, the category
 * name and an indicator view, all bound by ButterKnife when the holder is built. The constructor
 * applies the title typeface to the name right after binding. The class implements MenuView, but
 * setupFonts is the only MenuView method with a body, and translate returns an empty string for
 * any input. The stored Context and MenuPresenter are not read anywhere in this class.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import fonts.AppFonts;
import app.menu.MenuPresenter;
import app.menu.MenuView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.exit.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuCategoryViewHolder extends RecyclerView.ViewHolder implements MenuView {

    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.image)
    public ImageView image;
    /**
     * Made visible again by reset before the row is rebound.
     */
    @BindView(R.id.shimmer)
    public ShimmerFrameLayout shimmer;
    @BindView(R.id.name)
    public TextView name;
    /**
     * Declared as a plain View, so the binding assigns it without a cast, and reset hides it with
     * INVISIBLE.
     */
    @BindView(R.id.indicator)
    public View indicator;
    public Context context;
    public MenuPresenter presenter;

    /**
     * setupFonts must come after ButterKnife.bind because it writes to name, which is null until
     * binding. It also reads AppFonts.instance, which therefore has to be set up before any holder
     * is created.
     */
    public MenuCategoryViewHolder(Context context, MenuPresenter presenter, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.presenter = presenter;
        setupFonts();
    }

    @Override
    public void setupFonts() {

        // The same titleTypeface is applied to item names in MenuItemDetailsViewHolder.
        this.name.setTypeface(AppFonts.instance.titleTypeface);
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showCartSize(int size) {

    }

    @Override
    public void showCategory(MenuCategory category) {

    }

    @Override
    public void showItem(MenuItem item) {

    }

    @Override
    public void showEmptyItems() {

    }

    @Override
    public void showCategoryItem(MenuCategory category, MenuItem item) {

    }

    @Override
    public void openCategoryItem(MenuCategory category, MenuItem item) {

    }

    @Override
    public void refreshCategories() {

    }

    @Override
    public void openDeal(String categoryID, String dealID) {

    }

    @Override
    public void onItemSelected(MenuItem menuItem) {

    }

    @Override
    public void addToCart(String itemID, HashMap<String, String> modifiers, String size, double quantity) {

    }

    @Override
    public void showItems(ArrayList<MenuItem> items) {

    }

    @Override
    public void showItemAdded(String itemName, String categoryName) {

    }

    @Override
    public void showCampaign(Campaign campaign) {

    }

    @Override
    public void showStoreStatus(boolean isOpen, String busyString) {

    }

    @Override
    public void showAlert(String msg) {

    }

    @Override
    public void showPrecartSize(int precartSize, MenuCategory category) {

    }

    @Override
    public void showPrecart(ArrayList<MenuItem> precart) {

    }

    @Override
    public void showCategories(boolean addedToCart, List<MenuCategory> categories) {

    }

    @Override
    public void refreshCart() {

    }

    @Override
    public void showPrice(double price) {

    }

    @Override
    public void clearPrecart() {

    }

    @Override
    public String translate(String msg) {
        // Every msg maps to an empty string here.
        return "";
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showCampaigns(List<Campaign> campaigns) {

    }

    @Override
    public void showFavorites(boolean isFavorite, ArrayList<Favorite> favItems) {

    }

    @Override
    public void setStore(Store menuStore) {

    }

    @Override
    public void appendItems(ArrayList<MenuItem> menuItems) {

    }

    @Override
    public void setLoadMore(boolean isLoadMoreEnabled, int lastPage) {

    }

    @Override
    public void showItemDetails(MenuItem menuItem) {

    }

    @Override
    public void openItemDetails(MenuItem item, ImageView sharedImageView) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * Back to a row still loading its image and not selected, before it is bound again.
     */
    public void reset() {
        shimmer.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the indicator's space in the layout, so the row keeps
        // the same size whether or not the indicator shows.
        indicator.setVisibility(View.INVISIBLE);
    }
}
