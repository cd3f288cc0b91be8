/*
 * Checks, under Robolectric, that running a CircularRevealRunnable makes a measured and laid-out
 * view visible, while the same call on a view that was never added to a parent or laid out leaves
 * it invisible.
 */
package app.ui.drawable;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircularRevealRunnableTest {

    @Test
    public void revealsALaidOutViewAndLeavesADetachedOneHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View view = new View(activity);
        view.setVisibility(View.INVISIBLE);
        root.addView(view, new FrameLayout.LayoutParams(200, 100));
        activity.setContentView(root);
        // Measuring and laying out the root by hand gives the child its 200 by 100 size from its
        // layout params, so the reveal has a real width and height to work with; the width check
        // at the end confirms that size.
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, 400);
        // Never added to a parent or laid out, so its width and height stay 0.
        View detached = new View(activity);
        detached.setVisibility(View.INVISIBLE);

        new CircularRevealRunnable(view, 300).run();
        new CircularRevealRunnable(detached, 300).run();

        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(200, view.getWidth());
        assertEquals(View.INVISIBLE, detached.getVisibility());
    }
}
