/*
 * Supplies one stateless factory instance for lazy initializers, which builds a NetworkModule with
 * its own logging flag off.
 */
package com.peldalio.sdk.android;

import com.peldalio.shared.di.NetworkModule;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the view model's network module from the environment currently set on PeldaLio.
 */
final class NetworkModuleInitializer extends Lambda<NetworkModule> implements Function0<NetworkModule> {
    public static final NetworkModuleInitializer INSTANCE;

    static {
        INSTANCE = new NetworkModuleInitializer();
    }

    NetworkModuleInitializer() {
        super(0);
    }

    @Override
    @NotNull
    public final NetworkModule invoke() {
        // The environment is read each time this runs, not when INSTANCE is made, and passing
        // false leaves logging to NetworkModule's Staging check.
        return new NetworkModule(PeldaLioEnvironmentKt.toSharedEnvironment(PeldaLio.INSTANCE.getEnvironment$androidsdk_release()), false);
    }
}
