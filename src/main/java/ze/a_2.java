package ze;

import android.content.DialogInterface;

import com.ixravel.cart.views.DismissClickListener;

/**
 * The "No" answer of CartFragment's remove-item confirmation: closes the dialog.
 */
public final class a_2 {
    public static final DialogInterface.OnClickListener r = new DismissClickListener();
}
