/*
 * Dialog button callback that always reports a positive result, with the owning dialog's item
 * position, to the dialog's listener cast to CartFragment.DialogListener.
 */
package com.ixravel.cart.views;

import android.content.DialogInterface;

public final class CartDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Gives onClick access to the dialog's listener and item; the button index passed to onClick
     * is not used.
     */
    public final CartDialog owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CartDialog dialog = this.owner;
        ((CartFragment.DialogListener) dialog.listener).onDialogResult(true, dialog.item.position);
    }

    public CartDialogClickListener(CartDialog owner) {
        this.owner = owner;
    }
}
