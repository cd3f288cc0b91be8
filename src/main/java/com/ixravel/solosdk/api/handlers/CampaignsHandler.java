package com.ixravel.solosdk.api.handlers;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/** The running campaigns with their promotions. */
public interface CampaignsHandler {
    @GET("campaigns")
    Call<ResponseBody> getCampaigns(@Header("Authorization") String token);

    /** A promo code; unknown codes are refused with the server's message. */
    @GET("coupons/{code}")
    Call<ResponseBody> getCoupon(@Header("Authorization") String token, @Path("code") String code);
}
