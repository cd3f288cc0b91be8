/*
 * Holds the bound views of one size row, a check box, name and price inside a container, together
 * with a presenter and a listener field. Within the class, neither the presenter nor the listener
 * is ever called. The views are filled by ButterKnife.bind in the constructor, so code binding the
 * row reads and writes them directly.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.exit.android.R;

import app.menu.MenuPresenter;
import app.menu.MenuView;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Row holder for one size choice with a check box, name and price. Unlike the modifier holders, it
 * keeps no Context. It implements MenuView, but every callback except setPresenter is empty.
 */
public class SizeViewHolder extends RecyclerView.ViewHolder implements MenuView {
    /**
     * Set by the constructor and replaced by setPresenter; it is null if either is given null.
     */
    public MenuPresenter callback;
    /**
     * Never assigned in this class, so it stays null unless set from outside; its type declares no
     * methods, so nothing can be called on it.
     */
    public SizeViewListener listener;

    @BindView(R.id.container)
    public ConstraintLayout container;
    /**
     * A CheckBox, whereas the modifier holders bind R.id.check as an ImageView, so a size row
     * cannot reuse their layout.
     */
    @BindView(R.id.check)
    public CheckBox check;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.price)
    public TextView price;

    /**
     * Declares no methods, so an implementation receives no events from this holder.
     */
    public interface SizeViewListener {

    }

    public SizeViewHolder(MenuPresenter callback, View itemView) {
        super(itemView);

        // Fills the four view fields through SizeViewHolder_ViewBinding; a row layout missing
        // container, check, name or price, or using another widget class for one, fails here.
        ButterKnife.bind(this, itemView);

        // Stored after binding; the binding does not depend on it.
        this.callback = callback;
    }

    /**
     * No setup work; the views are ready once the constructor has bound them.
     */
    @Override
    public final void setupViews() {

    }

    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void showError(String msg) {

    }

    @Override
    public final void showMessage(String msg) {

    }

    @Override
    public final void showCampaigns(List<Campaign> campaigns) {

    }

    @Override
    public final void showStore(Store store) {

    }

    @Override
    public final void onMenuLoaded() {

    }

    @Override
    public final void showModifiers(MenuItem modifiers) {

    }

    @Override
    public final void showCategoryAt(int position, MenuCategory menuCategory) {

    }

    @Override
    public final void showItems(ArrayList<MenuItem> items) {

    }

    @Override
    public final void showFilteredItems(ArrayList<MenuItem> items) {

    }

    @Override
    public final void showItemDetails(MenuItem items) {

    }

    @Override
    public final void openItem(MenuItem item) {

    }

    @Override
    public final void refreshMenu() {

    }

    @Override
    public final void openItemWithImage(MenuItem item, ImageView uxImage) {

    }

    @Override
    public final void showFavorites(boolean favorites, ArrayList<Favorite> items) {

    }

    @Override
    public final void showItemInCategory(MenuCategory menuCategory, MenuItem modifierItem) {

    }

    @Override
    public final void showEmptyState() {

    }

    @Override
    public final void selectItemInCategory(MenuCategory menuCategory, MenuItem menu_items) {

    }

    @Override
    public final void updateCart() {

    }

    @Override
    public final void showFailure(String msg, String reason) {

    }

    @Override
    public final void showLoading() {

    }

    @Override
    public final void hideLoading() {

    }

    @Override
    public final void showInfo(String msg) {

    }

    @Override
    public final void scrollToPosition(int position) {

    }

    @Override
    public final void selectCategory(MenuCategory menuCategory) {

    }

    @Override
    public final void showCategories(boolean isOpen, List<MenuCategory> menuCategories) {

    }

    @Override
    public final void selectCategoryById(boolean scrollToSelectedCategory, String id) {

    }

    @Override
    public final void showCampaign(Campaign campaign) {

    }

    @Override
    public final void showDistance(double distance) {

    }

    @Override
    public final void showContact(String name, String phone) {

    }

    @Override
    public final void updateFavorite(boolean b, int favorite_index) {

    }

    @Override
    public final void addToOfflineCart(String itemId, HashMap<String, String> offlineCartMap, String offlineCartAddItem, double itemQuantity) {

    }

    @Override
    public final void updateItemList(ArrayList<MenuItem> itemList) {

    }

    @Override
    public final String getTranslation(String s) {
        // Returns an empty string for every key.
        return "";
    }

    @Override
    public final void setPresenter(Object presenter) {
        // Throws ClassCastException unless the argument is a MenuPresenter or null.
        callback = (MenuPresenter) presenter;
    }
}
