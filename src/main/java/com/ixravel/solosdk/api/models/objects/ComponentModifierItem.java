package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A choice of a combo component. modifierGroupsMap holds the item's own settings for its groups
 * (from the menu); modifierGroups the groups loaded for it.
 */
public class ComponentModifierItem {

    public String id;
    @SerializedName("item-id")
    public String itemId;
    public Translated name;
    public String image;
    public double price;
    @SerializedName("display-order")
    public int displayOrder;
    public boolean selected;
    @SerializedName("modifier-groups")
    public List<ModifierGroup> modifierGroupsMap = new ArrayList<>();
    public List<ModifierGroup> modifierGroups = new ArrayList<>();
}
