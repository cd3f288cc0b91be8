package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Loyalty;

/**
 * The one session of the app: the device's registration and push token, the guest id, the
 * signed-in customer and their loyalty balance. Kept in the "Session" preferences file once init
 * has run, in memory before. The same object is reachable under every name the screens use.
 */
public final class AppSession {
    public static final AppSession instance = new AppSession();
    public static final AppSession current = instance;
    public static final AppSession session = instance;
    public static final AppSession INSTANCE = instance;
    public static final AppSession Companion = instance;

    private SharedPreferences preferences;
    private String deviceId = "", phoneToken = "", guestId = "";
    private Customer customer;
    private Loyalty loyalty;

    public static AppSession getCurrentSession() {
        return instance;
    }

    /**
     * Reads the session saved in the "Session" preferences file and saves every later change there.
     */
    public void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("Session", Context.MODE_PRIVATE);
        deviceId = preferences.getString("DeviceId", "");
        phoneToken = preferences.getString("PhoneToken", "");
        guestId = preferences.getString("GuestId", "");
        customer = new Gson().fromJson(preferences.getString("Customer", "null"), Customer.class);
        loyalty = new Gson().fromJson(preferences.getString("Loyalty", "null"), Loyalty.class);
    }

    private void save(String key, String value) {
        if (preferences != null) preferences.edit().putString(key, value).apply();
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        save("DeviceId", deviceId);
    }

    public String getPhoneToken() {
        return phoneToken;
    }

    public void setPhoneToken(String phoneToken) {
        this.phoneToken = phoneToken;
        save("PhoneToken", phoneToken);
    }

    public String getGuestId() {
        return guestId;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
        save("GuestId", guestId);
    }

    public boolean isLoggedIn() {
        return customer != null;
    }

    public Customer getCustomer() {
        return customer;
    }

    public Customer getUser() {
        return getCustomer();
    }

    public Customer getCurrent() {
        return getCustomer();
    }

    /**
     * Signs the customer in, or out with null, which also forgets their loyalty balance.
     */
    public void setUser(Customer customer) {
        this.customer = customer;
        save("Customer", new Gson().toJson(customer));
        if (customer == null) setLoyalty(null);
    }

    public Loyalty getLoyalty() {
        return loyalty;
    }

    public void setLoyalty(Loyalty loyalty) {
        this.loyalty = loyalty;
        save("Loyalty", new Gson().toJson(loyalty));
    }
}
