/*
 * Gson model of an allergen ({id, type, attributes}) with a name, an icon and a display order. It
 * has no parse method of its own, so the code that reads the response maps it.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** An allergen a menu item contains. */
public class Allergen {

    private String id;
    private String type = "allergens";
    private Attributes attributes = new Attributes();

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        String name;
        String icon;
        /**
         * An absent display-order reads as 0.
         */
        @SerializedName("display-order")
        int displayOrder;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public int getDisplayOrder() {
            return displayOrder;
        }
    }
}
