package pi;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that a screen keeps up while something it waits for is pending; BaseActivity dismisses
 * it with its other shared dialogs.
 */
public class PendingDialog extends Dialog {

    public PendingDialog(Context context) {
        super(context);
    }
}
