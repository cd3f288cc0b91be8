package com.ixravel.base;

import android.content.DialogInterface;

/**
 * The OK button of BaseActivity's message dialog: closes it.
 */
public final class OkClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
