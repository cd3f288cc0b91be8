/*
 * Declares the order-history presenter contract bound to OrderHistoryView. It covers loading,
 * refresh and cancel, plus display of order details, statuses, stores, map locations and routes.
 */
package app.orders;

import mvp.MvpPresenter;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;

public interface OrderHistoryPresenter extends MvpPresenter<OrderHistoryView> {
    void cancel();

    /**
     * Does nothing unless an implementation overrides it. The order callbacks call it when loading
     * ends, so without an override their completion has no visible effect.
     */
    default void finishView() {}

    String getLabel(String key);

    void loadOrders();

    void onOrdersLoaded(boolean hasMore, ArrayList<OrderHistory> orders);

    void refresh();

    void showCount(int count);

    void showDetails(OrderDetails orderDetails, OrderStatus orderStatus);

    void showError(String message);

    void showLocation(LatLng location);

    void showMap();

    void showMessage(String message);

    void showOrder(OrderHistory orderHistory);

    void showReceipt(OrderDetails orderDetails);

    void showRoute(LatLng from, LatLng to);

    void showStatuses(ArrayList<OrderStatus> statuses);

    void showStore(OrderDetails orderDetails, Store store);
}
