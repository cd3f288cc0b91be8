package com.ixravel.solosdk.api.calls;

/** The app's ApiClient (api.ApiClient) for orders, under the name its callers use. */
public class OrdersApiCall extends api.ApiClient {
    public OrdersApiCall() {
        super(ORDERS);
    }
}
