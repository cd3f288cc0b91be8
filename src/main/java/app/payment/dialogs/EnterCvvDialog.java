/*
 * Asks for the CVV of a saved card and starts payment with it. card must be set before the view is
 * created, since its last four digits are shown, and listener must be a CvvPaymentListener, which
 * every handler casts to. Confirming with non-empty text closes the saved-cards and CVV dialogs,
 * shows the activity's loading state and calls PaymentActivity.payWithToken. That call gets the
 * listener's card token, the typed CVV, false and the listener's paymentInfo. Close and cancel
 * only dismiss this dialog through the activity.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import app.prefs.SessionCache;

import com.exit.android.R;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import ui.WindowUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import paymentlisteners.CvvPaymentListener;

public class EnterCvvDialog extends DialogFragment {
    /**
     * Typed as the empty CvvListener, but each use casts it to CvvPaymentListener, so any other
     * implementation fails with ClassCastException.
     */
    public CvvListener listener;
    /**
     * Used only for the displayed digits. The payment token is read from the listener's card
     * instead.
     */
    public CustomerCard card;

    /**
     * Cancelling dismisses the dialog through the activity's enterCvvDialog field, and no payment
     * starts.
     */
    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        ((CvvPaymentListener) listener).activity.enterCvvDialog.dismiss();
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
            // Same window setup as the other card dialogs: a transparent background, panning when
            // the keyboard opens, and a status bar colour taken from an unresolved TypedValue,
            // which is 0.
            androidx.activity.e.b(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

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

        View view = inflater.inflate(R.layout.dialog_enter_cvv, container, false);
        TextView title = view.findViewById(R.id.title);
        EditText cvvText = view.findViewById(R.id.cvv_text);
        TextView tvNumber = view.findViewById(R.id.tv_number);
        TextView apply = view.findViewById(R.id.apply_changes);
        AppCompatImageView imgClosePopUp = view.findViewById(R.id.closeButton);

        tvNumber.setText(card.attributes.last4Digits);
        title.setText(SessionCache.getInstance().translateOrDefault("enter_cvv", "Enter CVV"));
        apply.setText(SessionCache.getInstance().translateOrDefault("confirm_caps", "CONFIRM"));

        imgClosePopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //cancel
                ((CvvPaymentListener) listener).activity.enterCvvDialog.dismiss();
            }
        });
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field makes the tap do nothing and shows no message. No other check on
                // length or digits is made here.
                if (!cvvText.getText().toString().isEmpty()) {
                    String cvv = cvvText.getText().toString();
                    CvvPaymentListener paymentListener = (CvvPaymentListener) listener;
                    // Both dialogs are dismissed through the activity's fields before the loading
                    // state is shown and the payment call is made.
                    paymentListener.activity.savedCardsDialog.dismiss();
                    paymentListener.activity.enterCvvDialog.dismiss();
                    paymentListener.activity.showLoading();
                    // Here a CVV and false are passed, whereas SaveCardDialog passes null and
                    // true.
                    PaymentActivity.payWithToken(paymentListener.activity, paymentListener.card.attributes.getToken(), cvv, false, paymentListener.paymentInfo);
                }
            }
        });


        return view;
    }

    /**
     * Has no methods and only types the listener field.
     */
    public interface CvvListener{}

}
