// Stand-in for the Checkout.com card form's tokenisation answer (see PaymentForm).
package com.checkout.android_sdk.Response;

public class CardTokenisationResponse {
    private final String token;
    private final String scheme;

    public CardTokenisationResponse(String token, String scheme) {
        this.token = token;
        this.scheme = scheme;
    }

    public String getToken() {
        return token;
    }
}
