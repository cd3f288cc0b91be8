/*
 * Wraps one step of a request: either loading with null data, or finished and carrying its data.
 * The private constructor means only the two factories create instances.
 */
package com.peldalio.shared.domain.util;

/**
 * One step of a request: loading, or its data.
 */
public final class DataState<T> {
    private final boolean loading;
    private final T data;

    private DataState(boolean loading, T data) {
        this.loading = loading;
        this.data = data;
    }

    public static <T> DataState<T> loading() {
        return new DataState<>(true, null);
    }

    /**
     * data(null) is still not loading, so callers should check isLoading rather than test the data
     * for null.
     */
    public static <T> DataState<T> data(T data) {
        return new DataState<>(false, data);
    }

    public boolean isLoading() {
        return loading;
    }

    public T getData() {
        return data;
    }
}
