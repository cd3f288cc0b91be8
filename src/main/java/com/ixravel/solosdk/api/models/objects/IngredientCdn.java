package com.ixravel.solosdk.api.models.objects;

/** An ingredient as the menu catalog stores it, with its name in every language. */
public class IngredientCdn {

    private String id;
    private String type = "ingredients";
    private Attributes attributes = new Attributes();

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        String id;
        Translated name;
        String image;
        double price;

        public String getId() {
            return id;
        }
    }
}
