package com.ixravel.solosdk.api.handlers;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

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
}
