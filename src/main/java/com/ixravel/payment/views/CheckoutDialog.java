/*
 * Shows the checkout SDK card form in a full-screen dialog and routes its callbacks to the payment
 * activity reached through host. A tokenised card clears the form and opens a save-card dialog
 * whose TokenCallbackImpl carries the token on, while tokenisation and network errors only clear
 * the form or hide the loading indicator. A server response later passed to handle3DSRedirect
 * starts the 3DS step, and threeDsCallback turns its outcome into completing the payment through
 * the presenter or showing a failure. form exists only after onCreate, and host must be a
 * PaymentActivityHost before any callback fires.
 */
package com.ixravel.payment.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.checkout.android_sdk.PaymentForm;
import com.checkout.android_sdk.Response.CardTokenisationFail;
import com.checkout.android_sdk.Response.CardTokenisationResponse;
import com.checkout.android_sdk.Utils.CardUtils;
import com.checkout.android_sdk.Utils.Environment;
import com.exit.android.R;
import com.google.gson.Gson;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Integration;

import app.payment.dialogs.SaveCardDialog;
import app.prefs.SessionCache;

import config.ApiEndpoints;

import org.json.JSONObject;

import loading.SpotsProgressDialog;

import network.NetworkFailure;

public final class CheckoutDialog extends Dialog {

    /**
     * Bound in onCreate, so clearPaymentForm and handle3DSRedirect throw NullPointerException if
     * called before the dialog is created.
     */
    public PaymentForm form;

    /**
     * Every callback below casts this to PaymentActivity.PaymentActivityHost, so it must hold one
     * before the form reports anything or the cast fails.
     */
    public PaymentHost host;

    public CheckoutDialog(@NonNull Context context) {
        super(context);
    }

    public PaymentForm.PaymentFormCallback formCallback = new PaymentForm.PaymentFormCallback() {

        @Override
        public void onTokenGenerated(CardTokenisationResponse response) {
            new Gson().toJson(response);
            PaymentActivity.PaymentActivityHost paymentHost = (PaymentActivity.PaymentActivityHost) host;
            paymentHost.activity.checkoutDialog.clearPaymentForm();
            paymentHost.activity.hideKeyboard();
            PaymentActivity activity = paymentHost.activity;
            // The listener keeps both host and the tokenisation response, so the token is used
            // only once the save-card dialog calls back.
            TokenCallbackImpl callback = new TokenCallbackImpl(paymentHost, response);
            SaveCardDialog saveCardDialog = new SaveCardDialog();
            saveCardDialog.listener = callback;
            activity.saveCardDialog = saveCardDialog;
            // Not cancelable, so a back press or an outside tap cannot dismiss it.
            paymentHost.activity.saveCardDialog.setCancelable(false);
            PaymentActivity hostActivity = paymentHost.activity;
            hostActivity.saveCardDialog.show(hostActivity.getSupportFragmentManager(), SaveCardDialog.class.toString());
        }

        @Override
        public void onError(CardTokenisationFail error) {
            new Gson().toJson(error);
            PaymentActivity.PaymentActivityHost paymentHost = (PaymentActivity.PaymentActivityHost) host;
            // The card fields are wiped and the loading shown by onFormSubmit is hidden, which
            // leaves the dialog open for another attempt.
            paymentHost.activity.checkoutDialog.clearPaymentForm();
            paymentHost.activity.hideLoading();
        }

        @Override
        public void onNetworkError(NetworkFailure error) {
            error.toString();
            ((PaymentActivity.PaymentActivityHost) host).activity.hideLoading();
        }

        @Override
        public void onFormSubmit() {
            BaseActivity activity = ((PaymentActivity.PaymentActivityHost) host).activity;
            String message = SessionCache.getInstance().translate("loading");
            try {
                // hideLoading runs before a new progress dialog is stored in
                // activity.progressDialog and shown; any exception here is only printed.
                activity.hideLoading();
                (activity.progressDialog = new SpotsProgressDialog(activity, message, R.style.SpotsDialog, true)).show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onBackPressed() {
            ((PaymentActivity.PaymentActivityHost) host).activity.checkoutDialog.dismiss();
            form.clearForm();
            dismiss();
        }
    };

    public PaymentForm.On3DSFinished threeDsCallback = new PaymentForm.On3DSFinished() {
        @Override
        public void onSuccess(String token) {
            PaymentActivity.PaymentActivityHost paymentHost = (PaymentActivity.PaymentActivityHost) host;
            paymentHost.activity.presenter.completePayment();
            paymentHost.activity.checkoutDialog.clearPaymentForm();
            paymentHost.activity.checkoutDialog.dismiss();
        }

        @Override
        public void onError(String error) {
            ((PaymentActivity.PaymentActivityHost) host).activity.showPaymentFailure();
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_payment);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        Integration provider = SessionCache
                .getInstance()
                .getIntegration();

        // The public key comes from the session's integration, and a fixed literal is passed when
        // there is none.
        final String publishKey = provider != null
                ? provider.getValue()
                : "YOUR_CHECKOUT_PUBLIC_KEY";
        form = findViewById(R.id.checkout_card_form);
        // Sandbox is chosen when the API base URL contains "staging" and live otherwise; accepted
        // cards are Visa, Mastercard, Mada and the SDK default type, and billing fields are left
        // out.
        form.setFormListener(formCallback)
                .setEnvironment(ApiEndpoints.getBaseUrl().contains("staging") ? Environment.SANDBOX : Environment.LIVE)
                .setAcceptedCard(new CardUtils.Cards[]{CardUtils.Cards.VISA, CardUtils.Cards.MASTERCARD, CardUtils.Cards.MADA, CardUtils.Cards.DEFAULT})
                .setKey(publishKey)
                .includeBilling(false);

        // Registered here so that 3DS results started by handle3DSRedirect reach threeDsCallback.
        form.set3DSListener(threeDsCallback);
    }

    public final void clearPaymentForm() {
        form.clearForm();
    }

    public final void handle3DSRedirect(JSONObject response) {
        response.toString();
        // The keys redirection, success-url and failure-url must all be present; if getString
        // throws for any of them, the exception is only printed, no 3DS step starts and
        // threeDsCallback hears nothing from this call.
        try {
            form.handle3DS(response.getString("redirection"),
                    response.getString("success-url"),
                    response.getString("failure-url"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public interface PaymentHost {
    }

}
