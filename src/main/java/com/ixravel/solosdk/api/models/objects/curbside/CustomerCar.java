/*
 * A customer car as the API exchanges it: an id, a type preset to "customer-cars", and attributes
 * whose fields Gson maps to the hyphenated keys named in @SerializedName.
 */
package com.ixravel.solosdk.api.models.objects.curbside;

import com.google.gson.annotations.SerializedName;

/** The car a curbside customer waits in. */
public class CustomerCar {

    public String id;
    public String type = "customer-cars";
    /**
     * Created up front, so callers can fill in the attributes of a new car without a null check.
     */
    public Attributes attributes = new Attributes();

    public static class Attributes {
        @SerializedName("plate-number")
        public String plateNumber;
        @SerializedName("car-maker-id")
        public String carMakerId;
        @SerializedName("car-maker-name")
        public String carMakerName;
        @SerializedName("car-maker-image-uri")
        public String carMakerImageUri;
        public String color;
    }
}
