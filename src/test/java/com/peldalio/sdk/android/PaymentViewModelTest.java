package com.peldalio.sdk.android;

import static org.junit.Assert.assertEquals;

import com.peldalio.shared.util.Environment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.OrderingServer;
import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class PaymentViewModelTest {
    private final List<Boolean> loading = new ArrayList<>();
    private final List<PaymentStatus> statuses = new ArrayList<>();

    private PaymentViewModel watch(String paymentId) {
        OrderingServer server = StandIn.start();
        Environment.baseUrl = server.url();
        PaymentViewModel viewModel = new PaymentViewModel();
        viewModel.getLoadingState().observeForever(loading::add);
        viewModel.getPaymentStatus().observeForever(statuses::add);
        viewModel.setPaymentId(paymentId);
        viewModel.onPaymentStatusChanged("https://pay.example.com/return?status=captured");
        StandIn.await(() -> !statuses.isEmpty() && !loading.get(loading.size() - 1));
        assertEquals("/payments/" + paymentId, server.last("GET", "/payments/").path);
        return viewModel;
    }

    @Test
    public void givesThePaymentStateFromTheServerAfterLoading() {
        watch("pay-1");
        assertEquals(List.of(true, false), loading);
        assertEquals(PaymentStatus.Kind.Success, statuses.get(0).kind);
    }

    @Test
    public void aServerErrorGivesTheErrorState() {
        watch("pay-404");
        assertEquals(PaymentStatus.Kind.Error, statuses.get(0).kind);
        assertEquals(List.of("Not found: payment pay-404"), statuses.get(0).messages);
    }
}
