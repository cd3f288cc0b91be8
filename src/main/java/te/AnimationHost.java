package te;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;

/**
 * A screen that can play an entrance animation on one of its views.
 */
public interface AnimationHost {

    void animateView(Techniques animation, long duration, View view, int dimen);
}
