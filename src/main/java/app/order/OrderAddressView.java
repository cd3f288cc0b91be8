/*
 * Declares the view side of the order screens: binding store and address rows for the delivery or
 * pickup case, reading stores, addresses and menu items back by position, saving, replacing and
 * removing addresses, and showing loading states, messages, menus and time slots. The methods
 * return values only for lookups, counts and checks. Everything else is a one-way call into the
 * view.
 */
package app.order;

import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.addresses.viewholders.AddressViewHolder;
import com.ixravel.order.viewholders.StoreViewHolder;
import com.ixravel.order.viewholders.TimeLineViewHolder;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;

import mvp.MvpView;

import results.OrderResult;

public interface OrderAddressView extends MvpView{
    /**
     * The second argument is an int, so callers pass a numeric code rather than a flag here.
     */
    void setDeliveryMode(boolean isDelivery, int isAllowed);
    void updateStoreState(boolean isDelivery, int type);
    void bindStoreViewHolder(boolean isDelivery, int type, StoreViewHolder holder, boolean isSelected);
    int getStoreCountFor(boolean isDelivery);
    Store getStoreAt(boolean isDelivery, int i);
    /**
     * Pairs with getStoreCountFor and getStoreAt: for one isDelivery value, the count bounds the
     * index passed to getStoreAt and the index this method returns.
     */
    int findStoreIndex(boolean isDelivery, boolean isSelected);
    /**
     * A single bind call receives the row's selection, favourite and delivery state together with
     * the holder to fill.
     */
    void bindAddressViewHolder(int selectedIndex, AddressViewHolder holder, boolean isSelected, boolean isFavorite, boolean isDelivery);
    void geocodeAddress(Geocoder geocoder);
    String getAddressFromLocation(LatLng latLng);
    void showStoreName(String name);
    void showLoading();
    void setLoading(boolean show);
    void showAddressDetails(Address address);
    void saveAddress(Address address);
    void showMessage(String title, String description, String buttonText);
    boolean isValidPromo(String promo);
    void bindTimeLine(int index, TimeLineViewHolder holder);
    void updateTimeSlot(boolean isDelivery, int position);
    void refreshCart();
    int getSelectedIndex();
    void showEmpty();
    void showMenu();
    void clearMenu();
    void hideLoadingDialog();
    /**
     * getAddressAt, getSavedAddressAt and getFavoriteAddressAt each take a position, so a caller
     * must use the position from the list it is reading.
     */
    Address getAddressAt(int position);
    Address getSavedAddressAt(int position);
    void replaceAddressAt(int selectedAddressAt, Address address);
    void removeAddressAt(int selectedIndexes);
    /**
     * Removal is offered both by position and by Address object.
     */
    void removeAddress(Address address);
    void hideSearch();
    void dismissDialog();
    int getCartCount();
    String getSelectedAddressLabel();
    ArrayList<Store> getStores();
    ArrayList<MenuItem> getMenuItems();
    Address getFavoriteAddressAt(int position);
    int findAddressIndex(boolean isDelivery, String label);
    void handleResult(OrderResult result);
    void openLocationPicker();
    void showEmptyState();
    void fetchLocation(com.google.android.gms.location.FusedLocationProviderClient client);
    void updateAddress(Address address);
    void cancelOrder(String orderId);
}
