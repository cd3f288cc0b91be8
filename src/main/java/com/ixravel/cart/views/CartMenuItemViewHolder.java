/*
 * RecyclerView row holder for one cart menu item. ButterKnife fills its view fields from the row
 * layout, and the holder keeps the context and CartView presenter handed in by its creator. It
 * implements CheckoutView, but of its interface methods only setupTranslations has a body, which
 * sets the note field's hint from the session translation cache.
 */
package com.ixravel.cart.views;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.exit.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.List;

import ordering.CartView;
import ordering.CheckoutView;
import app.prefs.SessionCache;

public class CartMenuItemViewHolder extends RecyclerView.ViewHolder implements CheckoutView {
    /**
     * Each view field below is assigned by ButterKnife.bind in the constructor from the matching
     * layout id. Every lookup is required, so a row layout missing one of these ids makes
     * construction fail.
     */
    @BindView(R.id.quantity)
    public AppCompatTextView quantity;
    @BindView(R.id.plus)
    public FrameLayout plus;
    @BindView(R.id.minus)
    public FrameLayout minus;
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.total_price)
    public AppCompatTextView totalPrice;
    @BindView(R.id.name)
    public AppCompatTextView name;
    @BindView(R.id.modifier_items)
    public AppCompatTextView modifierItems;
    @BindView(R.id.ingredients)
    public AppCompatTextView ingredients;
    @BindView(R.id.delete)
    public AppCompatImageButton delete;
    @BindView(R.id.edit)
    public FloatingActionButton edit;
    @BindView(R.id.notes)
    public EditText notes;
    @BindView(R.id.notes_container)
    public LinearLayout notesContainer;

    public CartView presenter;
    public Context context;

    /**
     * The caller supplies the inflated row view, and the holder keeps the context and presenter it
     * is given.
     */
    public CartMenuItemViewHolder(Context context, CartView presenter, View itemView) {
        super(itemView);
        // Binding must come before setupTranslations, because that call uses notes, which stays
        // null until ButterKnife assigns it.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.presenter = presenter;
        setupTranslations();
    }

    /**
     * No per-row view setup happens here; the constructor calls only setupTranslations.
     */
    @Override
    public void setupViews() {

    }

    @Override
    public void setupTranslations() {
        // The hint is looked up under the key add_note, with "Add note" passed as the default
        // text.
        notes.setHint(SessionCache.getInstance().translateOrDefault("add_note", "Add note"));
    }

    /**
     * The presenter is fixed by the constructor; this override leaves the stored presenter field
     * unchanged.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showCampaignBanner(Campaign campaign) {

    }

    @Override
    public void showCampaigns(List<Campaign> campaigns, int selectedPosition) {

    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void showNote(String note) {

    }

    @Override
    public void showOptions(List<String> options) {

    }

    /**
     * Every interface method from here to the end of the class has an empty body, so calling it on
     * a row holder changes nothing on screen.
     */
    @Override
    public void showItems(List<MenuItem> items, boolean processVat, boolean isInitial) {

    }


    @Override
    public void showOrderSummary() {

    }

    @Override
    public void addItem(MenuItem item) {

    }

    @Override
    public void setQuantity(int quantity) {

    }

    @Override
    public void removeItemAt(int index) {

    }

    @Override
    public void setStep(int step) {

    }

    @Override
    public void setSelectedTab(int tab) {

    }

    @Override
    public void showTotals(double subtotal, double itemTotal, double vat, boolean includeDiscount, double deliveryFee, double discount) {

    }

    @Override
    public void showDiscount(double discount) {

    }

    @Override
    public void hideDiscount() {

    }

    @Override
    public void showDeliveryFee() {

    }

    @Override
    public void showVat(boolean processVat, CharSequence vat, double subtotal) {

    }

    @Override
    public void showCheckoutButton() {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void showPaymentError(String message) {

    }

    @Override
    public void showAddress() {

    }


    @Override
    public void setPhone(String phone) {

    }

    @Override
    public void showEmptyCart() {

    }

    @Override
    public void updateViews() {

    }

    @Override
    public void openPayment() {

    }

    @Override
    public void showProgressBar() {

    }

    @Override public void showRetryButton() {

    }

    @Override
    public void showStoreName(String name) {

    }


    @Override
    public void setAddressLabel(String addressLabel, boolean loggedIn) {

    }

}
