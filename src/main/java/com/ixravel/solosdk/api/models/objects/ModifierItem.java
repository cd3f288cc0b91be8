/*
 * Holds one modifier from JSON together with the screen's selection state. The getters for price
 * and quantity forward to Attributes, where ModifierItemCdn.convert writes its values.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** A modifier (a size, a drink, an option) of a group; the app keeps its selection and quantity on it. */
public class ModifierItem {

    /**
     * Package-private so ModifierItemCdn.convert can set it directly.
     */
    String id;
    private String type = "modifiers";
    private Attributes attributes = new Attributes();
    /**
     * A flag separate from Attributes.selected. Setting one leaves the other unchanged.
     */
    public boolean selected;

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public double getPrice() {
        return attributes.price;
    }

    public int getQuantity() {
        return attributes.quantity;
    }

    public void setQuantity(int quantity) {
        attributes.quantity = quantity;
    }

    public static class Attributes {
        /**
         * Package-private so ModifierItemCdn.convert can fill these fields directly.
         */
        String name;
        String image;
        double price;
        /** One of it when chosen, as the item screen prices it. */
        int quantity = 1;
        /**
         * 0 when the JSON omits it. ModifierItemCdn.convert never sets it.
         */
        int maximum;
        boolean selected;
        @SerializedName("display-order")
        int displayOrder;
        @SerializedName("excluded-locations")
        List<String> excludedLocations = new ArrayList<>();

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getMaximum() {
            return maximum;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getDisplayOrder() {
            return displayOrder;
        }

        public List<String> getExcludedLocations() {
            return excludedLocations;
        }
    }
}
