package com.ixravel.solosdk.api.handlers;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** The push-notification devices: registration and the language a device gets its messages in. */
public interface DevicesHandler {
    @POST("devices")
    Call<ResponseBody> registerDevice(@Body Map<String, String> device);

    @PATCH("devices/{deviceId}")
    Call<ResponseBody> updateLanguage(@Path("deviceId") String deviceId, @Body Map<String, String> language);
}
