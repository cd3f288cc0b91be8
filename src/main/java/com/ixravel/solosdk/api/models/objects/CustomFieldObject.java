package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** The parsed custom field of a menu item or modifier group (flags the menu set on it). */
public class CustomFieldObject {

    @SerializedName("top_bun")
    public String topBun;
    @SerializedName("bottom_bun")
    public String bottomBun;
    @SerializedName("is-ingredient")
    public String isIngredient;
    @SerializedName("modifier-group")
    public String modifierGroup;
    public String label;
    @SerializedName("pattys")
    public String patty;
    @SerializedName("disable-pos-android")
    public String disablePosAndroid;
    @SerializedName("kiosk_address_id")
    public String kioskAddressId;
    @SerializedName("category-highlight")
    public boolean categoryHighlight;
    @SerializedName("cannot-switch-meal-sandwich")
    public boolean isNotItemable;
}
