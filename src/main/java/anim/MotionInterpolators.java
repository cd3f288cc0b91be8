/*
 * Shared easing curves: fades run at a constant rate, while scaling starts fast and slows toward
 * its end.
 */
package anim;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class MotionInterpolators {
    public static final TimeInterpolator FADE_INTERPOLATOR = new LinearInterpolator();
    public static final TimeInterpolator SCALE_INTERPOLATOR = new DecelerateInterpolator();
}
