package com.ixravel.solosdk.api.handlers;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The whole menu in one answer: "data" holds the categories each with its items, "included" the
 * allergens, ingredients, modifierGroups and modifiers they name.
 */
public interface UtilitiesHandler {
    @GET("utilities/menus/{menuRef}")
    Call<ResponseBody> getMenuCategories(@Path("menuRef") String menuRef);
}
