/*
 * Tests BaseActivity through Screen, a minimal subclass that only shows the loading layout. setUp
 * installs a fresh SessionCache as the shared instance, initializes ConfigProvider and stores a
 * concept with id c1 and an abandoned-cart-alert of 30. The tests check the theme, language and
 * next-screen colour applied on create, the cart reminder alarm set on pause and cancelled on
 * resume, and the attributes that trackEvent adds.
 */
package com.ixravel.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsEvent;
import com.exit.android.R;
import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.prefs.ConfigProvider;
import app.prefs.DimenUtils;
import app.prefs.SessionCache;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** A screen of the app, as the app's activities extend BaseActivity. */
    public static class Screen extends BaseActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.loading);
        }
    }

    private SessionCache cache;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Assigning a new SessionCache to the static instance gives each test its own cache
        // instead of one left by an earlier test.
        cache = SessionCache.instance = new SessionCache(context);
        ConfigProvider.getInstance().init(context);
        // commit() writes synchronously, so the concept is stored before any screen is created.
        cache.preferences.edit().putString("Concept", "{\"id\":\"c1\",\"abandoned-cart-alert\":30}").commit();
    }

    @Test
    public void appliesTheStoredThemeColourAndLanguage() {
        ConfigProvider.getInstance().setLanguageCode("ar");
        Context context = RuntimeEnvironment.getApplication();
        // The theme colour is read from the "color" entry of the DynamicTheme preferences, stored
        // without a "#".
        context.getSharedPreferences("DynamicTheme", Context.MODE_PRIVATE).edit().putString("color", "f05a1e").commit();
        cache.saveColorMain("#0B7A3E");
        // Creating the screen also stores the next theme from the main colour: 0B, 7A and 3E are
        // 11, 122 and 62, which round down to 0, 120 and 60, that is 00, 78 and 3c.
        Screen screen = Robolectric.setupActivity(Screen.class);

        assertEquals(Color.parseColor("#F05A1E"), DimenUtils.getThemeColor(screen));
        assertEquals("ar", screen.getResources().getConfiguration().locale.getLanguage());
        // The language code is applied both to the screen's resources and to the process-wide
        // default locale.
        assertEquals("ar", Locale.getDefault().getLanguage());
        // The main colour rounded down to steps of 15 is the theme of the next screen.
        assertEquals("00783c", screen.getSharedPreferences("DynamicTheme", Context.MODE_PRIVATE).getString("color", null));
    }

    @Test
    public void pauseWithAFilledCartSchedulesTheReminderAndResumeCancelsIt() {
        // One item in the cart, so the pause has a cart to remind about.
        cache.addToCart(new Gson().fromJson("{\"id\":\"burger\",\"attributes\":{\"quantity\":1}}", MenuItem.class));
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        AlarmManager alarms = (AlarmManager) controller.get().getSystemService(Context.ALARM_SERVICE);

        // Captured before the pause so the trigger time can be measured from it.
        long before = System.currentTimeMillis();
        controller.pause();
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm());
        long at = shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs();
        // The concept's abandoned-cart-alert of 30 is read as minutes: 30 × 60000 = 1,800,000 ms,
        // with 1000 ms allowed for the time the pause takes.
        assertEquals(30 * 60000, at - before, 1000);

        controller.resume();
        // Resume removes the alarm, so no reminder stays pending.
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }

    @Test
    public void trackEventReachesTheAnalytics() {
        Screen screen = Robolectric.setupActivity(Screen.class);
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("Item Name", "Burger");
        screen.trackEvent("AddToCart", attributes, "Price", 12.5);

        // The analytics client keeps the events it recorded in a list, with the newest at the end.
        List<AnalyticsEvent> recorded = BaseActivity.pinpointManager.getAnalyticsClient().recorded;
        AnalyticsEvent event = recorded.get(recorded.size() - 1);
        assertEquals("AddToCart", event.getEventType());
        // The concept id from setUp is added to the event next to the caller's own attributes.
        assertEquals("c1", event.getAllAttributes().get("Concept ID"));
        assertEquals("Burger", event.getAllAttributes().get("Item Name"));
        // The amount is recorded as a metric under the given name, not as an attribute.
        assertEquals(12.5, event.getAllMetrics().get("Price"), 0);
    }
}
