package paymentview;

import androidx.activity.result.ActivityResultLauncher;

import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.PrayerTime;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/** The payment screen's view contract, shared by the payment dialogs. */
public interface PaymentDialogView {
    void setupFonts();

    void setupTranslations();

    void setupViews();

    void dismissDialogs();

    void logPurchase(String name, HashMap<String, String> params, String key, double price);

    void showItems(List<String> items);

    void resetViews();

    void showNotice(boolean visible, CharSequence text);

    void showError(String message);

    void showMessage(String message);

    void showStatus(String text);

    void showNote(String text);

    void showLabel(String text);

    void showTotals(double subtotal, double discount, double tax, double deliveryFee, double total, int itemCount);

    void refreshViews();

    void showDetail(String text);

    void showSummary(String text);

    void showPrayerTime(PrayerTime prayerTime);

    void showAmount(String label, double value);

    void setPresenter(Object presenter);

    ActivityResultLauncher<String> getPermissionLauncher();

    void showPaymentTypes(Set<PaymentType> paymentTypes);

    void showPaymentFailure();
}
