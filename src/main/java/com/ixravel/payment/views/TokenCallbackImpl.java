/*
 * Holds a card tokenisation result until the save-card dialog reports back, then continues the
 * payment with that token.
 */
package com.ixravel.payment.views;

import com.checkout.android_sdk.Response.CardTokenisationResponse;

import app.payment.dialogs.SaveCardDialog;

public final class TokenCallbackImpl implements SaveCardDialog.SaveCardListener {

    public final PaymentActivity.PaymentActivityHost host;
    public final CardTokenisationResponse response;

    public TokenCallbackImpl(final PaymentActivity.PaymentActivityHost host, final CardTokenisationResponse response) {
        this.host = host;
        this.response = response;
    }

    @Override
    public final void onTokenReady() {
        // The save-card dialog is dismissed before payWithToken receives the response's token and
        // the host's capturedValue.
        this.host.activity.saveCardDialog.dismiss();
        PaymentActivity.payWithToken(this.host.activity, this.response.getToken(), null, false, this.host.capturedValue);
    }
}
