package com.ixravel.main;

import android.app.Application;

import com.ixravel.database.AppDatabase;

import api.ApiConfig;
import api.LanguageSettings;
import app.prefs.AppSession;
import app.prefs.ConfigProvider;
import app.prefs.SessionCache;

/**
 * Sets up, before the first screen, what every screen reads: the session cache, the signed-in
 * session, the language (also for the API calls) and the menu database.
 */
public class MainApplication extends Application {
    public static MainApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SessionCache.instance = new SessionCache(this);
        AppSession.getCurrentSession().init(this);
        ConfigProvider.get().init(this);
        LanguageSettings.instance.setLanguage(ConfigProvider.get().isEnglish() ? "en-US" : "ar-SA");
        AppDatabase.initialize(this);
        ApiConfig.instance.initialize(this);
    }
}
