/*
 * Screen shown once an order is complete: a title, a message and an "order again" button, with
 * texts translated through SessionCache and fonts taken from AppFonts. onCreate sets the layout,
 * binds the views and creates an OrderPresenterImpl. onResume then starts that presenter each time
 * the screen comes back to the foreground. The button opens MainActivity and closes this screen.
 * The OrderDetailsView callbacks are all left empty.
 */
package com.ixravel.order.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.order.OrderAddressView;
import app.order.OrderDetailsView;
import app.order.OrderPresenterImpl;
import app.prefs.SessionCache;

import com.exit.android.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.Set;

import fonts.AppFonts;

public class OrderCompleteActivity extends BaseActivity implements OrderDetailsView {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.message)
    public TextView message;
    @BindView(R.id.order)
    public Button order;
    public OrderAddressView presenter;

    /**
     * setContentView must come before ButterKnife.bind, because binding looks the views up in the
     * activity's content. The presenter is created here so that it exists before onResume calls
     * start on it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_complete);
        ButterKnife.bind(this);
        presenter = new OrderPresenterImpl(this);
    }

    @Override
    public void setupViews() {
        order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() takes this screen off the back stack, so back from MainActivity does
                // not return to the completed order.
                startActivity(new Intent(OrderCompleteActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    @Override
    public void setupFonts() {
        // The heading typeface goes on the title and the body typeface on the message; the button
        // keeps its default font.
        title.setTypeface(AppFonts.instance.headingTypeface);
        message.setTypeface(AppFonts.instance.bodyTypeface);
    }

    @Override
    public void setupTranslations() {
        // Unlike the dine-in dialog, translate is given no fallback text, so what appears for a
        // missing key depends on SessionCache.
        title.setText(SessionCache.getInstance().translate("order_status_caps"));
        message.setText(SessionCache.getInstance().translate("order_complete"));
        order.setText(SessionCache.getInstance().translate("order_again"));
    }

    /**
     * start runs on every resume, not just the first, so returning to this screen starts the
     * presenter again.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    /**
     * Replaces the presenter made in onCreate; the cast throws ClassCastException if the object is
     * not an OrderAddressView.
     */
    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (OrderAddressView) presenter;
    }

    /**
     * This and the other empty overrides satisfy OrderDetailsView; the screen shows no addresses,
     * stores, map or order status.
     */
    @Override
    public void showDestination(Address address) {

    }

    @Override
    public void showAddress(Address address) {

    }

    @Override
    public void setAddress(Address address) {

    }

    @Override
    public void showStore(Store store) {

    }

    @Override
    public void showStoreInfo(Store store, String s) {

    }

    @Override
    public void hideRoute() {

    }

    @Override
    public void moveCamera(LatLng latLng) {

    }

    @Override
    public void showLocation(LatLng latLng) {

    }

    @Override
    public void showRouteBounds(OrderType orderType, LatLng latLng, LatLng latLng1, LatLngBounds latLngBounds) {

    }

    @Override
    public void showPhone(String s) {

    }

    @Override
    public void showOrderStatus(OrderStatus orderStatus) {

    }

    @Override
    public void showOrderId(String s) {

    }

    @Override
    public void showStatuses(ArrayList<OrderStatus> arrayList) {

    }

    @Override
    public void showEmptyOrders() {

    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails) {

    }

    @Override
    public void showOrderTypes(Set<OrderType> set) {

    }

    @Override
    public void showAddressLists(ArrayList<Address> arrayList, ArrayList<Address> arrayList1) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String s) {

    }

    @Override
    public void showInfoMessage(String s) {

    }

    @Override
    public void showSearchQuery(String s) {

    }

    @Override
    public void showSavedAddress(Address address) {

    }

    @Override
    public void showLocationName(LatLng latLng, String s) {

    }

    @Override
    public void showStoreLists(ArrayList<Store> arrayList, ArrayList<Store> arrayList1) {

    }

    @Override
    public void updateStore(int i, Store store, boolean b) {

    }
}
