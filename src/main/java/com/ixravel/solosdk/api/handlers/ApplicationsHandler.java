package com.ixravel.solosdk.api.handlers;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The application (settings, theme, menu and slider ids) with its concept and popup in "included". */
public interface ApplicationsHandler {
    @GET("applications/current")
    Call<ResponseBody> getApplication(@Query("locale") String locale);
}
