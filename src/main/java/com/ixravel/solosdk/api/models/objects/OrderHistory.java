package com.ixravel.solosdk.api.models.objects;

/** An order in the customer's order history. */
public class OrderHistory {

    private String id;

    public String getId() {
        return id;
    }
}
