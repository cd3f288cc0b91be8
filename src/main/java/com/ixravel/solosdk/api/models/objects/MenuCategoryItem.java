/*
 * Holds one catalog entry as Gson fills it from JSON: an id, a fixed resource type, and attributes
 * that pair a menu category with its menu items. The item list starts out empty, so getMenuItems
 * gives a non-null list unless the JSON or setMenuItems supplies null.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** An entry of the menu catalog: a category with its items. */
public class MenuCategoryItem {

    private String id;
    private String type = "menu-category-items";
    private Attributes attributes = new Attributes();

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        @SerializedName("menu-category")
        private MenuCategory menuCategory;
        @SerializedName("menu-items")
        private List<MenuItem> menuItems = new ArrayList<>();

        public MenuCategory getMenuCategory() {
            return menuCategory;
        }

        public void setMenuCategory(MenuCategory menuCategory) {
            this.menuCategory = menuCategory;
        }

        public List<MenuItem> getMenuItems() {
            return menuItems;
        }

        public void setMenuItems(List<MenuItem> menuItems) {
            this.menuItems = menuItems;
        }
    }
}
