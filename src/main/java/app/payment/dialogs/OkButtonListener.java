package app.payment.dialogs;

import android.content.DialogInterface;

/** The OK button of the saved cards' alerts: it closes the alert. */
public final class OkButtonListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
