package com.peldalio.sdk.android;

import java.util.List;

/**
 * A payment's state as the SDK reports it to the app: its kind and, for RequireExtraAction and
 * Error, the actions or error messages.
 */
public final class PaymentStatus {
    public enum Kind {
        Success, Failed, RequireExtraAction, Error, Unknown
    }

    public final Kind kind;
    public final List<String> messages;

    public PaymentStatus(Kind kind, List<String> messages) {
        this.kind = kind;
        this.messages = messages;
    }
}
