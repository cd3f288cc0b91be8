/*
 * Retrofit interface for the customer endpoints. Each method returns an unexecuted Call of raw
 * ResponseBody, so the caller runs it and parses the JSON itself. Calls that act on an existing
 * customer take the token as the Authorization header and the customer id as a path segment.
 * Login, social and guest sign-in, registration and password reset take only a body.
 */
package com.ixravel.solosdk.api.handlers;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CustomersHandler {
    /** Signs in with username (e-mail or mobile) and password; the access token comes in meta. */
    @POST("customers/login")
    Call<ResponseBody> login(@Body Map<String, String> credentials);

    /**
     * The token string is sent as given, so any scheme prefix must already be part of it.
     */
    @GET("customers/{customerId}")
    Call<ResponseBody> getCustomer(@Header("Authorization") String token, @Path("customerId") String customerId);

    @GET("customers/{customerId}/addresses/{addressId}")
    Call<ResponseBody> getCustomerAddress(@Header("Authorization") String token, @Path("customerId") String customerId, @Path("addressId") String addressId);

    /**
     * Deletes one saved card, identified by the card id in the path.
     */
    @DELETE("customers/{customerId}/cards/{cardId}")
    Call<ResponseBody> deleteCard(@Header("Authorization") String token, @Path("customerId") String customerId, @Path("cardId") String cardId);

    /**
     * The page is sent as a string query; Retrofit omits the parameter when it is null.
     */
    @GET("customers/{customerId}/favorites")
    Call<ResponseBody> getFavorites(@Header("Authorization") String token, @Path("customerId") String customerId, @Query("page") String page);

    /**
     * The body is a Gson JsonObject here, unlike the string maps used by most other calls.
     */
    @POST("customers/{customerId}/favorites")
    Call<ResponseBody> addCustomerFavoriteItem(@Header("Authorization") String token, @Path("customerId") String customerId, @Body JsonObject body);

    @DELETE("customers/{customerId}/favorites/{itemId}")
    Call<ResponseBody> deleteItemFromFavorites(@Header("Authorization") String token, @Path("customerId") String customerId, @Path("itemId") String itemId);

    /**
     * Sends no Authorization header, so it can run before the customer is signed in.
     */
    @POST("customers/social-sign-in")
    Call<ResponseBody> signInWith(@Body Map<String, String> token);

    /**
     * Sends no Authorization header; the body describes the device.
     */
    @POST("customers/guest")
    Call<ResponseBody> signInAsGuest(@Body Map<String, String> device);

    @POST("customers")
    Call<ResponseBody> register(@Body Map<String, String> customer);

    /**
     * Sends no Authorization header; only the body map identifies the account.
     */
    @POST("customers/password-reset")
    Call<ResponseBody> resetPassword(@Body Map<String, String> email);

    @PATCH("customers/{customerId}")
    Call<ResponseBody> updateCustomer(@Header("Authorization") String token, @Path("customerId") String customerId, @Body Map<String, String> attributes);

    @POST("customers/{customerId}/password")
    Call<ResponseBody> changePassword(@Header("Authorization") String token, @Path("customerId") String customerId, @Body Map<String, String> passwords);

    /**
     * Deletes the customer record itself, not just an address or card.
     */
    @DELETE("customers/{customerId}")
    Call<ResponseBody> deleteCustomer(@Header("Authorization") String token, @Path("customerId") String customerId);

    @GET("customers/{customerId}/addresses")
    Call<ResponseBody> getAddresses(@Header("Authorization") String token, @Path("customerId") String customerId);

    /** Adds an address (label, line1, line2, instructions, lat, long); the saved address is answered. */
    @POST("customers/{customerId}/addresses")
    Call<ResponseBody> addAddress(@Header("Authorization") String token, @Path("customerId") String customerId, @Body Map<String, String> address);

    /**
     * PATCHes one address by id, with the same kind of field map that addAddress takes.
     */
    @PATCH("customers/{customerId}/addresses/{addressId}")
    Call<ResponseBody> updateAddress(@Header("Authorization") String token, @Path("customerId") String customerId, @Path("addressId") String addressId, @Body Map<String, String> address);

    /**
     * PaymentActivity calls this before it offers saved cards and falls back to the cached cards
     * if the call fails.
     */
    @GET("customers/{customerId}/cards")
    Call<ResponseBody> getCards(@Header("Authorization") String token, @Path("customerId") String customerId);

    /** Saves the car a curbside customer waits in (colour, car-maker-id/name, plate-number). */
    @POST("customers/{customerId}/cars")
    Call<ResponseBody> saveCar(@Header("Authorization") String token, @Path("customerId") String customerId, @Body JsonObject car);
}
