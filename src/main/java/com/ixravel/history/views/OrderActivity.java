/*
 * Shows the details screen for one order. onResume reads the order id and a payment flag from the
 * launching intent, shows a loading dialog and asks the presenter object for that order's status.
 * The show methods implemented here then fill in the title, branch, type, prices, loyalty, payment
 * and button states, the status and item lists and the live-tracking map. orderId, driverMobile,
 * googleMap and the two marker fields are shared between those methods and the click handlers set
 * in setupViews. onCreate binds the views and creates the presenter, and setupViews builds the two
 * list adapters that later calls refresh.
 */
package com.ixravel.history.views;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Html;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.exit.android.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.base.BaseActivity;
import com.ixravel.chat.ChatActivity;
import com.ixravel.firebase.FirebaseService;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsTransaction;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Store;

import constants.AppConstants;
import app.prefs.AppSession;
import app.prefs.DimenUtils;
import app.prefs.LatLngInterpolator;
import app.prefs.PriceFormatter;
import app.prefs.SessionCache;
import app.prefs.TransitionAnimations;
import app.orders.OrderHistoryPresenter;
import app.orders.OrderHistoryView;
import app.orders.OrderPresenterImpl;
import locale.LocaleUtils;
import app.textfield.MultiActionClickListener;
import sf.OrderItemsAdapter;
import sf.OrderStatusAdapter;
import uf.ArrivedClickListener;
import uf.MapsClickListener;
import uf.PromisedTimeCountdown;
import ui.ButtonStyler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import androidx.core.content.ContextCompat;

/**
 * Acts as the screen side of the order flow. It implements OrderHistoryPresenter, while the field
 * named presenter holds the OrderHistoryView that does the requests. Most methods only toggle
 * visibility or set text on the bound views, so those views must be bound before any method here
 * runs.
 */
public class OrderActivity extends BaseActivity implements OrderHistoryPresenter {
    /**
     * Threshold for the redeemed-points row in showStore: the row is shown only when the
     * transaction's points are above this value.
     */
    public static final int ZERO_VALUE = 0;
    /**
     * Tapping this container opens ChatActivity with driverMobile and orderId. It is shown
     * together with cartIcon only for delivery orders whose status lies in the
     * in-progress-to-arrived range and that have a driver id.
     */
    @BindView(R.id.track_layout)
    public ConstraintLayout cart;
    @BindView(R.id.track_icon)
    public AppCompatImageView cartIcon;
    /**
     * A pull on this view hides the scroll content and requests the status again; showReceipt
     * stops the spinner and reveals the content.
     */
    @BindView(R.id.srl_refresh_order)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_title)
    public TextView title;
    @BindView(R.id.tv_branch)
    public TextView branch;
    @BindView(R.id.tv_type)
    public TextView type;
    /**
     * Text is set here only when the promised time has already passed; a future time is handed to
     * PromisedTimeCountdown instead.
     */
    @BindView(R.id.tv_promised_time)
    public TextView promisedTime;
    @BindView(R.id.tv_payment_status)
    public TextView paymentStatus;
    @BindView(R.id.tv_payment)
    public TextView paymentMethod;
    /**
     * Shows the redeemed amount with a leading minus, taken from the presenter's points
     * transaction.
     */
    @BindView(R.id.tv_redeemed_points_number)
    public TextView redeemedPoints;
    @BindView(R.id.tv_redeemed_points_bold)
    public TextView redeemedPointsBold;
    @BindView(R.id.tv_redeemed_points_label)
    public TextView redeemedPointsLabel;
    @BindView(R.id.tv_mukafaa)
    public TextView mukafaaLabel;
    /**
     * Shows the negated amount of the presenter's loyalty transaction, and the same amount is
     * subtracted from the order discount.
     */
    @BindView(R.id.tv_mukafaa_sar)
    public TextView mukafaaSar;
    @BindView(R.id.layout_redeemed_points)
    public LinearLayout redeemedPointsLayout;
    @BindView(R.id.layout_mukafaa)
    public LinearLayout mukafaaLayout;
    @BindView(R.id.sub_total)
    public TextView subtotal;
    /**
     * Shows the order discount minus the loyalty transaction amount, and is hidden when that
     * difference is exactly zero.
     */
    @BindView(R.id.discount)
    public TextView discount;
    @BindView(R.id.discount_label)
    public TextView discountLabel;
    @BindView(R.id.discountContainer)
    public LinearLayout discountContainer;
    /**
     * Shows the formatted delivery charge, or the "free" translation when the charge is zero or
     * less.
     */
    @BindView(R.id.delivery_charge)
    public TextView delivery;
    @BindView(R.id.total)
    public TextView total;
    /**
     * Shown only when the configured VAT type is not "inclusive".
     */
    @BindView(R.id.tax_charge)
    public TextView tax;
    @BindView(R.id.back)
    public MaterialButton back;
    @BindView(R.id.reorder)
    public MaterialButton reorder;
    /**
     * Visible only while the order allows cancelling and is before FINISHED; cancel() hides it
     * after a cancel request.
     */
    @BindView(R.id.cancel)
    public MaterialButton cancel;
    @BindView(R.id.maps)
    public MaterialButton maps;
    @BindView(R.id.rv_order_statuses)
    public RecyclerView orderStatusesRecyclerView;
    @BindView(R.id.rv_menu_items)
    public RecyclerView menuItemsRecyclerView;
    @BindView(R.id.order_statuses_label)
    public TextView statusLabel;
    @BindView(R.id.promised_time_label)
    public TextView promisedTimeLabel;
    @BindView(R.id.order_statuses_container)
    public MaterialCardView statusContainer;
    @BindView(R.id.promised_time_container)
    public MaterialCardView promisedTimeContainer;
    @BindView(R.id.order_track_label)
    public TextView trackLabel;
    @BindView(R.id.order_track_container)
    public MaterialCardView trackContainer;
    @BindView(R.id.order_details_label)
    public TextView detailsLabel;
    @BindView(R.id.order_details_layout)
    public MaterialCardView detailsLayout;
    @BindView(R.id.branch_label)
    public TextView branchLabel;
    @BindView(R.id.order_type_label)
    public TextView typeLabel;
    @BindView(R.id.ordered_items_label)
    public TextView itemsLabel;
    @BindView(R.id.ordered_items_quantity_label)
    public TextView itemsQuantityLabel;
    @BindView(R.id.price_label)
    public TextView priceLabel;
    @BindView(R.id.subtotal_label)
    public TextView subtotalLabel;
    @BindView(R.id.delivery_charge_label)
    public TextView deliveryLabel;
    @BindView(R.id.total_label)
    public TextView totalLabel;
    @BindView(R.id.payment_details_label)
    public TextView paymentLabel;
    @BindView(R.id.payment_details_container)
    public MaterialCardView paymentContainer;
    @BindView(R.id.payment_status_details_label)
    public TextView paymentStatusLabel;
    @BindView(R.id.payment_status_details_container)
    public MaterialCardView paymentStatusContainer;
    @BindView(R.id.payment_method_label)
    public TextView paymentMethodLabel;
    @BindView(R.id.nested_scroll_view)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.btn_open_loyalty)
    public MaterialButton btnOpenLoyalty;
    /**
     * Assigned in onCreate; setPresenter can replace it by casting whatever object it is given.
     */
    public OrderHistoryView presenter;
    /**
     * Built in setupViews with the orderId of that moment, which can still be the empty default,
     * so showStatuses copies the current id into it.
     */
    public OrderStatusAdapter orderStatusesAdapter;
    public OrderItemsAdapter menuItemsAdapter;
    /**
     * Stays null until the map fragment's async callback delivers the map, so every map method
     * checks it first.
     */
    public GoogleMap googleMap;
    /**
     * Replaced by showRoute and animated toward new positions by showLocation; when it is null,
     * showLocation creates it.
     */
    public Marker driverMarker;
    public Marker customerMarker;
    /**
     * Set from the "payment" extra in onResume; it chooses the screen that onBackPressed opens.
     */
    public boolean fromPayment = false;
    /**
     * Empty until onResume reads the "order" extra. It is used for status requests, copied into
     * the status adapter and sent to the chat screen.
     */
    public String orderId = "";
    /**
     * Filled by showStore from the order details and passed to the chat screen when the tracking
     * container is tapped.
     */
    public String driverMobile;
    @BindView(R.id.label_table_number)
    public TextView tableNumberLabel;
    @BindView(R.id.tv_table)
    public TextView tableNumber;
    @BindView(R.id.table_number_container)
    public MaterialCardView tableNumberContainer;
    @BindView(R.id.tvPoints)
    public TextView tvPoints;
    /**
     * Holds the message shown once a curbside customer is marked as arrived, in place of the
     * button.
     */
    @BindView(R.id.layout_mukafaa_points)
    public LinearLayout arrivedMessageLayout;
    /**
     * The curbside "arrived" button. showStore shows it only for curbside orders before FINISHED
     * whose curbside status is not "customer-arrived".
     */
    @BindView(R.id.iveArrived)
    public MaterialButton iveArrived;
    @BindView(R.id.ive_arrived_label)
    public TextView iveArrivedLabel;
    /**
     * Card that shows the loyalty points the order will earn. It is hidden unless every condition
     * checked in showStore passes.
     */
    @BindView(R.id.earn_pointsCard)
    public MaterialCardView vEarnPointsCard;
    @BindView(R.id.label_order_taxes)
    public TextView taxLabel;
    @BindView(R.id.order_taxes)
    public LinearLayout taxLayout;

    /**
     * The cast throws ClassCastException if the object is not an OrderHistoryView.
     */
    @Override
    public void setPresenter(Object presenterView) {
        presenter = (OrderHistoryView) presenterView;
    }

    /**
     * Loads nothing itself; it only logs the "add_to_cart_event" analytics event, and only when
     * the shared analytics parameters are not null.
     */
    @Override
    public void loadOrders() {
        if (AppConstants.analyticsParams != null) {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            mFirebaseAnalytics.logEvent("add_to_cart_event", AppConstants.analyticsParams);
        }
    }

    @Override
    public void showOrder(OrderHistory orderId) {
    }

    /**
     * Updates the promised-time card and the live-tracking views for a status. runOnUiThread runs
     * the block at once on the UI thread and posts it from any other thread.
     */
    @Override
    public void showDetails(OrderDetails orderDetails, OrderStatus orderStatus) {
        runOnUiThread(() -> {
            // Once the sequence reaches ARRIVED_AT_CUSTOMER there is no countdown to show, so the
            // promised-time card is hidden.
            if (orderStatus.getSequence() >= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
                promisedTimeContainer.setVisibility(View.GONE);
            } else {
                promisedTimeContainer.setVisibility(View.VISIBLE);
            }

            // The delivery option is compared case-insensitively against two accepted spellings;
            // every other option takes the last branch and hides tracking.
            if (orderDetails.getDeliveryOption().equalsIgnoreCase("deliver") ||
                    orderDetails.getDeliveryOption().equalsIgnoreCase("ايصال")) {
                // Tracking is possible only between DELIVERY_IN_PROGRESS and ARRIVED_AT_CUSTOMER,
                // both ends included. Earlier and later statuses hide it.
                if (orderStatus.getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue() &&
                        orderStatus.getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
                    try {
                        // With no driver id there is nothing to track, so the views are shown only
                        // when the id is non-null and non-empty.
                        if (orderDetails.getDriverId() != null && !orderDetails.getDriverId().isEmpty()) {
                            trackLabel.setVisibility(View.VISIBLE);
                            trackContainer.setVisibility(View.VISIBLE);
                            cartIcon.setVisibility(View.VISIBLE);
                            cart.setVisibility(View.VISIBLE);
                            // The customer data sync goes through the static MainActivity instance
                            // when one exists. A failure there is only printed, so the tracking
                            // views stay visible.
                            try {
                                if (MainActivity.instance != null)
                                    MainActivity.instance.syncCustomerData();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            cartIcon.setVisibility(View.GONE);
                            cart.setVisibility(View.GONE);
                            trackLabel.setVisibility(View.GONE);
                            trackContainer.setVisibility(View.GONE);
                        }
                        // Every branch refreshes the status adapter, so the status list is redrawn
                        // whether tracking ends up shown or hidden.
                        if (orderStatusesAdapter != null) {
                            orderStatusesAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        trackLabel.setVisibility(View.GONE);
                        trackContainer.setVisibility(View.GONE);
                        cartIcon.setVisibility(View.GONE);
                        cart.setVisibility(View.GONE);
                        if (orderStatusesAdapter != null) {
                            orderStatusesAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    cartIcon.setVisibility(View.GONE);
                    cart.setVisibility(View.GONE);
                    if (orderStatusesAdapter != null) {
                        orderStatusesAdapter.notifyDataSetChanged();
                    }
                    trackLabel.setVisibility(View.GONE);
                    trackContainer.setVisibility(View.GONE);
                }
            } else {
                cartIcon.setVisibility(View.GONE);
                cart.setVisibility(View.GONE);
                if (orderStatusesAdapter != null) {
                    orderStatusesAdapter.notifyDataSetChanged();
                }
                trackLabel.setVisibility(View.GONE);
                trackContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Only the size of orderStatuses is read here. A non-empty list shows the status label and
     * card and refreshes the adapter; an empty list hides both.
     */
    @Override
    public void showStatuses(ArrayList<OrderStatus> orderStatuses) {
        if (orderStatuses.size() > 0) {
            statusLabel.setVisibility(View.VISIBLE);
            statusContainer.setVisibility(View.VISIBLE);
            // Copies the current orderId into the adapter, which was built before onResume may
            // have set the id.
            orderStatusesAdapter.orderId = orderId;
            if (orderStatusesAdapter != null) {
                orderStatusesAdapter.notifyDataSetChanged();
            }

        } else {
            statusLabel.setVisibility(View.GONE);
            statusContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the curbside UI to its arrived state. Detaching the listener keeps a second tap from
     * firing, the message is shown and the button is hidden.
     */
    @Override
    public void refresh() {
        dismissDialogs();
        iveArrived.setOnClickListener(null);
        arrivedMessageLayout.setVisibility(View.VISIBLE);
        iveArrived.setVisibility(View.GONE);
    }

    /**
     * Fills nearly the whole screen from the order and its store: title, table, branch, map
     * button, promised time, tracking, order type, price rows, loyalty rows, payment rows and the
     * cancel and reorder buttons. Each section decides its own visibility, so sections can be
     * changed independently.
     */
    @Override
    public void showStore(OrderDetails orderDetails, Store store) {
        //show title
        String code = orderDetails.getDisplayId();
        // The table card is only ever shown here, never hidden, so orders without a table label
        // keep its layout default.
        if (!orderDetails.getTableLabel().isEmpty()) {
            tableNumberContainer.setVisibility(View.VISIBLE);
            tableNumber.setText(orderDetails.getTableLabel());
        }
        // Kept in a field because the tracking-container click handler in setupViews sends this
        // number to the chat screen.
        driverMobile = orderDetails.getDriverMobile();
        androidx.activity.result.d_2.f(SessionCache.getInstance().preferences, "LatestDriverNumber", driverMobile);
        // The shown code falls back from display id to code to id, and the literal text "null"
        // counts as missing. Example: display id "null" and code "" lead to the order id being
        // shown.
        if (code == null || code.isEmpty() || code.equalsIgnoreCase("null")) code = orderDetails.getCode();
        if (code == null || code.isEmpty() || code.equalsIgnoreCase("null")) code = orderDetails.getId();
        // "(x)" in the translated template is replaced by the formatted code; with the default
        // "ORDER (x)" and code A12 the title becomes "ORDER " followed by the formatted A12.
        this.title.setText(SessionCache.getInstance().translateOrDefault("order_caps", "ORDER (x)")
                .replace("(x)", PriceFormatter.formatValue(code)));

        //show branch
        this.branch.setText(store.getAttributes().getName());

        // The click listener receives both the order and the store, which hold the locations the
        // map button can open.
        maps.setOnClickListener(new MapsClickListener(this, orderDetails, store));

        //show promised time
        if (orderDetails.getOrderStatus().getSequence() >= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
            promisedTimeContainer.setVisibility(View.GONE);
        } else {
            try {
                // The promised time is parsed as UTC with a pattern that has no zone part. On a
                // ParseException only the trace is printed, and the card is still made visible
                // below.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                Date date = simpleDateFormat.parse(orderDetails.getPromisedTime());
                if (date != null) {
                    // The difference is in milliseconds. Example: promised 10:30:00 UTC and now
                    // 10:25:00 UTC give 300000, so a countdown starts; zero or less shows "0m 0s
                    // left" instead.
                    long diff = date.getTime() - new Date().getTime();
                    if (diff > 0) {
                        new PromisedTimeCountdown(this, diff).start();
                    } else {
                        this.promisedTime.setText(SessionCache
                                .getInstance().translateOrDefault("minutes_seconds_left", "(x)m (y)s left")
                                .replace("(x)", PriceFormatter.formatValue("0"))
                                .replace("(y)", PriceFormatter.formatValue("0")));
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            promisedTimeContainer.setVisibility(View.VISIBLE);

        }

        //show statuses
        presenter.hideProgress();

        // Captured into a local so the lambda below reads this order's status.
        OrderStatus orderStatus = orderDetails.getOrderStatus();

        // Applies the same tracking and promised-time rules as showDetails to this order's own
        // status. If the method is called off the UI thread, the block is posted and may run after
        // the lines below.
        runOnUiThread(() -> {
            if (orderStatus.getSequence() >= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
                promisedTimeContainer.setVisibility(View.GONE);
            } else {
                promisedTimeContainer.setVisibility(View.VISIBLE);
            }

            if (orderDetails.getDeliveryOption().equalsIgnoreCase("deliver") ||
                    orderDetails.getDeliveryOption().equalsIgnoreCase("ايصال")) {
                if (orderStatus.getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue() &&
                        orderStatus.getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
                    try {
                        if (orderDetails.getDriverId() != null && !orderDetails.getDriverId().isEmpty()) {
                            trackLabel.setVisibility(View.VISIBLE);
                            trackContainer.setVisibility(View.VISIBLE);
                            cartIcon.setVisibility(View.VISIBLE);
                            cart.setVisibility(View.VISIBLE);
                            try {
                                if (MainActivity.instance != null)
                                    MainActivity.instance.syncCustomerData();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            cartIcon.setVisibility(View.GONE);
                            cart.setVisibility(View.GONE);
                            trackLabel.setVisibility(View.GONE);
                            trackContainer.setVisibility(View.GONE);
                        }
                        if (orderStatusesAdapter != null) {
                            orderStatusesAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        trackLabel.setVisibility(View.GONE);
                        trackContainer.setVisibility(View.GONE);
                        cartIcon.setVisibility(View.GONE);
                        cart.setVisibility(View.GONE);
                        if (orderStatusesAdapter != null) {
                            orderStatusesAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    cartIcon.setVisibility(View.GONE);
                    cart.setVisibility(View.GONE);
                    if (orderStatusesAdapter != null) {
                        orderStatusesAdapter.notifyDataSetChanged();
                    }
                    trackLabel.setVisibility(View.GONE);
                    trackContainer.setVisibility(View.GONE);
                }
            } else {
                cartIcon.setVisibility(View.GONE);
                cart.setVisibility(View.GONE);
                if (orderStatusesAdapter != null) {
                    orderStatusesAdapter.notifyDataSetChanged();
                }
                trackLabel.setVisibility(View.GONE);
                trackContainer.setVisibility(View.GONE);
            }
        });

        //hide IveArrived CTA
        iveArrived.setVisibility(View.GONE);
        // Both the arrived button and its message start hidden; only the curbside branch below
        // shows one of them again.
        arrivedMessageLayout.setVisibility(View.GONE);

        //show details
        detailsLayout.setVisibility(View.VISIBLE);

        //show order type
        if (orderDetails.getDeliveryOption().equalsIgnoreCase("to-go") ||
                orderDetails.getDeliveryOption().equalsIgnoreCase("pickup") ||
                orderDetails.getDeliveryOption().equalsIgnoreCase("امسك")) {
            // Three spellings count as pickup; pickup and dine-in orders have no delivery charge
            // row.
            type.setText(SessionCache.getInstance().translate("pickup"));
            deliveryLabel.setVisibility(View.GONE);
            delivery.setVisibility(View.GONE);
        } else if (orderDetails.getDeliveryOption().equalsIgnoreCase("dine-in") ||
                orderDetails.getDeliveryOption().equalsIgnoreCase("eat-in") ||
                orderDetails.getDeliveryOption().equalsIgnoreCase("أكلت داخل")) {
            type.setText(SessionCache.getInstance().translate("dine_in"));
            deliveryLabel.setVisibility(View.GONE);
            delivery.setVisibility(View.GONE);
        } else if (orderDetails.getDeliveryOption().equalsIgnoreCase("deliver") ||
                orderDetails.getDeliveryOption().equalsIgnoreCase("ايصال")) {
            // For delivery the branch label is reused as an address label, and the delivery charge
            // row is shown.
            ButtonStyler.setTranslatedText("delivery", type);
            ButtonStyler.setTranslatedText("address", "ADDRESS", branchLabel);
            deliveryLabel.setVisibility(View.VISIBLE);
            // The details layout was made visible just above, and delivery orders keep it visible
            // so the address and order type are shown.
            detailsLayout.setVisibility(View.VISIBLE);
            delivery.setVisibility(View.VISIBLE);
        } else if (orderDetails.getDeliveryOption().equalsIgnoreCase("curbside")
                || orderDetails.getDeliveryOption().equalsIgnoreCase("سفري") || orderDetails.getDeliveryOption().equalsIgnoreCase("\\u0633\\u0641\\u0631\\u064a")) {
            // The delivery charge row is hidden for curbside orders.
            ButtonStyler.setTranslatedText("curbside_pickup", "Curbside", type);
            deliveryLabel.setVisibility(View.GONE);
            delivery.setVisibility(View.GONE);
            // Before FINISHED a curbside order offers the arrived button, and its listener gets
            // the order details.
            if (orderDetails.getOrderStatus().getSequence() < OrderStatusType.FINISHED.getValue()) {
                iveArrived.setVisibility(View.VISIBLE);
                arrivedMessageLayout.setVisibility(View.GONE);
                iveArrived.setOnClickListener(new ArrivedClickListener(this, orderDetails));
                // If the curbside status code is already "customer-arrived", the button and
                // listener are removed and the message is shown, so the arrival can't be sent
                // twice.
                if (orderDetails.getCurbsideStatus() != null && orderDetails.getCurbsideStatus().getCode().equalsIgnoreCase("customer-arrived")) {
                    iveArrived.setVisibility(View.GONE);
                    iveArrived.setOnClickListener(null);
                    arrivedMessageLayout.setVisibility(View.VISIBLE);
                }
            }

        }

        //show price details
        subtotal.setText(PriceFormatter.formatPrice(orderDetails.getSubtotal()));
        // Stays 0 unless a loyalty transaction applies, and is then subtracted from the discount
        // further down.
        double mukafaa = 0;
        // The transaction row appears only when the presenter has a transaction and its isEmpty()
        // returns true.
        if (presenter.getTransaction() != null && presenter.isEmpty()) {
            LoyaltyPointsTransaction loyaltyPointsTransaction = presenter.getTransaction();
            mukafaaLayout.setVisibility(View.VISIBLE);
            mukafaa = loyaltyPointsTransaction.getAttributes().getAmount();
            String arrivedLabelText = "-" + PriceFormatter.formatPrice(mukafaa);
            // If the formatted amount already starts with a minus, the added prefix gives "--";
            // the replace turns it back into a single minus.
            arrivedLabelText = arrivedLabelText.replace("--", "-");
            mukafaaSar.setText(arrivedLabelText);
        } else {
            mukafaaLayout.setVisibility(View.GONE);
        }
        try {
            // Any exception while building the redeemed-points row is printed and skipped, so the
            // price rows after it are still filled.
            LoyaltyPointsTransaction loyaltyPointsTransaction = presenter.getPoints();
            if (loyaltyPointsTransaction != null) {
                redeemedPointsLayout.setVisibility(loyaltyPointsTransaction.getAttributes().getPoints() > ZERO_VALUE ? View.VISIBLE : View.GONE);
                double points = loyaltyPointsTransaction.getAttributes().getAmount();
                redeemedPoints.setText("-" + PriceFormatter.formatPrice(points));
                // Example: 120 points and a "pts_label" of "(x) pts" give a coloured "120 pts".
                // The default "(x) pts redeemed" loses "(x)" and "pts" and leaves "  redeemed"
                // after it.
                redeemedPointsLabel.setText(Html.fromHtml("<font color=#D4B38B>" + SessionCache.getInstance().translate("pts_label").replace("(x)", String.valueOf(loyaltyPointsTransaction.getAttributes().getPoints())) + " </font> " + SessionCache.getInstance().translateOrDefault("redeemed", "(x) pts redeemed").replace("(x)", "").replace("pts", "")));
            } else {
                redeemedPointsLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: a discount of 20 and a loyalty amount of 5 show "-15". A discount of 0 and a
        // loyalty amount of 5 give -5, which is formatted as is, without an extra minus.
        double totalDiscount = orderDetails.getDiscount() - mukafaa;
        if (totalDiscount != 0.0) {
            discountLabel.setVisibility(View.VISIBLE);
            if (totalDiscount < 0) {
                discount.setText(PriceFormatter.formatPrice(totalDiscount));
            } else {
                discount.setText("-"+PriceFormatter.formatPrice(totalDiscount));
            }
            discount.setVisibility(View.VISIBLE);
        } else {
            discountLabel.setVisibility(View.GONE);
            discount.setVisibility(View.GONE);
        }

        // Any charge of 0.0 or less is shown as the "free" translation.
        this.delivery.setText(orderDetails.getDeliveryCharge() > 0.0 ? PriceFormatter
                .formatPrice(orderDetails.getDeliveryCharge()) : SessionCache.getInstance().translate("free"));

        // With VAT included in prices there is no separate tax line, so the tax label and value
        // are hidden.
        if (SessionCache.getInstance().getConfig().getVatType().equalsIgnoreCase("inclusive")) {
            taxLabel.setVisibility(View.GONE);
            this.tax.setVisibility(View.GONE);
        } else {
            taxLabel.setVisibility(View.VISIBLE);
            this.tax.setVisibility(View.VISIBLE);
            this.tax.setText(PriceFormatter.formatPrice(orderDetails.getVatAmount()));
        }

        double orderDetailsTotal = orderDetails.getTotal();
        // A negative total is shown as 0.0 rather than as a negative price.
        if (orderDetailsTotal < 0) {
            this.total.setText(PriceFormatter.formatPrice(0.0));
        } else {
            this.total.setText(PriceFormatter.formatPrice(orderDetails.getTotal()));
        }

        Customer customer = AppSession.instance.getCustomer();
        boolean isLoggedIn = AppSession.instance.isLoggedIn();

        // Loyalty counts as enabled when LOYALTY is an allowed payment type for either delivery or
        // pickup.
        Set<PaymentType> deliveryPayments = SessionCache.getInstance().getApplication().getAttributes().getDeliverPaymentTypes();
        boolean enableLoyalty = deliveryPayments.contains(PaymentType.LOYALTY)
                || SessionCache.getInstance().getApplication().getAttributes().getPickupPaymentTypes().contains(PaymentType.LOYALTY);
        // Guest accounts are treated as logged out for the earn-points card.
        isLoggedIn = isLoggedIn && !customer.getAttributes().getAccountType().equalsIgnoreCase("guest");
        if (isLoggedIn && enableLoyalty && orderDetails.getTotal() > 0.0) {
            // Shown when no points were redeemed, or when the total is more than just the delivery
            // charge.
            if (orderDetails.getLoyaltyPointsRedeemed() == 0 || orderDetails.getTotal() != orderDetails.getDeliveryCharge()) {
                vEarnPointsCard.setVisibility(View.VISIBLE);
                String pointsText = SessionCache.getInstance().translateOrDefault("loyalty_points", "points");
                final String colorMain = SessionCache.getInstance().getColorMain();
                int earnedPoints;
                // Finished orders show the points actually earned; earlier statuses show the
                // earnable estimate cached for this order id.
                if (orderDetails.getOrderStatus().getSequence() >= OrderStatusType.FINISHED.getValue()) {
                    earnedPoints = orderDetails.getLoyaltyPointsEarned();
                } else {
                    earnedPoints = SessionCache.getInstance().getLoyaltyPointsEarnable(orderDetails.getId());
                }
                // Example: 40 earned points with the "points" label put a bold, main-coloured "40
                // points" into the "(x)" slot of the sentence. Zero points hide the card.
                if (earnedPoints > 0) {
                    String s = SessionCache.getInstance().translateOrDefault("earn_points_for_complete_order",
                            "You will earn (x) once your order is completed.").replace("(x)", "<b><font color="
                            + colorMain + ">" + earnedPoints + " " + pointsText + "</font></b>");
                    tvPoints.setText(androidx.core.text.HtmlCompat.fromHtml(s, 0));
                } else {
                    vEarnPointsCard.setVisibility(View.GONE);
                }
            } else {
                vEarnPointsCard.setVisibility(View.GONE);
            }
        } else {
            vEarnPointsCard.setVisibility(View.GONE);
        }

        //show payment details
        try {
            // The status description is shown only when it is non-empty, and its card only for
            // card payments. Any exception while reading payments is printed and the method
            // continues.
            if (!orderDetails.getPayments().getStatusDescription().isEmpty()) {
                paymentStatus.setText(orderDetails.getPayments().getStatusDescription());
                if (orderDetails.getPaymentMethod().equalsIgnoreCase(PaymentType.CARD.getValue())) {
                    paymentStatusContainer.setVisibility(View.VISIBLE);
                } else {
                    paymentStatusContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Five known payment types get a translated label; any other method hides the whole
        // payment section.
        if (orderDetails.getPaymentMethod().equalsIgnoreCase(PaymentType.CASH.getValue())) {
            paymentMethod.setText(SessionCache.getInstance().translate("cash"));

        } else if (orderDetails.getPaymentMethod().equalsIgnoreCase(PaymentType.CARD.getValue())) {
            paymentMethod.setText(SessionCache.getInstance().translateOrDefault("card", "Card"));

        } else if (orderDetails.getPaymentMethod().equalsIgnoreCase(PaymentType.CARD_ON_DELIVERY.getValue())) {
            paymentMethod.setText(SessionCache.getInstance().translate("card_on_delivery"));
        } else if (orderDetails.getPaymentMethod().equalsIgnoreCase(PaymentType.APPLE_PAY.getValue())) {
            paymentMethod.setText(SessionCache.getInstance().translate("apple_pay"));
        } else if (orderDetails.getPaymentMethod().equalsIgnoreCase(PaymentType.CARD_ON_PICKUP.getValue())) {
            paymentMethod.setText(SessionCache.getInstance().translate("card_on_pickup"));
        } else {
            paymentLabel.setVisibility(View.GONE);
            paymentContainer.setVisibility(View.GONE);

        }


        // For this one concept key the cancel button stays hidden whatever the order allows.
        boolean cancelDisabledConcept = SessionCache.getInstance().getConceptKey().equals("CGqbTzpyKa9");

        // Cancel needs all three conditions: a concept other than that one, an order marked
        // cancellable, and a status before FINISHED.
        if (cancelDisabledConcept || !orderDetails.isCanCancel() ||
                orderDetails.getOrderStatus().getSequence() >= OrderStatusType.FINISHED.getValue()) {
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setVisibility(View.VISIBLE);
        }

        // Reorder uses the opposite status rule to cancel: it is shown only for reorderable orders
        // at FINISHED or later.
        if (!orderDetails.isReorderable() ||
                orderDetails.getOrderStatus().getSequence() < OrderStatusType.FINISHED.getValue()) {
            reorder.setVisibility(View.GONE);
        } else {
            reorder.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Ends a load. It refreshes the item list, stops the pull-to-refresh spinner, shows the scroll
     * content hidden by a refresh, reapplies the reorder rule and dismisses the loading dialog
     * opened in onResume or by a button.
     */
    @Override
    public void showReceipt(OrderDetails orderDetails) {

        this.menuItemsAdapter.notifyDataSetChanged();
        this.swipeRefreshLayout.setRefreshing(false);

        nestedScrollView.setVisibility(View.VISIBLE);

        if (!orderDetails.isReorderable() ||
                orderDetails.getOrderStatus().getSequence() < OrderStatusType.FINISHED.getValue()) {
            this.reorder.setVisibility(View.GONE);
        } else {
            this.reorder.setVisibility(View.VISIBLE);
        }
        dismissDialogs();
    }

    @Override
    public void showCount(int loadedOrders) {
    }

    /**
     * Hides the cancel button; its click handler in setupViews shows a loading dialog and calls
     * presenter.cancel().
     */
    @Override
    public void cancel() {
        cancel.setVisibility(View.GONE);
    }

    /**
     * After the toast the screen is left through onBackPressed, so the user lands on the home or
     * orders screen.
     */
    @Override
    public void showError(String message) {
        dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        onBackPressed();
    }

    /**
     * Unlike showError, this keeps the user on the screen.
     */
    @Override
    public void showMessage(String message) {
        dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Redraws both markers. The old ones are removed even when the map is not ready yet, and
     * nothing new is added until it is. The camera then fits both points with 100 pixels of
     * padding.
     */
    @Override
    public void showRoute(LatLng dropOff, LatLng driver) {
        runOnUiThread(() -> {
            if (this.customerMarker != null) {
                this.customerMarker.remove();
            }

            if (this.driverMarker != null) {
                this.driverMarker.remove();
            }
            if (this.googleMap != null) {
                MarkerOptions locationMarker = new MarkerOptions();
                locationMarker.position(dropOff);
                // An anchor of 0.8 down the icon puts the drop-off point near the bottom of the
                // customer pin; the driver icon is centred.
                locationMarker.anchor(0.5F, 0.8F);
                locationMarker.icon(DimenUtils.getMarkerIcon(this, R.drawable.ic_marker_customer));
                customerMarker = googleMap.addMarker(locationMarker);
                MarkerOptions locationMarker2 = new MarkerOptions();
                locationMarker2.position(driver);
                locationMarker2.anchor(0.5F, 0.5F);
                locationMarker2.icon(DimenUtils.getMarkerIcon(this, R.drawable.ic_marker_driver));
                driverMarker = googleMap.addMarker(locationMarker2);
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(dropOff);
                builder.include(driver);
                LatLngBounds bounds = builder.build();
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
            }
        });
    }

    /**
     * Moves the driver marker from its current position to the new one over 3000 ms in frames
     * about 16 ms apart. With no marker yet but a ready map, it places one at the new position
     * instead; with neither, the update is dropped.
     */
    @Override
    public void showLocation(LatLng location) {
        runOnUiThread(() -> {
            if (this.driverMarker != null) {
                final Handler handler = new Handler();
                final long start = SystemClock.uptimeMillis();
                final Interpolator interpolator = new LinearInterpolator();
                final float durationInMs = 3000;
                final LatLngInterpolator latLngInterpolator = new LatLngInterpolator.Linear();
                final LatLng startPosition = driverMarker.getPosition();
                handler.post(new Runnable() {
                    float elapsed;
                    float t;

                    @Override
                    public void run() {
                        // t is the fraction of the 3000 ms that has passed. Example: 1500 ms
                        // elapsed gives t 0.5, and the linear interpolator passes it unchanged, so
                        // the marker sits halfway.
                        elapsed = SystemClock.uptimeMillis() - start;
                        t = elapsed / durationInMs;
                        float v = interpolator.getInterpolation(t);
                        // driverMarker is read again on each frame, so a marker replaced by
                        // showRoute during the animation is the one that gets moved.
                        Marker marker = driverMarker;
                        LatLng position = latLngInterpolator.interpolate(v, startPosition, location);
                        // moves the driver marker to the interpolated position
                        if (position == null) {
                            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
                        }
                        marker.setPosition(position);
                        // The loop stops after the first frame in which t reaches 1, so the last
                        // frame passes a fraction of 1 or slightly more.
                        if (t < 1) {
                            // Post again 16ms later.
                            handler.postDelayed(this, 16);
                        }
                    }
                });

            } else if (googleMap != null) {
                MarkerOptions locationMarker = new MarkerOptions();
                locationMarker.position(location);
                locationMarker.anchor(0.5F, 0.5F);
                locationMarker.icon(DimenUtils.getMarkerIcon(this, R.drawable.ic_marker_driver));
                driverMarker = googleMap.addMarker(locationMarker);
            }
        });
    }

    @Override
    public void onOrdersLoaded(boolean empty, ArrayList<OrderHistory> orderHistoryList) {

    }

    /**
     * Runs the "added to cart" confirmation. It vibrates, shows a toast, opens MainActivity with
     * the cart extras and finishes this screen.
     */
    @Override
    public void showMap() {
        runOnUiThread(() -> {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null) {
                // Vibrate for 500 milliseconds
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    // Devices below API 26 use the older call, which vibrates for 100 ms.
                    v.vibrate(100);
                }
            }

            Toast.makeText(this, SessionCache.getInstance().translate("item_added_to_cart"), Toast.LENGTH_SHORT).show();
            dismissDialogs();
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("cart", true);
            intent.putExtra("orders", false);
            intent.putExtra("order", true);
            // Brings an existing MainActivity to the front instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            overridePendingTransition(TransitionAnimations.getEnterAnim(), TransitionAnimations.getExitAnim());
            finish();
        });
    }

    /**
     * Resolves the name through LocaleUtils with the application context rather than this
     * activity.
     */
    @Override
    public String getLabel(String name) {
        return LocaleUtils.localize(getApplicationContext(), name);
    }

    /**
     * Never calls the default back handling; it always starts the next screen and finishes this
     * one. After a payment it opens MainActivity in a new task with the home and payment extras;
     * otherwise it brings OrdersActivity to the front.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, fromPayment ? MainActivity.class : OrdersActivity.class);
        if (fromPayment) {
            intent.putExtra("home", true);
            intent.putExtra("payment", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }

        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        // The presenter is created after the views are bound, so it gets an activity whose fields
        // are ready.
        presenter = new OrderPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets the next onResume read the new order and payment extras
        // instead of the old ones.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with presenter.start() in onResume.
        presenter.showEmpty();
    }

    /**
     * Runs again on every resume, so each return to this screen reloads the order and shows the
     * loading dialog again.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // fromPayment changes only when the extra is present, so an intent without it keeps
            // the earlier value.
            if (bundle.containsKey("payment")) {
                fromPayment = bundle.getBoolean("payment");
            }

            if (bundle.containsKey("order")) {
                showLoadingDialog();
                orderId = bundle.getString("order");
                presenter.showStatus(orderId, -1, false, false);
            }
        }
    }

    /**
     * Sets each label from a translation key, with a fallback text where one is given. The title
     * gets the order-details text here and is replaced with the order code in showStore.
     */
    @Override
    public void setupTranslations() {
        ButtonStyler.setTranslatedText("ive_arrived", "I’ve arrived", iveArrived);
        ButtonStyler.setTranslatedText("arrived_message", "We have notified our crew that you have arrived", iveArrivedLabel);
        ButtonStyler.setTranslatedText("back", "Back", back);
        ButtonStyler.setTranslatedText("open_in_google_maps", "OPEN IN GOOGLE MAPS", maps);
        ButtonStyler.setTranslatedText("cancel_order", cancel);
        ButtonStyler.setTranslatedText("reorder_this_caps", "REORDER THIS", reorder);
        ButtonStyler.setTranslatedText("order_details_caps", title);
        ButtonStyler.setTranslatedText("order_details_caps", detailsLabel);
        ButtonStyler.setTranslatedText("branch_caps", "BRANCH", branchLabel);
        ButtonStyler.setTranslatedText("order_type_caps", "ORDER TYPE", typeLabel);
        ButtonStyler.setTranslatedText("order_status_caps", statusLabel);
        ButtonStyler.setTranslatedText("live_tracking_caps", "LIVE TRACKING", trackLabel);
        ButtonStyler.setTranslatedText("ordered_items_caps", "ORDERED ITEMS", itemsLabel);
        ButtonStyler.setTranslatedText("items_quantity_caps", "ITEMS & QUANTITY", itemsQuantityLabel);
        ButtonStyler.setTranslatedText("price_caps", "PRICE", priceLabel);
        ButtonStyler.setTranslatedText("subtotal", subtotalLabel);
        ButtonStyler.setTranslatedText("promo_discount", "Promo Discount", discountLabel);
        ButtonStyler.setTranslatedText("delivery", deliveryLabel);
        ButtonStyler.setTranslatedText("tax", taxLabel);
        ButtonStyler.setTranslatedText("total_label", totalLabel);
        ButtonStyler.setTranslatedText("payment_details_caps", "PAYMENT DETAILS", paymentLabel);
        ButtonStyler.setTranslatedText("payment_status_caps", "PAYMENT STATUS", paymentStatusLabel);
        ButtonStyler.setTranslatedText("payment_method_caps", paymentMethodLabel);
        ButtonStyler.setTranslatedText("promised_time_caps", "PROMISED TIME", promisedTimeLabel);
        ButtonStyler.setTranslatedText("open", btnOpenLoyalty);
        ButtonStyler.setTranslatedText("table_number_caps", "TABLE NUMBER", tableNumberLabel);
        ButtonStyler.setTranslatedText("al_rajhi_mokafaa", "Al Rajhi Mokafa'a", mukafaaLabel);
    }

    /**
     * Wires the static UI: the back button, pull-to-refresh, the async map, both list adapters,
     * and the loyalty, cancel, reorder and tracking click handlers.
     */
    @Override
    public void setupViews() {
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> onBackPressed());

        cart.setVisibility(View.GONE);
        cartIcon.setImageResource(R.drawable.ic_group);
        // A refresh hides the content until showReceipt makes it visible again.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            this.nestedScrollView.setVisibility(View.GONE);
            this.presenter.showStatus(orderId, -1, false, false);
        });
        OrderSupportMapFragment mapFragment =
                (OrderSupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.track_map);
        // Until this callback runs, googleMap stays null and the route and location methods skip
        // their drawing.
        mapFragment.getMapAsync(googleMap -> {
            this.googleMap = googleMap;
            this.googleMap.getUiSettings().setCompassEnabled(true);
            this.googleMap.getUiSettings().setMapToolbarEnabled(true);
            this.googleMap.getUiSettings().setZoomControlsEnabled(true);
            mapFragment.touchListener = new OrderSupportMapFragment.OnTouchListener() {};
        });
        this.orderStatusesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Receives the orderId of this moment, which showStatuses later overwrites with the
        // current one.
        this.orderStatusesAdapter = new OrderStatusAdapter(OrderActivity.this, presenter, orderId);
        orderStatusesRecyclerView.setAdapter(orderStatusesAdapter);
        this.menuItemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.menuItemsAdapter = new OrderItemsAdapter(OrderActivity.this, presenter);
        this.menuItemsRecyclerView.setAdapter(menuItemsAdapter);
        btnOpenLoyalty.setOnClickListener(new MultiActionClickListener(this, 8));
        cancel.setOnClickListener(v -> {
            showLoadingDialog();
            this.presenter.cancel();
        });

        // The tint only signals the menu-only state; the click handler below checks the setting
        // again when tapped, so the current value decides.
        if (SessionCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
            reorder.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.disabled_tint)));
        } else
            reorder.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.primary_tint)));

        reorder.setOnClickListener(view -> {
            if (SessionCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
                FirebaseService.showToast(SessionCache.getInstance().translateOrDefault("menu_only_message", "Sorry, ordering is not available at the moment"), this.reorder.getContext());
                return;
            }
            // Outside menu-only mode a reorder shows the loading dialog before calling
            // presenter.refreshList().
            showLoadingDialog();
            this.presenter.refreshList();
        });
        // Uses the driverMobile last set by showStore, which is null if showStore has not run yet.
        cart.setOnClickListener(v -> {
            Intent i = new Intent(this, ChatActivity.class);
            i.putExtra("number", driverMobile);
            i.putExtra("fromOrderHistory", orderId);
            startActivity(i);
        });
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
