/*
 * Builds an AppException from message passed through MessageFormatter and keeps throwable as its
 * cause. message and throwable are checked for null only after the super call has used them.
 */
package com.peldalio.shared.errorhandling.errortype;

import com.peldalio.shared.errorhandling.AppException;

import org.jetbrains.annotations.NotNull;

import pl.MessageFormatter;

import z3.ValueChecks;

public final class UnAuthorizedException extends AppException {
    public UnAuthorizedException(int code, @NotNull String message, @NotNull Throwable throwable) {
        super(MessageFormatter.format(message), null, throwable, 2, null);
        ValueChecks.checkNotNullParameter(message, "message");
        ValueChecks.checkNotNullParameter(throwable, "throwable");
    }
}
