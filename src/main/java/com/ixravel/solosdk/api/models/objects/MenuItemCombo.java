package com.ixravel.solosdk.api.models.objects;

import java.util.ArrayList;

/** A combo variant of a menu item (one per size): its components to choose from. */
public class MenuItemCombo {

    public String id;
    public ArrayList<MenuItemComponents> components = new ArrayList<>();
}
