/*
 * Gson model of a favourite: its own id and the id of the menu item it points to.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/** A menu item the customer marked as favourite. */
public class Favorite {

    private String id;
    private String type = "favorites";
    private Attributes attributes = new Attributes();

    /**
     * Serialises the JSONObject to text and maps it with a new Gson on each call. Absent keys keep
     * the field defaults.
     */
    public static Favorite parseFavorites(JSONObject json) {
        return new Gson().fromJson(json.toString(), Favorite.class);
    }

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        @SerializedName("item-id")
        private String itemId;

        public String getItemId() {
            return itemId;
        }
    }
}
