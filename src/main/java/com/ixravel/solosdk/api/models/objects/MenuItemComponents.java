package com.ixravel.solosdk.api.models.objects;

import java.util.ArrayList;

/** A component of a combo (e.g. the sandwich, the side, the drink) and its choices. */
public class MenuItemComponents {

    public String id;
    public Translated name;
    public ArrayList<ComponentModifierItem> items = new ArrayList<>();
}
