package com.ixravel.solosdk.api.handlers;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StoresHandler {
    /** The concept's stores. */
    @GET("stores")
    Call<ResponseBody> getStores();

    @GET("stores/{storeId}")
    Call<ResponseBody> getStore(@Path("storeId") String storeId);

    /** Whether the store takes pickup and delivery orders at the given date and time. */
    @GET("stores/{storeId}/availability")
    Call<ResponseBody> getStoreAvailability(@Path("storeId") String storeId, @Query("date") String date);
}
