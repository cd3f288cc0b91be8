/*
 * Inflates the forgot-password dialog and labels its title, e-mail hint and send button from the
 * session's translations. On send it passes the trimmed e-mail to the hosting activity's
 * resetPassword.
 */
package com.ixravel.auth.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.exit.android.R;
import com.google.android.material.button.MaterialButton;

import app.prefs.SessionCache;

/** Asks for the e-mail to send the password reset to; the sign-in host sends it. */
public class ForgotPasswordDialogFragment extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_forgot_password, container, false);
        EditText email = view.findViewById(R.id.email);
        ((TextView) view.findViewById(R.id.title)).setText(SessionCache.getInstance().translate("forgot_password"));
        email.setHint(SessionCache.getInstance().translateOrDefault("enter_email", "Enter your e-mail"));
        MaterialButton send = view.findViewById(R.id.send);
        // The label is upper-cased after translation, so it shows in capitals even when the
        // translated text is not.
        send.setText(SessionCache.getInstance().translateOrDefault("send", "SEND").toUpperCase());
        // The host activity must implement SignInFragment.Listener, or this cast throws on click.
        // The field is read and trimmed at click time, so surrounding spaces are not sent.
        send.setOnClickListener(v -> ((SignInFragment.Listener) requireActivity()).resetPassword("", email.getText().toString().trim()));
        return view;
    }
}
