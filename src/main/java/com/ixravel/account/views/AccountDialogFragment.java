/*
 * Shows a full-screen dialog with a translated "Account deleted" label and schedules an
 * AccountDeletedDismissTask 2250 ms after the view is created. onStart makes the window background
 * and the status bar transparent. Back presses go to onDismiss, whose body is empty here.
 */
package com.ixravel.account.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.e;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.exit.android.R;

import ui.WindowUtils;

import app.prefs.SessionCache;

import org.jetbrains.annotations.NotNull;

import ui.BaseDialogFragment;

public class AccountDialogFragment extends BaseDialogFragment {
    public static final int NO_CODE = 0;
    @BindView(R.id.animation_view)
    public LottieAnimationView animationView;
    @BindView(R.id.proper_label)
    public AppCompatTextView properLabel;

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // ColorDrawable(0) has alpha 0, so the background set here is fully transparent.
            e.b(dialog, -1, -1).setBackgroundDrawable(new ColorDrawable(0));
            TypedValue typedValue = new TypedValue();
            // Integer.MIN_VALUE equals
            // WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which a window needs
            // before setStatusBarColor takes effect. The TypedValue is freshly created, so its
            // data is 0 and the status bar becomes transparent.
            WindowUtils.addWindowFlags(dialog, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    @NotNull
    public final Dialog onCreateDialog(Bundle bundle) {
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public final void onBackPressed() {
                // Replaces the default back handling, so back does not cancel the dialog itself
                // and calls the fragment's onDismiss instead.
                AccountDialogFragment.this.onDismiss(AccountDialogFragment.this.getDialog());
            }
        };
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching, and the returned view becomes the dialog's content.
        View inflate = layoutInflater.inflate(R.layout.fragment_dialog_set, viewGroup, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.properLabel.setText(SessionCache.getInstance().translateOrDefault("account_deleted", "Account deleted"));
        try {
            // The no-argument Handler uses the calling thread's Looper, which here is the main
            // thread's, so the task runs on the UI thread after 2250 ms.
            new Handler().postDelayed(new AccountDeletedDismissTask(this, 11), 2250);
        } catch (Exception exception) {
            // A scheduling failure is printed and swallowed, so the label still shows but no timed
            // task runs.
            exception.printStackTrace();
        }
    }
}
