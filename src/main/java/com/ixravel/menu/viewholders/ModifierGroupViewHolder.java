/*
 * A list holder for one modifier group row that binds a name container, name, minimum/maximum
 * text, select and free labels and a nested RecyclerView by id through ButterKnife. The
 * constructor only binds those six views and keeps the context and presenter passed in. Nothing in
 * this class writes text, visibility or an adapter to the bound views, so an owner fills the row
 * through the public fields. itemListener is a public field of the listener type declared in
 * ModifierItemViewHolder; this class never assigns it, so it stays null until an owner sets it.
 */
package com.ixravel.menu.viewholders;

import android.content.Context;

import com.exit.android.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import app.menu.MenuPresenter;
import app.menu.MenuView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModifierGroupViewHolder extends RecyclerView.ViewHolder implements MenuView {

    @BindView(R.id.name_minimum_maximum_container)
    public LinearLayout nameContainer;

    @BindView(R.id.name)
    public TextView name;

    @BindView(R.id.minimum_maximum)
    public TextView minimumMaximum;

    @BindView(R.id.select)
    public TextView select;

    @BindView(R.id.free)
    public TextView free;

    /**
     * Nested list for the group's modifier items; no adapter or layout manager is attached in this
     * class.
     */
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;


    public Context context;
    public MenuPresenter presenter;

    /**
     * Starts null; an owner must assign it before anything reads it.
     */
    public ModifierItemViewHolder.ModifierItemListener itemListener;


    /**
     * ButterKnife.bind throws if any of the six bound ids is missing from view, so the layout
     * passed here must contain all of them.
     */
    public ModifierGroupViewHolder(Context context, MenuPresenter presenter, View view) {
        super(view);
        ButterKnife.bind(this, view);

        this.context = context;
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
}
