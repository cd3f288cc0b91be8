/*
 * Confirmation dialog for deleting a saved card. The close icon, the cancel button and cancelling
 * by back press or outside tap all call listener.onClose, while the delete button calls
 * listener.onDelete. Labels come from SessionCache translations with English fallbacks, and
 * onStart restyles the window each time the dialog starts. listener must be set before the dialog
 * is shown, since every handler uses it without a null check.
 */
package app.payment.dialogs;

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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import app.prefs.SessionCache;

import com.exit.android.R;

import ui.WindowUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DeleteCardDialog extends DialogFragment {
    public DeleteCardListener listener;

    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        // Cancelling is handled exactly like pressing close.
        listener.onClose();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // The value returned by e.b for this dialog with MATCH_PARENT and WRAP_CONTENT gets a
            // transparent background, so only the inflated layout's own shapes are drawn.
            androidx.activity.e.b(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // ADJUST_PAN shifts the window when the keyboard opens instead of resizing the layout.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            // This TypedValue is never resolved, so its data field keeps the int default 0, which
            // as an ARGB colour is fully transparent.
            TypedValue typedValue = new TypedValue();
            WindowUtils.addFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Disable Title bar
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.dialog_delete_card_alert, container, false);
        TextView title = view.findViewById(R.id.title);
        TextView labelDesc = view.findViewById(R.id.label_desc);
        TextView delete = view.findViewById(R.id.delete);
        TextView cancel = view.findViewById(R.id.cancel);
        AppCompatImageView imgClosePopUp = view.findViewById(R.id.closeButton);

        imgClosePopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClose();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete();
            }
        });cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClose();
            }
        });


        title.setText(SessionCache.getInstance().translateOrDefault("delete_this_card", "Delete this card?"));
        // Button labels are upper-cased after lookup, so a lower-case translation still shows in
        // capitals.
        delete.setText(SessionCache.getInstance().translateOrDefault("delete", "DELETE").toUpperCase());
        cancel.setText(SessionCache.getInstance().translateOrDefault("cancel", "CANCEL").toUpperCase());
        labelDesc.setText(SessionCache.getInstance().translateOrDefault("delete_card_desc", "Are you sure you want to delete this card? This cannot be undone."));


        return view;
    }

    /**
     * Implemented by DeleteCardAction: onClose dismisses the confirmation and onDelete runs the
     * deletion request.
     */
    public interface DeleteCardListener{
        void onClose();
        void onDelete();
    }

}
