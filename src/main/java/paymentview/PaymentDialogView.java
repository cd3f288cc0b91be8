/*
 * Declares the view contract that the payment dialogs and screens implement. Optional display
 * hooks such as items, notices, totals, labels and the prayer time have empty default bodies, so
 * an implementer overrides only what it shows. Setup, dismissal, purchase logging, errors and
 * messages, amounts, the presenter, the permission launcher, payment types and payment failure
 * have no default and must be implemented.
 */
package paymentview;

import androidx.activity.result.ActivityResultLauncher;

import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.PrayerTime;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/** The payment screen's view contract, shared by the payment dialogs; what a screen doesn't show is a no-op by default. */
public interface PaymentDialogView {
    void setupFonts();

    void setupTranslations();

    void setupViews();

    void dismissDialogs();

    void logPurchase(String name, HashMap<String, String> params, String key, double price);

    default void showItems(List<String> items) {
    }

    default void resetViews() {
    }

    default void showNotice(boolean visible, CharSequence text) {
    }

    void showError(String message);

    void showMessage(String message);

    default void showStatus(String text) {
    }

    default void showNote(String text) {
    }

    default void showLabel(String text) {
    }

    default void showTotals(double subtotal, double discount, double tax, double deliveryFee, double total, int itemCount) {
    }

    default void refreshViews() {
    }

    default void showDetail(String text) {
    }

    default void showSummary(String text) {
    }

    default void showPrayerTime(PrayerTime prayerTime) {
    }

    void showAmount(String label, double value);

    /**
     * The presenter is typed as Object, so each implementer casts it to the type it expects.
     */
    void setPresenter(Object presenter);

    ActivityResultLauncher<String> getPermissionLauncher();

    /**
     * Passed as a Set, so each payment type appears at most once.
     */
    void showPaymentTypes(Set<PaymentType> paymentTypes);

    void showPaymentFailure();
}
