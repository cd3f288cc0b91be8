/*
 * A confirmation dialog for removing a cart line, with a translated prompt and yes and no buttons.
 * The host sets listener and item before showing it. Yes hands this fragment to
 * CartDialogClickListener, and no goes to DismissClickListener.
 */
package com.ixravel.cart.views;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.prefs.SessionCache;

/**
 * Asks whether to remove the cart line at item.position; "yes" answers the listener through
 * CartDialogClickListener.
 */
public class CartDialog extends DialogFragment {
    /**
     * Kept as Object. The dialog never calls it itself and leaves that to CartDialogClickListener,
     * which receives this fragment.
     */
    public Object listener;
    public Item item;

    public static final class Item {
        /**
         * The index of the cart line that the prompt is about.
         */
        public final int position;

        public Item(int position) {
            this.position = position;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built with requireActivity, so the fragment must be attached when the dialog is created.
        return new AlertDialog.Builder(requireActivity())
                .setMessage(SessionCache.getInstance().translate("prompt_remove_item"))
                .setPositiveButton(SessionCache.getInstance().translate("yes_caps"), new CartDialogClickListener(this))
                .setNegativeButton(SessionCache.getInstance().translate("no_caps"), new DismissClickListener())
                .create();
    }
}
