package com.peldalio.shared.errorhandling;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * SDK application exception.
 *
 * @property errorBody failed response body
 * @property throwable throwable exception
 */
public class AppException extends Throwable {

    @NotNull
    private final List<String> errors;
    @Nullable
    private final String errorBody;
    @Nullable
    private final Throwable throwable;

    /**
     * super() sets no message or cause, so getMessage and getCause do not reflect errorBody or
     * throwable.
     */
    public AppException(@NotNull final List<String> errors, @Nullable final String errorBody, @Nullable final Throwable throwable) {
        super();
        this.errors = errors;
        this.errorBody = errorBody;
        this.throwable = throwable;
    }

    /**
     * Bits in n select defaults: 1 replaces errors with an empty list, 2 nulls errorBody, and 4 nulls
     * throwable. For example, n = 2 keeps errors and throwable.
     */
    public AppException(final List errors, final String errorBody, final Throwable throwable, final int n, final DefaultConstructorMarker marker) {
        this((n & 0x1) != 0x0 ? CollectionsKt.emptyList() : errors, (n & 0x2) != 0x0 ? null : errorBody, (n & 0x4) != 0x0 ? null : throwable);
    }

    public AppException() {
        // Mask 7 applies all three defaults, so the arguments passed here are ignored.
        this(null, null, null, 7, null);
    }

    @NotNull
    public final List<String> getErrors() {
        return this.errors;
    }

    @Nullable
    public final String getErrorBody() {
        return this.errorBody;
    }

    @Nullable
    public final Throwable getThrowable() {
        return this.throwable;
    }
}
