/*
 * Models a modifier group from JSON in two layers. Attributes holds the group's own catalog
 * settings (name, code, minimum, maximum, order, free count, visibility). The top-level fields
 * hold the settings that one menu item or combo choice applies to the group, together with its
 * modifier items. Nothing here copies one layer into the other, so callers must read the layer
 * they mean. ModifierGroupCdn.convert fills only the id and Attributes, which leaves the modifier
 * list empty.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A modifier group (sizes, drinks, options...) with its modifier items. Inside a menu item or a
 * combo choice it also carries the item's own settings for the group (min, max, order, free
 * count, default and excluded modifiers, visibility).
 */
public class ModifierGroup {

    /**
     * Package-private so ModifierGroupCdn.convert can set it directly.
     */
    String id;
    private String type = "modifier-groups";
    private Attributes attributes = new Attributes();
    @SerializedName("modifier-items")
    private List<ModifierItem> modifierItems = new ArrayList<>();
    /**
     * Item-level limits, separate from Attributes.minimum and maximum. They are 0 when the JSON
     * omits them.
     */
    private int min;
    private int max;
    @SerializedName("display-order")
    private int displayOrder;
    @SerializedName("free-modifiers-count")
    private int freeModifiersCount;
    /**
     * LinkedHashSet keeps the JSON order of the default modifier ids and drops repeated ids.
     */
    @SerializedName("default-modifiers")
    private Set<String> defaultModifiers = new LinkedHashSet<>();
    @SerializedName("exclude-modifiers")
    private List<String> excludeModifiers = new ArrayList<>();
    @SerializedName("excluded-locations")
    private List<String> excludedLocations = new ArrayList<>();
    @SerializedName("visibility-config")
    private VisibilityConfig visibilityConfig;

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public List<ModifierItem> getModifierItems() {
        return modifierItems;
    }

    public void setModifierItems(List<ModifierItem> modifierItems) {
        this.modifierItems = modifierItems;
    }

    public List<ModifierItem> getModifiers() {
        // Returns the same list as getModifierItems under another name.
        return modifierItems;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public int getFreeModifiersCount() {
        return freeModifiersCount;
    }

    public Set<String> getDefaultModifiers() {
        return defaultModifiers;
    }

    public void setDefaultModifiers(Collection<String> defaultModifiers) {
        // Copies into a new LinkedHashSet, so duplicates drop and their order is kept. Later
        // changes to the passed collection do not reach the group, and a null argument throws
        // NullPointerException.
        this.defaultModifiers = new LinkedHashSet<>(defaultModifiers);
    }

    public List<String> getExcludeModifiers() {
        return excludeModifiers;
    }

    public List<String> getExcludedLocations() {
        return excludedLocations;
    }

    public VisibilityConfig getVisibilityConfig() {
        return visibilityConfig;
    }

    public static class Attributes {
        /**
         * Package-private so ModifierGroupCdn.convert can fill these fields without setters.
         */
        String name;
        String code;
        /**
         * Defaults to "", so getType gives a non-null value when the JSON omits it or the group is
         * built in code.
         */
        String type = "";
        int minimum;
        int maximum;
        @SerializedName("display-order")
        int displayOrder;
        @SerializedName("free-modifiers-count")
        int freeModifiersCount;
        @SerializedName("visibility-config")
        VisibilityConfig visibilityConfig;
        @SerializedName("excluded-locations")
        List<String> excludedLocations = new ArrayList<>();

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public int getMinimum() {
            return minimum;
        }

        public void setMinimum(int minimum) {
            this.minimum = minimum;
        }

        public int getMaximum() {
            return maximum;
        }

        public void setMaximum(int maximum) {
            this.maximum = maximum;
        }

        public int getDisplayOrder() {
            return displayOrder;
        }

        public void setDisplayOrder(int displayOrder) {
            this.displayOrder = displayOrder;
        }

        public int getFreeModifiersCount() {
            return freeModifiersCount;
        }

        public void setFreeModifiersCount(int freeModifiersCount) {
            this.freeModifiersCount = freeModifiersCount;
        }

        public VisibilityConfig getVisibilityConfig() {
            return visibilityConfig;
        }

        public void setVisibilityConfig(VisibilityConfig visibilityConfig) {
            this.visibilityConfig = visibilityConfig;
        }

        public List<String> getExcludedLocations() {
            return excludedLocations;
        }
    }
}
