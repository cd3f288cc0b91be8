// Stand-in for the Checkout.com card form's tokenisation failure (see PaymentForm).
package com.checkout.android_sdk.Response;

public class CardTokenisationFail {
    private final String message;

    public CardTokenisationFail(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
