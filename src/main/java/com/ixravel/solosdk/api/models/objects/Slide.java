package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** A slide of a home-screen slider; its link opens a URL or a category. */
public class Slide {

    private String id;
    @SerializedName("image-uri")
    private String imageUri;
    @SerializedName("link-type")
    private String linkType;
    @SerializedName("link-value")
    private String linkValue;

    public String getId() {
        return id;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkValue() {
        return linkValue;
    }
}
