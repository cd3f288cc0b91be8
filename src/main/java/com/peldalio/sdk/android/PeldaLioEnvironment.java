package com.peldalio.sdk.android;

/**
 * The payment environment an app chooses.
 */
public enum PeldaLioEnvironment {
    STAGING, PRODUCTION
}
