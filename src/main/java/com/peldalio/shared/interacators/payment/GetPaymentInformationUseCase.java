/*
 * Turns one payment lookup into a flow of two values. Loading is emitted at once; then the request
 * runs on a pool thread, and its outcome is emitted from there, either as a mapped PaymentState or
 * as an Error. A hand-made Continuation receives the service's answer, so one resumeWith handles
 * both a directly returned result and a failure delivered through the continuation.
 */
package com.peldalio.shared.interacators.payment;

import com.peldalio.shared.datasource.network.model.paymentinfo.PaymentInformation;
import com.peldalio.shared.datasource.services.PaymentService;
import com.peldalio.shared.domain.model.PaymentState;
import com.peldalio.shared.domain.util.CommonFlow;
import com.peldalio.shared.domain.util.DataState;
import com.peldalio.shared.domain.util.FlowHelperKt;
import com.peldalio.shared.errorhandling.AppException;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Asks the payment service for a payment's state: emits loading, then the state (Error with the
 * service's messages when the request fails).
 */
public final class GetPaymentInformationUseCase {
    /**
     * Shared by all instances; a cached pool keeps the blocking request off the caller's thread.
     */
    private static final Executor IO = Executors.newCachedThreadPool();
    private final PaymentService service;

    public GetPaymentInformationUseCase(PaymentService service) {
        this.service = service;
    }

    /**
     * status is what the payment page reported; it counts only when the service gives none.
     */
    public CommonFlow<DataState<PaymentState>> execute(String id, String status) {
        // A replay of 2 holds exactly the two values this flow ever emits. tryEmit with SUSPEND
        // therefore never drops one, and a collector that subscribes late still gets loading and
        // then the result.
        MutableSharedFlow<DataState<PaymentState>> states = SharedFlowKt.MutableSharedFlow(2, 0, BufferOverflow.SUSPEND);
        states.tryEmit(DataState.loading());
        IO.execute(() -> {
            Continuation<PaymentInformation> answer = new Continuation<PaymentInformation>() {
                @Override
                public CoroutineContext getContext() {
                    // There is no dispatcher, so resumeWith runs on whatever thread calls it, here
                    // the pool thread.
                    return EmptyCoroutineContext.INSTANCE;
                }

                @Override
                public void resumeWith(Object result) {
                    if (result instanceof Result.Failure) {
                        Throwable failure = ((Result.Failure) result).exception;
                        // An AppException supplies its own error list; any other throwable becomes
                        // a one-item list holding its string form.
                        List<String> errors = failure instanceof AppException ? ((AppException) failure).getErrors() : List.of(String.valueOf(failure));
                        states.tryEmit(DataState.data(new PaymentState.Error(errors)));
                    } else {
                        states.tryEmit(DataState.data(toState((PaymentInformation) result, status)));
                    }
                }
            };
            Object result = service.getPaymentInformation(id, answer);
            // On failure, the service has already resumed the continuation before returning the
            // suspended marker. Only a directly returned answer still has to go through resumeWith
            // here.
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                answer.resumeWith(result);
            }
        });
        return FlowHelperKt.asCommonFlow(states);
    }

    /**
     * The service's status wins; the status reported by the page is used only when the answer has
     * no attributes or no status. For example, a null attributes.status with reportedStatus
     * "failed" gives Failed, "requires_action" with no actions gives RequireExtraAction with an
     * empty list, and any other string gives Unknown.
     */
    private static PaymentState toState(PaymentInformation information, String reportedStatus) {
        PaymentInformation.Attributes attributes = information.attributes;
        String status = attributes != null && attributes.status != null ? attributes.status : reportedStatus;
        switch (status) {
            case "succeeded":
                return PaymentState.Success.INSTANCE;
            case "failed":
                return PaymentState.Failed.INSTANCE;
            case "requires_action":
                return new PaymentState.RequireExtraAction(attributes != null && attributes.actions != null ? attributes.actions : List.of());
            default:
                return PaymentState.Unknown.INSTANCE;
        }
    }
}
