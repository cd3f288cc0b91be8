/*
 * A confirmation dialog for deleting the account, with title, description and button labels from
 * the session's translations, falling back to English defaults, and buttons in upper case. The
 * delete button dismisses and calls the listener's onDelete; the cancel button only dismisses.
 * Every dismissal reaches onDismiss, which calls onClose, so listener must be assigned before the
 * dialog is shown. onStart passes the dialog with MATCH_PARENT width and WRAP_CONTENT height to
 * e.b and gives the result a transparent background. It also sets pan-on-keyboard input and a
 * status bar colour.
 */
package app.profile;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.e;
import androidx.fragment.app.DialogFragment;

import app.prefs.SessionCache;

import com.exit.android.R;
import com.google.android.material.button.MaterialButton;

import ui.WindowUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DeleteAccountDialog extends DialogFragment{
    public DeleteAccountListener listener;

    /**
     * Runs on back press or outside touch when the dialog is cancelable. onDismiss also runs
     * afterwards and reports onClose to the listener.
     */
    @Override
    public void onCancel(@NotNull DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
    }

    @Override
    public void onStart() {
        super.onStart();


        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and the window setup
        // is then skipped.
        if (dialog != null)
        {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            e.b(dialog,width,height).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            TypedValue typedValue = new TypedValue();
            Window window = WindowUtils.getWindow(dialog,WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(typedValue.data);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Must come before the layout is inflated, since a window feature can only be requested
        // before content is set. Unlike onStart, this assumes getDialog is non-null.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.dialog_delete_account,container,false);
        MaterialButton deleteBtn = root.findViewById(R.id.delete);

        MaterialButton cancelBtn = root.findViewById(R.id.cancel);

        TextView label = root.findViewById(R.id.label_desc);
        TextView title = root.findViewById(R.id.title);
        title.setText(SessionCache.getInstance().translateOrDefault("delete_account_ask","Delete account?"));
        label.setText(SessionCache.getInstance().translateOrDefault("delete_account_cannot_undone","Are you sure you want to delete your account? This cannot be undone."));
        // toUpperCase without a locale uses the device's default locale rules on the translated
        // labels.
        deleteBtn.setText(SessionCache.getInstance().translateOrDefault("delete","DELETE").toUpperCase());
        cancelBtn.setText(SessionCache.getInstance().translateOrDefault("cancel","CANCEL").toUpperCase());
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onDismiss also calls onClose, so a delete click reaches the listener as onDelete
                // plus onClose. A cancel click sends onClose once, from onDismiss.
                dismiss();
                listener.onDelete();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Called after super, so the fragment has finished its own dismissal before the listener
        // reacts.
        listener.onClose();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * DeleteAccountClickListener supplies the implementation: onDelete starts deletion, and its
     * onClose is empty.
     */
    public interface DeleteAccountListener{
        void onDelete();
        void onClose();
    }
}
