package com.ixravel.solosdk.api.models.objects;

/** The application's force-update setting, per platform. */
public class ForceUpdate {

    private AndroidForceUpdate android;

    public AndroidForceUpdate getAndroid() {
        return android;
    }
}
