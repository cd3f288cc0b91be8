/*
 * Payment screen: it puts the intent's "totalPrice" into a PaymentData presenter, resets the
 * session payment type to NONE, and shows the options the application allows for the current order
 * type. Tapping an option stores a PaymentType in SessionCache. Place order branches on
 * getOrderPayment: cash goes through an amount dialog, card fetches the customer's cards and then
 * shows the saved cards or the card form, and the other types are placed at once. Loyalty points,
 * either typed or set with "use all", go to the presenter; the points watcher and the use-all
 * click coordinate through dispatchingPoints. A placed order opens its details screen and closes
 * this one.
 */
package com.ixravel.payment.views;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.exit.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.history.views.OrderActivity;
import com.ixravel.solosdk.api.handlers.CustomersHandler;
import com.ixravel.solosdk.api.models.objects.CustomerCard;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import api.ApiClient;
import api.ApiConfig;
import api.ResponseCallback;
import app.engine.DispatchTask;
import app.payment.dialogs.EnterCvvDialog;
import app.payment.dialogs.SaveCardDialog;
import app.payment.dialogs.SavedCardsDialog;
import app.prefs.AppSession;
import app.prefs.PriceFormatter;
import app.prefs.SessionCache;
import app.textfield.MultiActionClickListener;
import ordering.ListCallback;
import paymentview.PaymentData;
import paymentview.PaymentDialogView;

/**
 * The payment screen of the checkout: the payment types the application allows for the order type, the
 * total from the cart, loyalty points, and paying by cash, a new card or a saved card.
 */
public class PaymentActivity extends BaseActivity implements PaymentDialogView, PaymentDialogFragment.AmountListener {

    /**
     * Created in onCreate with the total; setPresenter can replace it.
     */
    public PaymentData presenter;
    public CheckoutDialog checkoutDialog;
    public SaveCardDialog saveCardDialog;
    public SavedCardsDialog savedCardsDialog;
    public EnterCvvDialog enterCvvDialog;
    public PaymentDialogFragment amountDialog;

    public TextView totalText;
    public View cash, card, cardOrderType;
    public View cashImageSelected, cardImageSelected, cardOrderTypeImageSelected, mukafaaImageSelected;
    public View mukafaaNumbers, requestOTP, placeOrder, btnUseAll;
    public EditText etPointsInput;
    public boolean mukafaaSelected;
    /**
     * Set to the amount chosen by "use all" and added back into that handler's cap.
     */
    public int pointsToRedeem;

    /** Each change of the points typed is capped and applied (DispatchTask kind 2). */
    public final TextWatcher pointsWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The task detaches this watcher around its own edits and "use all" click, and attaches it again.
            dispatchingPoints = true;
            new DispatchTask(PaymentActivity.this, editable.toString(), AppSession.current.getLoyalty(), 2).run();
            // Cleared once run returns, so later use-all clicks detach and attach the watcher
            // themselves.
            dispatchingPoints = false;
        }
    };
    /**
     * True only while the watcher's DispatchTask runs; read only by the use-all click handler.
     */
    private boolean dispatchingPoints;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // A missing "totalPrice" extra gives a total of 0.
        presenter = new PaymentData(this, getIntent().getDoubleExtra("totalPrice", 0));
        totalText = findViewById(R.id.total);
        cash = findViewById(R.id.cash);
        card = findViewById(R.id.card);
        cardOrderType = findViewById(R.id.card_order_type);
        cashImageSelected = findViewById(R.id.cash_selected);
        cardImageSelected = findViewById(R.id.card_selected);
        cardOrderTypeImageSelected = findViewById(R.id.card_order_type_selected);
        mukafaaImageSelected = findViewById(R.id.mukafaa_selected);
        mukafaaNumbers = findViewById(R.id.mukafaa_numbers);
        requestOTP = findViewById(R.id.request_otp);
        placeOrder = findViewById(R.id.place_order);
        etPointsInput = findViewById(R.id.points_input);
        btnUseAll = findViewById(R.id.use_all);
        setupViews();
        setupTranslations();
        // Reset so no option starts out selected; pay treats NONE and null alike and asks the user
        // to pick a method.
        SessionCache.getInstance().setPaymentType(PaymentType.NONE);
        OrderType orderType = SessionCache.getInstance().getOrderType();
        // DELIVERY uses the delivery payment types; every other order type uses the pickup list.
        showPaymentTypes(orderType == OrderType.DELIVERY
                ? SessionCache.getInstance().getApplication().getAttributes().getDeliverPaymentTypes()
                : SessionCache.getInstance().getApplication().getAttributes().getPickupPaymentTypes());
        // showAmount ignores the label and formats only the value.
        showAmount("total", presenter.getTotal());
    }

    @Override
    public void setupViews() {
        cash.setOnClickListener(v -> selectPayment(PaymentType.CASH));
        // The card option goes through MultiActionClickListener with action 10, not through
        // selectPayment.
        card.setOnClickListener(new MultiActionClickListener(this, 10));
        // Chooses the on-delivery or on-pickup variant from the order type at the moment of the
        // click.
        cardOrderType.setOnClickListener(v -> selectPayment(SessionCache.getInstance().getOrderType() == OrderType.DELIVERY ? PaymentType.CARD_ON_DELIVERY : PaymentType.CARD_ON_PICKUP));
        placeOrder.setOnClickListener(v -> pay());
        // Only when the user is logged in and has loyalty data is the section shown and the
        // watcher and use-all handler attached.
        boolean loyalty = AppSession.current.isLoggedIn() && AppSession.current.getLoyalty() != null;
        findViewById(R.id.loyalty).setVisibility(loyalty ? View.VISIBLE : View.GONE);
        if (loyalty) {
            etPointsInput.addTextChangedListener(pointsWatcher);
            btnUseAll.setOnClickListener(v -> {
                // The conversion comes as a string and is parsed on every click; a value that is
                // not a number throws NumberFormatException.
                double conversion = Double.parseDouble(AppSession.current.getLoyalty().getAttributes().getPointConversion());
                // Caps the points at the balance. Example: balance 200, total 12.5, conversion 10
                // and 30 points already applied give min(200, 125 + 30) = 155. Casting to int
                // truncates a fraction, so 155.9 becomes 155.
                int all = (int) Math.min(AppSession.current.getLoyalty().getAttributes().getCurrentBalance(), presenter.getTotal() * conversion + pointsToRedeem);
                // Outside a dispatch, the watcher is detached so that setText does not run the
                // DispatchTask path again for this programmatic edit.
                if (!dispatchingPoints) etPointsInput.removeTextChangedListener(pointsWatcher);
                etPointsInput.setText(String.valueOf(all));
                if (!dispatchingPoints) etPointsInput.addTextChangedListener(pointsWatcher);
                pointsToRedeem = all;
                // The chosen points are applied to the presenter together with the session's order
                // store.
                presenter.applyLoyaltyPoints(true, SessionCache.getInstance().getOrderStore(), null, all);
            });
        }
    }

    /**
     * Stores the type in the session. Only the matching tick is shown, and both card-on variants
     * share one tick.
     */
    private void selectPayment(PaymentType type) {
        SessionCache.getInstance().setPaymentType(type);
        cashImageSelected.setVisibility(type == PaymentType.CASH ? View.VISIBLE : View.GONE);
        cardImageSelected.setVisibility(type == PaymentType.CARD ? View.VISIBLE : View.GONE);
        cardOrderTypeImageSelected.setVisibility(type == PaymentType.CARD_ON_DELIVERY || type == PaymentType.CARD_ON_PICKUP ? View.VISIBLE : View.GONE);
    }

    /** Pays by the chosen type: the cash amount first, the server's saved cards (or the card form when there are none) for a card. */
    private void pay() {
        PaymentType type = SessionCache.getInstance().getOrderPayment();
        if (type == PaymentType.CASH) {
            // A new amount dialog is made each time; onAmountConfirmed on this activity receives
            // the confirmed amount.
            amountDialog = new PaymentDialogFragment();
            amountDialog.setPresenter(presenter);
            amountDialog.listener = this;
            amountDialog.show(getSupportFragmentManager(), PaymentDialogFragment.class.toString());
        } else if (type == PaymentType.CARD) {
            // The customer's cards as the server has them now (ListCallback caches them), then the saved cards or the form.
            showLoading();
            // The cards are requested with the API token and the current customer's id while the
            // loading indicator is shown.
            ApiClient.INSTANCE.execute(ApiClient.INSTANCE.create(CustomersHandler.class).getCards(ApiConfig.instance.getToken(), AppSession.current.getCustomer().getId()), new ResponseCallback() {
                @Override
                public void onSuccess(Object data) {
                    new ListCallback().onSuccess(data);
                    showSavedCards();
                }

                @Override
                public void onError(Object data) {
                    // On error, the cards already cached in the session are used, so a failed
                    // fetch can still list older cards or fall back to the form.
                    showSavedCards();
                }
            });
        } else if (type != null && type != PaymentType.NONE) {
            // Card on delivery or pickup is placed at once, with no token or CVV.
            presenter.placeOrder(type, null, null, false);
        } else {
            // Reached when the type is null or NONE, so nothing is placed.
            Toast.makeText(this, SessionCache.getInstance().translateOrDefault("select_payment_method", "Select a payment method"), Toast.LENGTH_SHORT).show();
        }
    }

    /** The cached saved cards to choose from, or the card form when there are none. */
    private void showSavedCards() {
        hideLoading();
        List<CustomerCard> cards = SessionCache.getInstance().getCustomerCards();
        // With no cached cards the form opens directly, with no reference.
        if (cards.isEmpty()) {
            showNewCardPayment(null);
        } else {
            savedCardsDialog = new SavedCardsDialog();
            savedCardsDialog.cards.addAll(cards);
            // The host gets a null reference on this path.
            savedCardsDialog.listener = new SavedCardsHostImpl(this, null);
            savedCardsDialog.show(getSupportFragmentManager(), SavedCardsDialog.class.toString());
        }
    }

    @Override
    public void onAmountConfirmed(Dialog dialog, double amount) {
        // The amount dialog is closed before the amount is stored in the presenter and the cash
        // order is placed.
        dialog.dismiss();
        presenter.setEnteredAmount(amount);
        presenter.placeOrder(PaymentType.CASH, null, null, false);
    }

    /** Opens the card form; the token it gives goes on through the save-card prompt. */
    public void showNewCardPayment(String reference) {
        checkoutDialog = new CheckoutDialog(this);
        // The reference is null when the form is opened from showSavedCards.
        checkoutDialog.host = new PaymentActivityHost(this, reference);
        checkoutDialog.show();
    }

    public static void payWithToken(PaymentActivity activity, String token, String cvv, boolean saveCard, String reference) {
        // The token and CVV from the card form go to placeOrder as a CARD payment, with the
        // saveCard choice passed along.
        activity.presenter.placeOrder(PaymentType.CARD, token, cvv, saveCard);
    }

    public void onSavedCardsClosed() {
        hideLoading();
    }

    /** The placed order's details open, and the payment screen closes. */
    public void onOrderPlaced(String orderId) {
        // The card form is dismissed if it is showing, so its window does not outlive the
        // finishing activity.
        if (checkoutDialog != null && checkoutDialog.isShowing()) checkoutDialog.dismiss();
        // The "payment" extra tells the details screen that it was opened from a payment.
        startActivity(new Intent(this, OrderActivity.class).putExtra("order", orderId).putExtra("payment", true));
        finish();
    }

    @Override
    public void showPaymentFailure() {
        hideLoading();
        // Shown with an empty title.
        showMessageDialog("", SessionCache.getInstance().translateOrDefault("sorry_error_payment", "The payment could not be completed"));
    }

    @Override
    public void showAmount(String label, double value) {
        totalText.setText(PriceFormatter.formatPrice(value));
    }

    @Override
    public void showPaymentTypes(Set<PaymentType> paymentTypes) {
        // Options that are not in the set are hidden; the card-on option is visible if either the
        // delivery or the pickup variant is allowed.
        cash.setVisibility(paymentTypes.contains(PaymentType.CASH) ? View.VISIBLE : View.GONE);
        card.setVisibility(paymentTypes.contains(PaymentType.CARD) ? View.VISIBLE : View.GONE);
        cardOrderType.setVisibility(paymentTypes.contains(PaymentType.CARD_ON_DELIVERY) || paymentTypes.contains(PaymentType.CARD_ON_PICKUP) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setupTranslations() {
        ((TextView) findViewById(R.id.title)).setText(SessionCache.getInstance().translateOrDefault("payment", "Payment"));
        ((TextView) findViewById(R.id.cash_label)).setText(SessionCache.getInstance().translateOrDefault("cash", "Cash"));
        ((TextView) findViewById(R.id.card_label)).setText(SessionCache.getInstance().translateOrDefault("card", "Card"));
        ((TextView) findViewById(R.id.card_order_type_label)).setText(SessionCache.getInstance().getOrderType() == OrderType.DELIVERY
                ? SessionCache.getInstance().translateOrDefault("card_on_delivery", "Card on delivery")
                : SessionCache.getInstance().translateOrDefault("card_on_pickup", "Card on pickup"));
        ((TextView) placeOrder).setText(SessionCache.getInstance().translateOrDefault("place_order", "Place order"));
        etPointsInput.setHint(SessionCache.getInstance().translateOrDefault("loyalty_points", "points"));
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void logPurchase(String name, HashMap<String, String> params, String key, double price) {
        // Logged as an ItemPurchased event, with the price under "Price".
        trackEvent("ItemPurchased", params, "Price", price);
    }

    @Override
    public void showError(String message) {
        showMessageDialog("", message);
    }

    @Override
    public void showMessage(String message) {
        showMessageDialog("", message);
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (PaymentData) presenter;
    }

    @Override
    public ActivityResultLauncher<String> getPermissionLauncher() {
        return null;
    }

    /** The card form's host: the activity and the payment reference the token goes on with. */
    public static final class PaymentActivityHost implements CheckoutDialog.PaymentHost {
        public final PaymentActivity activity;
        public final String capturedValue;

        public PaymentActivityHost(PaymentActivity activity, String capturedValue) {
            this.activity = activity;
            this.capturedValue = capturedValue;
        }
    }

    /** The saved-cards list's host, under both names its callers read it by: the activity and the payment reference. */
    public static final class SavedCardsHostImpl extends PaymentActivity$SavedCardsCallback implements SavedCardsDialog.SavedCardsHost {
        /**
         * Holds the same reference as the superclass's val$reference.
         */
        public final PaymentActivity activity;
        public final String latitude;

        public SavedCardsHostImpl(PaymentActivity activity, String reference) {
            // The superclass stores the values as this$0 and val$reference, and this class stores
            // them again as activity and latitude, so each reader finds the same values.
            super(activity, reference);
            this.activity = activity;
            this.latitude = reference;
        }
    }
}
