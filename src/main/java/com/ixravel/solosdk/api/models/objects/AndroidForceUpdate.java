/*
 * Gson model of the Android force-update block: the version, whether an update is required, the
 * message in English and Arabic, and a url.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** The Android part of the application's force-update setting. */
public class AndroidForceUpdate {

    private String version;
    /**
     * An absent need-update reads as false.
     */
    @SerializedName("need-update")
    private boolean needUpdate;
    @SerializedName("message-en")
    private String messageEnglish;
    @SerializedName("message-ar")
    private String messageArabic;
    private String url;

    public String getVersion() {
        return version;
    }

    public boolean getNeedUpdate() {
        return needUpdate;
    }

    public String getMessageEnglish() {
        return messageEnglish;
    }

    public String getMessageArabic() {
        return messageArabic;
    }

    public String getUrl() {
        return url;
    }
}
