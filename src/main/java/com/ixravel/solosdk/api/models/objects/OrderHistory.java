/*
 * Holds one order-history row, which Gson fills from JSON through SerializedName keys and which
 * offers only getters.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** An order in the customer's order history. */
public class OrderHistory {

    private String id;
    @SerializedName("display-id")
    private String displayId;
    /**
     * The raw string from the JSON. No date parsing happens here.
     */
    @SerializedName("created-at")
    private String createdAt;
    @SerializedName("store-name")
    private String storeName;
    @SerializedName("order-status")
    private OrderStatus orderStatus;
    /**
     * 0 when the JSON omits it.
     */
    private double total;

    public String getId() {
        return id;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getStoreName() {
        return storeName;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public double getTotal() {
        return total;
    }
}
