package ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialog fragments: the back key goes to onBackPressed, which closes the dialog.
 */
public class BaseDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AppCompatDialog(requireContext(), getTheme()) {
            @Override
            public void onBackPressed() {
                BaseDialogFragment.this.onBackPressed();
            }
        };
    }

    public void onBackPressed() {
        dismiss();
    }
}
