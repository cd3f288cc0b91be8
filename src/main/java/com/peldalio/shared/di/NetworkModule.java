/*
 * Holds an environment and a logging flag, and lazily builds a single PaymentService from them.
 * Repeated getPaymentService calls on one module return the same instance. The service is a
 * PaymentServiceImpl over a client from KtorClientFactory, and both are created only on first
 * access.
 */
package com.peldalio.shared.di;

import com.peldalio.shared.datasource.network.KtorClientFactory;
import com.peldalio.shared.datasource.network.services.PaymentServiceImpl;
import com.peldalio.shared.datasource.services.PaymentService;
import com.peldalio.shared.util.Environment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class NetworkModule {

    @NotNull
    private final Environment environment;
    private final boolean enableLogs;
    @NotNull
    private final Lazy paymentService$delegate;
    public NetworkModule(final Environment environment, final boolean enableLogs) {
        super();
        this.environment = environment;
        this.enableLogs = enableLogs;
        this.paymentService$delegate = LazyKt.lazy(new PaymentServiceInitializer());
    }

    @NotNull
    public final PaymentService getPaymentService() {
        return (PaymentService) this.paymentService$delegate.getValue();
    }

    private final class PaymentServiceInitializer extends Lambda<PaymentServiceImpl> implements Function0<PaymentServiceImpl> {

        public PaymentServiceInitializer() {
            super(0);
        }

        @Override
        public final PaymentServiceImpl invoke() {
            // Client logging is on when the environment is Staging or enableLogs is true. For
            // example, Staging with enableLogs false still logs, while any other environment logs
            // only when enableLogs is true.
            return new PaymentServiceImpl(NetworkModule.this.environment, new KtorClientFactory().build(NetworkModule.this.environment == Environment.Staging || NetworkModule.this.enableLogs));
        }

    }
}
