package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The customer's feedback on an order: the ids of the ratings given. */
public class OrderFeedback {

    private String id;
    @SerializedName("rating-ids")
    private List<String> ratingIds = new ArrayList<>();

    public String getId() {
        return id;
    }

    public List<String> getRatingIds() {
        return ratingIds;
    }
}
