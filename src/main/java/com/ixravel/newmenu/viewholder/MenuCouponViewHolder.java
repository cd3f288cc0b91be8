/*
 * Binds one coupon row's container and two text views, and accepts every MenuView callback without
 * acting on it. The constructor hands the row view to ButterKnife, which runs
 * MenuCouponViewHolder_ViewBinding to fill the three view fields, and then keeps the presenter in
 * listener. Apart from setPresenter, which only casts its argument, and translate, which returns
 * an empty string, every callback is final and empty, so no method here writes text into the
 * views; that happens through the public fields.
 */
package com.ixravel.newmenu.viewholder;

import app.menu.MenuPresenter;
import app.menu.MenuView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.exit.android.R;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuCouponViewHolder extends RecyclerView.ViewHolder implements MenuView {

    /**
     * Set once in the constructor; it is public, so other code may read or replace it.
     */
    public MenuPresenter listener;

    /**
     * Filled by the binding class during ButterKnife.bind; the layout's view at this id must be of
     * the declared class or binding throws.
     */
    @BindView(R.id.container)
    public ConstraintLayout container;

    @BindView(R.id.digital_name)
    public TextView name;

    @BindView(R.id.digital_desc)
    public TextView desc;

    public MenuCouponViewHolder(MenuPresenter listener, View base) {
        super(base);
        // Must run before anything reads container, name or desc; until then the three fields are
        // null.
        ButterKnife.bind(this, base);

        this.listener = listener;
    }

    /**
     * From here on each MenuView callback is final with an empty body, so presenter calls land
     * here and change nothing, and no subclass can override them.
     */
    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void setItemImage(MenuItem item, ImageView destination) {
    }

    @Override
    public final void setCampaigns(List<Campaign> campaigns) {

    }

    @Override
    public final void setFavorites(boolean success, ArrayList<Favorite> favorites) {

    }

    /**
     * The cast throws ClassCastException for a non-null argument that isn't a MenuPresenter; null
     * passes.
     */
    @Override
    public final void setPresenter(Object presenter) {
        MenuPresenter menuPresenter = (MenuPresenter) presenter;
    }

    @Override
    public final void setPosition(int position) {

    }

    @Override
    public final void setStore(Store store) {

    }

    @Override
    public final void setCategory(MenuCategory category) {

    }

    @Override
    public final void setTotal(double total) {

    }

    @Override
    public final void setCategories(boolean clear, List<MenuCategory> categories) {

    }

    @Override
    public final void setItems(ArrayList<MenuItem> items) {

    }

    @Override
    public final void setCategoryAt(int position, MenuCategory category) {

    }

    @Override
    public final void showError(String error) {

    }

    @Override
    public final void showWarning(String warning) {

    }

    @Override
    public final void showMessage(String title, String message) {

    }

    @Override
    public final void showDialog(String title, String message) {

    }

    @Override
    public final void showEmpty() {

    }

    @Override
    public final void showTitle(String location) {

    }

    @Override
    public final void setButtonState(boolean ready, String title) {

    }

    @Override
    public final void showLoading() {

    }

    @Override
    public final void hideLoading() {

    }

    @Override
    public final void refresh() {

    }

    @Override
    public final void trackEvent(String event, HashMap<String, String> props, String message, double value) {

    }

    /**
     * Returns an empty string for any key, never null.
     */
    @Override
    public final String translate(String key) {
        return "";
    }

    @Override
    public final void dismiss() {

    }

    @Override
    public final void refreshCart() {

    }

    @Override
    public final void onItemClicked(MenuCategory category, MenuItem item) {

    }

    @Override
    public final void showItem(MenuItem item) {

    }

    @Override
    public final void onItemLongClicked(MenuCategory category, MenuItem item) {

    }

    @Override
    public final void setCartItems(ArrayList<MenuItem> items) {

    }

    @Override
    public final void onItemAdded(MenuItem item) {

    }

    @Override
    public final void showPopularItems(ArrayList<MenuItem> popularItems) {

    }

    @Override
    public final void updateFavorite(boolean isFavorite, int itemPosition) {

    }

    @Override
    public final void updateFavoriteIcon(MenuItem item) {

    }

    @Override
    public final void showCampaign(Campaign campaign) {

    }
}
