package app.order;

import android.location.Geocoder;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravel.addresses.viewholders.AddressViewHolder;
import com.ixravel.order.viewholders.StoreViewHolder;
import com.ixravel.order.viewholders.TimeLineViewHolder;
import com.ixravel.solosdk.api.handlers.ConceptsHandler;
import com.ixravel.solosdk.api.handlers.CustomersHandler;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;
import api.ApiConfig;
import api.ResponseCallback;
import app.prefs.AppSession;
import app.prefs.SessionCache;
import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import results.OrderResult;

/**
 * The presenter of the order screens (address on a map, bookmark and table-number dialogs, order
 * status, order complete, order feedback). The contract names are swapped: it implements
 * OrderAddressView and drives an OrderDetailsView. Its method names often say something else than
 * what the screens use them for: clearMenu is "use this location", showStoreName loads an order,
 * openLocationPicker loads the order's statuses. The members only the store and time-slot picker
 * would call (that screen is not in the app) keep their lists but bind nothing.
 */
public final class OrderPresenterImpl implements OrderAddressView {
    public final OrderDetailsView view;
    /** The customer's addresses and, of them, the bookmarked (labelled) ones. */
    public final ArrayList<Address> addresses = new ArrayList<>();
    public final ArrayList<Address> savedAddresses = new ArrayList<>();
    /** The rating topics of the order, with the scores of its last feedback. */
    public final ArrayList<Rating> items = new ArrayList<>();
    public OrderDetails orderDetails;
    public Geocoder geocoder;
    /** The point last geocoded: what "use this location" takes. */
    public Address location;
    public final ArrayList<Store> deliveryStores = new ArrayList<>();
    public final ArrayList<Store> pickupStores = new ArrayList<>();
    /** Cart items the newly chosen store can't make; the cart dialog lists them for removal. */
    public final ArrayList<MenuItem> menuItems = new ArrayList<>();
    public int selectedIndex = -1;

    public OrderPresenterImpl(OrderDetailsView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupTranslations();
        view.setupFonts();
        view.applyTypefaces();
    }

    // ---- address on the map ------------------------------------------------------------------

    @Override
    public void geocodeAddress(Geocoder geocoder) {
        this.geocoder = geocoder;
    }

    /** Names the point (the device geocoder's first address line, else its coordinates) and pins it. */
    @Override
    public String getAddressFromLocation(LatLng latLng) {
        String name = latLng.latitude + ", " + latLng.longitude;
        try {
            List<android.location.Address> found = geocoder == null ? null : geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (found != null && !found.isEmpty() && found.get(0).getAddressLine(0) != null)
                name = found.get(0).getAddressLine(0);
        } catch (IOException e) {
            Logger.logError(e);
        }
        location = address(null, name, null, latLng.latitude, latLng.longitude);
        view.showLocationName(latLng, name);
        return name;
    }

    /** The device's last location, pinned and named; without one the screen keeps its map centre. */
    @Override
    public void fetchLocation(FusedLocationProviderClient client) {
        client.getLastLocation().addOnCompleteListener(task -> {
            Location last = task.isSuccessful() ? task.getResult() : null;
            if (last != null)
                getAddressFromLocation(new LatLng(last.getLatitude(), last.getLongitude()));
            else
                view.showInfoMessage(SessionCache.getInstance().translateOrDefault("unable_to_get_location", "Your location is not known yet"));
        });
    }

    /** "Use this location": first the cart items the store can't make, else the address dialog. */
    @Override
    public void clearMenu() {
        String storeId = SessionCache.currentStoreId();
        menuItems.clear();
        for (MenuItem line : SessionCache.getInstance().getCartMenuItems())
            if (storeId != null && (line.getExcludedLocations().contains(storeId) || new MenuItemFilter(storeId, 0).test(line)))
                menuItems.add(line);
        if (!menuItems.isEmpty())
            view.showCart();
        else
            view.showDeliveryAddress(location);
    }

    @Override
    public void showMenu() {
        view.showDeliveryAddress(location);
    }

    /** The cart dialog's "yes": the listed items leave the cart. */
    @Override
    public void hideLoadingDialog() {
        ArrayList<MenuItem> cart = SessionCache.getInstance().getCartMenuItems();
        // The cart's lines are read afresh, so they are matched to the listed items by id.
        for (MenuItem item : menuItems) cart.removeIf(line -> line.getId().equals(item.getId()));
        SessionCache.getInstance().saveCartMenuItems(cart);
        menuItems.clear();
        view.hideLoading();
    }

    @Override
    public ArrayList<MenuItem> getMenuItems() {
        return menuItems;
    }

    @Override
    public String getSelectedAddressLabel() {
        return location == null ? "" : location.getAttributes().getLine1();
    }

    /**
     * The address becomes the order's delivery address: a signed-in customer's once the server has
     * saved it to their account (AddressSaveCallback closes the screen), a guest's at once.
     */
    @Override
    public void saveAddress(Address address) {
        if (!AppSession.instance.isLoggedIn()) {
            SessionCache.getInstance().saveOrderAddress(address);
            view.showOrderId(address.getAttributes().getLine1());
            return;
        }
        ApiClient.INSTANCE.execute(ApiClient.INSTANCE.create(CustomersHandler.class).addAddress(ApiConfig.instance.getToken(),
                AppSession.instance.getCustomer().getId(), fields(address)), new AddressSaveCallback(this, address, true));
    }

    /** A named address: a new one is saved with its label, a saved one gets the label changed. */
    @Override
    public void updateAddress(Address address) {
        if (address.getId() == null || !AppSession.instance.isLoggedIn()) {
            saveAddress(address);
            return;
        }
        ApiClient.INSTANCE.execute(ApiClient.INSTANCE.create(CustomersHandler.class).updateAddress(ApiConfig.instance.getToken(),
                AppSession.instance.getCustomer().getId(), address.getId(), fields(address)), new AddressSaveCallback(this, address, false));
    }

    private static Map<String, String> fields(Address address) {
        Map<String, String> fields = new HashMap<>();
        fields.put("label", address.getAttributes().getLabel());
        fields.put("line1", address.getAttributes().getLine1());
        fields.put("line2", address.getAttributes().getLine2());
        fields.put("instructions", address.getAttributes().getInstructions());
        fields.put("lat", address.getAttributes().getLat());
        fields.put("long", address.getAttributes().getLongt());
        return fields;
    }

    /** An address the app makes itself (Address has no setters for its lines and point). */
    public static Address address(String label, String line1, String instructions, double lat, double lng) {
        try {
            JSONObject attributes = new JSONObject().put("label", label).put("line1", line1).put("instructions", instructions)
                    .put("lat", String.valueOf(lat)).put("long", String.valueOf(lng));
            return Address.parseAddress(new JSONObject().put("type", "addresses").put("attributes", attributes));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void showAddressDetails(Address address) {
        view.showAddress(address);
    }

    @Override
    public void showMessage(String title, String description, String buttonText) {
        view.showInfoMessage(description);
    }

    // ---- order feedback ----------------------------------------------------------------------

    /** The concept's rating topics, then the order's last feedback scores on them (OrderListCallback). */
    public void loadRatings() {
        ApiClient.INSTANCE.execute(ApiClient.INSTANCE.create(ConceptsHandler.class).getRatingTopics(SessionCache.getInstance().getConceptKey()),
                new OrderListCallback(this));
    }

    // ---- order status ------------------------------------------------------------------------

    /** Loads the order; the screen then asks for its statuses. */
    @Override
    public void showStoreName(String orderId) {
        ApiClient.INSTANCE.getOrder(orderId, new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                orderDetails = new Gson().fromJson(((JSONObject) data).optJSONObject("data").toString(), OrderDetails.class);
                view.showOrderDetails(orderDetails);
            }

            @Override
            public void onError(Object error) {
                view.showErrorMessage(detail(error, "retrieving_order_details_error"));
            }
        });
    }

    /** Loads the order's statuses, latest first. */
    @Override
    public void openLocationPicker() {
        ApiClient.INSTANCE.getOrderStatuses(orderDetails.getId(), new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                JSONArray statuses = ((JSONObject) data).optJSONArray("data");
                view.showStatuses(new Gson().fromJson(statuses == null ? "[]" : statuses.toString(), new TypeToken<ArrayList<OrderStatus>>() {}.getType()));
            }

            @Override
            public void onError(Object error) {
                view.showErrorMessage(detail(error, "retrieving_order_details_error"));
            }
        });
    }

    /** Cancels the order; the cancelled order is shown again. */
    @Override
    public void cancelOrder(String orderId) {
        view.showLoading();
        ApiClient.INSTANCE.cancelOrder(orderId, new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                orderDetails = new Gson().fromJson(((JSONObject) data).optJSONObject("data").toString(), OrderDetails.class);
                view.showOrderDetails(orderDetails);
            }

            @Override
            public void onError(Object error) {
                view.showErrorMessage(detail(error, "unable_to_cancel_order"));
            }
        });
    }

    /** The server's error detail ({"error": {...}} or {"error": [{...}]}), else the translated key. */
    private static String detail(Object error, String key) {
        if (error instanceof JSONObject) {
            JSONObject object = ((JSONObject) error).optJSONObject("error");
            JSONArray array = ((JSONObject) error).optJSONArray("error");
            if (object == null && array != null)
                object = array.optJSONObject(0);
            if (object != null && !object.optString("detail").isEmpty())
                return object.optString("detail");
        }
        return SessionCache.getInstance().translate(key);
    }

    // ---- addresses and stores of the store and time-slot picker (not in the app) ---------------

    @Override
    public void setDeliveryMode(boolean isDelivery, int isAllowed) {
    }

    @Override
    public void updateStoreState(boolean isDelivery, int type) {
    }

    @Override
    public void bindStoreViewHolder(boolean isDelivery, int type, StoreViewHolder holder, boolean isSelected) {
    }

    @Override
    public int getStoreCountFor(boolean isDelivery) {
        return (isDelivery ? deliveryStores : pickupStores).size();
    }

    @Override
    public Store getStoreAt(boolean isDelivery, int i) {
        return (isDelivery ? deliveryStores : pickupStores).get(i);
    }

    @Override
    public int findStoreIndex(boolean isDelivery, boolean isSelected) {
        String storeId = SessionCache.currentStoreId();
        ArrayList<Store> stores = isDelivery ? deliveryStores : pickupStores;
        for (int i = 0; i < stores.size(); i++) {
            if (stores.get(i).getId().equals(storeId))
                return i;
        }
        return -1;
    }

    @Override
    public void bindAddressViewHolder(int selectedIndex, AddressViewHolder holder, boolean isSelected, boolean isFavorite, boolean isDelivery) {
        holder.bind(isFavorite ? getFavoriteAddressAt(selectedIndex) : getAddressAt(selectedIndex), isSelected);
    }

    @Override
    public void showLoading() {
        view.showLoading();
    }

    @Override
    public void setLoading(boolean show) {
    }

    @Override
    public boolean isValidPromo(String promo) {
        return promo != null && !promo.trim().isEmpty();
    }

    @Override
    public void bindTimeLine(int index, TimeLineViewHolder holder) {
    }

    @Override
    public void updateTimeSlot(boolean isDelivery, int position) {
    }

    @Override
    public void refreshCart() {
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public Address getAddressAt(int position) {
        return addresses.get(position);
    }

    @Override
    public Address getSavedAddressAt(int position) {
        return savedAddresses.get(position);
    }

    @Override
    public Address getFavoriteAddressAt(int position) {
        return savedAddresses.get(position);
    }

    @Override
    public void replaceAddressAt(int selectedAddressAt, Address address) {
        addresses.set(selectedAddressAt, address);
    }

    @Override
    public void removeAddressAt(int selectedIndexes) {
        addresses.remove(selectedIndexes);
    }

    @Override
    public void removeAddress(Address address) {
        addresses.remove(address);
        savedAddresses.remove(address);
    }

    @Override
    public int findAddressIndex(boolean isDelivery, String label) {
        for (int i = 0; i < addresses.size(); i++) {
            if (label.equalsIgnoreCase(addresses.get(i).getAttributes().getLabel()))
                return i;
        }
        return -1;
    }

    @Override
    public void hideSearch() {
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public int getCartCount() {
        return SessionCache.getInstance().getCartItemCount();
    }

    @Override
    public ArrayList<Store> getStores() {
        return deliveryStores;
    }

    @Override
    public void handleResult(OrderResult result) {
    }

    @Override
    public void showEmptyState() {
    }
}
