package com.ixravel.solosdk.api.models.objects;

/** A payment integration's key (e.g. the gateway's public key). */
public class Integration {

    private String id;
    private Attributes attributes = new Attributes();

    public String getId() {
        return id;
    }

    public String getValue() {
        return attributes.value;
    }

    public static class Attributes {
        private String key;
        private String value;
    }
}
