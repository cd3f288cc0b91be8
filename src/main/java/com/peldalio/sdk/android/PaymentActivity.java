package com.peldalio.sdk.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

/**
 * The SDK's payment screen. It follows one payment (extra EXTRA_PAYMENT_ID); when the payment page
 * comes back to its status URL (the intent's data), it reports the payment's state as its result
 * (EXTRA_STATUS, EXTRA_MESSAGES) and closes, unless the payment still waits for an action.
 */
public final class PaymentActivity extends AppCompatActivity {
    public static final String EXTRA_PAYMENT_ID = "payment_id";
    public static final String EXTRA_STATUS = "payment_status";
    public static final String EXTRA_MESSAGES = "payment_messages";
    public PaymentViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        viewModel.setPaymentId(getIntent().getStringExtra(EXTRA_PAYMENT_ID));
        viewModel.getPaymentStatus().observe(this, new ActivityObserver(this, 0));
        viewModel.onPaymentStatusChanged(getIntent().getDataString());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        viewModel.onPaymentStatusChanged(intent.getDataString());
    }

    public static void handlePaymentStatus(PaymentActivity activity, PaymentStatus status) {
        if (status.kind != PaymentStatus.Kind.RequireExtraAction) {
            activity.setResult(status.kind == PaymentStatus.Kind.Success ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                    new Intent().putExtra(EXTRA_STATUS, status.kind.name())
                            .putStringArrayListExtra(EXTRA_MESSAGES, new ArrayList<>(status.messages)));
            activity.finish();
        }
    }
}
