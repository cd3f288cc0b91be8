/*
 * Each request method builds a call on a handler made by ServiceFactory, mostly passing
 * ApiConfig's bearer value. It then hands the call to enqueue, which stores it in call and wraps
 * the callback in a CallbackAdapter. The kind given to the constructor only picks the handler
 * field. The request methods create the interface they need on every call, whatever the client's
 * kind.
 */
package api;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.handlers.ApplicationsHandler;
import com.ixravel.solosdk.api.handlers.CampaignsHandler;
import com.ixravel.solosdk.api.handlers.CmsHandler;
import com.ixravel.solosdk.api.handlers.CustomersHandler;
import com.ixravel.solosdk.api.handlers.DevicesHandler;
import com.ixravel.solosdk.api.handlers.LoyaltyHandler;
import com.ixravel.solosdk.api.handlers.MenuHandler;
import com.ixravel.solosdk.api.handlers.OrdersHandler;
import com.ixravel.solosdk.api.handlers.ReportsHandler;
import com.ixravel.solosdk.api.handlers.StoresHandler;
import com.ixravel.solosdk.api.handlers.UtilitiesHandler;
import com.ixravel.solosdk.api.models.objects.Loyalty;

import java.util.HashMap;
import java.util.Map;

import app.prefs.AppSession;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;

import app.prefs.AppSession;

/**
 * The app's API client: holds one Retrofit handler, chosen by the kind it is made with (callers
 * cast handler to that interface), sends its calls and hands the answers to a ResponseCallback.
 * The other client names (requests/network/client/zg ApiClient, ApiRequest, Menu-, Store-,
 * Campaign-, UtilitiesClient, OrdersApiCall) are this class under the names their callers use.
 */
public class ApiClient {
    /**
     * Kinds are indexes into HANDLERS, so each constant must match its class's position; a kind
     * outside 0 to 8 throws ArrayIndexOutOfBoundsException in the constructor.
     */
    public static final int APPLICATIONS = 0, CUSTOMERS = 1, REPORTS = 2, MENU = 3, UTILITIES = 4, CMS = 5, STORES = 6, CAMPAIGNS = 7, ORDERS = 8;
    private static final Class<?>[] HANDLERS = {ApplicationsHandler.class, CustomersHandler.class, ReportsHandler.class, MenuHandler.class, UtilitiesHandler.class, CmsHandler.class, StoresHandler.class, CampaignsHandler.class, OrdersHandler.class};

    /**
     * A shared customers client built at class load; getInstance instead returns a new client on
     * each call.
     */
    public static final ApiClient INSTANCE = new ApiClient(CUSTOMERS);
    public static ApiClient reportsInstance;

    public final Object handler;
    public final Object service;
    /**
     * The most recent call passed to enqueue; each enqueue replaces it, so only the latest one is
     * held.
     */
    public Call<ResponseBody> call;

    public ApiClient(int kind) {
        // handler and service refer to the same Retrofit proxy for the chosen kind's interface.
        handler = service = ServiceFactory.instance.create(HANDLERS[kind]);
    }

    public static ApiClient getInstance() {
        return new ApiClient(CUSTOMERS);
    }

    public static ApiClient shared() {
        return getInstance();
    }

    /**
     * Builds a handler for any interface on the shared Retrofit, whatever this client's kind; each
     * request method below goes through it.
     */
    public <T> T create(Class<T> service) {
        return ServiceFactory.instance.create(service);
    }

    /**
     * Sends the call asynchronously; the CallbackAdapter parses the body and skips delivery if
     * dropCallsInFlight ran in between.
     */
    public void enqueue(Call<ResponseBody> call, ResponseCallback callback) {
        (this.call = call).enqueue(new CallbackAdapter(callback));
    }

    /**
     * Does not block despite its name: it enqueues exactly like enqueue.
     */
    public void execute(Call<ResponseBody> call, ResponseCallback callback) {
        enqueue(call, callback);
    }

    public void fetchCustomer(String customerId, ResponseCallback callback) {
        enqueue(create(CustomersHandler.class).getCustomer(ApiConfig.instance.getAuthToken(), customerId), callback);
    }

    public void getFavorites(String customerId, String page, ResponseCallback callback) {
        enqueue(create(CustomersHandler.class).getFavorites(ApiConfig.instance.getAuthToken(), customerId, page), callback);
    }

    /**
     * Store calls pass no token argument and rely on the interceptor's headers, which add
     * Authorization only when a token is set.
     */
    public void getStores(ResponseCallback callback) {
        enqueue(create(StoresHandler.class).getStores(), callback);
    }

    public void getStore(String storeId, ResponseCallback callback) {
        enqueue(create(StoresHandler.class).getStore(storeId), callback);
    }

    public void getStoreAvailability(String storeId, String date, ResponseCallback callback) {
        enqueue(create(StoresHandler.class).getStoreAvailability(storeId, date), callback);
    }

    public void getCampaigns(ResponseCallback callback) {
        enqueue(create(CampaignsHandler.class).getCampaigns(ApiConfig.instance.getAuthToken()), callback);
    }

    public void getCoupon(String code, ResponseCallback callback) {
        enqueue(create(CampaignsHandler.class).getCoupon(ApiConfig.instance.getAuthToken(), code), callback);
    }

    public void priceOrder(org.json.JSONObject cart, ResponseCallback callback) {
        // The cart is turned into text and sent as a JSON request body; its content is not checked
        // here.
        enqueue(create(OrdersHandler.class).priceOrder(ApiConfig.instance.getAuthToken(), RequestBody.create(cart.toString(), MediaType.get("application/json"))), callback);
    }

    public void placeOrder(org.json.JSONObject order, ResponseCallback callback) {
        enqueue(create(OrdersHandler.class).placeOrder(ApiConfig.instance.getAuthToken(), RequestBody.create(order.toString(), MediaType.get("application/json"))), callback);
    }

    public void closeTransaction(String transactionId, ResponseCallback callback) {
        enqueue(create(LoyaltyHandler.class).closeTransaction(ApiConfig.instance.getAuthToken(), transactionId), callback);
    }

    /** Keeps the customer's loyalty (balance, its worth and the point conversion) in the session. */
    public void loadLoyalty(String customerId) {
        // Only onSuccess is given, so a failed call ends in ResponseCallback's empty default; on
        // success the "data" object is mapped to Loyalty with Gson and stored.
        enqueue(create(LoyaltyHandler.class).getLoyalty(ApiConfig.instance.getAuthToken(), customerId), data -> AppSession.instance.setLoyalty(
                new Gson().fromJson(((org.json.JSONObject) data).optJSONObject("data").toString(), Loyalty.class)));
    }

    public void cancelMukafaaTransaction(String transactionId, ResponseCallback callback) {
        enqueue(create(LoyaltyHandler.class).cancelTransaction(ApiConfig.instance.getAuthToken(), transactionId), callback);
    }

    public void getOrderFeedback(String orderId, ResponseCallback callback) {
        enqueue(create(OrdersHandler.class).getOrderFeedback(ApiConfig.instance.getAuthToken(), orderId), callback);
    }

    public void fetchFeedback(String orderId, ResponseCallback callback) {
        // Same request as getOrderFeedback, under the name some callers use.
        getOrderFeedback(orderId, callback);
    }

    public void getOrders(int page, ResponseCallback callback) {
        enqueue(create(OrdersHandler.class).getOrders(ApiConfig.instance.getAuthToken(), page), callback);
    }

    public void getOrder(String orderId, ResponseCallback callback) {
        enqueue(create(OrdersHandler.class).getOrder(ApiConfig.instance.getAuthToken(), orderId), callback);
    }

    public void getOrderStatuses(String orderId, ResponseCallback callback) {
        enqueue(create(OrdersHandler.class).getOrderStatuses(ApiConfig.instance.getAuthToken(), orderId), callback);
    }

    public void cancelOrder(String orderId, ResponseCallback callback) {
        enqueue(create(OrdersHandler.class).cancelOrder(ApiConfig.instance.getAuthToken(), orderId), callback);
    }

    public void getReorderItems(String orderId, ResponseCallback callback) {
        enqueue(create(OrdersHandler.class).getReorderItems(ApiConfig.instance.getAuthToken(), orderId), callback);
    }

    public void notifyArrived(String orderId, ResponseCallback callback) {
        enqueue(create(OrdersHandler.class).notifyArrived(ApiConfig.instance.getAuthToken(), orderId), callback);
    }

    public void getDriverLocation(String orderId, ResponseCallback callback) {
        enqueue(create(OrdersHandler.class).getDriverLocation(ApiConfig.instance.getAuthToken(), orderId), callback);
    }

    /** Registers this device's push token; customer id and phone are null for a guest. */
    public void registerDevice(String pushToken, String guestId, String phone, String customerId, ResponseCallback callback) {
        // Every field is put even when its value is null, so a guest's registration carries null
        // phone and customerId entries; platform is fixed, and language follows LanguageSettings.
        Map<String, String> device = new HashMap<>();
        device.put("token", pushToken);
        device.put("uuid", guestId);
        device.put("phone", phone);
        device.put("customerId", customerId);
        device.put("platform", "android");
        device.put("language", LanguageSettings.instance.getLanguage());
        enqueue(create(DevicesHandler.class).registerDevice(device), callback);
    }

    /** Updates a registered device's language, and its push token, which the messaging service may have renewed. */
    public void updateLanguage(String deviceId, String language, ResponseCallback callback) {
        Map<String, String> body = new HashMap<>();
        body.put("language", language);
        // The token is added only when the session holds a non-empty one; otherwise the body
        // carries the language alone.
        if (!AppSession.getCurrentSession().getPhoneToken().isEmpty())
            body.put("token", AppSession.getCurrentSession().getPhoneToken());
        enqueue(create(DevicesHandler.class).updateLanguage(deviceId, body), callback);
    }
}
