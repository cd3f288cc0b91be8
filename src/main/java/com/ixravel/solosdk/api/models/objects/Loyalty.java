/*
 * Gson model of the loyalty account: the current balance, the current balance amount, and the
 * point conversion as a string.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** The signed-in customer's loyalty account. */
public class Loyalty {

    private String id;
    private String type = "loyalty";
    private Attributes attributes = new Attributes();

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        /**
         * Both balances are doubles and read 0 when absent.
         */
        @SerializedName("current-balance")
        private double currentBalance;
        @SerializedName("current-balance-amount")
        private double currentBalanceAmount;
        /**
         * This is kept as text, and nothing here parses it into a number.
         */
        @SerializedName("point-conversion")
        private String pointConversion;

        public double getCurrentBalance() {
            return currentBalance;
        }

        public double getCurrentBalanceAmount() {
            return currentBalanceAmount;
        }

        public String getPointConversion() {
            return pointConversion;
        }
    }
}
