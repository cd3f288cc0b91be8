package paymentview;

import com.google.gson.Gson;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Store;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import api.ApiClient;
import api.ResponseCallback;
import app.prefs.AppSession;
import app.prefs.SessionCache;

/**
 * The payment screen's state and actions: the cart's total, the cash amount entered, the loyalty points
 * applied, and placing the order on the server.
 */
public class PaymentData {
    public final PaymentActivity activity;
    private final double total;
    private double enteredAmount;
    private double redeemAmount;
    private int loyaltyPoints;
    private String orderId;

    public PaymentData(PaymentActivity activity, double total) {
        this.activity = activity;
        this.total = total;
    }

    /** The total still to pay, after the loyalty points applied. */
    public double getTotal() {
        return Math.max(0, total - redeemAmount);
    }

    public double getEnteredAmount() {
        return enteredAmount;
    }

    public void setEnteredAmount(double enteredAmount) {
        this.enteredAmount = enteredAmount;
    }

    public void setRedeemAmount(double redeemAmount) {
        this.redeemAmount = redeemAmount;
        activity.showAmount("total", getTotal());
    }

    public boolean isMukafaaAvailable() {
        return false;
    }

    /** Applies the points at the application's conversion (points per currency unit). */
    public void applyLoyaltyPoints(boolean all, Store store, Object transaction, int points) {
        double conversion = Double.parseDouble(AppSession.current.getLoyalty().getAttributes().getPointConversion());
        loyaltyPoints = points;
        setRedeemAmount(Math.min(total, points / conversion));
    }

    public void clearLoyaltyPoints() {
        loyaltyPoints = 0;
        setRedeemAmount(0);
    }

    /** Places the cart as an order paid by the chosen type, with the card token and CVV when there is one. */
    public void placeOrder(PaymentType type, String cardToken, String cvv, boolean saveCard) {
        SessionCache cache = SessionCache.getInstance();
        Store store = cache.getOrderStore();
        JSONObject body = new JSONObject();
        try {
            body.put("orderType", cache.getOrderType().name().toLowerCase(Locale.ENGLISH));
            body.put("storeId", store != null ? store.getId() : JSONObject.NULL);
            body.put("items", new JSONArray(new Gson().toJson(cache.getCartMenuItems())));
            body.put("coupon", cache.getCoupon() != null ? cache.getCoupon().getAttributes().getCode() : JSONObject.NULL);
            body.put("campaignId", cache.getCampaignPromo() != null ? cache.getCampaignPromo().getId() : JSONObject.NULL);
            MenuItem campaignItem = cache.getCampaignPromotionMenuItem();
            body.put("promotionItem", campaignItem != null ? new JSONObject(new Gson().toJson(campaignItem)) : JSONObject.NULL);
            body.put("notes", cache.getCartNotes());
            // Where the order goes: the delivery address, the dine-in table or the curbside car.
            body.put("address", cache.getOrderType() == OrderType.DELIVERY && cache.getOrderAddress() != null ? new JSONObject(new Gson().toJson(cache.getOrderAddress())) : JSONObject.NULL);
            body.put("tableNumber", cache.getOrderType() == OrderType.DINE_IN ? cache.getTableNumber() : JSONObject.NULL);
            body.put("car", cache.getOrderType() == OrderType.CURBSIDE && cache.getCustomerCar() != null ? new JSONObject(new Gson().toJson(cache.getCustomerCar())) : JSONObject.NULL);
            // The cart hands on the day ("2026-12-17") and the time as it shows it ("01:45 PM"); the server takes "2026-12-17 13:45".
            body.put("scheduledAt", activity.getIntent().getBooleanExtra("isScheduled", false) ? activity.getIntent().getStringExtra("goodDaySelected") + " "
                    + new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new SimpleDateFormat("hh:mm a", Locale.ENGLISH).parse(activity.getIntent().getStringExtra("goodSelectedDate"))) : JSONObject.NULL);
            JSONObject payment = new JSONObject();
            payment.put("type", type.getValue());
            payment.put("token", cardToken != null ? cardToken : JSONObject.NULL);
            payment.put("cvv", cvv != null ? cvv : JSONObject.NULL);
            payment.put("saveCard", saveCard);
            payment.put("cashAmount", type == PaymentType.CASH ? enteredAmount : JSONObject.NULL);
            payment.put("loyaltyPoints", loyaltyPoints);
            body.put("payment", payment);
        } catch (JSONException | ParseException e) {
            activity.showPaymentFailure();
            return;
        }
        activity.showLoading();
        new ApiClient(ApiClient.ORDERS).placeOrder(body, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                activity.hideLoading();
                try {
                    JSONObject order = new JSONObject(response.toString()).getJSONObject("data");
                    orderId = order.getString("id");
                    if (order.has("redirection")) {
                        activity.checkoutDialog.handle3DSRedirect(order);
                        return;
                    }
                    completePayment();
                } catch (JSONException e) {
                    activity.showPaymentFailure();
                }
            }

            @Override
            public void onError(Object error) {
                activity.hideLoading();
                activity.showPaymentFailure();
            }
        });
    }

    /** The order is paid (at once, or after its card's 3-D Secure step): the cart is emptied and the order opens. */
    public void completePayment() {
        SessionCache.getInstance().clearCart();
        activity.onOrderPlaced(orderId);
    }
}
