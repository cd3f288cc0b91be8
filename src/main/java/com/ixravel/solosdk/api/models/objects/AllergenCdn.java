package com.ixravel.solosdk.api.models.objects;

/** An allergen as the menu catalog stores it, with its name in every language. */
public class AllergenCdn {

    private String id;
    private String type = "allergens";
    private Attributes attributes = new Attributes();

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        Translated name;
        String icon;
    }
}
