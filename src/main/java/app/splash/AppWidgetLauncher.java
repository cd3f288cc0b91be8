package app.splash;

import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.ixravel.main.MainApplication;

/**
 * Asks the app's home-screen widgets to redraw, so they show the promotions of a new start.
 */
public final class AppWidgetLauncher {
    public static void updatePromos() {
        MainApplication application = MainApplication.instance;
        application.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(application.getPackageName()));
    }
}
