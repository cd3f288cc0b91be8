/*
 * Builds the request body for adding a favourite as a new Gson JsonObject on each call.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.MenuItem;

/** The request body that adds a menu item to the customer's favourites. */
public class AddFavoriteItemBody {

    /**
     * The result has the shape {"data": {"type": "favorites", "attributes": {"item-id": id,
     * "name": name}}}, where name is whatever MenuItem.getName returns for the given language.
     */
    public static JsonObject getCdn(String language, MenuItem item) {
        JsonObject attributes = new JsonObject();
        attributes.addProperty("item-id", item.getId());
        attributes.addProperty("name", item.getName(language));
        JsonObject data = new JsonObject();
        data.addProperty("type", "favorites");
        data.add("attributes", attributes);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return body;
    }
}
