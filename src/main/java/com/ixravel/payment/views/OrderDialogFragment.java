/*
 * Builds an OK-only AlertDialog whose translated message depends on the scheduled flag. The flag
 * is saved in the instance state, so a recreated dialog shows the same message.
 */
package com.ixravel.payment.views;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixravel.cart.views.DismissClickListener;

import app.prefs.SessionCache;

/**
 * Tells the customer when the order will be made: scheduled for the chosen time, or as soon as possible.
 */
public class OrderDialogFragment extends DialogFragment {
    public boolean scheduled;

    /**
     * The framework uses this constructor when it recreates the fragment, so the flag then has to
     * come from the saved state.
     */
    public OrderDialogFragment() {
    }

    public OrderDialogFragment(boolean scheduled) {
        this.scheduled = scheduled;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // After recreation the flag starts out false. The saved value restores it, and the current
        // value is the default if the key is missing.
        if (savedInstanceState != null) {
            scheduled = savedInstanceState.getBoolean("scheduled", scheduled);
        }
        String message = scheduled
                ? SessionCache.getInstance().translateOrDefault("order_scheduled_message", "Your order will be prepared for the time you chose")
                : SessionCache.getInstance().translateOrDefault("order_asap_message", "Your order will be prepared as soon as possible");
        return new AlertDialog.Builder(requireActivity())
                .setMessage(message)
                .setPositiveButton(SessionCache.getInstance().translateOrDefault("ok", "OK"), new DismissClickListener())
                .create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key that onCreateDialog reads back.
        outState.putBoolean("scheduled", scheduled);
    }
}
