/*
 * Gson model of a menu category with a translated name, an image, a display order, an enabled flag
 * and two location id lists. The item list lives on the category object rather than in its
 * attributes, and callers fill it through setMenuItems. getName(language) picks a translation for
 * the given language, while Attributes.getName uses the default locale's language.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/** A menu category; the items shown in it are set by the app once loaded. */
public class MenuCategory {

    private String id;
    private String type = "menu-categories";
    private Attributes attributes = new Attributes();
    /**
     * JSON or setMenuItems can set this to null, and getMenuItems then replaces it with an empty
     * list.
     */
    private LinkedList<MenuItem> menuItems = new LinkedList<>();

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public String getName(String language) {
        // Returns "" rather than calling into a missing Translated when the category has no name.
        return attributes.name != null ? attributes.name.getValue(language) : "";
    }

    public String getImage() {
        return attributes.image;
    }

    public int getDisplayOrder() {
        return attributes.displayOrder;
    }

    /**
     * This is an int flag that defaults to 1, so a category without the key reads as 1.
     */
    public int getEnabled() {
        return attributes.enabled;
    }

    public List<String> getExcludedLocations() {
        return attributes.excludedLocations;
    }

    public List<String> getLocationIds() {
        return attributes.locationIds;
    }

    /**
     * Lazily replaces a null list so callers can add to the result. The list returned is the one
     * held, so changes to it show in the category.
     */
    public LinkedList<MenuItem> getMenuItems() {
        if (menuItems == null)
            menuItems = new LinkedList<>();
        return menuItems;
    }

    public void setMenuItems(LinkedList<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    public static class Attributes {
        private Translated name;
        private String image;
        @SerializedName("display-order")
        private int displayOrder;
        /**
         * Defaults to 1 when the JSON has no "enabled" key.
         */
        private int enabled = 1;
        @SerializedName("excluded-locations")
        private List<String> excludedLocations = new ArrayList<>();
        @SerializedName("location-ids")
        private List<String> locationIds = new ArrayList<>();

        /** The name in the app's current language. */
        public String getName() {
            // Reads Locale.getDefault() on every call, so the result follows the JVM's default
            // locale at the time of the call.
            return name != null ? name.getValue(Locale.getDefault().getLanguage()) : "";
        }

        public String getImage() {
            return image;
        }

        public int getDisplayOrder() {
            return displayOrder;
        }
    }
}
