/*
 * Holds the order totals the server computed, read from an org.json JSONObject by parse.
 */
package com.ixravel.solosdk.api.models.objects;

import org.json.JSONObject;

/** The totals the server computes for a cart. */
public class OrderData {

    private double subtotal;
    private double discount;
    private double deliverCharge;
    private double vatAmount;
    private double total;

    public static OrderData parse(JSONObject json) {
        OrderData orderData = new OrderData();
        // optDouble returns 0 when a key is missing or its value cannot be read as a number, so
        // missing totals read as 0 instead of throwing.
        orderData.subtotal = json.optDouble("subtotal", 0);
        orderData.discount = json.optDouble("discount", 0);
        // The JSON key is "delivery-charge" while the field is named deliverCharge.
        orderData.deliverCharge = json.optDouble("delivery-charge", 0);
        orderData.vatAmount = json.optDouble("vat-amount", 0);
        orderData.total = json.optDouble("total", 0);
        return orderData;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getDiscount() {
        return discount;
    }

    public double getDeliverCharge() {
        return deliverCharge;
    }

    public double getVatAmount() {
        return vatAmount;
    }

    public double getTotal() {
        return total;
    }
}
