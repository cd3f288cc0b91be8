package androidx.appcompat.widget;

import com.ixravel.newmenu.views.NewMenuFragment;

/**
 * The menu screen's step after its first categories arrive (kind 10): it shows the category the
 * screen was opened on and marks its tab.
 */
public final class y0_2 implements Runnable {
    public final NewMenuFragment fragment;
    public final int kind;

    public y0_2(NewMenuFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.getView() == null) {
            return;
        }
        fragment.viewPager.setCurrentItem(fragment.lastCategoryPosition, false);
        fragment.syncTabs(fragment.lastCategoryPosition);
    }
}
