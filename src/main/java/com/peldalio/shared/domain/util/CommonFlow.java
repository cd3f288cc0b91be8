package com.peldalio.shared.domain.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * A flow that callers without coroutines can collect: each value goes to the block, in the scope.
 */
public final class CommonFlow<T> {
    private final Flow<? extends T> flow;

    public CommonFlow(Flow<? extends T> flow) {
        this.flow = flow;
    }

    public Job collectCommon(CoroutineScope scope, Function1<? super T, Unit> block) {
        return FlowKt.launchIn(FlowKt.onEach(flow, (value, continuation) -> block.invoke(value)), scope);
    }
}
