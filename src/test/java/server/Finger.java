package server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.util.ReflectionHelpers;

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
        view.requestRectangleOnScreen(new Rect(0, -margin, view.getWidth(), view.getHeight() + margin), true);
        settle(view);
        view.requestRectangleOnScreen(new Rect(0, -margin, view.getWidth(), view.getHeight() + margin), true);
        assertTrue("not shown: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        assertTrue("outside its window: " + view, x < root.getWidth() && y < root.getHeight());
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            boolean taken = root.dispatchTouchEvent(event);
            event.recycle();
            if (action == MotionEvent.ACTION_DOWN) assertTakenBy(view, root, taken);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * The touch went to the view, to a view inside it, or up to a view around it: follows the touch targets that
     * the window's view groups keep from the down to the view that took it.
     */
    private static void assertTakenBy(View view, View root, boolean taken) {
        assertTrue("nothing took the touch on " + view, taken);
        View taker = root;
        while (taker instanceof ViewGroup) {
            Object target = ReflectionHelpers.getField(taker, "mFirstTouchTarget");
            if (target == null) break;
            taker = ReflectionHelpers.getField(target, "child");
        }
        for (View around = view; around != null; around = around.getParent() instanceof View ? (View) around.getParent() : null)
            if (around == taker) return;
        for (View inside = taker; inside != null; inside = inside.getParent() instanceof View ? (View) inside.getParent() : null)
            if (inside == view) return;
        throw new AssertionError("the touch on " + view + " went to " + taker);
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
