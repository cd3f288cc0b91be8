package menuviews;

import com.google.android.material.appbar.AppBarLayout;
import com.ixravel.newmenu.views.NewMenuFragment;

/**
 * Follows the menu's collapsing header: records whether it is fully open and fades the category
 * tabs as it collapses.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final NewMenuFragment fragment;

    public AppBarOffsetListener(NewMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        fragment.appBarExpanded = verticalOffset == 0;
        fragment.tabAlpha = range == 0 ? 1f : 1f - Math.abs(verticalOffset) / (float) range;
        fragment.refreshTabAlpha();
    }
}
