/*
 * Holds the views of one ingredient row in a RecyclerView: a container, a check box, an image, a
 * name and a price, which ButterKnife fills from the row layout when the holder is built. The
 * class also implements MenuView, but every MenuView method here has an empty body, and translate
 * returns an empty string for any input. The Context and MenuPresenter passed in are only stored.
 * The nested IngredientCheckListener type describes a callback for check changes that carries the
 * Ingredient concerned.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuPresenter;
import app.menu.MenuView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.exit.android.R;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IngredientViewHolder extends RecyclerView.ViewHolder implements MenuView {

    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.check)
    public CheckBox check;
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.price)
    public TextView price;
    public Context context;
    public MenuPresenter presenter;
    /**
     * The constructor does not set this public field, so it stays null until something assigns it
     * on the holder, and this class never calls it.
     */
    public IngredientCheckListener checkListener;

    public IngredientViewHolder(Context context, MenuPresenter presenter, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.presenter = presenter;
    }


    @Override
    public void setupViews() {

    }

    @Override
    public void setupTranslations() {

    }

    /**
     * Reports a check change as the new checked state together with the Ingredient the row stands
     * for, so a listener gets both values in one call.
     */
    public interface IngredientCheckListener {
        void onCheckedChanged(boolean isChecked, Ingredient ingredient);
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

    /**
     * Returns an empty string whatever msg holds.
     */
    @Override
    public String translate(String msg) {
        return "";
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void setupFonts() {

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
}
