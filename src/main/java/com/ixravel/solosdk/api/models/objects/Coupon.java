package com.ixravel.solosdk.api.models.objects;

/** A coupon the customer applied to the order. */
public class Coupon {

    private String id;

    public String getId() {
        return id;
    }
}
