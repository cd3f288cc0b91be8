package com.ixravel.solosdk.api.handlers;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

/** The signed-in customer's previously ordered menu items. */
public interface ReportsHandler {
    @GET("reports/previously-ordered-items")
    Call<ResponseBody> previouslyOrderedItems(@Header("Authorization") String token);
}
