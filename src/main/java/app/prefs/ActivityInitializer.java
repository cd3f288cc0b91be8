package app.prefs;

import android.app.Activity;

/**
 * Readies the session settings for a screen attached to activity.
 */
public final class ActivityInitializer {
    public final Activity activity;

    public ActivityInitializer(Activity activity) {
        this.activity = activity;
    }

    public void initialize() {
        ConfigProvider.getInstance().init(activity);
    }
}
