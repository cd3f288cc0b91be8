// Stand-in for the spots progress dialog library: an alert that shows its message while work runs.
package loading;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class SpotsProgressDialog extends AlertDialog {
    public SpotsProgressDialog(Context context, String message, int theme, boolean cancelable) {
        super(context, theme);
        setMessage(message);
        setCancelable(cancelable);
    }
}
