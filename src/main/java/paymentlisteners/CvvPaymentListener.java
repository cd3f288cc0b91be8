package paymentlisteners;

import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import app.payment.dialogs.EnterCvvDialog;

/** The CVV dialog's listener: the payment screen, the saved card, and the payment reference. */
public final class CvvPaymentListener implements EnterCvvDialog.CvvListener {
    public final PaymentActivity activity;
    public final CustomerCard card;
    public final String paymentInfo;

    public CvvPaymentListener(PaymentActivity activity, CustomerCard card, String paymentInfo) {
        this.activity = activity;
        this.card = card;
        this.paymentInfo = paymentInfo;
    }
}
