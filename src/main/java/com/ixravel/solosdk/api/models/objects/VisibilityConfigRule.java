package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** A rule of a visibility config: show the group when the target (a group or modifier) is in a state. */
public class VisibilityConfigRule {

    @SerializedName("target-type")
    private String targetType;
    @SerializedName("target-id")
    private String targetId;
    @SerializedName("target-is")
    private String targetIs;

    public String getTargetType() {
        return targetType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetIs() {
        return targetIs;
    }
}
