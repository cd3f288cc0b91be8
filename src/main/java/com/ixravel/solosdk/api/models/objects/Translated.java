package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** A text the API gives in each of the app's languages. */
public class Translated {

    @SerializedName("en-us")
    private String english;
    @SerializedName("ar-sa")
    private String arabic;
    @SerializedName("fr")
    private String french;

    public String getEnglish() {
        return english;
    }

    public String getArabic() {
        return arabic;
    }

    public String getFrench() {
        return french;
    }

    /** The text for a language code: English for "en...", French for "fr...", Arabic otherwise. */
    public String getValue(String language) {
        String code = language == null ? "" : language.toLowerCase();
        if (code.startsWith("en"))
            return english;
        if (code.startsWith("fr"))
            return french;
        return arabic;
    }
}
