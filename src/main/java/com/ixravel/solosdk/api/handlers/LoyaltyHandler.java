package com.ixravel.solosdk.api.handlers;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** The customer's loyalty balance; loyalty-point transactions opened for a cart: closed or cancelled when the cart changes. */
public interface LoyaltyHandler {
    @GET("customers/{customerId}/loyalty")
    Call<ResponseBody> getLoyalty(@Header("Authorization") String token, @Path("customerId") String customerId);

    @POST("loyalty/transactions/{transactionId}/close")
    Call<ResponseBody> closeTransaction(@Header("Authorization") String token, @Path("transactionId") String transactionId);

    @POST("loyalty/transactions/{transactionId}/cancel")
    Call<ResponseBody> cancelTransaction(@Header("Authorization") String token, @Path("transactionId") String transactionId);
}
