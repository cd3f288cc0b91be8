// Stand-in for the Checkout.com card form's environments (see PaymentForm).
package com.checkout.android_sdk.Utils;

public enum Environment {
    SANDBOX, LIVE
}
