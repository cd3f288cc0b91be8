package server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

/**
 * Taps as a finger does: scrolls the view into its window, then a touch down and up at its centre,
 * dispatched through the root of its window, and half a second passes.
 */
public final class Finger {
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // Robolectric draws no frames: a frame's scroll step lets a settled scroll container stop catching the touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        for (View parent = view; parent != null; parent = parent.getParent() instanceof View ? (View) parent.getParent() : null)
            parent.computeScroll();
        assertTrue("not shown: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        assertTrue("outside its window: " + view, x < root.getWidth() && y < root.getHeight());
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
