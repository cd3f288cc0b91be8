package com.ixravel.solosdk.api.models.objects;

/** The concept's financial settings. */
public class Financial {

    private String id;

    public String getId() {
        return id;
    }
}
