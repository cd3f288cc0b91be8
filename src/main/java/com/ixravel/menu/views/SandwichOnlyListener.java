package com.ixravel.menu.views;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.prefs.ConfigProvider;

/**
 * The item screen's "meal deal" / "(x) only" buttons: the sandwich-only position (first in
 * Arabic, second otherwise) shows the sandwich alone, the other the whole meal.
 */
public final class SandwichOnlyListener implements SegmentedButtonGroup.OnPositionChangedListener {
    public final MenuItemFragment fragment;
    public final MenuItem item;
    public final int kind;

    public SandwichOnlyListener(MenuItemFragment fragment, MenuItem item, int kind) {
        this.fragment = fragment;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onPositionChanged(int position) {
        fragment.setSandwichOnly(position == (ConfigProvider.getInstance().isArabic() ? 0 : 1));
    }
}
