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
 * Taps as a finger does: scrolls the view well into its window, then a touch down and up at its centre,
 * dispatched through the root of its window, and half a second passes.
 */
public final class Finger {
    public static void tap(View view) {
        settle(view);
        // A finger scrolls the view well into sight, clear of a bar along the window's edge, and again once the
        // screen has settled (a collapsing bar, a focused field's own scroll).
        int margin = view.getRootView().getHeight() / 4;
        Rect sight = new Rect(0, -margin, view.getWidth(), view.getHeight() + margin);
        view.requestRectangleOnScreen(sight, true);
        settle(view);
        view.requestRectangleOnScreen(sight, true);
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

    /**
     * Half a second passes in frames, with the scroll step of each that Robolectric doesn't draw: the view's
     * scrolling containers end their animated scrolls, so that a settled one stops catching the touch.
     */
    private static void settle(View view) {
        for (int frame = 0; frame < 5; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (View parent = view; parent != null; parent = parent.getParent() instanceof View ? (View) parent.getParent() : null)
                parent.computeScroll();
        }
    }
}
