/*
 * A header row for a zoomable list: it loads the currently selected menu item's image into an
 * ImageView and hands that image and its container to a PullZoomRecyclerView as the zoom view and
 * header. The image URL is not taken from the bound object but from presenter.getSelectedItem(),
 * so the presenter must already hold a selected item before bind runs, or the chained getters
 * reach a null. The constructor binds the three views with ButterKnife and stores the context,
 * list and presenter that bind later depends on. The MenuView methods give the holder that
 * interface's shape, and bind is where its work happens.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dinuscxj.pullzoom.PullZoomRecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.exit.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import app.menu.MenuPresenter;
import app.menu.MenuView;

import recycler.GenericAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuItemImageViewHolder extends GenericAdapter.GenericViewHolder<Object> implements MenuView {

    @BindView(R.id.container)
    public RelativeLayout container;

    @BindView(R.id.image)
    public ImageView image;

    @BindView(R.id.shimmer)
    public ShimmerFrameLayout shimmer;

    /**
     * Set once in the constructor; bind reads context for Glide, presenter for the image URL, and
     * zoomRecyclerView for the header setup.
     */
    public Context context;
    public MenuPresenter presenter;
    public PullZoomRecyclerView zoomRecyclerView;

    /**
     * ButterKnife.bind must run before any bound field is used; it fills container, image and
     * shimmer from view and throws if any of those ids is missing.
     */
    public MenuItemImageViewHolder(View view, Context context, PullZoomRecyclerView zoomRecyclerView, MenuPresenter presenter) {
        super(view);
        ButterKnife.bind(this, view);

        this.context = context;
        this.zoomRecyclerView = zoomRecyclerView;
        this.presenter = presenter;
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public String translate(String input) {
        return "";
    }

    @Override
    public void onNoData() {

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

    @Override
    public void updateFavoriteIcon(MenuItem item) {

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

    /**
     * The argument is not read: the image always comes from the presenter's selected item, so
     * binding any object shows the same picture until the selection changes.
     */
    @Override
    public void bind(Object image) {

        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk, so
        // opening the same item again loads from cache.
        Glide.with(context)
                .load(presenter.getSelectedItem().getAttributes().getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                // Returning false tells Glide the listener did not consume the event, so Glide
                // still sets the drawable into the target itself.
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false here lets Glide apply its normal failure handling to the target
                // instead of leaving it to this listener.
                return false;
            }
        }).into(this.image);

        // The list takes this holder's image as the view to scale on pull and its container as the
        // header, so both must come from this holder's layout.
        zoomRecyclerView.setZoomView(this.image);
        zoomRecyclerView.setHeaderContainer(container);

        // nudge the list so the zoom header is laid out
        zoomRecyclerView.scrollBy(0, 0);
        // Focus is only granted if the ImageView is focusable; otherwise the call returns false
        // and changes nothing.
        this.image.requestFocus();
    }


}
