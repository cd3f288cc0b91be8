package com.ixravel.solosdk.api.handlers;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

/** The application's sliders, each with its slides. */
public interface CmsHandler {
    @GET("cms/sliders")
    Call<ResponseBody> getSliders(@Header("Authorization") String token);
}
