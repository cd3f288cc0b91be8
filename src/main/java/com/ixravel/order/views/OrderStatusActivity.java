/*
 * Shows the progress of one order as a column of ticked steps and keeps it current while the order
 * is under way. onCreate binds the layout and creates the presenter, and onResume starts the
 * presenter and hands it the "order_id" extra. The presenter answers through the view callbacks
 * here: showOrderDetails fills the order code and calls presenter.openLocationPicker, and
 * showStatuses ticks the steps through showOrderStatus. Until the order has arrived, showStatuses
 * schedules that same presenter call a minute later. The pending call lives in timeoutHandler,
 * which onPause and onBackPressed clear so that no call reaches the presenter after the screen is
 * left.
 */
package com.ixravel.order.views;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.exit.android.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import fonts.AppFonts;
import app.order.OrderAddressView;
import app.order.OrderDetailsView;
import app.order.OrderPresenterImpl;
import app.prefs.DimenUtils;
import app.prefs.SessionCache;
import androidx.core.content.ContextCompat;
import ui.ButtonStyler;

public class OrderStatusActivity extends BaseActivity implements OrderDetailsView {
    /**
     * Starts empty rather than null so the equals check in onNewIntent can run before onResume has
     * read any extra. The click listeners read it at click time, so they send the id that onResume
     * last stored.
     */
    public String orderId = "";

    @BindView(R.id.back)
    public ImageButton back;
    @BindView(R.id.progress)
    public ProgressBar progress;
    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.message)
    public TextView message;
    @BindView(R.id.cancel)
    public MaterialButton cancel;
    @BindView(R.id.id_label)
    public TextView idLabel;
    @BindView(R.id.code)
    public TextView code;
    @BindView(R.id.confirmed_time)
    public TextView confirmedTime;
    @BindView(R.id.preparing_time)
    public TextView preparingTime;
    @BindView(R.id.on_the_way_time)
    public TextView onTheWayTime;
    @BindView(R.id.delivered_time)
    public TextView deliveredTime;
    @BindView(R.id.confirmed)
    public MaterialCheckBox confirmed;
    @BindView(R.id.preparing)
    public MaterialCheckBox preparing;
    @BindView(R.id.on_the_way)
    public MaterialCheckBox onTheWay;
    @BindView(R.id.delivered)
    public MaterialCheckBox delivered;
    @BindView(R.id.rating)
    public MaterialCheckBox rating;
    @BindView(R.id.track)
    public MaterialButton track;
    @BindView(R.id.rate)
    public MaterialButton rate;

    /**
     * Typed as OrderAddressView although onCreate stores an OrderPresenterImpl; setPresenter
     * casts, so passing any other object throws ClassCastException.
     */
    public OrderAddressView presenter;

    /**
     * Holds the single pending delayed presenter call; null until showStatuses first schedules
     * one.
     */
    public Handler timeoutHandler;


    @Override
    public final void setupViews() {
        back.setOnClickListener(view -> onBackPressed());
        track.setOnClickListener(view -> {
            Intent intent = new Intent(OrderStatusActivity.this, OrderTrackActivity.class);
            intent.putExtra("order_id", orderId);
            startActivity(intent);
        });
        rate.setOnClickListener(new RateClickListener());
        cancel.setOnClickListener(new CancelClickListener());
    }

    @Override
    public final void applyTypefaces() {
        message.setTypeface(AppFonts.fonts.bold);
        code.setTypeface(AppFonts.fonts.regular);
        confirmed.setTypeface(AppFonts.fonts.regular);
        preparing.setTypeface(AppFonts.fonts.regular);
        onTheWay.setTypeface(AppFonts.fonts.regular);
        delivered.setTypeface(AppFonts.fonts.regular);
        rating.setTypeface(AppFonts.fonts.regular);
    }

    @Override
    public final void setupTranslations() {
        // Every step's time label starts with the "on_progress" text and keeps it until
        // showOrderStatus replaces it with a time or blanks it.
        ButtonStyler.setTranslatedText("order_status_caps", message);
        ButtonStyler.setTranslatedText("your_order_id", idLabel);
        ButtonStyler.setTranslatedText("live_tracking", track);
        confirmed.setText(SessionCache.getInstance().translate("order_confirmed"));
        ButtonStyler.setTranslatedText("on_progress", confirmedTime);
        preparing.setText(SessionCache.getInstance().translate("preparing_food"));
        ButtonStyler.setTranslatedText("on_progress", preparingTime);
        onTheWay.setText(SessionCache.getInstance().translate("food_on_the_way"));
        ButtonStyler.setTranslatedText("on_progress", onTheWayTime);
        delivered.setText(SessionCache.getInstance().translate("delivered_to_you"));
        ButtonStyler.setTranslatedText("on_progress", deliveredTime);
        rating.setText(SessionCache.getInstance().translate("rating"));
        ButtonStyler.setTranslatedText("rate_now", rate);
        ButtonStyler.setTranslatedText("cancel_order", cancel);
    }

    @Override
    public final void setPresenter(Object presenter) {
        this.presenter = (OrderAddressView) presenter;
    }

    /**
     * Empty, like the other blank overrides: of the view callbacks, this screen reacts only to
     * setPresenter, showErrorMessage, showOrderDetails, showStatuses and showOrderStatus.
     */
    @Override
    public final void showAddress(Address address) {

    }

    @Override
    public final void showSearchQuery(String query) {

    }

    @Override
    public final void showLocation(LatLng latLng) {

    }

    @Override
    public final void showLocationName(LatLng latLng, String locationName) {

    }

    @Override
    public final void showDeliveryAddress(Address address) {

    }

    @Override
    public final void showErrorMessage(String error) {
        // Closes the screen after the toast, so a failed lookup does not leave a half-filled
        // status list showing.
        dismissDialogs();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        onBackPressed();
        finish();
    }

    @Override
    public final void showInfoMessage(String message) {

    }

    @Override
    public final void hideLoading() {
    }

    @Override
    public final void showOrderId(String orderId) {

    }

    @Override
    public final void showOrderStatus(OrderStatus orderStatus) {
        // The input has no zone designator and both formats use the device zone, so the wall-clock
        // time is shown again unchanged; for example, a time part of "14:05:00" comes out as "2:05
        // PM".
        SimpleDateFormat dateInputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        dateInputFormat.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat dateFormat = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        dateFormat.setTimeZone(TimeZone.getDefault());
        // The first three steps match their sequence value exactly, so a status whose value lies
        // between them (below ARRIVED_AT_CUSTOMER) changes nothing. Only the last block uses >=.
        if (orderStatus.getSequence() == OrderStatusType.POSTED.getValue()) {
            try {
                Date date = dateInputFormat.parse(orderStatus.getTime());
                confirmed.setChecked(true);
                confirmed.setTextColor(DimenUtils.getPrimaryColor(this));
                confirmedTime.setText(dateFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (orderStatus.getSequence() == OrderStatusType.IN_KITCHEN.getValue()) {
            // A later status implies the earlier steps happened, so any step still unticked is
            // ticked with an empty time, because this status does not carry that step's own time.
            if (!confirmed.isChecked()) {
                confirmed.setChecked(true);
                confirmed.setTextColor(DimenUtils.getPrimaryColor(this));
                confirmedTime.setText("");
            }
            try {
                // If the time fails to parse, this step stays unticked and keeps "on_progress",
                // but the earlier steps ticked just above stay ticked.
                Date date = dateInputFormat.parse(orderStatus.getTime());
                preparing.setChecked(true);
                preparing.setTextColor(DimenUtils.getPrimaryColor(this));
                preparingTime.setText(dateFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (orderStatus.getSequence() == OrderStatusType.DELIVERY_IN_PROGRESS.getValue()) {
            if (!confirmed.isChecked()) {
                confirmed.setChecked(true);
                confirmed.setTextColor(DimenUtils.getPrimaryColor(this));
                confirmedTime.setText("");
            }
            if (!preparing.isChecked()) {
                preparing.setChecked(true);
                preparing.setTextColor(DimenUtils.getPrimaryColor(this));
                preparingTime.setText("");
            }
            try {
                Date date = dateInputFormat.parse(orderStatus.getTime());
                onTheWay.setChecked(true);
                onTheWay.setTextColor(DimenUtils.getPrimaryColor(this));
                onTheWayTime.setText(dateFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Any sequence from ARRIVED_AT_CUSTOMER upward completes the list: all four steps and the
        // rating row are ticked, the rate button takes the primary color, and cancel is greyed and
        // made unclickable.
        if (orderStatus.getSequence() >= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
            if (!confirmed.isChecked()) {
                confirmed.setChecked(true);
                confirmed.setTextColor(DimenUtils.getPrimaryColor(this));
                confirmedTime.setText("");
            }
            if (!preparing.isChecked()) {
                preparing.setChecked(true);
                preparing.setTextColor(DimenUtils.getPrimaryColor(this));
                preparingTime.setText("");
            }
            if (!onTheWay.isChecked()) {
                onTheWay.setChecked(true);
                onTheWay.setTextColor(DimenUtils.getPrimaryColor(this));
                onTheWayTime.setText("");
            }
            try {
                Date date = dateInputFormat.parse(orderStatus.getTime());
                delivered.setChecked(true);
                delivered.setTextColor(DimenUtils.getPrimaryColor(this));
                deliveredTime.setText(dateFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            rating.setChecked(true);
            rating.setTextColor(DimenUtils.getPrimaryColor(this));
            rate.setTextColor(ContextCompat.getColor(this, R.color.white));
            rate.setBackgroundColor(DimenUtils.getPrimaryColor(this));
            // Both the pressed and unpressed states map to the primary color, so the rate button's
            // outline does not change while it is pressed.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{
                            new int[]{-android.R.attr.state_pressed},
                            new int[]{android.R.attr.state_pressed}
                    },
                    new int[]{
                            DimenUtils.getPrimaryColor(this),
                            DimenUtils.getPrimaryColor(this)
                    }
            );
            rate.setStrokeColor(colorStateList);
            rate.setClickable(true);
            cancel.setBackgroundColor(ContextCompat.getColor(this, R.color.secondary_text));
            cancel.setClickable(false);
        }
    }

    @Override
    public final void showStoreInfo(Store store, String imageUrl) {

    }

    @Override
    public final void showStatuses(ArrayList<OrderStatus> orderStatuses) {

        // An empty list ticks nothing and schedules no refresh, but the spinner is still hidden
        // and the container and cancel button are still shown below.
        if (orderStatuses.size() > 0) {
            for (OrderStatus status : orderStatuses) {
                showOrderStatus(status);
            }

            // Ask the presenter again after a minute while the order has not arrived yet
            if (orderStatuses.get(0).getSequence() < OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
                // Only the first element's sequence decides whether to reschedule, so the order of
                // the list matters. Clearing first keeps at most one delayed call pending, even
                // when statuses arrive several times within the minute.
                if (timeoutHandler != null) timeoutHandler.removeCallbacksAndMessages(null);
                timeoutHandler = new Handler();
                // 60 * 1000 = 60000 ms. The callback makes the same presenter call as
                // showOrderDetails, so the cycle repeats as long as the first status stays below
                // arrival.
                timeoutHandler.postDelayed(() -> presenter.openLocationPicker(), 60 * 1000);
            }

        }
        progress.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        cancel.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showDestination(Address address) {

    }

    @Override
    public final void showPhone(String phone) {

    }

    @Override
    public final void showRouteBounds(OrderType type, LatLng currentLocation, LatLng destination, LatLngBounds latLngBounds) {

    }

    @Override
    public final void showOrderTypes(Set<OrderType> orderTypes) {

    }

    @Override
    public final void showOrderDetails(OrderDetails orderItem) {
        dismissDialogs();
        // Falls back to the order id when the code is empty, so the label shows an identifier
        // either way.
        if (!orderItem.getCode().isEmpty())
            code.setText(orderItem.getCode());
        else
            code.setText(orderItem.getId());
        // This is the same presenter call that showStatuses later repeats on its one-minute delay.
        presenter.openLocationPicker();
    }

    @Override
    public final void showSavedAddress(Address savedAddress) {

    }

    @Override
    public final void clearOrders() {

    }

    @Override
    public final void showEmptyOrders() {
    }

    @Override
    public final void showAddressLists(ArrayList<Address> addresses, ArrayList<Address> nearbyAddresses) {

    }

    @Override
    public final void moveCamera(LatLng latLng) {

    }

    @Override
    public final void showStore(Store store) {

    }

    @Override
    public final void showStoreLists(ArrayList<Store> stores, ArrayList<Store> nearbyStores) {

    }

    @Override
    public final void updateStore(int position, Store store, boolean cancelled) {

    }

    @Override
    public final void hideRoute() {
    }

    @Override
    public final void onBackPressed() {
        // Drops the pending call before leaving, so the delayed callback cannot fire against a
        // finished screen.
        if (timeoutHandler != null) this.timeoutHandler.removeCallbacksAndMessages(null);
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceSate) {
        super.onCreate(savedInstanceSate);
        setContentView(R.layout.activity_order_status);
        ButterKnife.bind(this);
        // The presenter is given this activity so it can call back into the view methods above.
        this.presenter = new OrderPresenterImpl(this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onResume runs after onNewIntent, so storing the new intent makes it read the new
        // order_id instead of the one the activity was started with.
        setIntent(intent);
        // Another order starts from a fresh layout, without this order's ticked steps; onResume
        // sets it up.
        if (!orderId.equals(intent.getStringExtra("order_id"))) {
            setContentView(R.layout.activity_order_status);
            ButterKnife.bind(this);
        }
    }

    @Override
    public void onPause() {
        // onResume asks the presenter again, which schedules the refresh anew.
        if (timeoutHandler != null) timeoutHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        presenter.start();
        // With no "order_id" extra, showErrorMessage shows the translated error and closes the
        // screen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("order_id")) {
            orderId = bundle.getString("order_id");
            this.presenter.showStoreName(orderId);
        } else {
            showErrorMessage(SessionCache.getInstance().translate("retrieving_order_details_error"));
        }
    }

    private class RateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(OrderStatusActivity.this, OrderFeedbackActivity.class);
            intent.putExtra("order_id", orderId);
            startActivity(intent);
        }
    }

    private class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Once a status reaches arrival, showOrderStatus makes this button unclickable, so
            // cancelling is possible only before that.
            presenter.cancelOrder(orderId);
        }
    }
}
