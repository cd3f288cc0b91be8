package dialogs;

import androidx.fragment.app.DialogFragment;

/** A confirmation whose button hands on to its listener (ActionClickListener case 6: the cart's scheduled order). */
public class ConfirmDialog extends DialogFragment {
    public Listener listener;

    public interface Listener {
    }
}
