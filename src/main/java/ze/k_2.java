package ze;

import android.content.DialogInterface;

/**
 * The "No" answer of CartFragment's remove-promotional-item confirmation: closes the dialog, as a_2.r does.
 */
public final class k_2 {
    public static final DialogInterface.OnClickListener r = a_2.r;
}
