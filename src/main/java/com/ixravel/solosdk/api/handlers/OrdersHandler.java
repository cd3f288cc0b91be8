package com.ixravel.solosdk.api.handlers;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OrdersHandler {
    /** The feedback given on an order, with its topic ratings in "included". */
    @GET("orders/{orderId}/feedback")
    Call<ResponseBody> getOrderFeedback(@Header("Authorization") String token, @Path("orderId") String orderId);

    /** The cart priced into an order: its items' prices, the totals, and an "error" when it can't be ordered. */
    @POST("orders/price")
    Call<ResponseBody> priceOrder(@Header("Authorization") String token, @Body RequestBody cart);

    /** The cart placed as an order, paid as its "payment" says; the order is answered. */
    @POST("orders")
    Call<ResponseBody> placeOrder(@Header("Authorization") String token, @Body RequestBody order);

    /** The signed-in customer's orders, latest first, a page at a time. */
    @GET("orders")
    Call<ResponseBody> getOrders(@Header("Authorization") String token, @Query("page") int page);

    /** One order's details with its items; its store and loyalty transactions in "included". */
    @GET("orders/{orderId}")
    Call<ResponseBody> getOrder(@Header("Authorization") String token, @Path("orderId") String orderId);

    /** The order's statuses, latest first. */
    @GET("orders/{orderId}/statuses")
    Call<ResponseBody> getOrderStatuses(@Header("Authorization") String token, @Path("orderId") String orderId);

    @POST("orders/{orderId}/cancel")
    Call<ResponseBody> cancelOrder(@Header("Authorization") String token, @Path("orderId") String orderId);

    /** The order's items as the menu offers them now, to put in the cart again. */
    @GET("orders/{orderId}/reorder")
    Call<ResponseBody> getReorderItems(@Header("Authorization") String token, @Path("orderId") String orderId);

    /** Tells the store a curbside customer has arrived. */
    @POST("orders/{orderId}/arrived")
    Call<ResponseBody> notifyArrived(@Header("Authorization") String token, @Path("orderId") String orderId);

    /** Where the order's driver is: {lat, long}. */
    @GET("orders/{orderId}/driver-location")
    Call<ResponseBody> getDriverLocation(@Header("Authorization") String token, @Path("orderId") String orderId);
}
