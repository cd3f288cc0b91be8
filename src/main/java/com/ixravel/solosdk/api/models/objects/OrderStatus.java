package com.ixravel.solosdk.api.models.objects;

/** One step of an order's status history: its sequence (see OrderStatusType) and when it was reached. */
public class OrderStatus {

    private String code;
    private int sequence;
    private String time;

    public String getCode() {
        return code;
    }

    public int getSequence() {
        return sequence;
    }

    public String getTime() {
        return time;
    }
}
