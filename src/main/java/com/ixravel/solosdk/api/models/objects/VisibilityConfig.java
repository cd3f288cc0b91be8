package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** Whether a modifier group starts hidden ("hidden") and the rules that show it. */
public class VisibilityConfig {

    @SerializedName("initial-value")
    private String initialValue = "";
    private List<VisibilityConfigRule> rules = new ArrayList<>();

    public String getInitialValue() {
        return initialValue;
    }

    public void setInitialValue(String initialValue) {
        this.initialValue = initialValue;
    }

    public List<VisibilityConfigRule> getRules() {
        return rules;
    }
}
