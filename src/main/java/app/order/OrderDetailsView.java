/*
 * Declares display callbacks that this package's response callbacks call through presenter.view:
 * showLocation from GeocodeCallback, showOrderId and showInfoMessage from AddressSaveCallback, and
 * showEmptyOrders from the order list and feedback callbacks. Five methods have empty default
 * bodies, so an implementation that doesn't override one of them ignores that call.
 */
package app.order;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.Set;

import mvp.MvpPresenter;

public interface OrderDetailsView extends MvpPresenter<OrderAddressView> {
    void showLocation(LatLng loc);
    void showOrderDetails(OrderDetails orderDetails);
    default void showDeliveryAddress(Address address) {}
    void showOrderId(String id);
    void showErrorMessage(String message);
    default void updateStore(int driverMarkerIndex, Store driver, boolean animate) {}
    void showDestination(Address destination);
    void showStore(Store defaultStoreSelectedAddress);
    void showRouteBounds(OrderType orderType, LatLng storeLocation, LatLng destinationLocation, LatLngBounds bounds);
    void hideLoading();
    default void hideRoute() {}
    void showLocationName(LatLng storeLocation, String name);
    void showStoreInfo(Store foundStore, String distance);
    void showStatuses(ArrayList<OrderStatus> statuses);
    void showOrderTypes(Set<OrderType> orderTypes);
    void showOrderStatus(OrderStatus orderStatus);
    void showStoreLists(ArrayList<Store> stores, ArrayList<Store> storePickup);
    void showPhone(String phone);
    void moveCamera(LatLng location);
    void showSearchQuery(String searchQuery);
    /**
     * OrderListCallback calls this on error and FeedbackLoadCallback on both outcomes. With the
     * empty default, those paths show nothing unless the implementation overrides it.
     */
    default void showEmptyOrders() {}
    void showAddressLists(ArrayList<Address> savedAddresses, ArrayList<Address> favoriteAddresses);
    void showAddress(Address address);
    void showSavedAddress(Address address);
    void showInfoMessage(String message);
    default void clearOrders() {}
}
