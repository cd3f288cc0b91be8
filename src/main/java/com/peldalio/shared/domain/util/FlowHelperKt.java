package com.peldalio.shared.domain.util;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * Helper to convert flow to [CommonFlow].
 *
 * @param $this$asCommonFlow flow source
 * @return CommonFlow
 */
public final class FlowHelperKt {
    /**
     * Wraps the flow as is, with no transformation. Each call returns a new wrapper.
     */
    @NotNull
    public static final <T> CommonFlow<T> asCommonFlow(@NotNull final Flow<? extends T> $this$asCommonFlow) {
        return new CommonFlow<>($this$asCommonFlow);
    }
}
