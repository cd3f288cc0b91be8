package com.ixravel.solosdk.api.models.objects;

/** A promotion (discount) that a campaign offers. */
public class Promotion {

    private String id;
    private String type = "promotions";
    private Attributes attributes = new Attributes();

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        private String name;
        private String type = "";

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
