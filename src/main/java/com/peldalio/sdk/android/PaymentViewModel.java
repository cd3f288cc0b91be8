/*
 * Turns the status parameter of a payment redirect URL into observable UI state. The caller sets
 * the payment id and then passes URLs to onPaymentStatusChanged. A non-empty status value starts a
 * collection of the payment-information use case for that id and status, and each emission updates
 * the loading and payment-status LiveData. The payment module is built lazily from the lazily
 * built network module, so neither exists until a status is requested while a payment id is set.
 */
package com.peldalio.sdk.android;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import com.peldalio.shared.di.NetworkModule;
import com.peldalio.shared.di.PaymentInformationModule;
import com.peldalio.shared.domain.model.PaymentState;
import com.peldalio.shared.domain.util.CommonFlow;
import com.peldalio.shared.domain.util.DataState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


public final class PaymentViewModel extends ViewModel {

    /**
     * Created on the first getNetworkModule call and then kept for the life of this view model.
     */
    @NotNull
    private final Lazy networkModule$delegate = LazyKt.lazy(NetworkModuleInitializer.INSTANCE);
    @Nullable
    private String paymentId;
    @NotNull
    private final Lazy paymentModule$delegate;
    /**
     * Exposed read-only through getLoadingState and getPaymentStatus, and written only by the
     * collector below.
     */
    @NotNull
    private final MutableLiveData<Boolean> _loadingState;
    @NotNull
    private final MutableLiveData<PaymentStatus> _paymentStatus;
    public PaymentViewModel() {
        // The initializer is an inner class, so it reaches this view model's network module when
        // it first runs.
        this.paymentModule$delegate = LazyKt.lazy(new PaymentModuleInitializer());
        this._loadingState = new MutableLiveData<>();
        this._paymentStatus = new MutableLiveData<>();
    }
    private final void getPaymentStatus(final String status) {
        // With no payment id the status is dropped: no loading value is emitted, and nothing is
        // retried once the id is set later.
        if (this.paymentId != null) {
            CommonFlow<DataState<PaymentState>> paymentStatusFlow = this.getPaymentModule().getPaymentInformation().execute(this.paymentId, status);
            // Every collection belongs to the view model's one scope, which the ViewModel closes
            // when it is cleared.
            CoroutineScope scope = ViewModelKt.getViewModelScope(this);
            final class PaymentStateCollector extends Lambda implements Function1 {
                public PaymentStateCollector() {
                    super(1);
                }

                @Override
                public Object invoke(final Object o) {
                    this.invoke((DataState)o);
                    return Unit.INSTANCE;
                }

                public final void invoke(final DataState<? extends PaymentState> paymentState) {
                    // Loading is written for every emission, including ones that also carry data.
                    PaymentViewModel.this._loadingState.setValue(paymentState.isLoading());
                    PaymentState data = paymentState.getData();
                    // Emissions without data leave the last payment status unchanged.
                    if (data != null) {
                        PaymentViewModel.this._paymentStatus.setValue(PaymentStateListenerKt.toPaymentStatus(data));
                    }
                }
            }
            // Every call starts another collection in the view model scope, and earlier
            // collections are not cancelled here.
            paymentStatusFlow.collectCommon(scope, new PaymentStateCollector());
        }
    }

    public final LiveData<Boolean> getLoadingState() {
        return this._loadingState;
    }

    public final LiveData<PaymentStatus> getPaymentStatus() {
        return this._paymentStatus;
    }

    public final void onPaymentStatusChanged(final String url) {
        if (url != null) {
            // Example: a URL ending in "?status=done" yields "done" and starts a fetch, while
            // "?status=" yields an empty value and a URL without the parameter yields null, and
            // both of those are ignored.
            final String queryParameterValue = Uri.parse(url).getQueryParameter("status");
            boolean isEmpty = true;
            if (queryParameterValue != null && queryParameterValue.length() != 0) {
                isEmpty = false;
            }
            if (!isEmpty) {
                this.getPaymentStatus(queryParameterValue);
            }
        }
    }

    /**
     * This affects only later status requests, because a collection already started keeps the id
     * it was given.
     */
    public final void setPaymentId(final String id) {
        this.paymentId = id;
    }

    private final NetworkModule getNetworkModule() {
        return (NetworkModule) this.networkModule$delegate.getValue();
    }

    private final PaymentInformationModule getPaymentModule() {
        return (PaymentInformationModule) this.paymentModule$delegate.getValue();
    }

    private final class PaymentModuleInitializer extends Lambda<PaymentInformationModule> implements Function0<PaymentInformationModule> {
        public PaymentModuleInitializer() {
            super(0);
        }

        @Override
        public final PaymentInformationModule invoke() {
            return new PaymentInformationModule(PaymentViewModel.this.getNetworkModule());
        }
    }

}
