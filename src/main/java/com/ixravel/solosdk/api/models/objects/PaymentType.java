/*
 * Each constant's SerializedName and its value hold the same string, so the name Gson writes
 * matches what getValue returns.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** Payment types under the names the API uses for them. */
public enum PaymentType {
    /**
     * Gson reads and writes the constants by these names, not by their Java names.
     */
    @SerializedName("none")
    NONE("none"),
    @SerializedName("cash")
    CASH("cash"),
    @SerializedName("card")
    CARD("card"),
    @SerializedName("card-on-delivery")
    CARD_ON_DELIVERY("card-on-delivery"),
    @SerializedName("card-on-pickup")
    CARD_ON_PICKUP("card-on-pickup"),
    @SerializedName("apple-pay")
    APPLE_PAY("apple-pay"),
    @SerializedName("loyalty")
    LOYALTY("loyalty");

    private final String value;

    PaymentType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
