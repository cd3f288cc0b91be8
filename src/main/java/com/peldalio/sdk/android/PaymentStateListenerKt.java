/*
 * Converts the shared module's PaymentState into the SDK's PaymentStatus, which PaymentActivity
 * puts in its result.
 */
package com.peldalio.sdk.android;

import com.peldalio.shared.domain.model.PaymentState;

import java.util.List;

public final class PaymentStateListenerKt {

    /**
     * Checks the subtypes in order. Success and Failed carry no messages, RequireExtraAction
     * carries its actions and Error carries its errors. Any other state, null included, becomes
     * Unknown with an empty list. The empty lists are immutable, and handlePaymentStatus copies
     * the messages into an ArrayList before putting them in the result intent.
     */
    public static PaymentStatus toPaymentStatus(PaymentState state) {
        if (state instanceof PaymentState.Success) {
            return new PaymentStatus(PaymentStatus.Kind.Success, List.of());
        }
        if (state instanceof PaymentState.Failed) {
            return new PaymentStatus(PaymentStatus.Kind.Failed, List.of());
        }
        if (state instanceof PaymentState.RequireExtraAction) {
            return new PaymentStatus(PaymentStatus.Kind.RequireExtraAction, ((PaymentState.RequireExtraAction) state).getActions());
        }
        if (state instanceof PaymentState.Error) {
            return new PaymentStatus(PaymentStatus.Kind.Error, ((PaymentState.Error) state).getErrors());
        }
        return new PaymentStatus(PaymentStatus.Kind.Unknown, List.of());
    }
}
