/*
 * Maps a store's JSON onto a Store through Gson. parseStore bridges from org.json by turning the
 * JSONObject back into text and parsing that text.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/** A store (location) of the concept, as the API gives it ({id, type, attributes}). */
public class Store {

    private String id;
    private String type = "locations";
    private Attributes attributes = new Attributes();

    public static Store parseStore(JSONObject json) {
        // Builds a new Gson on each call. Gson ignores keys it cannot match, and absent fields
        // keep their defaults.
        return new Gson().fromJson(json.toString(), Store.class);
    }

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        private String name;
        private String address;
        private double lat;
        /**
         * "long" is a Java keyword, so the JSON key maps to a field named lng.
         */
        @SerializedName("long")
        private double lng;
        /**
         * false when the JSON omits it.
         */
        @SerializedName("open-deliver")
        private boolean openDeliver;
        @SerializedName("open-pickup")
        private boolean openPickup;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public boolean getOpenDeliver() {
            return openDeliver;
        }

        public boolean getOpenPickup() {
            return openPickup;
        }
    }
}
