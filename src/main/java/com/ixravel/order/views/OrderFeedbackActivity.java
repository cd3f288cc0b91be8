/*
 * Shows the ratings given to one order, whose id comes from the "order_id" extra. onCreate builds
 * an OrderPresenterImpl and asks it for the order. When showOrderDetails is called back, it
 * requests the ratings, and showEmptyOrders then builds one row per Rating in presenter.items. An
 * error or info message ends the screen. The other OrderDetailsView callbacks carry map, store,
 * status and address data that this screen does not display, so they are empty.
 */
package com.ixravel.order.views;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.exit.android.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.Set;

import app.order.OrderDetailsView;
import app.order.OrderPresenterImpl;
import app.prefs.SessionCache;

/**
 * An order's ratings ("order_id"): each rating topic with the stars the order's last feedback gave
 * it. The order is loaded first, then its topics and feedback (showEmptyOrders shows them).
 */
public class OrderFeedbackActivity extends BaseActivity implements OrderDetailsView {
    /**
     * Assigned only in setPresenter, so the presenter must register itself through that callback
     * before onCreate uses it.
     */
    public OrderPresenterImpl presenter;
    public TextView title;
    public LinearLayout ratings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_feedback);
        title = findViewById(R.id.title);
        ratings = findViewById(R.id.ratings);
        ((ImageButton) findViewById(R.id.back)).setOnClickListener(v -> onBackPressed());
        // The new instance is not stored here, so the next line works only if this constructor has
        // already passed itself to setPresenter.
        new OrderPresenterImpl(this);
        presenter.start();
        // The loading dialog stays open until showEmptyOrders or showErrorMessage calls
        // dismissDialogs.
        showLoadingDialog();
        // The order id from the intent starts the load; a missing extra is passed on as null.
        presenter.showStoreName(getIntent().getStringExtra("order_id"));
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (OrderPresenterImpl) presenter;
    }

    @Override
    public void setupTranslations() {
        title.setText(SessionCache.getInstance().translateOrDefault("rate_your_order", "Rate your order"));
    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails) {
        // The order details are not drawn; their arrival only starts the rating load, whose result
        // comes back through showEmptyOrders.
        presenter.loadRatings();
    }

    /** The rating topics are loaded (or failed to load): one row per topic with its stars. */
    @Override
    public void showEmptyOrders() {
        dismissDialogs();
        // Existing rows are cleared first, so a second call rebuilds the list rather than adding
        // duplicate rows.
        ratings.removeAllViews();
        // An empty items list leaves the section blank, and the loading dialog is already
        // dismissed.
        for (Rating rating : presenter.items) {
            // Inflating with the container but without attaching gives the row the container's
            // layout params, and addView then adds it exactly once.
            View row = getLayoutInflater().inflate(R.layout.item_order_rating, ratings, false);
            ((TextView) row.findViewById(R.id.topic)).setText(rating.getAttributes().getName());
            ((RatingBar) row.findViewById(R.id.stars)).setRating(rating.getAttributes().getRating());
            ratings.addView(row);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // After the toast, the screen closes, so any load failure returns the user to the previous
        // screen.
        finish();
    }

    @Override
    public void showInfoMessage(String message) {
        // An info message is handled like an error, so it also closes the screen.
        showErrorMessage(message);
    }

    @Override
    public void showLocation(LatLng loc) {
    }

    @Override
    public void showOrderId(String id) {
    }

    @Override
    public void showDestination(Address destination) {
    }

    @Override
    public void showStore(Store store) {
    }

    @Override
    public void showRouteBounds(OrderType orderType, LatLng storeLocation, LatLng destinationLocation, LatLngBounds bounds) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLocationName(LatLng storeLocation, String name) {
    }

    @Override
    public void showStoreInfo(Store foundStore, String distance) {
    }

    @Override
    public void showStatuses(ArrayList<OrderStatus> statuses) {
    }

    @Override
    public void showOrderTypes(Set<OrderType> orderTypes) {
    }

    @Override
    public void showOrderStatus(OrderStatus orderStatus) {
    }

    @Override
    public void showStoreLists(ArrayList<Store> stores, ArrayList<Store> storePickup) {
    }

    @Override
    public void showPhone(String phone) {
    }

    @Override
    public void moveCamera(LatLng location) {
    }

    @Override
    public void showSearchQuery(String searchQuery) {
    }

    @Override
    public void showAddressLists(ArrayList<Address> savedAddresses, ArrayList<Address> favoriteAddresses) {
    }

    @Override
    public void showAddress(Address address) {
    }

    @Override
    public void showSavedAddress(Address address) {
    }
}
