/*
 * Runs the customer's order screens: the order list a page at a time, one order's details, its
 * status timeline, the driver's live position, cancelling and ordering again. showProgress appends
 * pages to history, and binding the last row asks for the next one. showStatus fills order, items,
 * store, dropOff and the loyalty fields. hideProgress and the driver polls then read those fields,
 * so hideProgress does nothing until showStatus has succeeded. Polls run on one main-thread
 * Handler and are gated by paused, which showEmpty sets and start clears.
 */
package app.orders;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravel.history.viewholders.OrderMenuItemViewHolder;
import com.ixravel.history.viewholders.OrderViewHolder;
import com.ixravel.history.viewholders.TimeLineViewHolder;
import com.ixravel.solosdk.api.calls.OrdersApiCall;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsTransaction;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import account.AccountPresenterImpl;
import api.ResponseCallback;
import app.prefs.PriceFormatter;
import app.prefs.SessionCache;

/**
 * The presenter of the customer's orders (OrdersActivity) and of one order (OrderActivity): loads the order list a
 * page at a time, an order with its items, store and loyalty transactions, its statuses (again every minute until
 * it is over) and, while a driver brings it, the driver's position; cancels, orders again, binds the rows.
 */
public class OrderPresenterImpl implements OrderHistoryView {
    /**
     * Statuses are reloaded every 60 seconds and the driver's position every 10 seconds, while the
     * screen is not paused.
     */
    private static final long STATUS_POLL_MS = 60_000;
    private static final long DRIVER_POLL_MS = 10_000;

    public final OrderHistoryPresenter view;
    public OrderDetails order;
    /** The order's rating topics (OrderHistoryCallback, OrderFeedbackCallback). */
    public final ArrayList<Rating> orders = new ArrayList<>();
    /**
     * Every page that loads is appended here, in the order the pages arrive, and the list rows are
     * bound from it.
     */
    public final ArrayList<OrderHistory> history = new ArrayList<>();
    public final ArrayList<MenuItem> items = new ArrayList<>();
    public final ArrayList<OrderStatus> statuses = new ArrayList<>();
    public Store store;
    /**
     * Stays null when the order has no address, and then trackDriver never draws a route.
     */
    public LatLng dropOff;
    public LoyaltyPointsTransaction mukafaaTransaction;
    public boolean mukafaaApplied;
    public LoyaltyPointsTransaction pointsTransaction;
    /**
     * The last page number the server reported, 0 before any load; the next request asks for page
     * + 1.
     */
    private int page;
    private boolean hasMore = true;
    private boolean loadingPage;
    /**
     * Set after the first driver position has drawn the route, so later positions only move the
     * marker.
     */
    private boolean routeShown;
    /**
     * Checked in every callback before it re-posts a poll, so answers that arrive after showEmpty
     * schedule nothing.
     */
    private boolean paused;
    /**
     * Built on the main looper, so polls run on the UI thread; each poll removes its own pending
     * copy first, which keeps at most one of each queued.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A status poll is just another hideProgress call.
     */
    private final Runnable statusPoll = this::hideProgress;
    private final Runnable driverPoll = this::trackDriver;

    public OrderPresenterImpl(OrderHistoryPresenter view) {
        this.view = view;
        // The view gets this presenter at construction, before start is called.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // Clears paused so that polls are scheduled again after showEmpty.
        paused = false;
        view.setupViews();
        view.setupTranslations();
    }

    private static String translate(String key, String fallback) {
        return SessionCache.getInstance().translateOrDefault(key, fallback);
    }

    private String error(Object data) {
        return AccountPresenterImpl.errorDetail(data, translate("an_error_occurred", "An error occurred"));
    }

    /** A server time ("yyyy-MM-dd'T'HH:mm:ss", GMT) in the device's zone, in the given pattern. */
    private static String localTime(String time, String pattern) {
        SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        // Server times are read as GMT. The output format keeps the device's default zone, so
        // "T18:30:00" shows as "21:30" with "HH:mm" on a device at GMT+3.
        server.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            Date date = server.parse(time);
            return PriceFormatter.formatValue(new SimpleDateFormat(pattern, Locale.ENGLISH).format(date));
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    private static String statusName(OrderStatus status) {
        // The code "ready-for-pickup" looks up "order_status_ready_for_pickup" and falls back to
        // "ready for pickup".
        return translate("order_status_" + status.getCode().replace('-', '_'), status.getCode().replace('-', ' '));
    }

    // ---- the order list ------------------------------------------------------------------------

    /** Loads the next page of the customer's orders. */
    @Override
    public void showProgress() {
        // Skips the request while one is in flight, or once the last page has loaded.
        if (!hasMore || loadingPage)
            return;
        loadingPage = true;
        new OrdersApiCall().getOrders(page + 1, new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                loadingPage = false;
                try {
                    JSONObject answer = new JSONObject(data.toString());
                    JSONObject pagination = answer.getJSONObject("meta").getJSONObject("pagination");
                    // With current-page 2 of 3 total pages hasMore stays true; at 3 of 3 it turns
                    // false and paging stops.
                    page = pagination.getInt("current-page");
                    hasMore = page < pagination.getInt("total-pages");
                    history.addAll(new Gson().fromJson(answer.getJSONArray("data").toString(), new TypeToken<ArrayList<OrderHistory>>() {}.getType()));
                    view.onOrdersLoaded(hasMore, history);
                    view.showCount(history.size());
                } catch (JSONException e) {
                    // A malformed answer is shown like a failed request, with the exception as the
                    // error data.
                    onError(e);
                }
            }

            @Override
            public void onError(Object data) {
                // Cleared on failure too, so binding the last row again can retry the same page.
                loadingPage = false;
                view.showError(error(data));
            }
        });
    }

    @Override
    public int getOrderCount() {
        return history.size();
    }

    @Override
    public void bindOrder(int position, OrderViewHolder holder) {
        OrderHistory orderHistory = history.get(position);
        // The "(x)" placeholder in the translated label is replaced by the display id, in
        // Arabic-Indic digits when the app is in Arabic.
        holder.number.setText(translate("order_caps", "ORDER (x)").replace("(x)", PriceFormatter.formatValue(orderHistory.getDisplayId())));
        holder.date.setText(localTime(orderHistory.getCreatedAt(), "dd/MM/yyyy HH:mm"));
        holder.store.setText(orderHistory.getStoreName());
        holder.status.setText(orderHistory.getOrderStatus() == null ? "" : statusName(orderHistory.getOrderStatus()));
        holder.total.setText(PriceFormatter.formatPrice(orderHistory.getTotal()));
        holder.itemView.setOnClickListener(v -> showOrder(orderHistory));
        // Binding the last row requests the next page; the guards in showProgress stop repeats and
        // end the paging.
        if (position == history.size() - 1)
            showProgress();
    }

    @Override
    public void showOrder(OrderHistory orderHistory) {
        view.showOrder(orderHistory);
    }

    // ---- one order -----------------------------------------------------------------------------

    /** Loads the order: its details, items, store and loyalty transactions; then the screen shows them. */
    @Override
    public void showStatus(String orderId, int position, boolean first, boolean last) {
        // Reset on each load, so the first driver position after a reload, such as after cancel,
        // draws the route again.
        routeShown = false;
        new OrdersApiCall().getOrder(orderId, new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    JSONObject answer = new JSONObject(data.toString());
                    JSONObject details = answer.getJSONObject("data");
                    Gson gson = new Gson();
                    order = gson.fromJson(details.toString(), OrderDetails.class);
                    // Replaced rather than appended, so reloading the same order does not
                    // duplicate its items.
                    items.clear();
                    items.addAll(gson.fromJson(details.getJSONArray("items").toString(), new TypeToken<ArrayList<MenuItem>>() {}.getType()));
                    JSONObject address = details.optJSONObject("address");
                    // The address attributes carry lat and long as strings; a non-numeric one
                    // throws NumberFormatException and falls into the catch below.
                    dropOff = address == null ? null : new LatLng(Double.parseDouble(address.getJSONObject("attributes").getString("lat")),
                            Double.parseDouble(address.getJSONObject("attributes").getString("long")));
                    // Store and loyalty fields are reset before the included resources are read. A
                    // store is left empty when there is no "locations" resource, and a transaction
                    // stays null when there is no resource of its type.
                    store = new Store();
                    mukafaaTransaction = pointsTransaction = null;
                    mukafaaApplied = false;
                    JSONArray included = answer.optJSONArray("included");
                    for (int i = 0; included != null && i < included.length(); i++) {
                        JSONObject resource = included.getJSONObject(i);
                        switch (resource.getString("type")) {
                            case "locations":
                                store = gson.fromJson(resource.toString(), Store.class);
                                break;
                            case "loyalty-transactions":
                                mukafaaTransaction = gson.fromJson(resource.toString(), LoyaltyPointsTransaction.class);
                                // Applied only when the transaction's status is "closed"; a
                                // missing status reads as "" and gives false.
                                mukafaaApplied = resource.getJSONObject("attributes").optString("status").equals("closed");
                                break;
                            case "loyalty-points-transactions":
                                pointsTransaction = gson.fromJson(resource.toString(), LoyaltyPointsTransaction.class);
                                break;
                        }
                    }
                    view.showStore(order, store);
                    view.showReceipt(order);
                } catch (JSONException | RuntimeException e) {
                    onError(e);
                }
            }

            @Override
            public void onError(Object data) {
                view.showError(error(data));
            }
        });
    }

    /** Loads the order's statuses, and again every minute until the order is over. */
    @Override
    public void hideProgress() {
        // Removes any queued poll first, so a direct call never leaves two status polls pending.
        handler.removeCallbacks(statusPoll);
        // Without a loaded order nothing is requested and no poll is scheduled.
        if (order == null)
            return;
        new OrdersApiCall().getOrderStatuses(order.getId(), new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    // Cleared before parsing, so a failed parse leaves the timeline empty until
                    // the next poll succeeds.
                    statuses.clear();
                    statuses.addAll(new Gson().fromJson(new JSONObject(data.toString()).getJSONArray("data").toString(), new TypeToken<ArrayList<OrderStatus>>() {}.getType()));
                } catch (JSONException e) {
                    onError(e);
                    return;
                }
                view.showStatuses(statuses);
                if (statuses.isEmpty())
                    return;
                // The first entry of the answer is taken as the latest status.
                OrderStatus latest = statuses.get(0);
                view.showDetails(order, latest);
                if (isTracked(latest))
                    trackDriver();
                // Polling continues only while the latest sequence is below FINISHED; once it
                // reaches FINISHED, no further poll is posted.
                if (!paused && latest.getSequence() < OrderStatusType.FINISHED.getValue())
                    handler.postDelayed(statusPoll, STATUS_POLL_MS);
            }

            @Override
            public void onError(Object data) {
                // After a failed request the timeline keeps its previous statuses, and another try
                // is queued a minute later.
                view.showStatuses(statuses);
                if (!paused)
                    handler.postDelayed(statusPoll, STATUS_POLL_MS);
            }
        });
    }

    /** A delivery order is tracked on the map while its driver brings it. */
    private boolean isTracked(OrderStatus status) {
        // Requires the "deliver" option in any case, a non-empty driver id, and a status sequence
        // between DELIVERY_IN_PROGRESS and ARRIVED_AT_CUSTOMER, both inclusive.
        return order.getDeliveryOption().equalsIgnoreCase("deliver") && order.getDriverId() != null && !order.getDriverId().isEmpty()
                && status.getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue()
                && status.getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue();
    }

    /** Asks where the driver is: the first answer shows the route to the customer, later ones move the driver. */
    private void trackDriver() {
        // Each status poll also calls trackDriver while the order is tracked, so the pending
        // driver poll is dropped first to keep a single chain.
        handler.removeCallbacks(driverPoll);
        new OrdersApiCall().getDriverLocation(order.getId(), new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    JSONObject location = new JSONObject(data.toString()).getJSONObject("data");
                    LatLng driver = new LatLng(location.getDouble("lat"), location.getDouble("long"));
                    // Without a drop-off point the route is never drawn, and every position only
                    // moves the marker.
                    if (!routeShown && dropOff != null) {
                        view.showRoute(dropOff, driver);
                        routeShown = true;
                    } else {
                        view.showLocation(driver);
                    }
                    // Re-checks the latest status, so driver polling stops once the status leaves
                    // the tracked range or the screen pauses.
                    if (!paused && !statuses.isEmpty() && isTracked(statuses.get(0)))
                        handler.postDelayed(driverPoll, DRIVER_POLL_MS);
                } catch (JSONException e) {
                    onError(e);
                }
            }
        });
    }

    /** Stops asking for statuses and the driver's position (the screen is paused). */
    @Override
    public void showEmpty() {
        // Stops the queued polls and blocks requests still in flight from queuing new ones.
        paused = true;
        handler.removeCallbacks(statusPoll);
        handler.removeCallbacks(driverPoll);
    }

    @Override
    public int getTimelineCount() {
        return statuses.size();
    }

    @Override
    public void bindTimeline(int position, int size, TimeLineViewHolder holder, boolean enabled) {
        OrderStatus status = statuses.get(position);
        holder.name.setText(statusName(status));
        holder.time.setText(localTime(status.getTime(), "HH:mm"));
        // Rows the view marks as disabled draw their dot at 40% opacity.
        holder.dot.setAlpha(enabled ? 1f : 0.4f);
    }

    @Override
    public int getMenuItemCount(int position) {
        // Counts the loaded order's items whatever position is passed.
        return items.size();
    }

    @Override
    public void bindMenuItem(int position, OrderMenuItemViewHolder holder) {
        MenuItem item = items.get(position);
        holder.name.setText(PriceFormatter.formatValue(String.valueOf(item.getAttributes().getQuantity())) + " x " + item.getAttributes().getName());
        // Shows the line total: a price of 12.5 with quantity 2 shows "25.00" with two decimal
        // places.
        holder.price.setText(PriceFormatter.formatPrice(item.getAttributes().getPrice() * item.getAttributes().getQuantity()));
    }

    /** The bank loyalty (mukafaa) transaction made on the order, if any. */
    @Override
    public LoyaltyPointsTransaction getTransaction() {
        return mukafaaTransaction;
    }

    /** Whether the mukafaa transaction went through (was closed), so its amount came off the order. */
    @Override
    public boolean isEmpty() {
        // Returns mukafaaApplied, which showStatus sets from the loyalty transaction's status.
        return mukafaaApplied;
    }

    /** The loyalty points redeemed on the order, if any. */
    @Override
    public LoyaltyPointsTransaction getPoints() {
        return pointsTransaction;
    }

    /** Cancels the order; the screen hides its cancel button and shows the order again. */
    @Override
    public void cancel() {
        // Needs the order that showStatus loaded; with order still null the call cannot start.
        new OrdersApiCall().cancelOrder(order.getId(), new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                view.cancel();
                // Reloads the order so that its details come from the server after the
                // cancellation; -1 and false fill the list-row parameters.
                showStatus(order.getId(), -1, false, false);
            }

            @Override
            public void onError(Object data) {
                view.showMessage(error(data));
            }
        });
    }

    /** Orders again: the order's items (as the menu offers them now) go into the cart, and the cart opens. */
    @Override
    public void refreshList() {
        new OrdersApiCall().getReorderItems(order.getId(), new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    List<MenuItem> again = new Gson().fromJson(new JSONObject(data.toString()).getJSONArray("data").toString(), new TypeToken<ArrayList<MenuItem>>() {}.getType());
                    for (MenuItem item : again)
                        SessionCache.getInstance().addToCart(item);
                } catch (JSONException e) {
                    // A malformed answer shows an error message and does not leave the screen.
                    onError(e);
                    return;
                }
                view.loadOrders();
                view.showMap();
            }

            @Override
            public void onError(Object data) {
                view.showMessage(error(data));
            }
        });
    }

    /** Nothing calls these on the orders presenter. */
    @Override
    public void finishView() {
    }

    @Override
    public void showTitle(String title) {
    }
}
