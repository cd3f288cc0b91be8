/*
 * Gson model of a saved card holding the last four digits, the brand and a token. Unlike most
 * models here its fields are public, so callers can read or change them without the getters.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** A saved payment card of the customer. */
public class CustomerCard {

    public String id;
    public String type = "customer-cards";
    public Attributes attributes = new Attributes();

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        @SerializedName("last-4-digits")
        public String last4Digits;
        public String brand;
        public String token;

        public String getLast4Digits() {
            return last4Digits;
        }

        public String getBrand() {
            return brand;
        }

        public String getToken() {
            return token;
        }
    }
}
