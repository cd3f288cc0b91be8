/*
 * Holds one rating topic from JSON. setRating stores the stars chosen for it on the same object.
 */
package com.ixravel.solosdk.api.models.objects;

/** A rating topic of an order's feedback, with the stars given. */
public class Rating {

    private String id;
    private String type = "ratings";
    private Attributes attributes = new Attributes();

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        private String topic;
        private String name;
        /**
         * 0 until the JSON or setRating supplies a value.
         */
        private int rating;

        public String getTopic() {
            return topic;
        }

        public String getName() {
            return name;
        }

        public int getRating() {
            return rating;
        }

        public void setRating(int rating) {
            this.rating = rating;
        }
    }
}
