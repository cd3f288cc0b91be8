/*
 * Gson model of a customer account with first and last name, email, mobile and account type under
 * attributes. The type defaults to "customers" and attributes to an empty object when those keys
 * are absent.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

/** A customer account, as the API gives it ({id, type, attributes}). */
public class Customer {

    private String id;
    private String type = "customers";
    private Attributes attributes = new Attributes();

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        @SerializedName("first-name")
        private String firstName;
        @SerializedName("last-name")
        private String lastName;
        private String email;
        private String mobile;
        /**
         * This is kept as the raw string the server sends, and nothing here checks its value.
         */
        @SerializedName("account-type")
        private String accountType;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAccountType() {
            return accountType;
        }
    }
}
