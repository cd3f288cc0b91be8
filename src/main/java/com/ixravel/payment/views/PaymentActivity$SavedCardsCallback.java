package com.ixravel.payment.views;

/** The saved-cards host as the click dispatcher reads it: the payment screen and the payment reference. */
public class PaymentActivity$SavedCardsCallback {
    public final PaymentActivity this$0;
    public final String val$reference;

    public PaymentActivity$SavedCardsCallback(PaymentActivity activity, String reference) {
        this.this$0 = activity;
        this.val$reference = reference;
    }
}
