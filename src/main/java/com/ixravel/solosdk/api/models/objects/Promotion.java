package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** A promotion (discount) that a campaign offers. */
public class Promotion {

    private String id;
    private String type = "promotions";
    private Attributes attributes = new Attributes();

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        private String name;
        private String type = "";
        /** The code a customer gives to redeem it. */
        private String code;
        /** The items an "item" promotion offers to choose from. */
        @SerializedName("menu-items")
        private List<MenuItem> menuItems = new ArrayList<>();

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getType() {
            return type;
        }

        public List<MenuItem> getMenuItems() {
            return menuItems;
        }
    }
}
