/*
 * Shows the order history through a presenter that it creates but receives only through
 * setPresenter. The list's adapter asks that presenter for the order count and has it bind each
 * row. Results come back through onOrdersLoaded, showOrder, showError and showMessage. The
 * interface is shared with the order details screen, so detail-only callbacks are empty here.
 */
package com.ixravel.history.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.exit.android.R;
import com.google.android.gms.maps.model.LatLng;
import com.ixravel.base.BaseActivity;
import com.ixravel.history.viewholders.OrderViewHolder;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;

import app.orders.OrderHistoryPresenter;
import app.orders.OrderHistoryView;
import app.orders.OrderPresenterImpl;
import app.prefs.SessionCache;
import app.prefs.TransitionAnimations;

/**
 * The customer's past orders, opened from the home page and after an order.
 * The list loads a page at a time as it is scrolled; an order opens its details (OrderActivity).
 */
public class OrdersActivity extends BaseActivity implements OrderHistoryPresenter {
    public OrderHistoryView presenter;
    public RecyclerView list;
    public TextView empty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        list = findViewById(R.id.rv_orders);
        empty = findViewById(R.id.empty);
        // presenter is set only in setPresenter, and showProgress below dereferences it. Building
        // or starting OrderPresenterImpl must therefore call setPresenter first. list and empty
        // are looked up before this because setupViews and setupTranslations use them.
        new OrderPresenterImpl(this).start();
        // The loading dialog stays up until onOrdersLoaded or showError calls dismissDialogs.
        showLoadingDialog();
        presenter.showProgress();
    }

    @Override
    public void setPresenter(Object presenter) {
        // An argument that is not an OrderHistoryView throws ClassCastException here.
        this.presenter = (OrderHistoryView) presenter;
    }

    @Override
    public void setupViews() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps no data of its own: the count and each row's contents come from the
        // presenter on every call.
        list.setAdapter(new RecyclerView.Adapter<OrderViewHolder>() {
            @Override
            public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new OrderViewHolder(LayoutInflater.from(OrdersActivity.this).inflate(R.layout.item_order, parent, false));
            }

            @Override
            public void onBindViewHolder(OrderViewHolder holder, int position) {
                presenter.bindOrder(position, holder);
            }

            @Override
            public int getItemCount() {
                return presenter.getOrderCount();
            }
        });
    }

    @Override
    public void setupTranslations() {
        ((TextView) findViewById(R.id.title)).setText(SessionCache.getInstance().translateOrDefault("my_orders", "My orders"));
        ((TextView) findViewById(R.id.back)).setText(SessionCache.getInstance().translateOrDefault("back", "Back"));
        empty.setText(SessionCache.getInstance().translateOrDefault("no_orders", "You have no orders yet"));
    }

    @Override
    public void onOrdersLoaded(boolean hasMore, ArrayList<OrderHistory> orders) {
        dismissDialogs();
        list.getAdapter().notifyDataSetChanged();
        // The empty text follows the orders list passed in, not presenter.getOrderCount(). For
        // example, an empty list shows "no orders" even though the adapter counts through the
        // presenter.
        empty.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showOrder(OrderHistory orderHistory) {
        // The details screen receives only the order's id, under the extra key "order".
        startActivity(new Intent(this, OrderActivity.class).putExtra("order", orderHistory.getId()));
        overridePendingTransition(TransitionAnimations.getEnterAnimation(), TransitionAnimations.getExitAnimation());
    }

    @Override
    public void showError(String message) {
        dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        // Messages take the same path as errors: dialogs are dismissed, then a short toast is
        // shown.
        showError(message);
    }

    @Override
    public String getLabel(String key) {
        // Uses translate with no fallback text, unlike the translateOrDefault calls used for this
        // screen's fixed labels.
        return SessionCache.getInstance().translate(key);
    }

    // An order's own calls (OrderActivity): none reach the list.

    @Override
    public void cancel() {
    }

    @Override
    public void loadOrders() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void showCount(int count) {
    }

    @Override
    public void showDetails(OrderDetails orderDetails, OrderStatus orderStatus) {
    }

    @Override
    public void showLocation(LatLng location) {
    }

    @Override
    public void showMap() {
    }

    @Override
    public void showReceipt(OrderDetails orderDetails) {
    }

    @Override
    public void showRoute(LatLng from, LatLng to) {
    }

    @Override
    public void showStatuses(ArrayList<OrderStatus> statuses) {
    }

    @Override
    public void showStore(OrderDetails orderDetails, Store store) {
    }
}
