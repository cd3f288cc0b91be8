// Stand-in for the Checkout.com card form (frames-android): a plain card form that checks the card
// number (Luhn, accepted schemes), expiry and CVV typed into it and tokenises the card locally into a
// "tok_" token that only the stand-in ordering server accepts. No network, no 3-D Secure page.
package com.checkout.android_sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.checkout.android_sdk.Response.CardTokenisationFail;
import com.checkout.android_sdk.Response.CardTokenisationResponse;
import com.checkout.android_sdk.Utils.CardUtils;
import com.checkout.android_sdk.Utils.Environment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.UUID;

import network.NetworkFailure;

public class PaymentForm extends LinearLayout {

    public interface PaymentFormCallback {
        void onFormSubmit();

        void onTokenGenerated(CardTokenisationResponse response);

        void onError(CardTokenisationFail error);

        void onNetworkError(NetworkFailure error);

        void onBackPressed();
    }

    public interface On3DSFinished {
        void onSuccess(String token);

        void onError(String errorMessage);
    }

    public final EditText cardNumber, expiry, cvv;
    public final Button pay;
    private PaymentFormCallback callback;
    private On3DSFinished threeDsListener;
    private CardUtils.Cards[] accepted = {CardUtils.Cards.DEFAULT};

    public PaymentForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        cardNumber = field(context, "Card number");
        expiry = field(context, "MM/YY");
        cvv = field(context, "CVV");
        pay = new Button(context);
        pay.setText("Pay");
        pay.setOnClickListener(v -> submit());
        addView(pay);
    }

    private EditText field(Context context, String hint) {
        EditText field = new EditText(context);
        field.setHint(hint);
        addView(field);
        return field;
    }

    public PaymentForm setFormListener(PaymentFormCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The environment is ignored; the SDK uses it to choose sandbox or live endpoints.
     */
    public PaymentForm setEnvironment(Environment environment) {
        return this;
    }

    public PaymentForm setAcceptedCard(CardUtils.Cards[] cards) {
        this.accepted = cards;
        return this;
    }

    /**
     * The key is ignored; the SDK needs the public key to tokenise a card.
     */
    public PaymentForm setKey(String key) {
        return this;
    }

    /**
     * No billing fields are ever added; the SDK's form shows them when billing is included.
     */
    public PaymentForm includeBilling(boolean include) {
        return this;
    }

    public void set3DSListener(On3DSFinished listener) {
        this.threeDsListener = listener;
    }

    public void clearForm() {
        cardNumber.setText("");
        expiry.setText("");
        cvv.setText("");
    }

    /** This stand-in has no 3-D Secure page: the step fails. */
    public void handle3DS(String redirection, String successUrl, String failureUrl) {
        threeDsListener.onError("3-D Secure is not available");
    }

    private void submit() {
        callback.onFormSubmit();
        String number = cardNumber.getText().toString().replaceAll("\\s", "");
        String problem = !luhn(number) || !accepted(number) ? "Invalid card number"
                : !validExpiry(expiry.getText().toString()) ? "Invalid expiry date"
                : !cvv.getText().toString().matches("\\d{3,4}") ? "Invalid CVV" : null;
        if (problem != null) {
            callback.onError(new CardTokenisationFail(problem));
            return;
        }
        String token = "tok_" + number.substring(number.length() - 4) + "_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        callback.onTokenGenerated(new CardTokenisationResponse(token, CardUtils.Cards.of(number).name().toLowerCase()));
    }

    private boolean accepted(String number) {
        CardUtils.Cards scheme = CardUtils.Cards.of(number);
        return Arrays.asList(accepted).contains(CardUtils.Cards.DEFAULT) || Arrays.asList(accepted).contains(scheme);
    }

    static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
    }

    static boolean validExpiry(String text) {
        if (!text.matches("\\d{2}/\\d{2}")) return false;
        int month = Integer.parseInt(text.substring(0, 2)), year = 2000 + Integer.parseInt(text.substring(3));
        Calendar now = Calendar.getInstance();
        return month >= 1 && month <= 12 && (year > now.get(Calendar.YEAR) || year == now.get(Calendar.YEAR) && month >= now.get(Calendar.MONTH) + 1);
    }
}
