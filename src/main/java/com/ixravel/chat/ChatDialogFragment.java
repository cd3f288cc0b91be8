/*
 * A plain message dialog. newInstance puts the text in the fragment's arguments, and
 * onCreateDialog reads it back and adds a translated OK button.
 */
package com.ixravel.chat;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.prefs.SessionCache;
import ui.BaseDialogFragment;

/**
 * Shows a message that arrived in the support chat.
 */
public class ChatDialogFragment extends BaseDialogFragment {

    /**
     * The message goes in the arguments bundle rather than a field, so it survives the fragment
     * being recreated, for example on rotation.
     */
    public static ChatDialogFragment newInstance(String message) {
        ChatDialogFragment fragment = new ChatDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("message", message);
        fragment.setArguments(arguments);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the fragment was not made through newInstance. The OK button
        // has no listener, so a tap only closes the dialog.
        return new AlertDialog.Builder(requireContext())
                .setMessage(requireArguments().getString("message"))
                .setPositiveButton(SessionCache.getInstance().translate("ok"), null)
                .create();
    }
}
