/*
 * Maps the app-facing environment to the shared module's: STAGING becomes Staging, and anything
 * else, null included, becomes Production.
 */
package com.peldalio.sdk.android;

import com.peldalio.shared.util.Environment;

public final class PeldaLioEnvironmentKt {

    public static Environment toSharedEnvironment(PeldaLioEnvironment environment) {
        return environment == PeldaLioEnvironment.STAGING ? Environment.Staging : Environment.Production;
    }
}
