/*
 * Supplies the four slide animation resources that callers pass as an enter and exit pair to
 * overridePendingTransition. Every other accessor returns one of the four getters' values:
 * openEnter and openExit give the forward pair, and closeEnter and closeExit give the back pair.
 */
package app.prefs;

import com.exit.android.R;

/**
 * Screen transitions for overridePendingTransition: forward screens slide in from the right,
 * going back slides them out to the right.
 */
public final class TransitionAnimations {

    public static int getEnterAnimation() {
        return R.anim.enter_from_right;
    }

    public static int getExitAnimation() {
        // The screen being covered leaves to the left while the new one enters from the right.
        return R.anim.exit_to_left;
    }

    public static int getBackEnterAnimation() {
        // Going back reverses the forward pair: the revealed screen comes in from the left as the
        // closing one leaves to the right.
        return R.anim.enter_from_left;
    }

    public static int getBackExitAnimation() {
        return R.anim.exit_to_right;
    }

    public static int enterAnimation() { return getEnterAnimation(); }

    public static int exitAnimation() { return getExitAnimation(); }

    public static int getEnterAnim() { return getEnterAnimation(); }

    public static int getExitAnim() { return getExitAnimation(); }

    public static int openEnter() { return getEnterAnimation(); }

    public static int openExit() { return getExitAnimation(); }

    public static int closeEnter() { return getBackEnterAnimation(); }

    public static int closeExit() { return getBackExitAnimation(); }
}
