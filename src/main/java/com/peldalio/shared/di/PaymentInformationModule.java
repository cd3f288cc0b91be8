/*
 * Wires the payment-information use case to the network layer. The module keeps the NetworkModule
 * it is given. On the first getPaymentInformation call it builds a GetPaymentInformationUseCase
 * around that module's PaymentService, and it returns the same use case on later calls.
 */
package com.peldalio.shared.di;

import com.peldalio.shared.interacators.payment.GetPaymentInformationUseCase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PaymentInformationModule {

    @NotNull
    private final NetworkModule networkModule;
    @NotNull
    private final Lazy paymentInformation$delegate;

    public PaymentInformationModule(final NetworkModule networkModule) {
        super();
        this.networkModule = networkModule;
        this.paymentInformation$delegate = LazyKt.lazy(new PaymentInformationInitializer());
    }

    @NotNull
    public final NetworkModule getNetworkModule() {
        return this.networkModule;
    }

    @NotNull
    public final GetPaymentInformationUseCase getPaymentInformation() {
        return (GetPaymentInformationUseCase) this.paymentInformation$delegate.getValue();
    }

    private final class PaymentInformationInitializer extends Lambda<GetPaymentInformationUseCase> implements Function0<GetPaymentInformationUseCase> {

        public PaymentInformationInitializer() {
            super(0);
        }

        @Override
        public final GetPaymentInformationUseCase invoke() {
            // Calling getPaymentService here also triggers the network module's own lazy creation,
            // so the first use-case lookup creates both the service and its client.
            return new GetPaymentInformationUseCase(PaymentInformationModule.this.getNetworkModule().getPaymentService());
        }

    }
}
