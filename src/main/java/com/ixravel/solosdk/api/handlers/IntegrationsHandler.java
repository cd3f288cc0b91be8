/*
 * A single Retrofit GET that fetches a payment gateway's keys. The gateway name fills the path,
 * and the locale is sent as a query parameter.
 */
package com.ixravel.solosdk.api.handlers;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The payment gateway's public keys. */
public interface IntegrationsHandler {
    @GET("integrations/{gateway}/keys")
    Call<ResponseBody> getKeys(@Path("gateway") String gateway, @Query("locale") String locale);
}
