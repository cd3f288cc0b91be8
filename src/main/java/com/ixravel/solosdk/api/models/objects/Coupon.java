/*
 * Gson model of a coupon applied to an order, with a code, a discount type and a value.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** A coupon the customer applied to the order. */
public class Coupon {

    private String id;
    private Attributes attributes = new Attributes();

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        private String code;
        /** "percentage" or "amount". */
        @SerializedName("discount-type")
        private String discountType;
        private double value;

        public String getCode() {
            return code;
        }

        public double getValue() {
            return value;
        }

        /**
         * The comparison starts from the literal, so a null discountType returns false rather than
         * throwing. For example, "amount" with value 5 returns false, and "percentage" with value
         * 5 returns true.
         */
        public boolean isPercentage() {
            return "percentage".equals(discountType);
        }
    }
}
