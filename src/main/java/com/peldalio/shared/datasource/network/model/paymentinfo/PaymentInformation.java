package com.peldalio.shared.datasource.network.model.paymentinfo;

import java.util.List;

/**
 * A payment as the payment API describes it: its status ("succeeded", "failed",
 * "requires_action" or another), the actions it waits for and its errors.
 */
public final class PaymentInformation {
    public String id;
    public Attributes attributes;

    public static final class Attributes {
        public String status;
        public List<String> actions;
        public List<String> errors;
    }
}
