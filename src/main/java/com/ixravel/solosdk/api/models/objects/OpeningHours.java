package com.ixravel.solosdk.api.models.objects;

/** One entry of the concept's default opening hours. */
public class OpeningHours {
}
