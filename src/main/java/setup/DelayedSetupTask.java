package setup;

import com.ixravel.newmenu.views.NewMenuFragment;

/**
 * Runs the menu screen's view setup again once the fragment is attached.
 */
public final class DelayedSetupTask implements Runnable {
    public final NewMenuFragment fragment;
    public final int kind;

    public DelayedSetupTask(NewMenuFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.setupViews();
    }
}
