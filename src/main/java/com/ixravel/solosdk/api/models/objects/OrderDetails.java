/*
 * Maps a placed order's JSON onto fields through Gson's SerializedName keys and offers only
 * getters. Table label, delivery option and payment method default to "", so they stay non-null
 * when the JSON omits them. Id, code, display id, driver fields and promised time stay null in
 * that case. Amounts default to 0, flags to false, and payments to an empty Payments.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** A placed order as the order screens show it. */
public class OrderDetails {

    private String id;
    private String code;
    @SerializedName("display-id")
    private String displayId;
    @SerializedName("table-label")
    private String tableLabel = "";
    @SerializedName("driver-id")
    private String driverId;
    @SerializedName("driver-mobile")
    private String driverMobile;
    @SerializedName("delivery-option")
    private String deliveryOption = "";
    @SerializedName("promised-time")
    private String promisedTime;
    @SerializedName("payment-method")
    private String paymentMethod = "";
    @SerializedName("order-status")
    private OrderStatus orderStatus;
    @SerializedName("curbside-status")
    private OrderStatus curbsideStatus;
    /**
     * Starts as an empty Payments, so getPayments().getStatusDescription() gives "" when the JSON
     * omits payments.
     */
    private Payments payments = new Payments();
    /**
     * Totals are kept exactly as the server sent them. Nothing here recomputes total from
     * subtotal, discount, delivery charge and VAT.
     */
    private double subtotal;
    private double discount;
    @SerializedName("delivery-charge")
    private double deliveryCharge;
    @SerializedName("vat-amount")
    private double vatAmount;
    private double total;
    @SerializedName("loyalty-points-redeemed")
    private int loyaltyPointsRedeemed;
    @SerializedName("loyalty-points-earned")
    private int loyaltyPointsEarned;
    @SerializedName("can-cancel")
    private boolean canCancel;
    private boolean reorderable;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getTableLabel() {
        return tableLabel;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public String getDeliveryOption() {
        return deliveryOption;
    }

    public String getPromisedTime() {
        return promisedTime;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public OrderStatus getCurbsideStatus() {
        return curbsideStatus;
    }

    public Payments getPayments() {
        return payments;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getDiscount() {
        return discount;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }

    public double getVatAmount() {
        return vatAmount;
    }

    public double getTotal() {
        return total;
    }

    public int getLoyaltyPointsRedeemed() {
        return loyaltyPointsRedeemed;
    }

    public int getLoyaltyPointsEarned() {
        return loyaltyPointsEarned;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public boolean isReorderable() {
        return reorderable;
    }

    public static class Payments {
        @SerializedName("status-description")
        private String statusDescription = "";

        public String getStatusDescription() {
            return statusDescription;
        }
    }
}
