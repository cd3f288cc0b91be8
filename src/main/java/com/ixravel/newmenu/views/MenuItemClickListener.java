package com.ixravel.newmenu.views;

import com.ixravel.solosdk.api.models.objects.MenuItem;

/**
 * What the home page hands the popular-now dialog: told of an item picked there.
 */
public interface MenuItemClickListener extends PopularNowDialogFragment.PopularNowCallback {
    void onItemSelected(MenuItem item);
}
