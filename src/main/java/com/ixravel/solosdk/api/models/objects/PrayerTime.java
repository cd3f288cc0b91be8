package com.ixravel.solosdk.api.models.objects;

/** A prayer-time break of a store, during which it takes no orders. */
public class PrayerTime {
}
