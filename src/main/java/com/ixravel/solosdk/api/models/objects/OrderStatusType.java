package com.ixravel.solosdk.api.models.objects;

/** Order status sequence numbers, in the order an order passes through them. */
public enum OrderStatusType {
    POSTED(1),
    IN_KITCHEN(2),
    DELIVERY_IN_PROGRESS(3),
    ARRIVED_AT_CUSTOMER(4),
    FINISHED(5);

    private final int value;

    OrderStatusType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
