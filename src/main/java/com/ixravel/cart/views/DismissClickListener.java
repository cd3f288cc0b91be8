/*
 * Closes the dialog it is attached to, whichever button was pressed; the cart screen uses it as
 * the "no" and "ok" handler.
 */
package com.ixravel.cart.views;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
