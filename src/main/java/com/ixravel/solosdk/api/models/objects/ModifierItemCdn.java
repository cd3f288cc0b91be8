/*
 * Holds a catalog modifier whose name comes in several languages. convert flattens it into a
 * ModifierItem for one language.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** A modifier as the menu catalog stores it, with its name in every language. */
public class ModifierItemCdn {

    private String id;
    private String type = "modifiers";
    private Attributes attributes = new Attributes();

    /** The modifier in one language, as the item screens use it. */
    public static ModifierItem convert(ModifierItemCdn cdn, String language) {
        ModifierItem item = new ModifierItem();
        ModifierItem.Attributes to = item.getAttributes();
        item.id = cdn.id;
        // A missing set of translations becomes "" rather than null.
        to.name = cdn.attributes.name != null ? cdn.attributes.name.getValue(language) : "";
        to.image = cdn.attributes.image;
        to.price = cdn.attributes.price;
        to.displayOrder = cdn.attributes.displayOrder;
        // Copied into a new list, so edits on the screen item do not change the catalog entry.
        to.excludedLocations = new ArrayList<>(cdn.attributes.excludedLocations);
        // Quantity stays 1, maximum stays 0 and selected stays false, because convert sets none of
        // them.
        return item;
    }

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        Translated name;
        String image;
        double price;
        @SerializedName("display-order")
        int displayOrder;
        @SerializedName("excluded-locations")
        List<String> excludedLocations = new ArrayList<>();
    }
}
