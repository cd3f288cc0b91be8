package api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * What every API call carries: the locale and the signed-in customer's access token, sent as
 * headers (see getHeaderMap). Read as instance and INSTANCE; the token as getAuthToken, getToken and
 * getAccessToken. Once initialize(Context) has run, the token is kept across launches; calls made
 * for an earlier Application (under Robolectric, an earlier test's) are dropped then.
 */
public final class ApiConfig {
    public static final ApiConfig instance = new ApiConfig();
    public static final ApiConfig INSTANCE = instance;

    private String token = "";
    private SharedPreferences preferences;

    public void initialize(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("Api", Context.MODE_PRIVATE);
        token = preferences.getString("Token", "");
        ServiceFactory.instance.dropCallsInFlight();
    }

    public String getLocale() {
        return LanguageSettings.instance.getLanguage();
    }

    /** The Authorization header value: "Bearer <token>", or "" for a guest. */
    public String getAuthToken() {
        return token.isEmpty() ? "" : "Bearer " + token;
    }

    public String getToken() {
        return getAuthToken();
    }

    public String getAccessToken() {
        return getAuthToken();
    }

    public void setToken(String token) {
        this.token = token == null ? "" : token;
        if (preferences != null)
            preferences.edit().putString("Token", this.token).apply();
    }

    public Map<String, String> getHeaderMap() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Accept-Language", getLocale());
        if (!token.isEmpty())
            headers.put("Authorization", getAuthToken());
        return headers;
    }
}
