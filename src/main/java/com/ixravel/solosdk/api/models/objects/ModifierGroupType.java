/*
 * Modifier group kinds, each with a fixed integer code from getValue.
 */
package com.ixravel.solosdk.api.models.objects;

public enum ModifierGroupType {
    SIZES(1),
    OPTIONS(2);

    private final int value;

    ModifierGroupType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
