/*
 * Holds the views of one recent-menu-item row in a RecyclerView and keeps two parts of it in step
 * with app state: the add-to-bag label and the favorite heart. The constructor binds every
 * @BindView field to its child view through ButterKnife, which builds the matching
 * MenuRecentViewHolder_ViewBinding, and only then applies the translated label, so the views exist
 * before any other method touches them. The favorite heart reads login state from AppSession and
 * the favorite id set from SessionCache, both shared singletons, so it shows whatever those hold
 * at the moment it is called.
 */
package com.ixravel.newmenu.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ui.ButtonStyler;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuPresenter;
import app.menu.MenuView;
import app.prefs.AppSession;
import app.prefs.SessionCache;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.exit.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuRecentViewHolder extends RecyclerView.ViewHolder implements MenuView {

    public Context context;
    public MenuPresenter listener;
    @BindView(R.id.loader)
    public ShimmerFrameLayout loader;
    @BindView(R.id.image_item)
    public ImageView image;
    @BindView(R.id.item_name)
    public TextView name;
    @BindView(R.id.item_price)
    public TextView price;
    @BindView(R.id.container)
    public MaterialCardView container;
    @BindView(R.id.menuItemBottomButtons)
    public ConstraintLayout menuItemBottomButtons;
    @BindView(R.id.add)
    public TextView addToBag;
    @BindView(R.id.favorite_card)
    public FrameLayout favoriteCard;
    @BindView(R.id.favorite_container)
    public RelativeLayout favoriteContainer;
    @BindView(R.id.favorite_icon)
    public ImageView favoriteIcon;
    @BindView(R.id.ivSoldout)
    public ImageView ivSoldout;
    @BindView(R.id.soldout)
    public TextView soldout;
    public static final int DEFAULT_VALUE = 0;

    /**
     * The order matters: super must receive itemView first, bind must then fill the view fields,
     * and setupTranslations must come last because it writes into addToBag, which would still be
     * null before the bind.
     */
    public MenuRecentViewHolder(Context context, MenuPresenter listener, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.listener = listener;
        setupTranslations();
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupTranslations() {
        // Passes the translation key, the English fallback text and the target view to
        // ButtonStyler, which sets the label on addToBag.
        ButtonStyler.setTranslatedText("add_to_bag", "Add to Bag", addToBag);
    }

    @Override
    public void updateFavoriteIcon(MenuItem item) {
        // The && short-circuits, so a logged-out user never reaches the favorite-id lookup and
        // always gets the empty heart; for a logged-in user whose cached favorite ids include this
        // item's id, the filled heart is shown with the first tint, otherwise the empty heart with
        // the second tint.
        if (AppSession.instance.isLoggedIn() && SessionCache.getInstance().getFavoriteIds().contains(item.getId())) {
            favoriteIcon.setImageResource(R.drawable.ic_heart);
            favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
        } else {
            favoriteIcon.setImageResource(R.drawable.ic_heart_empty);
            favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));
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
    public void bindMenuItem(final MenuCategory menuCategory, final MenuItem item) {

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
}
