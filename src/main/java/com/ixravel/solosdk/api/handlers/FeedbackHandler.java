/*
 * Retrofit calls that post a feedback form to the feedback endpoint as a multipart request. The
 * caller picks one of the two methods depending on whether there is an image, and passes its own
 * header map with it.
 */
package com.ixravel.solosdk.api.handlers;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/** A feedback message: name, e-mail, phone, subject and message as form parts, and an image or none. */
public interface FeedbackHandler {
    /**
     * Each text field must already be a RequestBody. The image part carries its own form name and
     * filename, so the annotation names none.
     */
    @Multipart
    @POST("feedback")
    Call<ResponseBody> postWithImage(@HeaderMap Map<String, String> headers, @Part("name") RequestBody name, @Part("email") RequestBody email, @Part("phone") RequestBody phone, @Part("subject") RequestBody subject, @Part("message") RequestBody message, @Part MultipartBody.Part image);

    /**
     * This is the same request with the image part left out.
     */
    @Multipart
    @POST("feedback")
    Call<ResponseBody> postWithoutImage(@HeaderMap Map<String, String> headers, @Part("name") RequestBody name, @Part("email") RequestBody email, @Part("phone") RequestBody phone, @Part("subject") RequestBody subject, @Part("message") RequestBody message);
}
