package com.peldalio.shared.datasource.services;

import com.peldalio.shared.datasource.network.model.paymentinfo.PaymentInformation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

/**
 * Source of payment information for a payment id.
 */
public interface PaymentService {

    /**
     * Get payment information.
     *
     * @param id the payment id
     * @return payment info data
     */
    @Nullable Object getPaymentInformation(
        @NotNull  String id,
        @NotNull Continuation<? super PaymentInformation> $completion
    );

}
