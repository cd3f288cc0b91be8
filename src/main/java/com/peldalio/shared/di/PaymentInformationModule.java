package com.peldalio.shared.di;

import am.a_2;

import bm.l_2;

import com.peldalio.shared.interacators.payment.GetPaymentInformationUseCase;

import ol.i_2;
import ol.j_2;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes the payment-information use case, backed by the given network module.
 */
public final class PaymentInformationModule {

    @NotNull
    private final NetworkModule networkModule;
    @NotNull
    private final i_2 paymentInformation$delegate;

    public PaymentInformationModule(final NetworkModule networkModule) {
        super();
        this.networkModule = networkModule;
        this.paymentInformation$delegate = j_2.a(new PaymentInformationInitializer());
    }

    @NotNull
    public final NetworkModule getNetworkModule() {
        return this.networkModule;
    }

    @NotNull
    public final GetPaymentInformationUseCase getPaymentInformation() {
        return (GetPaymentInformationUseCase) this.paymentInformation$delegate.getValue();
    }

    private final class PaymentInformationInitializer extends l_2<GetPaymentInformationUseCase> implements a_2<GetPaymentInformationUseCase> {

        public PaymentInformationInitializer() {
            super(0);
        }

        @Override
        public final GetPaymentInformationUseCase invoke() {
            // The use case uses that module's payment service, so it inherits that module's
            // environment and client settings.
            return new GetPaymentInformationUseCase(PaymentInformationModule.this.getNetworkModule().getPaymentService());
        }

    }
}
