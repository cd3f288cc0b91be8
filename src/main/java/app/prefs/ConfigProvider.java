package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixravel.solosdk.api.models.objects.Concept;

/**
 * The app's language settings: the chosen language code ("en" or "ar"), kept in the "Config"
 * preferences file, with the text direction that follows from it. English until a language is set.
 */
public final class ConfigProvider {
    private static final ConfigProvider instance = new ConfigProvider();
    private SharedPreferences preferences;
    private String languageCode = "en";

    public static ConfigProvider getInstance() {
        return instance;
    }

    public static ConfigProvider get() {
        return instance;
    }

    public static ConfigProvider getLanguageSettings() {
        return instance;
    }

    /**
     * The concept's currency symbol, or its currency code when it has no symbol; empty without a
     * concept.
     */
    public static String getCurrency() {
        Concept concept = SessionCache.getInstance() != null ? SessionCache.getInstance().getConcept() : null;
        if (concept == null) return "";
        return concept.getCurrencySymbol().isEmpty() ? concept.getCurrencyCode() : concept.getCurrencySymbol();
    }

    public void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("Config", Context.MODE_PRIVATE);
        languageCode = preferences.getString("LanguageCode", languageCode);
    }

    public String getLanguageCode() {
        return languageCode;
    }

    /** The language as the API keys its texts and the screens compare it: "en-us" for English, else the code. */
    public String getLanguage() {
        return getLanguageCode().equals("en") ? "en-us" : getLanguageCode();
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
        if (preferences != null) preferences.edit().putString("LanguageCode", languageCode).apply();
    }

    public boolean isEnglish() {
        return languageCode.equalsIgnoreCase("en");
    }

    public boolean isArabic() {
        return languageCode.equalsIgnoreCase("ar");
    }

    public boolean isRightToLeft() {
        return isArabic();
    }

    public boolean isRtl() {
        return isRightToLeft();
    }

    public boolean isLeftToRight() {
        return !isRightToLeft();
    }

    public boolean isLtr() {
        return isLeftToRight();
    }
}
