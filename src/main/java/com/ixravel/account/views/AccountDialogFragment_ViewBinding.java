/*
 * Looks up the label and the Lottie animation view of the account-deleted dialog by id and casts
 * them into the fragment's fields, so both views must exist in fragment_dialog_set.
 */
package com.ixravel.account.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.exit.android.R;

import butterknife.internal.Utils;

public class AccountDialogFragment_ViewBinding implements Unbinder {
    public AccountDialogFragment_ViewBinding(AccountDialogFragment accountDialogFragment, View view) {
        accountDialogFragment.properLabel = Utils.castView(Utils.findRequiredView(view, R.id.proper_label, "field 'properLabel'"), R.id.proper_label, "field 'properLabel'", AppCompatTextView.class);
        accountDialogFragment.animationView = Utils.castView(Utils.findRequiredView(view, R.id.animation_view, "field 'animationView'"), R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    }

    /**
     * Empty, so the fields stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
