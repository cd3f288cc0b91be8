/*
 * Gives a RecyclerView row a MenuView holder that keeps one image reference and nothing else. The
 * constructor only passes the view up to RecyclerView.ViewHolder and does not call ButterKnife, so
 * image stays null until MenuOrderViewHolder_ViewBinding or other code assigns it. Any behaviour
 * for the callbacks has to come from a subclass.
 */
package com.ixravel.newmenu.viewholder;

import app.menu.MenuView;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holder whose only view is the item image; every MenuView callback has an empty body. Unlike
 * the other menu holders, these methods are not final, so a subclass can override any of them.
 */
public class MenuOrderViewHolder extends RecyclerView.ViewHolder implements MenuView {
    /**
     * Not annotated for ButterKnife; MenuOrderViewHolder_ViewBinding assigns it directly from
     * R.id.image_item.
     */
    public ImageView image;

    /**
     * Protected, so only subclasses or classes in this package can call it.
     */
    protected MenuOrderViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Each callback from here on can be overridden on its own; a subclass that overrides none gets
     * a holder that ignores every presenter call.
     */
    @Override
    public void setupTranslations() {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setItemImage(MenuItem item, ImageView destination) {

    }

    @Override
    public void setCampaigns(List<Campaign> campaigns) {

    }

    @Override
    public void setFavorites(boolean success, ArrayList<Favorite> favorites) {

    }

    /**
     * Ignores the argument without the MenuPresenter cast the other holders do, so any object or
     * null is accepted.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void setPosition(int position) {

    }

    @Override
    public void setStore(Store store) {

    }

    @Override
    public void setCategory(MenuCategory category) {

    }

    @Override
    public void setTotal(double total) {

    }

    @Override
    public void setCategories(boolean clear, List<MenuCategory> categories) {

    }

    @Override
    public void setItems(ArrayList<MenuItem> items) {

    }

    @Override
    public void setCategoryAt(int position, MenuCategory category) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showWarning(String warning) {

    }

    @Override
    public void showMessage(String title, String message) {

    }

    @Override
    public void showDialog(String title, String message) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showTitle(String location) {

    }

    @Override
    public void setButtonState(boolean ready, String title) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void trackEvent(String event, HashMap<String, String> props, String message, double value) {

    }

    /**
     * Returns null for every key, so a caller that uses the result unchecked gets a
     * NullPointerException, unlike the empty string from the other holders.
     */
    @Override
    public String translate(String key) {
        return null;
    }

    @Override
    public void dismiss() {

    }

    @Override
    public void refreshCart() {

    }

    @Override
    public void onItemClicked(MenuCategory category, MenuItem item) {

    }

    @Override
    public void showItem(MenuItem item) {

    }

    @Override
    public void onItemLongClicked(MenuCategory category, MenuItem item) {

    }

    @Override
    public void setCartItems(ArrayList<MenuItem> items) {

    }

    @Override
    public void onItemAdded(MenuItem item) {

    }

    @Override
    public void showPopularItems(ArrayList<MenuItem> popularItems) {

    }

    @Override
    public void updateFavorite(boolean isFavorite, int itemPosition) {

    }

    /**
     * There is no icon field here, so showing favourite state takes a subclass override.
     */
    @Override
    public void updateFavoriteIcon(MenuItem item) {

    }

    @Override
    public void showCampaign(Campaign campaign) {

    }
}
