/*
 * Tests the payment screen for a pickup cart of two classic burgers totalling 36.00 against the
 * seed server: cash with its amount dialog, a new card through the card form, saved cards with
 * their CVV, and loyalty points. Helpers chain as a user would: openSavedCards signs in and taps
 * Card then Place order, openCardForm goes on to "use new card", and payByNewCard fills and
 * submits that form. Placing an order finishes the screen and starts the order's details, whose
 * intent payTheExactAmountInCash returns for openDetails and the status screen.
 */
package com.ixravel.payment.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.exit.android.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import account.Fixtures;
import app.prefs.AppSession;
import app.prefs.SessionCache;
import server.Finger;
import server.OrderingServer;
import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {
    private OrderingServer server;
    /**
     * Built in setUp; tests that change the cache build a new one afterwards.
     */
    private PaymentActivity activity;

    /** A pickup cart of two classic burgers (18.00 each at the seed's store), as the cart hands it to payment. */
    @Before
    public void setUp() {
        server = Fixtures.server();
        SessionCache cache = SessionCache.getInstance();
        JsonObject state = server.state();
        // The application, order type and store are cached before the screen is built, which reads
        // them during setup.
        cache.saveApplication(new Gson().fromJson(state.get("application"), Application.class));
        cache.saveOrderType(OrderType.PICKUP);
        cache.saveOrderStore(new Gson().fromJson(state.getAsJsonArray("stores").get(0), Store.class));
        MenuItem burger = new Gson().fromJson(state.getAsJsonArray("menus").get(0).getAsJsonObject().getAsJsonArray("items").get(0), MenuItem.class);
        // Two burgers at 18.00 give the 36.0 passed as the intent's total.
        burger.getAttributes().setQuantity(2);
        ArrayList<MenuItem> cart = new ArrayList<>();
        cart.add(burger);
        cache.saveCartMenuItems(cart);
        activity = Robolectric.buildActivity(PaymentActivity.class, new Intent().putExtra("totalPrice", 36.0)).setup().get();
    }

    @Test
    public void showsTheAllowedPaymentTypesAndTheTotal() {
        assertEquals(View.VISIBLE, activity.cash.getVisibility());
        assertEquals(View.VISIBLE, activity.card.getVisibility());
        // For pickup, the card-order-type row stays hidden.
        assertEquals(View.GONE, activity.cardOrderType.getVisibility());
        assertEquals("36.00", activity.totalText.getText().toString());
    }

    @Test
    public void cashAmountBelowTheTotalIsRefusedAndAValidOnePlacesTheOrder() {
        Finger.tap(activity.cash);
        Finger.tap(activity.placeOrder);
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's tag is its class's toString.
        PaymentDialogFragment dialog = (PaymentDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(PaymentDialogFragment.class.toString());
        assertEquals("36.00", dialog.amount.getText().toString());
        // 20 is below 36.00: the submit gives a toast and posts no order.
        dialog.amount.setText("20");
        Finger.tap(dialog.submit);
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(server.last("POST", "/orders"));

        // Exact puts the total back; 50, above it, is then accepted as the cash handed over.
        Finger.tap(dialog.exact);
        assertEquals("36.00", dialog.amount.getText().toString());
        dialog.amount.setText("50");
        Finger.tap(dialog.submit);
        StandIn.await(activity::isFinishing);
        JsonObject payment = server.last("POST", "/orders").json().getAsJsonObject("payment");
        assertEquals("cash", payment.get("type").getAsString());
        assertEquals(50.0, payment.get("cashAmount").getAsDouble(), 0.001);
        // Placing the order empties the cart.
        assertEquals(0, SessionCache.getInstance().getCartItemCount());
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.ixravel.history.views.OrderActivity.class.getName(), details.getComponent().getClassName());
        com.google.gson.JsonArray orders = server.state().getAsJsonArray("orders");
        // The details intent carries the new order's id, the last in the server's list, and a
        // payment flag set to true.
        assertEquals(orders.get(orders.size() - 1).getAsJsonObject().get("id").getAsString(), details.getStringExtra("order"));
        assertTrue(details.getBooleanExtra("payment", false));
    }

    @Test
    public void exactInTheCashDialogAfterTheScreenIsRecreatedDoesNotCrash() {
        // A second screen is built so the open dialog survives recreate; tapping exact afterwards
        // must not throw and must leave the dialog added.
        org.robolectric.android.controller.ActivityController<PaymentActivity> controller = Robolectric.buildActivity(PaymentActivity.class, new Intent().putExtra("totalPrice", 36.0)).setup();
        Finger.tap(controller.get().cash);
        Finger.tap(controller.get().placeOrder);
        controller.recreate();
        PaymentDialogFragment dialog = (PaymentDialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag(PaymentDialogFragment.class.toString());
        Finger.tap(dialog.exact);
        assertTrue(dialog.isAdded());
    }

    /** Card → Place order, then "use new card" in the saved cards: the card form. */
    private com.checkout.android_sdk.PaymentForm openCardForm() {
        Finger.tap(openSavedCards().useNewCardButton);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.checkoutDialog.form;
    }

    @Test
    public void newCardIsTokenisedSavedAndPaid() {
        payByNewCard("4111 1111 1111 1111");
        // After tokenising, the screen asks whether to keep the card; save makes the order carry
        // saveCard.
        Finger.tap(activity.saveCardDialog.getView().findViewById(R.id.save));
        StandIn.await(activity::isFinishing);
        JsonObject payment = server.last("POST", "/orders").json().getAsJsonObject("payment");
        assertTrue(payment.get("token").getAsString().startsWith("tok_1111"));
        assertTrue(payment.get("saveCard").getAsBoolean());
        // The customer's one saved card is joined by the new one.
        assertEquals(2, server.state().getAsJsonArray("customers").get(0).getAsJsonObject().getAsJsonObject("attributes").getAsJsonArray("cards").size());
    }

    /** Signs the seed's customer in on the sign-in screen, which loads the server's loyalty balance (200 points at 10 a riyal). */
    private void signInOnTheSignInScreen() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The pager's first page is the sign-in form; the done action on the password field
        // submits it.
        View signIn = auth.pagerAdapter.fragments.get(0).requireView();
        Fixtures.type(signIn, R.id.username, "sara@example.com");
        Fixtures.type(signIn, R.id.password, "secret123");
        ((EditText) signIn.findViewById(R.id.password)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The balance arrives asynchronously, so the wait holds until it is set.
        StandIn.await(() -> AppSession.instance.getLoyalty() != null);
    }

    @Test
    public void loyaltyBalanceLoadedAtSignInIsCappedAppliedAndCleared() {
        signInOnTheSignInScreen();
        assertNotNull(server.last("GET", "/customers/cust-1/loyalty"));
        activity = Robolectric.buildActivity(PaymentActivity.class, new Intent().putExtra("totalPrice", 36.0)).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loyalty).getVisibility());
        assertEquals("points", activity.etPointsInput.getHint().toString());
        // At 10 points a riyal, 50 points take 5.00 off: 36 - 5 = 31.00.
        activity.etPointsInput.setText("50");
        assertEquals("31.00", activity.totalText.getText().toString());
        // 500 is more than the 200 balance, so the field is cut back to 200 and the total falls by
        // 20.00 to 16.00.
        activity.etPointsInput.setText("500");
        assertEquals("200", activity.etPointsInput.getText().toString());
        assertEquals("16.00", activity.totalText.getText().toString());
        // An empty field removes the discount.
        activity.etPointsInput.setText("");
        assertEquals("36.00", activity.totalText.getText().toString());
        Finger.tap(activity.btnUseAll);
        // After use-all, typing 30 still sets the points: 36 - 3 = 33.00.
        activity.etPointsInput.setText("30");
        assertEquals("33.00", activity.totalText.getText().toString());
    }

    @Test
    public void pointsRedeemedArePaidWithTheShownAmountLowerTheBalanceAndShowInTheOrderDetails() {
        // The server's translations are written to the cache's preferences under "Translations"
        // before any screen opens.
        SessionCache.getInstance().preferences.edit().putString("Translations", server.state().get("translations").toString()).commit();
        signInOnTheSignInScreen();
        activity = Robolectric.buildActivity(PaymentActivity.class, new Intent().putExtra("totalPrice", 36.0)).setup().get();
        // 100 points take 10.00 off, so the order's cash amount is 26.00.
        activity.etPointsInput.setText("100");
        assertEquals("26.00", activity.totalText.getText().toString());
        Intent placed = payTheExactAmountInCash();
        assertEquals(26.0, server.last("POST", "/orders").json().getAsJsonObject("payment").get("cashAmount").getAsDouble(), 0.001);

        // The details show the order's total and the points with their worth; signed in again, the balance is 100 lower.
        com.ixravel.history.views.OrderActivity details = openDetails(placed);
        assertEquals("26.00", details.total.getText().toString());
        assertEquals(View.VISIBLE, details.redeemedPointsLayout.getVisibility());
        // The 100 redeemed points show as -10.00, with a label naming the count.
        assertEquals("-10.00", details.redeemedPoints.getText().toString());
        assertTrue(details.redeemedPointsLabel.getText().toString(), details.redeemedPointsLabel.getText().toString().contains("100"));
        signInOnTheSignInScreen();
        // Signing in again fetches the balance: 200 less the 100 redeemed.
        StandIn.await(() -> AppSession.instance.getLoyalty().getAttributes().getCurrentBalance() == 100);
    }

    /** Cash, Place order, then the exact amount: the order is placed and its details are opened (returned). */
    private Intent payTheExactAmountInCash() {
        Finger.tap(activity.cash);
        Finger.tap(activity.placeOrder);
        PaymentDialogFragment dialog = (PaymentDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(PaymentDialogFragment.class.toString());
        // Exact sets the amount to the shown total, so the order is paid with precisely that.
        Finger.tap(dialog.exact);
        Finger.tap(dialog.submit);
        StandIn.await(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static com.ixravel.history.views.OrderActivity openDetails(Intent intent) {
        // Builds the details screen from the given intent and waits until its content is visible.
        com.ixravel.history.views.OrderActivity details = Robolectric.buildActivity(com.ixravel.history.views.OrderActivity.class, intent).setup().get();
        StandIn.await(() -> details.nestedScrollView.getVisibility() == View.VISIBLE);
        return details;
    }

    @Test
    public void aPlacedOrderIsNumberedAfterTheSeedsOrdersAndItsStatusScreenNamesTheNumber() throws Exception {
        // The seed's order-3 has code 1003; the next placed order follows as 1004, in both the
        // details title and the status code.
        Fixtures.signIn(server, "cust-1");
        Intent placed = payTheExactAmountInCash();
        assertEquals("ORDER 1004", openDetails(placed).title.getText().toString());
        com.ixravel.order.views.OrderStatusActivity status = Robolectric.buildActivity(com.ixravel.order.views.OrderStatusActivity.class,
                com.ixravel.order.views.OrderStatusActivityTest.tapOrderNotification(placed.getStringExtra("order"), "placed")).setup().get();
        StandIn.await(() -> status.container.getVisibility() == View.VISIBLE);
        assertEquals("1004", status.code.getText().toString());
    }

    /** Card, then Place order, then "use new card": the card form opens, and the typed card pays. */
    private void payByNewCard(String number) {
        com.checkout.android_sdk.PaymentForm form = openCardForm();
        // With expiry 12/40 and CVV 123 the form is complete; the idle after pay lets the
        // save-card question appear.
        form.cardNumber.setText(number);
        form.expiry.setText("12/40");
        form.cvv.setText("123");
        Finger.tap(form.pay);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cardFormRefusesABadNumber() {
        // The number differs from the accepted one only in its last digit; the form refuses it, so
        // no save-card question appears and nothing is posted.
        payByNewCard("4111 1111 1111 1112");
        assertNull(activity.saveCardDialog);
        assertNull(server.last("POST", "/orders"));
    }

    @Test
    public void aDeliveryOrderCarriesItsAddressAndItsDetailsShowItWithItsLinePricedAndItsCardPaid() {
        SessionCache cache = SessionCache.getInstance();
        cache.saveOrderType(OrderType.DELIVERY);
        // Delivery needs a cached address, whose line1 the posted order carries.
        cache.saveOrderAddress(app.order.OrderPresenterImpl.address("Home", "5 Tahlia Street", "", 24.69, 46.67));
        // Two large classic burgers: the size is the whole price (24.00 each).
        JsonObject line = server.state().getAsJsonArray("menus").get(0).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject().deepCopy();
        line.getAsJsonObject("attributes").addProperty("quantity", 2);
        // The selected large size at 24 is the whole price, so the line is 2 × 24 = 48.00.
        line.getAsJsonObject("attributes").add("sizes", com.google.gson.JsonParser.parseString("{'modifier-items':[{'id':'mod-large','attributes':{'selected':true,'quantity':1,'price':24}}]}"));
        ArrayList<MenuItem> cart = new ArrayList<>();
        cart.add(new Gson().fromJson(line, MenuItem.class));
        cache.saveCartMenuItems(cart);
        activity = Robolectric.buildActivity(PaymentActivity.class, new Intent().putExtra("totalPrice", 58.0)).setup().get();
        payByNewCard("4111 1111 1111 1111");
        // Declining to keep the card still places the order.
        Finger.tap(activity.saveCardDialog.getView().findViewById(R.id.no_thanks));
        StandIn.await(activity::isFinishing);
        assertEquals("5 Tahlia Street", server.last("POST", "/orders").json().getAsJsonObject("address").getAsJsonObject("attributes").get("line1").getAsString());

        // On its way, the order's details show the address where its driver brings it.
        com.google.gson.JsonArray orders = server.state().getAsJsonArray("orders");
        // Edits the new order in the server state before the details load, so they see it on the
        // way with a driver and the driver's location.
        JsonObject placed = orders.get(orders.size() - 1).getAsJsonObject().getAsJsonObject("attributes");
        placed.addProperty("status", "on-the-way");
        placed.addProperty("driver-id", "driver-7");
        placed.add("driver-location", com.google.gson.JsonParser.parseString("{'lat': 24.71, 'long': 46.676}"));
        com.ixravel.history.views.OrderActivity details = Robolectric.buildActivity(com.ixravel.history.views.OrderActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        StandIn.await(() -> details.customerMarker != null);
        // The customer's pin sits at the order address's coordinates.
        assertEquals(new com.google.android.gms.maps.model.LatLng(24.69, 46.67), details.customerMarker.getPosition());
        assertEquals("48.00", ((android.widget.TextView) details.menuItemsRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_price)).getText().toString());
        assertEquals("48.00", details.subtotal.getText().toString());
        assertEquals("succeeded", details.paymentStatus.getText().toString());
    }

    /** The seed customer signed in, nothing cached; Card → Place order opens the saved card (4242) the server has. */
    private app.payment.dialogs.SavedCardsDialog openSavedCards() {
        Fixtures.signIn(server, "cust-1");
        Finger.tap(activity.card);
        Finger.tap(activity.placeOrder);
        // The dialog opens after the cards are fetched, so the wait holds until it exists and is
        // resumed.
        StandIn.await(() -> activity.savedCardsDialog != null && activity.savedCardsDialog.isResumed());
        assertNotNull(server.last("GET", "/customers/cust-1/cards"));
        return activity.savedCardsDialog;
    }

    private View firstRow(app.payment.dialogs.SavedCardsDialog cards) {
        // The first row of the saved-card list, or null while the list has no children.
        return ((androidx.recyclerview.widget.RecyclerView) cards.getView().findViewById(R.id.list_cards)).getChildAt(0);
    }

    @Test
    public void savedCardWithItsCvvPlacesTheOrderAndAnEmptyCvvIsRefused() {
        app.payment.dialogs.SavedCardsDialog cards = openSavedCards();
        // Selecting the row and applying opens a CVV dialog showing the card's 4242.
        Finger.tap(firstRow(cards));
        Finger.tap(cards.applyButton);
        shadowOf(Looper.getMainLooper()).idle();
        View cvvDialog = activity.enterCvvDialog.getView();
        assertEquals("4242", ((android.widget.TextView) cvvDialog.findViewById(R.id.tv_number)).getText().toString());
        // With the CVV empty, apply keeps the dialog open and posts no order.
        Finger.tap(cvvDialog.findViewById(R.id.apply_changes));
        assertTrue(activity.enterCvvDialog.isAdded());
        assertNull(server.last("POST", "/orders"));

        ((EditText) cvvDialog.findViewById(R.id.cvv_text)).setText("123");
        Finger.tap(cvvDialog.findViewById(R.id.apply_changes));
        StandIn.await(activity::isFinishing);
        JsonObject payment = server.last("POST", "/orders").json().getAsJsonObject("payment");
        // The saved card's source id goes as the token, with the typed CVV beside it.
        assertEquals("src_standin_4242", payment.get("token").getAsString());
        assertEquals("123", payment.get("cvv").getAsString());
    }

    @Test
    public void deletingTheLastSavedCardRemovesItOnTheServerAndInTheCacheAndOpensTheCardForm() {
        app.payment.dialogs.SavedCardsDialog cards = openSavedCards();
        // Edit mode shows each row's delete button, and the delete dialog asks for confirmation.
        Finger.tap(cards.editButton);
        shadowOf(Looper.getMainLooper()).idle();
        Finger.tap(firstRow(cards).findViewById(R.id.btn_delete));
        shadowOf(Looper.getMainLooper()).idle();
        Finger.tap(cards.deleteDialog.getView().findViewById(R.id.delete));
        // With no card left the screen opens the card form, so its dialog becoming non-null ends
        // the wait.
        StandIn.await(() -> activity.checkoutDialog != null);
        assertNotNull(server.last("DELETE", "/customers/cust-1/cards/card-1"));
        assertEquals(0, server.state().getAsJsonArray("customers").get(0).getAsJsonObject().getAsJsonObject("attributes").getAsJsonArray("cards").size());
        // The card is gone from the server and the cache, and the card form is showing.
        assertTrue(SessionCache.getInstance().getCustomerCards().isEmpty());
        assertTrue(activity.checkoutDialog.isShowing());
    }
}
