/*
 * Handles a tap on the item page's add button. A menu-only application just shows a translated
 * message. Otherwise a cart index of zero or more means an existing cart entry is open, and
 * presenter.removeFromCart is called with that index. Any negative index sends the item through
 * validateModifiers.
 */
package com.ixravel.menu.views;

import android.view.View;

import com.ixravel.firebase.FirebaseService;

import app.prefs.SessionCache;

public final class AddToCartClickListener implements View.OnClickListener {

    /**
     * Gives each tap the fragment's cartIndex, its presenter and the add button's context.
     */
    public final MenuItemSetupTask setupTask;

    public AddToCartClickListener(MenuItemSetupTask setupTask) {
        this.setupTask = setupTask;
    }

    @Override
    public void onClick(View view) {
        if (SessionCache
                .getInstance()
                .getApplication()
                .getAttributes()
                .getMenuOnly()) {
            // The add button supplies the context because this listener holds none of its own.
            FirebaseService.showMessage(SessionCache
                            .getInstance()
                            .translateOrDefault("menu_only_message",
                                    "Sorry, ordering is not available at the moment"),
                    this.setupTask.owner.add.getContext());
        } else {
            // cartIndex stays -1 unless onViewCreated filled it from the cart_menu_item argument.
            if (this.setupTask.owner.cartIndex >= 0) {
                this.setupTask.owner.presenter.removeFromCart(this.setupTask.owner.cartIndex);
            } else {
                this.setupTask.owner.presenter.validateModifiers();
            }
        }
    }
}
