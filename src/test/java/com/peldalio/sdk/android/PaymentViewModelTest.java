/*
 * Checks PaymentViewModel and PaymentActivity against the ordering server that StandIn starts.
 * watch() points Environment.baseUrl at that server, records every LiveData value into the two
 * lists, sets the payment id and then passes a return URL, which makes the view model fetch the
 * payment. It then waits until a status has arrived and the loading flag has dropped. The payment
 * id decides whether the server's answer turns into a success or an error.
 */
package com.peldalio.sdk.android;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.peldalio.shared.util.Environment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.OrderingServer;
import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class PaymentViewModelTest {
    /**
     * JUnit builds a new test instance for each test method, so these recording lists start empty
     * in every test.
     */
    private final List<Boolean> loading = new ArrayList<>();
    private final List<PaymentStatus> statuses = new ArrayList<>();

    private PaymentViewModel watch(String paymentId) {
        OrderingServer server = StandIn.start();
        Environment.baseUrl = server.url();
        PaymentViewModel viewModel = new PaymentViewModel();
        viewModel.getLoadingState().observeForever(loading::add);
        viewModel.getPaymentStatus().observeForever(statuses::add);
        // The id has to be set before the return URL is passed in, because the request path
        // checked below is built from it.
        viewModel.setPaymentId(paymentId);
        viewModel.onPaymentStatusChanged("https://pay.example.com/return?status=captured");
        // Waits for both conditions: a status can arrive while the last loading value is still
        // true.
        StandIn.await(() -> !statuses.isEmpty() && !loading.get(loading.size() - 1));
        assertEquals("/payments/" + paymentId, server.last("GET", "/payments/").path);
        return viewModel;
    }

    @Test
    public void givesThePaymentStateFromTheServerAfterLoading() {
        watch("pay-1");
        // Loading went on and off exactly once, with no repeated values.
        assertEquals(List.of(true, false), loading);
        assertEquals(PaymentStatus.Kind.Success, statuses.get(0).kind);
    }

    @Test
    public void aServerErrorGivesTheErrorState() {
        watch("pay-404");
        assertEquals(PaymentStatus.Kind.Error, statuses.get(0).kind);
        assertEquals(List.of("Not found: payment pay-404"), statuses.get(0).messages);
    }

    @Test
    public void paymentScreenReturnsThePaymentsStateWhenThePageComesBack() {
        // The activity makes its own request, so only the base URL is set here and no view model
        // is watched.
        Environment.baseUrl = StandIn.start().url();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra(PaymentActivity.EXTRA_PAYMENT_ID, "pay-1")
                .setData(Uri.parse("https://pay.example.com/return?status=captured"));
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();

        // The activity finishes itself once the payment state is known, and only then are its
        // result code and status extra set.
        StandIn.await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Success", shadowOf(activity).getResultIntent().getStringExtra(PaymentActivity.EXTRA_STATUS));
    }
}
