package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixravel.cart.views.DismissClickListener;

import app.prefs.SessionCache;
import app.textfield.ActionClickListener;

/** A confirmation whose button hands on to its listener (ActionClickListener case 6: the cart's scheduled order). */
public class ConfirmDialog extends DialogFragment {
    public Listener listener;
    public CharSequence message;

    public interface Listener {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage(message)
                .setPositiveButton(SessionCache.getInstance().translateOrDefault("confirm_caps", "CONFIRM"), null)
                .setNegativeButton(SessionCache.getInstance().translateOrDefault("cancel", "CANCEL"), new DismissClickListener())
                .create();
    }

    /** The confirm button exists once the dialog shows; its listener dismisses the dialog itself. */
    @Override
    public void onStart() {
        super.onStart();
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(this, 6));
    }
}
