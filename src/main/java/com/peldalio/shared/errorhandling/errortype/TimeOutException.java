/*
 * Builds an AppException from message passed through MessageFormatter, with no cause, and checks
 * message for null only after the super call.
 */
package com.peldalio.shared.errorhandling.errortype;

import com.peldalio.shared.errorhandling.AppException;

import org.jetbrains.annotations.NotNull;

import pl.MessageFormatter;

import z3.ValueChecks;

public final class TimeOutException extends AppException {
    public TimeOutException(int code, @NotNull String message) {
        super(MessageFormatter.format(message), null, null, 6, null);
        ValueChecks.checkNotNullParameter(message, "message");
    }
}
