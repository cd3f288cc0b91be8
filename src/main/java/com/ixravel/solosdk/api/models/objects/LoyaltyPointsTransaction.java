/*
 * Gson model of a loyalty points transaction, with an amount as a double and points as an int,
 * both 0 when absent.
 */
package com.ixravel.solosdk.api.models.objects;

/** Loyalty points redeemed on an order. */
public class LoyaltyPointsTransaction {

    private String id;
    private String type = "loyalty-points-transactions";
    private Attributes attributes = new Attributes();

    public String getId() {
        return id;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes {
        private double amount;
        private int points;

        public double getAmount() {
            return amount;
        }

        public int getPoints() {
            return points;
        }
    }
}
