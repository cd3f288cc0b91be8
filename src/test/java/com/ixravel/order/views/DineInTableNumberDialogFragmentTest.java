/*
 * Checks the table-number dialog on a plain AppCompatActivity: confirm stores the typed number
 * trimmed and closes the dialog, and skip stores an empty number.
 */
package com.ixravel.order.views;

import server.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import account.Fixtures;
import app.prefs.SessionCache;

@RunWith(RobolectricTestRunner.class)
public class DineInTableNumberDialogFragmentTest {
    /**
     * Shows a new dialog under the tag "table" and idles so its views exist before the test
     * touches them.
     */
    private DineInTableNumberDialogFragment show(AppCompatActivity host) {
        DineInTableNumberDialogFragment dialog = new DineInTableNumberDialogFragment();
        dialog.show(host.getSupportFragmentManager(), "table");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void confirmSavesTheTypedNumberAndSkipSavesNone() {
        // The returned server is not needed; the call runs for the setup it does.
        Fixtures.server();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DineInTableNumberDialogFragment dialog = show(host);
        // The spaces around 12 are trimmed before saving.
        dialog.tableNumber.setText(" 12 ");
        Finger.tap(dialog.confirm);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("12", SessionCache.getInstance().getDineInTableNumber());
        assertFalse(dialog.isAdded());

        // A second dialog on the same host; skip replaces the number the first one saved.
        Finger.tap(show(host).skip);
        assertEquals("", SessionCache.getInstance().getDineInTableNumber());
    }
}
