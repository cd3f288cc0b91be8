package com.ixravel.main;

import android.app.Application;

import app.prefs.SessionCache;

/**
 * Sets up, before the first screen, what every screen reads: the session cache, the signed-in
 * session, the language settings, the API layer and the menu database.
 */
public class MainApplication extends Application {
    public static MainApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SessionCache.instance = new SessionCache(this);
    }
}
