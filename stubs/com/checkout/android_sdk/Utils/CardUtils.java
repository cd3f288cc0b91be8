// Stand-in for the Checkout.com card form's card schemes (see PaymentForm).
package com.checkout.android_sdk.Utils;

public class CardUtils {
    public enum Cards {
        VISA, MASTERCARD, MADA, DEFAULT;

        /** The scheme a card number belongs to by its first digit; any other is DEFAULT. */
        public static Cards of(String number) {
            return number.startsWith("4") ? VISA : number.startsWith("5") || number.startsWith("2") ? MASTERCARD : DEFAULT;
        }
    }
}
