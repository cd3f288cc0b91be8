/*
 * Toggles the shown item's favorite state on tap. It shows the activity's loading state and flips
 * the heart color at once, then leaves the actual change to the presenter.
 */
package com.ixravel.menu.views;

import android.graphics.Color;
import android.view.View;

import app.prefs.SessionCache;

public final class FavoriteClickListener implements View.OnClickListener {

    public final MenuItemSetupTask setupTask;

    public FavoriteClickListener(MenuItemSetupTask setupTask) {
        this.setupTask = setupTask;
    }

    @Override
    public void onClick(View view) {
        this.setupTask.baseActivity.showLoading();

        // Membership is read before the toggle, so a favorited item turns grey and any other turns
        // red, the reverse of updateFavoriteIcon.
        if (SessionCache.getInstance()
                .getFavorites()
                .contains(this.setupTask.menuItem.getId())) {
            this.setupTask.owner.favoriteIcon.setColorFilter(Color.parseColor("#DEDEDE"));
        } else {
            this.setupTask.owner.favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
        }

        this.setupTask.owner.presenter.toggleFavorite(false);
    }
}
