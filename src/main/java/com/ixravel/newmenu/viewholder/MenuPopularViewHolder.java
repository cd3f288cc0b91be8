/*
 * Binds the views of one menu item card in the popular list and sets its heart icon from the
 * user's saved favourites. The constructor lets MenuPopularViewHolder_ViewBinding fill the twelve
 * view fields, keeps the context and presenter, then writes the add button label through
 * setupTranslations, which needs binding done first. Only updateFavoriteIcon reads shared state,
 * AppSession's login flag and SessionCache's favourite ids; the other callbacks are final and
 * empty, apart from the cast in setPresenter and the empty string from translate.
 */
package com.ixravel.newmenu.viewholder;

import app.menu.MenuPresenter;
import app.menu.MenuView;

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

import app.prefs.AppSession;
import app.prefs.SessionCache;

public class MenuPopularViewHolder extends RecyclerView.ViewHolder implements MenuView {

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

    @BindView(R.id.favorite_card)
    public FrameLayout favoriteCard;

    @BindView(R.id.favorite_container)
    public RelativeLayout favoriteContainer;

    @BindView(R.id.favorite_icon)
    public ImageView favoriteIcon;

    /**
     * Labelled once, by setupTranslations during construction.
     */
    @BindView(R.id.add)
    public TextView addToBag;

    @BindView(R.id.ivSoldout)
    public ImageView ivSoldout;

    @BindView(R.id.soldout)
    public TextView soldout;

    /**
     * Both are stored from the constructor and left public for other code to use.
     */
    public MenuPresenter listener;

    public Context context;

    /**
     * Being a compile-time constant, its value 0 is copied into code that reads it, so a change
     * only reaches that code once it is recompiled.
     */
    public static final int defaultValue = 0;

    public MenuPopularViewHolder(Context context, MenuPresenter listener, View base) {
        super(base);
        ButterKnife.bind(this, base);
        this.context = context;
        this.listener = listener;
        // Must follow bind, or addToBag would still be null when its text is set; it runs once per
        // holder, not each time the holder is rebound.
        setupTranslations();
    }

    @Override
    public final void setupTranslations() {
        ButtonStyler.setTranslatedText("add_to_bag", "Add to Bag", addToBag);
    }

    /**
     * Everything from here to updateFavoriteIcon is final and empty, apart from the cast in
     * setPresenter and the empty string from translate.
     */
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
     * A non-null presenter of any other type makes the cast throw ClassCastException.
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

    /**
     * Each branch sets both drawable and tint, since a recycled holder may still carry the icon of
     * its previous item.
     */
    @Override
    public final void updateFavoriteIcon(MenuItem item) {

        // The login check comes first and short-circuits, so a logged-out user never reaches
        // SessionCache or item.getId(). Example: logged in and the item's id is among favourites
        // gives ic_heart with #F22424; logged out, or id missing, gives ic_heart_empty with
        // #CCCCCC.
        if (AppSession.session.isLoggedIn() && SessionCache.getInstance().getFavorites().contains(item.getId())) {
            favoriteIcon.setImageResource(R.drawable.ic_heart);
            favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
        } else {
            favoriteIcon.setImageResource(R.drawable.ic_heart_empty);
            favoriteIcon.setColorFilter(Color.parseColor("#CCCCCC"));
        }
    }

    @Override
    public final void showCampaign(Campaign campaign) {

    }
}
