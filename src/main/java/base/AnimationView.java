package base;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;

/** A host that animates views in (BaseActivity.animateView). */
public interface AnimationView {
    void animate(Techniques technique, long delay, View view, int dimen);
}
