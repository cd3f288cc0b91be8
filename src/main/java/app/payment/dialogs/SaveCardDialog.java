/*
 * Asks whether a newly entered card should be saved, once a token for it exists. Save dismisses
 * this dialog through the activity and calls PaymentActivity.payWithToken with the token from the
 * listener's response, no CVV, true and the host's capturedValue. The close icon, NO THANKS and
 * cancelling all call onTokenReady instead, so the listener handles declining. listener must be a
 * TokenCallbackImpl, because every handler casts it.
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
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.payment.views.TokenCallbackImpl;

import ui.WindowUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SaveCardDialog extends DialogFragment {
    /**
     * Declared as SaveCardListener, but each handler casts it to TokenCallbackImpl, so another
     * implementation causes ClassCastException.
     */
    public SaveCardListener listener;

    /**
     * A back press or outside tap declines saving, the same as the close icon and NO THANKS.
     */
    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        ((TokenCallbackImpl) listener).onTokenReady();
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
            // Transparent window background with width MATCH_PARENT and height WRAP_CONTENT, as in
            // DeleteCardDialog.
            androidx.activity.e.b(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            TypedValue typedValue = new TypedValue();
            // The status bar colour is the default 0 from a TypedValue that is never resolved.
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

        View view = inflater.inflate(R.layout.dialog_saved_card_alert, container, false);
        TextView title = view.findViewById(R.id.title);
        TextView labelDesc = view.findViewById(R.id.label_desc);
        TextView noThanks = view.findViewById(R.id.no_thanks);
        TextView save = view.findViewById(R.id.save);
        AppCompatImageView imgClosePopUp = view.findViewById(R.id.closeButton);

        imgClosePopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TokenCallbackImpl) listener).onTokenReady();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal goes through the activity's saveCardDialog field before payment
                // starts, not through this fragment directly.
                TokenCallbackImpl tokenCallback = (TokenCallbackImpl) listener;
                tokenCallback.host.activity.saveCardDialog.dismiss();
                // A null CVV and true set this call apart from the saved-card path in
                // EnterCvvDialog, which sends a CVV and false.
                PaymentActivity.payWithToken(tokenCallback.host.activity, tokenCallback.response.getToken(), null, true, tokenCallback.host.capturedValue);
            }
        });
        noThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TokenCallbackImpl) listener).onTokenReady();
            }
        });


        title.setText(SessionCache.getInstance().translateOrDefault("save_this_card", "Save this card?"));
        // Upper-cased after lookup, so a lower-case translation still shows in capitals.
        save.setText(SessionCache.getInstance().translateOrDefault("save", "SAVE").toUpperCase());
        noThanks.setText(SessionCache.getInstance().translateOrDefault("no_thanks_caps", "NO THANKS").toUpperCase());
        labelDesc.setText(SessionCache.getInstance().translateOrDefault("save_card_desc", "Would you like us to save the card you used for future orders?"));


        return view;
    }

    /**
     * onTokenReady is what every decline path calls.
     */
    public interface SaveCardListener{
        void onTokenReady();
    }

}
