/*
 * Retrofit calls that read a menu: its categories, one category's items by page, a text search
 * over its items, and best sellers. Each call sends the caller's Authorization header and returns
 * the raw body for the caller to parse.
 */
package com.ixravel.solosdk.api.handlers;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MenuHandler {
    /**
     * Unlike the other calls here, the token comes after the menu id in the parameter list.
     */
    @GET("menus/{menuId}/categories")
    Call<ResponseBody> getCategories(@Path("menuId") String menuId, @Header("Authorization") String token);

    /**
     * The page is sent as a string query value, and a null page leaves the parameter out.
     */
    @GET("menus/{menuId}/categories/{categoryId}/items")
    Call<ResponseBody> getCategoryItems(@Header("Authorization") String token, @Path("menuId") String menuId, @Path("categoryId") String categoryId, @Query("page") String page);

    @GET("menus/{menuId}/items")
    Call<ResponseBody> searchItems(@Header("Authorization") String token, @Path("menuId") String menuId, @Query("search") String word);

    @GET("menus/best-sellers")
    Call<ResponseBody> bestSellers(@Header("Authorization") String token);
}
