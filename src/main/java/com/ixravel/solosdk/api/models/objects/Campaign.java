/*
 * Gson model of a campaign with a name, a description and the id of its promotion. The Promotion
 * object is held beside the attributes and is set through setPromotion.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** A campaign; its promotion comes from the response's "included" part. */
public class Campaign {

    private String id;
    private String type = "campaigns";
    private Attributes attributes = new Attributes();
    /**
     * This is null until setPromotion is called or the JSON carries a top-level "promotion" key.
     */
    private Promotion promotion;

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    public static class Attributes {
        private String name;
        private String description;
        @SerializedName("promotion-id")
        private String promotionId;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getPromotionId() {
            return promotionId;
        }
    }
}
