package com.ixravel.solosdk.api.handlers;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface ConceptsHandler {
    @GET("concepts/{conceptKey}/financials")
    Call<ResponseBody> getFinancials(@Path("conceptKey") String conceptKey, @Header("Authorization") String token);

    /** The topics an order's feedback rates (food, service...), each with its name. */
    @GET("concepts/{conceptKey}/rating-topics")
    Call<ResponseBody> getRatingTopics(@Path("conceptKey") String conceptKey);
}
