package com.ixravel.menu.views;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.ixravel.solosdk.api.models.objects.MenuItem;

/**
 * The item screen's size buttons: the size at the chosen position becomes the selected one.
 */
public final class SizeButtonsListener implements SegmentedButtonGroup.OnPositionChangedListener {
    public final MenuItemFragment fragment;
    public final MenuItem item;

    public SizeButtonsListener(MenuItemFragment fragment, MenuItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onPositionChanged(int position) {
        fragment.selectedModifierId = item.getSizes().getModifierItems().get(position).getId();
        fragment.refreshSelectedItem();
    }
}
