// Stand-in for the Tap goSell payment SDK's one-time-password dialog (the SDK isn't served by Maven Central).
// Nothing in the app opens it and it checks no code; O2, the dialog's button handler, closes it.
package company.tap.gosellapi.internal.custom_views;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public class OTPFullScreenDialog extends DialogFragment {

    public static void O2(OTPFullScreenDialog dialog, View view) {
        dialog.dismiss();
    }
}
