package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A modifier group as the menu catalog stores it, with its name in every language, the ids of
 * its modifiers and its parsed custom field. Its type (SIZES or OPTIONS) is set when it is saved.
 */
public class ModifierGroupCdn {

    private String id;
    @SerializedName("group-type")
    private ModifierGroupType type;
    private Attributes attributes = new Attributes();

    /** The group in one language, as the item screens use it (without its modifiers). */
    public static ModifierGroup convert(ModifierGroupCdn cdn, String language) {
        ModifierGroup group = new ModifierGroup();
        ModifierGroup.Attributes to = group.getAttributes();
        group.id = cdn.id;
        to.name = cdn.attributes.name != null ? cdn.attributes.name.getValue(language) : "";
        to.code = cdn.attributes.code;
        to.type = cdn.attributes.type;
        to.minimum = cdn.attributes.minimum;
        to.maximum = cdn.attributes.maximum;
        to.displayOrder = cdn.attributes.displayOrder;
        to.freeModifiersCount = cdn.attributes.freeModifiersCount;
        to.visibilityConfig = cdn.attributes.visibilityConfig;
        to.excludedLocations = new ArrayList<>(cdn.attributes.excludedLocations);
        return group;
    }

    public String getId() {
        return id;
    }

    public ModifierGroupType getType() {
        return type;
    }

    public void setType(ModifierGroupType type) {
        this.type = type;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        @SerializedName("custom-field")
        public Object customField = "";
        public CustomFieldObject customFieldObjectMap = new CustomFieldObject();
        Translated name;
        String code;
        String type;
        String label;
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
        List<String> modifiers = new ArrayList<>();

        public String getCode() {
            return code;
        }

        public String getType() {
            return type;
        }

        public String getLabel() {
            return label;
        }

        public List<String> getModifiers() {
            return modifiers;
        }
    }
}
