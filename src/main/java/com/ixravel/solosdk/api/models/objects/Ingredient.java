/*
 * Gson model of a menu item's ingredient with name, image, price, quantity, minimum, display order
 * and a selected flag. Selected is the only attribute with a setter, so it is the only one changed
 * after parsing.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** An ingredient of a menu item; the customer can remove it (then it is not selected). */
public class Ingredient {

    private String id;
    private String type = "ingredients";
    private Attributes attributes = new Attributes();

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        String name;
        String image;
        double price;
        /**
         * Quantity defaults to 1 when the key is absent, while minimum and display order default
         * to 0.
         */
        int quantity = 1;
        int minimum;
        @SerializedName("display-order")
        int displayOrder;
        boolean selected;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public double getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getMinimum() {
            return minimum;
        }

        public int getDisplayOrder() {
            return displayOrder;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * This changes only this object, so everyone holding the same instance sees the new value.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
