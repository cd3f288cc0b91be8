/*
 * Gson model of a delivery address mapped from the API's JSON object. The nested Attributes holds
 * the label, the two lines, the instructions and the coordinates, all as strings.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/** A customer's delivery address, as the API gives it ({id, type, attributes}). */
public class Address {

    private String id;
    private String type = "addresses";
    private Attributes attributes = new Attributes();

    /**
     * Converts the org.json object to text and maps it with a new Gson. Keys absent from the JSON
     * keep the field initialisers, so type stays "addresses" and attributes is an empty object.
     */
    public static Address parseAddress(JSONObject json) {
        return new Gson().fromJson(json.toString(), Address.class);
    }

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        private String label;
        private String line1;
        private String line2;
        private String instructions;
        private String lat;
        /**
         * The JSON key is "long", a Java keyword, so the field is named longt and mapped by the
         * annotation.
         */
        @SerializedName("long")
        private String longt;

        public String getLabel() {
            return label;
        }

        /**
         * Label is the only attribute with a setter here.
         */
        public void setLabel(String label) {
            this.label = label;
        }

        public String getLine1() {
            return line1;
        }

        public String getLine2() {
            return line2;
        }

        public String getInstructions() {
            return instructions;
        }

        public String getLat() {
            return lat;
        }

        public String getLongt() {
            return longt;
        }
    }
}
