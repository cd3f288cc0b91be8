/*
 * Lets the user enter the amount to pay, checks it against the order total, and hands an accepted
 * amount to listener. paymentData, set through setPresenter, supplies the total and any earlier
 * entered amount, so it has to be set before the view is created for the field to be prefilled.
 * Views are bound in onCreateView and set up in onViewCreated, and a text watcher reformats every
 * edit through PriceFormatter. Many view callbacks are left empty and have no effect here.
 */
package com.ixravel.payment.views;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import ui.ButtonStyler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.TextKeyListener;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.exit.android.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.PrayerTime;

import ui.BaseDialogFragment;

import app.prefs.PriceFormatter;
import app.prefs.SessionCache;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import ui.WindowUtils;

import fonts.AppFonts;

import paymentview.PaymentData;
import paymentview.PaymentDialogView;

public class PaymentDialogFragment extends BaseDialogFragment implements PaymentDialogView {

    @BindView(R.id.close)
    public ImageButton close;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.amount)
    public EditText amount;
    @BindView(R.id.exact)
    public MaterialButton exact;
    @BindView(R.id.submit)
    public MaterialButton submit;

    /**
     * Set through setPresenter; when null, the amount field starts empty and the exact button does
     * nothing.
     */
    public PaymentData paymentData;

    /**
     * Receives only amounts at or above paymentData's total, and must be set before submit is
     * pressed.
     */
    public PaymentDialogFragment.AmountListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_payment, container, false);
        // Binding here fills the annotated fields before onViewCreated uses them in the setup
        // methods.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        setupFonts();
        setupTranslations();

    }

    @Override
    public void setupFonts() {
        title.setTypeface(AppFonts.instance.primary);
        amount.setTypeface(AppFonts.instance.primary);
        exact.setTypeface(AppFonts.instance.primary);
        submit.setTypeface(AppFonts.instance.primary);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and then no window setup
        // happens.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            androidx.activity.e.b(dialog, width, width).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Pans the window instead of resizing it when the keyboard opens, keeping the focused
            // amount field visible.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            final TypedValue color = new TypedValue();
            WindowUtils.addWindowFlags(dialog, Integer.MIN_VALUE).setStatusBarColor(color.data);
        }
    }

    @Override
    public void setupTranslations() {
        ButtonStyler.setTranslatedText("amount_driver_message", title);
        ButtonStyler.setTranslatedText("exact_amount", exact);
        ButtonStyler.setTranslatedText("ok", submit);
    }

    @Override
    public void setupViews() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including the programmatic ones below, is rewritten into
                // PriceFormatter's amount format.
                String numericValue = PriceFormatter.formatAmountInput(amount.getText().toString());
                // Detached while reformatting so setText does not trigger this watcher again
                amount.removeTextChangedListener(this);
                amount.setText(numericValue);
                amount.setSelection(editable.length());
                amount.addTextChangedListener(this);
            }
        });
        // The watcher is already attached, so both this clear and the append that follows pass
        // through formatAmountInput.
        amount.setText("");
        if (paymentData != null) {
            // When the entered amount is exactly 0 the total is shown instead; for example entered
            // 0 with total 45.5 prefills formatPrice(45.5), while entered 60 prefills
            // formatPrice(60).
            double amt = paymentData.getEnteredAmount();
            amount.append(PriceFormatter.formatPrice(amt == 0 ? paymentData.getTotal() : paymentData.getEnteredAmount()));
        }
        // The no-argument DigitsKeyListener accepts only the digits 0 to 9 from the keyboard, with
        // no sign or decimal point.
        amount.setKeyListener(new DigitsKeyListener());
        exact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (paymentData == null)
                    return;
                // A general text key listener is in place while the total is written, and the
                // digits-only one is restored afterwards, so later typing is again limited to
                // digits.
                amount.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false));
                amount.setText("");
                amount.append(PriceFormatter.formatPrice(paymentData.getTotal()));
                amount.setKeyListener(new DigitsKeyListener());
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String result = amount.getText().toString().trim();
                    result = PriceFormatter.normalizeNumber(result);
                    // Parsing uses English number rules, so a dot is the decimal separator, and
                    // NumberFormat.parse stops at the first character it cannot use, so "50abc"
                    // reaching it would yield 50.
                    double amt = NumberFormat.getInstance(Locale.ENGLISH).parse(result).doubleValue();
                    // Amounts below the total get a toast and the dialog stays open; with a total
                    // of 45.5, 40 is refused while 45.5 or 50 goes to the listener.
                    if (amt < paymentData.getTotal()) {
                        Toast.makeText(getActivity(), SessionCache.getInstance().translate("amount_less_than_total"), Toast.LENGTH_SHORT).show();
                    } else {
                        listener.onAmountConfirmed(getDialog(), amt);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(getActivity(), SessionCache.getInstance().translate("invalid_amount"), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void dismissDialogs() {

    }

    @Override
    public void logPurchase(String name, HashMap<String, String> params, String key, double price) {
        // Tracks only while attached to an activity, which must be a BaseActivity; the event is
        // always named ItemPurchased with the price under Price, whatever name and key are passed.
        if (getActivity() != null)
            ((BaseActivity) getActivity()).trackEvent("ItemPurchased", params, "Price", price);
    }

    /**
     * Like the other empty overrides in this class, calling this has no effect on the dialog.
     */
    @Override
    public void showItems(List<String> items) {

    }

    @Override
    public void resetViews() {

    }

    @Override
    public void showNotice(boolean visible, CharSequence text) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showStatus(String text) {

    }

    @Override
    public void showNote(String text) {

    }

    @Override
    public void showLabel(String text) {

    }

    @Override
    public void showTotals(double subtotal, double discount, double tax, double deliveryFee, double total, int itemCount) {

    }

    @Override
    public void refreshViews() {

    }

    @Override
    public void showDetail(String text) {

    }

    @Override
    public void showSummary(String text) {

    }

    @Override
    public void showPrayerTime(PrayerTime prayerTime) {

    }

    @Override
    public void showAmount(String label, double value) {

    }

    @Override
    public void setPresenter(Object o) {
        // The argument must be a PaymentData or null, since any other type makes this cast throw
        // ClassCastException.
        this.paymentData = (PaymentData) o;
    }

    @Override
    public androidx.activity.result.ActivityResultLauncher<String> getPermissionLauncher() {
        // Callers always get null from this view.
        return null;
    }

    @Override
    public void showPaymentTypes(Set<PaymentType> paymentTypes) {

    }

    @Override
    public void showPaymentFailure() {

    }

    public interface AmountListener {

        /**
         * Called from submit with the fragment's dialog and the parsed amount.
         */
        void onAmountConfirmed(Dialog dialog, double amount);
    }

}
