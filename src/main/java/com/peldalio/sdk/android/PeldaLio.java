/*
 * Holds the payment SDK's single settings object, INSTANCE, whose environment stays PRODUCTION
 * until setEnvironment changes it.
 */
package com.peldalio.sdk.android;

/**
 * The payment SDK's settings.
 */
public final class PeldaLio {
    public static final PeldaLio INSTANCE = new PeldaLio();
    private PeldaLioEnvironment environment = PeldaLioEnvironment.PRODUCTION;

    public PeldaLioEnvironment getEnvironment$androidsdk_release() {
        return environment;
    }

    public void setEnvironment(PeldaLioEnvironment environment) {
        this.environment = environment;
    }
}
