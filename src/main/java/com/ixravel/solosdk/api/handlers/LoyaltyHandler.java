package com.ixravel.solosdk.api.handlers;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** Loyalty-point transactions opened for a cart: closed or cancelled when the cart changes. */
public interface LoyaltyHandler {
    @POST("loyalty/transactions/{transactionId}/close")
    Call<ResponseBody> closeTransaction(@Header("Authorization") String token, @Path("transactionId") String transactionId);

    @POST("loyalty/transactions/{transactionId}/cancel")
    Call<ResponseBody> cancelTransaction(@Header("Authorization") String token, @Path("transactionId") String transactionId);
}
