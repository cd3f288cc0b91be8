/*
 * Keeps the bound views of one selectable modifier row along with the presenter and a
 * ModifierItemNewListener. ModifierItemToggleClickListener, when built with this holder, reads
 * listener at click time, and so does ModifierItemClearClickListener; they report selection flips
 * and quantity drops through it. The fields are public, so the code binding the row assigns
 * listener after construction, and setPresenter replaces callback.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Selectable modifier row used with the toggle and clear click listeners. It has the same views as
 * ModifierItemViewHolder, except that container is a LinearLayout, so its layout must put a
 * LinearLayout under R.id.container. Its MenuView callbacks except setPresenter are all empty.
 */
public class ModifierItemViewHolderNew extends RecyclerView.ViewHolder implements MenuView {

    public Context context;
    /**
     * The toggle and clear handlers go through listener, not this presenter.
     */
    public MenuPresenter callback;
    /**
     * Null until assigned; both handlers skip the call while it is null.
     */
    public ModifierItemNewListener listener;

    /**
     * Declared as a LinearLayout, unlike the ConstraintLayout container of ModifierItemViewHolder,
     * so the two holders cannot share one row layout.
     */
    @BindView(R.id.container)
    public LinearLayout container;
    @BindView(R.id.check)
    public ImageView check;
    @BindView(R.id.check_layout)
    public FrameLayout checkLayout;
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.modifierNameAndPrice)
    public TextView modifierNameAndPrice;
    @BindView(R.id.quantity)
    public TextView quantity;
    @BindView(R.id.quantity_container)
    public ConstraintLayout quantityContainer;
    /**
     * The step buttons are named quantityDown and quantityUp here, but minus and plus in
     * ModifierItemViewHolder; both bind the same ids.
     */
    @BindView(R.id.quantityDown)
    public ImageButton quantityDown;
    @BindView(R.id.quantityUp)
    public ImageButton quantityUp;

    /**
     * Told when an item of the row is toggled or its quantity changed.
     */
    public interface ModifierItemNewListener {
        /**
         * ModifierItemToggleClickListener passes the negation of the item's current selected flag,
         * so an unselected item arrives with true.
         */
        void onModifierSelected(boolean selected, ModifierGroup modifierGroup, ModifierItem modifierItem);

        /**
         * ModifierItemClearClickListener calls this with isAdd false; the group and item identify
         * the option, and no position or index is passed.
         */
        void onModifierQuantityChanged(boolean isAdd, ModifierGroup modifierGroup, ModifierItem modifierItem);
    }

    /**
     * itemView must already be inflated; context is only stored.
     */
    public ModifierItemViewHolderNew(Context context, MenuPresenter callback, View itemView) {
        super(itemView);

        // Binds the nine view fields from itemView through ModifierItemViewHolderNew_ViewBinding,
        // failing here if an id is missing or holds another widget type.
        ButterKnife.bind(this, itemView);

        this.context = context;
        this.callback = callback;

    }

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
        // Returns an empty string whatever key is asked for.
        return "";
    }

    @Override
    public final void setPresenter(Object presenter) {
        // A non-MenuPresenter argument throws ClassCastException here; null just clears callback.
        this.callback = (MenuPresenter) presenter;
    }
}
