package com.ixravel.solosdk.api.handlers;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

/** The running campaigns with their promotions. */
public interface CampaignsHandler {
    @GET("campaigns")
    Call<ResponseBody> getCampaigns(@Header("Authorization") String token);
}
