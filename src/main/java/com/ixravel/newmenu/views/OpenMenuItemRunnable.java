/*
 * Runnable that opens the detail screen for one menu item: when run, it passes the category and
 * item ids to the activity's menu item fragment.
 */
package com.ixravel.newmenu.views;

import android.os.Bundle;

import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

public final class OpenMenuItemRunnable implements Runnable {
    public final MenuCategory category;
    public final MenuItem item;
    public final MainActivity activity;

    public OpenMenuItemRunnable(MenuCategory category, MenuItem item, MainActivity activity) {
        this.category = category;
        this.item = item;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Uses the same argument keys as NewMenuFragment.openMenuItem.
        Bundle args = new Bundle();
        args.putString("menu_category_id", category.getId());
        args.putString("menu_item_id", item.getId());
        activity.showMenuItemFragment(args);
    }
}
