/*
 * Gson model of the app's server configuration: content uri, payment gateway, theme, menu
 * references, force-update, force-location, menu-only, home screen design, payment types for
 * delivery and pickup, and settings. Field defaults give non-null values when keys are absent. The
 * exceptions are sliderId, defaultMenuId, menuRef, forceUpdate and the theme's primary color,
 * which stay null.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashSet;
import java.util.Set;

/** The app's configuration on the server (the "applications" document). */
public class Application {

    private String id;
    private String type = "applications";
    private Attributes attributes = new Attributes();

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        @SerializedName("content-uri")
        private String contentUri = "";
        @SerializedName("payment-gateway")
        private String paymentGateway = "";
        private Theme theme = new Theme();
        @SerializedName("slider-id")
        private String sliderId;
        @SerializedName("default-menu-id")
        private String defaultMenuId;
        @SerializedName("menu-ref")
        private String menuRef;
        /**
         * This has no default and is null when the key is absent, so check it before calling
         * getAndroid.
         */
        @SerializedName("force-update")
        private ForceUpdate forceUpdate;
        /**
         * This is an int, not a boolean, and it reads as 0 when absent.
         */
        @SerializedName("force-location")
        private int forceLocation;
        @SerializedName("menu-only")
        private boolean menuOnly;
        @SerializedName("home-screen-design")
        private String homeScreenDesign = "";
        /**
         * The default is an empty insertion-ordered set. Duplicates are dropped by PaymentType's
         * equality, and the rest keep their order.
         */
        @SerializedName("deliver-payment-types")
        private Set<PaymentType> deliverPaymentTypes = new LinkedHashSet<>();
        @SerializedName("pickup-payment-types")
        private Set<PaymentType> pickupPaymentTypes = new LinkedHashSet<>();
        private Settings settings = new Settings();

        public String getContentUri() {
            return contentUri;
        }

        public String getPaymentGateway() {
            return paymentGateway;
        }

        public Theme getTheme() {
            return theme;
        }

        public String getSliderId() {
            return sliderId;
        }

        public String getDefaultMenuId() {
            return defaultMenuId;
        }

        public String getMenuRef() {
            return menuRef;
        }

        public ForceUpdate getForceUpdate() {
            return forceUpdate;
        }

        public int getForceLocation() {
            return forceLocation;
        }

        public boolean getMenuOnly() {
            return menuOnly;
        }

        public String getHomeScreenDesign() {
            return homeScreenDesign;
        }

        public Set<PaymentType> getDeliverPaymentTypes() {
            return deliverPaymentTypes;
        }

        public Set<PaymentType> getPickupPaymentTypes() {
            return pickupPaymentTypes;
        }

        public Settings getSettings() {
            return settings;
        }
    }

    public static class Theme {
        @SerializedName("primary-color")
        private String primaryColor;

        public String getPrimaryColor() {
            return primaryColor;
        }
    }

    public static class Settings {
        /**
         * This field is public and mutable, unlike the other attributes. It is empty when absent.
         */
        @SerializedName("category-display")
        public String categoryDisplay = "";
    }
}
