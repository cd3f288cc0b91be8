/*
 * Models the outcome of a payment lookup as five nested cases. Success, Failed and Unknown are
 * singletons reached through INSTANCE. RequireExtraAction holds a list of action strings, and
 * Error holds a list of error strings.
 */
package com.peldalio.shared.domain.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Response state.
 */
public abstract class PaymentState {

    /**
     * The constructor is private, so only the classes nested here can extend PaymentState, and
     * these five cases are the whole set.
     */
    private PaymentState() {
    }

    public static final class Success extends PaymentState {
        @NotNull
        public static final Success INSTANCE = new Success();

        private Success() {
            super();
        }
    }

    public static final class Failed extends PaymentState {
        @NotNull
        public static final Failed INSTANCE = new Failed();

        private Failed() {
            super();
        }
    }

    public static final class RequireExtraAction extends PaymentState {
        @NotNull
        private final List<String> actions;

        /**
         * The list is stored as given, not copied, so later changes by the caller show through
         * getActions.
         */
        public RequireExtraAction(@NotNull final List<String> actions) {
            super();
            this.actions = actions;
        }

        @NotNull
        public final List<String> getActions() {
            return this.actions;
        }
    }

    public static final class Error extends PaymentState {
        @NotNull
        private final List<String> errors;

        /**
         * As with actions, the list is kept by reference, so getErrors returns the caller's own
         * list.
         */
        public Error(@NotNull final List<String> errors) {
            super();
            this.errors = errors;
        }

        @NotNull
        public final List<String> getErrors() {
            return this.errors;
        }
    }

    public static final class Unknown extends PaymentState {
        @NotNull
        public static final Unknown INSTANCE = new Unknown();

        private Unknown() {
            super();
        }
    }

}
