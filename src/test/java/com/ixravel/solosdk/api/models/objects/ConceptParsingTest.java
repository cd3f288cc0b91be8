package com.ixravel.solosdk.api.models.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

import java.util.Collections;
import java.util.Set;

import json.adapters.BooleanDeserializer;

public class ConceptParsingTest {

    // The concept's attributes as the splash reads them from the application's "included" part.
    private static final String CONCEPT = "{\"key\":\"k1\",\"label\":\"Burgers\",\"vat-type\":\"inclusive\","
            + "\"supported-payment-types\":[],"
            + "\"deliver-payment-types\":[\"apple-pay\",\"card\"],"
            + "\"pickup-payment-types\":[\"apple-pay\"],"
            + "\"default-opening-hours\":\"[{},{}]\","
            + "\"can-purchase-coupons\":true,"
            + "\"custom-field-map\":{\"can-redeem-coupons\":true},"
            + "\"is-cart-notes-enabled\":\"TRUE\"}";

    @Test
    public void conceptJsonGivesTheNormalisedLists() {
        // read with the Gson the splash reads it with
        Gson gson = new GsonBuilder().registerTypeAdapter(boolean.class, new BooleanDeserializer())
                .registerTypeAdapterFactory(new ConceptTypeAdapterFactory()).create();
        Concept concept = gson.fromJson(CONCEPT, Concept.class);

        assertEquals(Set.of("cash"), concept.getSupportedPaymentTypes());
        assertEquals(Set.of("card"), concept.getDeliverPaymentTypes());
        // "cash" is filled in only for an empty set, before apple-pay is taken out
        assertEquals(Collections.emptySet(), concept.getPickupPaymentTypes());
        assertEquals(Set.of("deliver"), concept.getSupportedOrderTypes());
        assertEquals(2, concept.getDefaultOpeningHours().size());
        assertTrue(concept.getCanRedeemCoupons());
        assertFalse(concept.getCanPurchaseCoupons());
        assertTrue(concept.isCartNotesEnabled());
        assertEquals("", concept.getDialingCode());

        // the stored copy (SessionCache keeps it as Gson text) reads back the same, not normalised again
        Concept stored = new Gson().fromJson(new Gson().toJson(concept), Concept.class);
        assertEquals(Collections.emptySet(), stored.getPickupPaymentTypes());
        assertEquals(Set.of("card"), stored.getDeliverPaymentTypes());
        assertEquals(2, stored.getDefaultOpeningHours().size());
    }

    @Test
    public void openingHoursThatAreNoListLeaveTheListEmpty() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new ConceptTypeAdapterFactory()).create();
        Concept concept = gson.fromJson(CONCEPT.replace("\"[{},{}]\"", "\"{}\""), Concept.class);
        assertEquals(0, concept.getDefaultOpeningHours().size());
    }
}
