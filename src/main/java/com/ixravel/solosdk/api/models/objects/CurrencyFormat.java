package com.ixravel.solosdk.api.models.objects;

/** The concept's currency format ("currency-format"). */
public class CurrencyFormat {
}
