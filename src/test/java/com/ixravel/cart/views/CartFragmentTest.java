/*
 * Tests the cart screen in Robolectric against an in-process ordering server that setUp starts.
 * setUp builds the app's session, config, database and cache from the server's seed state and
 * makes store-1 open all day. It signs in cust-1 and adds two lines: two cheese burgers with the
 * large size and cheese extra, and one classic with the regular size. Most tests open the cart
 * through openCart, then tap views and check the requests the server recorded, the dialogs on
 * screen and the activities started. Several tests carry the order on into upsell, payment, order
 * details, or order-type, store, table and car selection.
 */
package com.ixravel.cart.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.curbside.CurbsideActivity;
import com.ixravel.database.AppDatabase;
import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.views.CartClickListener;
import com.ixravel.order.views.DineInTableNumberDialogFragment;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.upsell.UpsellActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.threeten.bp.LocalDate;

import java.util.Calendar;

import api.ApiConfig;
import app.prefs.AppSession;
import app.prefs.ConfigProvider;
import app.prefs.SessionCache;
import server.Finger;
import server.OrderingServer;
import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class CartFragmentTest {
    /**
     * Replaced in every setUp, so received() and last() only see requests made during the current
     * test.
     */
    private OrderingServer server;
    private MainActivity activity;
    /**
     * Kept so that tests can pause and resume MainActivity to bring the cart back after another
     * screen.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;
    private CartFragment cart;

    @Before
    public void setUp() {
        server = StandIn.start();
        Context app = RuntimeEnvironment.getApplication();
        // Assigning the static instance gives the app a new cache on this test's context,
        // replacing any cache an earlier test left behind.
        SessionCache cache = SessionCache.instance = new SessionCache(app);
        AppSession.instance.init(app);
        ConfigProvider.getInstance().init(app);
        AppDatabase.initialize(app);
        JsonObject state = server.state();
        cache.saveConcept(new Gson().fromJson(state.getAsJsonObject("concept").get("attributes"), Concept.class));
        // Open all day, whenever the test runs.
        for (JsonElement hours : state.getAsJsonArray("stores").get(0).getAsJsonObject().getAsJsonObject("attributes").getAsJsonArray("opening-hours")) {
            // This edits server.state() in place before the store is saved into the cache below,
            // so the cached Store also has the widened hours.
            hours.getAsJsonObject().addProperty("from", "00:00");
            hours.getAsJsonObject().addProperty("to", "24:00");
        }
        cache.saveApplication(new Gson().fromJson(state.get("application"), Application.class));
        cache.saveMenuId("menu-1");
        // commit() writes synchronously, so the translations are stored before any activity reads
        // them.
        cache.preferences.edit().putString("Translations", state.get("translations").toString()).commit();
        cache.saveOrderType(OrderType.PICKUP);
        cache.saveOrderStore(new Gson().fromJson(state.getAsJsonArray("stores").get(0), Store.class));
        // The token from the server's sign-in makes the app's API calls act as cust-1.
        ApiConfig.instance.setToken(server.signIn("cust-1"));
        AppSession.instance.setUser(new Gson().fromJson(state.getAsJsonArray("customers").get(0), Customer.class));
        // With the seed prices, these lines come to (24 + 2) × 2 = 52 and 18 × 1 = 18, which is
        // the 70 the tests expect as subtotal and total.
        cache.addToCart(line("item-cheese", 2, "mod-large", "mod-cheese"));
        cache.addToCart(line("item-classic", 1, "mod-regular", null));
    }

    /** A cart line of a seed item: quantity, its chosen size and (or null) one extra. */
    private MenuItem line(String id, int quantity, String size, String extra) {
        // If no seed item has the id, item stays null and the next line throws, so the id must
        // exist in the first menu.
        JsonObject item = null;
        for (JsonElement candidate : server.state().getAsJsonArray("menus").get(0).getAsJsonObject().getAsJsonArray("items"))
            if (candidate.getAsJsonObject().get("id").getAsString().equals(id)) item = candidate.getAsJsonObject().deepCopy();
        JsonObject attributes = item.getAsJsonObject("attributes");
        attributes.addProperty("quantity", quantity);
        attributes.add("sizes", JsonParser.parseString("{'modifier-items':[" + modifier(size) + "]}"));
        // Without an extra, the item gets an empty group list, so item-classic shows no extras
        // while its size still comes from the sizes object.
        attributes.add("modifier-groups", JsonParser.parseString(extra == null ? "[]" : "[{'modifier-items':[" + modifier(extra) + "]}]"));
        return new Gson().fromJson(item, MenuItem.class);
    }

    /** A chosen modifier of the seed, named by its id's end, e.g. "large". */
    private String modifier(String id) {
        for (JsonElement candidate : server.state().getAsJsonArray("menus").get(0).getAsJsonObject().getAsJsonArray("modifiers"))
            if (candidate.getAsJsonObject().get("id").getAsString().equals(id))
                return "{'id':'" + id + "','attributes':{'name':'" + id.substring(4) + "','selected':true,'quantity':1,'price':"
                        + candidate.getAsJsonObject().getAsJsonObject("attributes").get("price").getAsDouble() + "}}";
        // An unknown modifier id fails the test at once, with the id as the message.
        throw new AssertionError(id);
    }

    /** Opens the cart as the menu's cart button does, and waits for the server's prices. */
    private void openCart() {
        // Restored with no screen of its own, so that only the cart loads.
        controller = Robolectric.buildActivity(MainActivity.class).create(new Bundle()).start().resume().visible();
        activity = controller.get();
        // The listener is called directly with no view, and idle() then runs the fragment
        // transaction it starts.
        new CartClickListener().onClick(null);
        idle();
        cart = (CartFragment) activity.getSupportFragmentManager().findFragmentById(com.exit.android.R.id.fragment_container_view);
        // Both conditions are needed: the request being recorded does not mean its response has
        // reached the screen yet, and the total stays empty until it has. The idle() that follows
        // lets work posted after that response finish.
        StandIn.await(() -> server.last("POST", "/orders/price") != null && !cart.total.getText().toString().isEmpty());
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(View view) {
        Finger.tap(view);
    }

    /**
     * Counts every pricing request so far, including those from opening the cart. Callers take
     * this count before an action and compare against it.
     */
    private int pricingRequests() {
        int count = 0;
        for (OrderingServer.Request request : server.received())
            if (request.path.equals("/orders/price")) count++;
        return count;
    }

    /** Waits for the next pricing request and then for the screen to show what it waits for. */
    private void awaitPricing(int before, java.util.function.BooleanSupplier shown) {
        // Requiring the count to grow keeps an earlier pricing response from satisfying the wait
        // for the screen condition.
        StandIn.await(() -> pricingRequests() > before && shown.getAsBoolean());
    }

    private boolean started() {
        // peek does not remove the intent, so a later getNextStartedActivity still returns the
        // same one.
        return shadowOf(activity).peekNextStartedActivity() != null;
    }

    private View row(int position) {
        // This only works for positions the RecyclerView has bound; otherwise the view holder
        // lookup gives null and this throws.
        return cart.cartsList.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The message of the dialog on screen, or "". */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The result is "" when there is no dialog, when the latest dialog is not showing, or when
        // it has no message view. Waiting for a non-empty result therefore waits for a message
        // dialog to appear.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    private static void answer(int button) {
        // The latest dialog must be an androidx AlertDialog, or the cast fails.
        Finger.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }

    @Test
    public void opensWithTheLinesAndTotalsTheServerPriced() {
        openCart();
        assertEquals(2, cart.cartsList.getAdapter().getItemCount());
        View cheese = row(0);
        assertEquals("Cheese Burger", text(cheese, com.exit.android.R.id.name));
        assertEquals("2", text(cheese, com.exit.android.R.id.quantity));
        assertEquals("large, cheese", text(cheese, com.exit.android.R.id.modifier_items));
        // (large 24 + cheese 2) x 2 and regular 18 x 1, VAT included
        assertTrue(text(cheese, com.exit.android.R.id.total_price).contains("52"));
        assertTrue(cart.subtotalPrice.getText().toString().contains("70"));
        assertTrue(cart.total.getText().toString().contains("70"));
        // In this state the VAT row is hidden while the vat view stays visible.
        assertEquals(View.GONE, cart.vatLayout.getVisibility());
        assertEquals(View.VISIBLE, cart.vat.getVisibility());
        // The body of the first pricing request names the order store and sends both cart lines.
        JsonObject sent = server.last("POST", "/orders/price").json();
        assertEquals("store-1", sent.get("storeId").getAsString());
        assertEquals(2, sent.getAsJsonArray("items").size());
    }

    @Test
    public void quantityChangesRemovalAfterConfirmationAndTheEmptyCart() {
        openCart();
        int before = pricingRequests();
        // Tapping plus on the classic row raises its quantity to 2, so the subtotal becomes 52 +
        // 18 × 2 = 88.
        click(row(1).findViewById(com.exit.android.R.id.plus));
        awaitPricing(before, () -> cart.subtotalPrice.getText().toString().contains("88"));
        // The second item in the priced body is the classic line, now with quantity 2.
        assertEquals(2, server.last("POST", "/orders/price").json().getAsJsonArray("items").get(1).getAsJsonObject().getAsJsonObject("attributes").get("quantity").getAsInt());
        assertTrue(cart.subtotalPrice.getText().toString().contains("88"));

        click(row(0).findViewById(com.exit.android.R.id.delete));
        // Answering no to the removal prompt keeps both lines.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, cart.cartsList.getAdapter().getItemCount());
        click(row(0).findViewById(com.exit.android.R.id.delete));
        // Answering yes removes the cheese line from both the list and the cache.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, cart.cartsList.getAdapter().getItemCount());
        assertEquals(1, SessionCache.getInstance().getCartMenuItems().size());

        // Removing the last line shows the empty view, hides the list and disables proceed.
        click(row(0).findViewById(com.exit.android.R.id.delete));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, cart.empty.getVisibility());
        assertEquals(View.GONE, cart.cartsList.getVisibility());
        assertFalse(cart.proceed.isEnabled());
    }

    @Test
    public void promoCodeAppliesTheServersDiscountOrShowsItsErrorAndRemoveResetsIt() {
        openCart();
        // An unknown code shows the server's error message and leaves the field editable.
        cart.promoCode.setText("nope");
        click(cart.applyCode);
        StandIn.await(() -> !dialogMessage().isEmpty());
        assertEquals("This promo code is not valid", dialogMessage());
        assertTrue(cart.promoCode.isEnabled());

        int before = pricingRequests();
        cart.promoCode.setText("SAVE10");
        click(cart.applyCode);
        awaitPricing(before, () -> !cart.promoCode.isEnabled());
        // The coupon lookup path carries the code in lower case, while the pricing body keeps the
        // code as typed.
        assertEquals("save10", server.last("GET", "/coupons/").path.substring("/coupons/".length()));
        assertEquals("SAVE10", server.last("POST", "/orders/price").json().get("coupon").getAsString());
        // A 10% discount on 70 is 7, which leaves a total of 63.
        assertTrue(cart.discountPrice.getText().toString().contains("7"));
        assertTrue(cart.total.getText().toString().contains("63"));
        assertFalse(cart.promoCode.isEnabled());
        assertEquals("Remove", cart.applyCode.getText().toString());
        assertEquals("10% OFF", cart.offLabel.getText().toString());
        app.ui.LayoutsTest.assertNoTextOnAnother(cart.requireView().findViewById(com.exit.android.R.id.container_details));

        before = pricingRequests();
        // The button now reads Remove, so tapping it again clears the coupon. The next pricing
        // request sends a null coupon, and the total returns to 70.
        click(cart.applyCode);
        awaitPricing(before, () -> cart.total.getText().toString().contains("70"));
        assertTrue(server.last("POST", "/orders/price").json().get("coupon").isJsonNull());
        assertTrue(cart.promoCode.isEnabled());
        assertEquals(View.GONE, cart.discountLayout.getVisibility());
        assertTrue(cart.total.getText().toString().contains("70"));
    }

    @Test
    public void campaignAndItsPromotionalItemAreChosenAndRemoved() {
        openCart();
        // The campaign row is only tapped after the campaigns request has been made and the
        // presenter holds at least one campaign.
        StandIn.await(() -> server.last("GET", "/campaigns") != null && !cart.presenter.getCampaigns().isEmpty());
        click(cart.campaignLayout);
        CampaignsDialog dialog = cart.schedulerDialog;
        // A campaign is picked first, then its promotional item; only picking the item triggers
        // repricing.
        click(rowWithText(dialog.rows, "Free fries weekend"));
        int before = pricingRequests();
        click(rowWithText(dialog.rows, "French Fries"));
        awaitPricing(before, () -> cart.promotionalItemLayout.getVisibility() == View.VISIBLE);
        // The pricing body carries the chosen promotional item.
        assertEquals("item-fries", server.last("POST", "/orders/price").json().getAsJsonObject("promotionItem").get("id").getAsString());
        assertEquals(View.VISIBLE, cart.promotionalItemLayout.getVisibility());
        assertEquals("Free fries weekend", cart.campaignName.getText().toString());

        // Deleting the item and confirming hides its row and clears the promotion stored in the
        // cache.
        click(cart.promotionDelete);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.GONE, cart.promotionalItemLayout.getVisibility());
        assertNull(SessionCache.getInstance().getCampaignPromo());
    }

    private static View rowWithText(android.view.ViewGroup rows, String text) {
        // Scans only the direct children, each treated as a TextView, and fails the test if none
        // has exactly this text.
        for (int i = 0; i < rows.getChildCount(); i++)
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(text)) return rows.getChildAt(i);
        throw new AssertionError("no row " + text);
    }

    @Test
    public void notesAreKeptAndTheOrderIsScheduledForADayAndTimeThenCleared() throws Exception {
        openCart();
        cart.orderNotes.setText("No onions please");
        // The note is written to the cache as it is typed, with no further action needed.
        assertEquals("No onions please", SessionCache.getInstance().getCartNotes());

        click(cart.slidingPanel.getChildAt(1));
        assertEquals(SlidingUpPanelLayout.f_2.EXPANDED, cart.slidingPanel.getPanelState());
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // The date part of the slot comes from this day pick. The Calendar below only supplies
        // 19:30, even though its date is today.
        click(cart.widget.findViewWithTag(be.b_2.a(LocalDate.now().plusDays(1))));
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, 19);
        time.set(Calendar.MINUTE, 30);
        cart.datePicker.selectDate(time.getTime());
        click(cart.confirmButton);
        // The slot is kept as "yyyy-MM-dd HH:mm" and shown in 12-hour form, so 19:30 appears as
        // 07:30 PM.
        assertEquals(tomorrow + " 19:30", cart.scheduleSlot);
        assertEquals(View.VISIBLE, cart.withSchedLayout.getVisibility());
        assertTrue(cart.schedTime.getText().toString().contains("07:30 PM"));

        // A scheduled order waits for its confirmation, which tells the day and time.
        int before = pricingRequests();
        click(cart.proceed);
        // No pricing request is sent before the confirmation is answered.
        assertEquals(before, pricingRequests());
        assertTrue(dialogMessage(), dialogMessage().endsWith(" at 07:30 PM"));
        answer(DialogInterface.BUTTON_POSITIVE);
        awaitPricing(before, this::started);
        JsonObject sent = server.last("POST", "/orders/price").json();
        assertEquals(tomorrow + " 19:30", sent.get("scheduledAt").getAsString());
        assertEquals("No onions please", sent.get("notes").getAsString());
        // The store is asked whether it is open then (in GMT), not now.
        java.text.SimpleDateFormat slot = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ENGLISH);
        java.util.Date at = slot.parse(tomorrow + " 19:30");
        // The slot is parsed in the device zone and then formatted in GMT. For example, in a zone
        // three hours ahead of GMT, 19:30 becomes 16:30.
        slot.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        assertEquals(slot.format(at), server.last("GET", "/stores/").query.get("date"));
        Intent upsell = shadowOf(activity).getNextStartedActivity();
        // Upsell receives only the day, not the time.
        assertEquals(tomorrow, upsell.getStringExtra("goodDaySelected"));

        // Upsell and payment hand the schedule on: the placed order has its day and time.
        UpsellActivity upsellScreen = Robolectric.buildActivity(UpsellActivity.class, upsell).setup().get();
        click(upsellScreen.findViewById(com.exit.android.R.id.continue_button));
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, shadowOf(upsellScreen).getNextStartedActivity()).setup().get();
        click(payment.cash);
        click(payment.placeOrder);
        // The dialog's tag is the class object's toString(), which is "class " followed by the
        // full class name.
        com.ixravel.payment.views.PaymentDialogFragment cash = (com.ixravel.payment.views.PaymentDialogFragment) payment.getSupportFragmentManager().findFragmentByTag(com.ixravel.payment.views.PaymentDialogFragment.class.toString());
        Finger.tap(cash.exact);
        Finger.tap(cash.submit);
        // The placed order is only checked once payment is finishing, which shows its request has
        // been sent.
        StandIn.await(payment::isFinishing);
        assertEquals(tomorrow + " 19:30", server.last("POST", "/orders").json().get("scheduledAt").getAsString());
        // Its details count down to that slot.
        com.ixravel.history.views.OrderActivity details = Robolectric.buildActivity(com.ixravel.history.views.OrderActivity.class, shadowOf(payment).getNextStartedActivity()).setup().get();
        StandIn.await(() -> details.nestedScrollView.getVisibility() == View.VISIBLE);
        idle();
        // Integer division floors the minutes left. The countdown may have passed the next minute
        // boundary before it is rendered, so either minutes or minutes - 1 is accepted; for
        // example, with 1000.4 minutes left, both 1000m and 999m pass.
        long minutes = (at.getTime() - System.currentTimeMillis()) / 60_000;
        assertTrue(details.promisedTime.getText().toString(), details.promisedTime.getText().toString().matches("(" + minutes + "|" + (minutes - 1) + ")m \\d+s left"));

        // Removing the schedule hides its layout and sets the slot back to null.
        click(cart.removeSched);
        assertEquals(View.GONE, cart.withSchedLayout.getVisibility());
        assertNull(cart.scheduleSlot);
    }

    @Test
    public void aLineNoteTypedBeforeAnotherLineChangesIsKept() {
        openCart();
        android.widget.EditText note = row(0).findViewById(com.exit.android.R.id.notes);
        // Focus makes the note act like text the user typed into the row that the next repricing
        // redraws.
        note.requestFocus();
        note.setText("No pickles");
        int before = pricingRequests();
        click(row(1).findViewById(com.exit.android.R.id.plus));
        awaitPricing(before, () -> cart.subtotalPrice.getText().toString().contains("88"));
        // The note has to survive the list refresh caused by changing another line, both in the
        // cache and in the row's field.
        assertEquals("No pickles", SessionCache.getInstance().getCartMenuItems().get(0).getAttributes().getNotes());
        assertEquals("No pickles", text(row(0), com.exit.android.R.id.notes));
    }

    @Test
    public void placeOrderPricesTheCartOnTheServerAndGoesOnOnce() {
        openCart();
        int before = pricingRequests();
        Finger.tap(cart.proceed);
        awaitPricing(before, this::started);
        // Placing the order prices with checkout set and then asks store-1 for its availability.
        assertTrue(server.last("POST", "/orders/price").json().get("checkout").getAsBoolean());
        assertEquals("/stores/store-1/availability", server.last("GET", "/stores/").path);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpsellActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(70.0, next.getDoubleExtra("totalPrice", 0), 0.001);
        // Only one activity is started, so tapping proceed does not start a second one.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The upsell step shows the total and goes on to payment with the cart's extras.
        UpsellActivity upsell = Robolectric.buildActivity(UpsellActivity.class, next).setup().get();
        assertTrue(text(upsell.getWindow().getDecorView(), com.exit.android.R.id.total).contains("70"));
        click(upsell.findViewById(com.exit.android.R.id.continue_button));
        Intent payment = shadowOf(upsell).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(70.0, payment.getDoubleExtra("totalPrice", 0), 0.001);
        assertTrue(upsell.isFinishing());

        // Upsell is offered once: back in the cart, placing the order again goes straight to payment.
        controller.pause().resume();
        before = pricingRequests();
        click(cart.proceed);
        awaitPricing(before, this::started);
        assertEquals(PaymentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Without a user, proceed opens AuthActivity instead of pricing the order.
        AppSession.instance.setUser(null);
        controller.pause().resume();
        click(cart.proceed);
        assertEquals(AuthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAnOrderTypeTheChoiceOpensAndTheConfirmedPickupStorePlacesTheOrder() {
        SessionCache.getInstance().saveOrderType(OrderType.NONE);
        SessionCache.getInstance().saveOrderStore(null);
        openCart();
        int before = pricingRequests();
        click(cart.proceed);
        // With no order type, proceed opens the choice instead of pricing the order or asking
        // about stores.
        assertTrue(activity.orderTypeShown);
        assertEquals(before, pricingRequests());
        assertNull(server.last("GET", "/stores/"));

        // The concept's order types are offered; pickup lists the server's stores open for pickup.
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Pickup", types.getListView().getAdapter().getItem(0));
        assertEquals("Delivery", types.getListView().getAdapter().getItem(1));
        types.getListView().performItemClick(null, 0, 0);
        // The store list is a new dialog, so the test waits until the latest dialog is no longer
        // the type dialog.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != types);
        idle();
        AlertDialog stores = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, stores.getListView().getAdapter().getCount());
        assertEquals("Olaya Street", stores.getListView().getAdapter().getItem(0));
        stores.getListView().performItemClick(null, 0, 0);
        idle();
        assertEquals(OrderType.PICKUP, SessionCache.getInstance().getOrderType());

        // The pickup-store dialog shows the store on the map, and confirming it places the order.
        DynamicPickUpDialogFragment pickUp = (DynamicPickUpDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("pickup");
        assertEquals("Olaya Street", pickUp.tvPickUpValue.getText().toString());
        // The map is centred on the store at zoom 15.
        assertEquals(15f, pickUp.map.getCameraPosition().zoom, 0);
        assertEquals(24.7136, pickUp.map.getCameraPosition().target.latitude, 0.0001);
        click(pickUp.btnConfirm);
        // Confirming removes the pickup dialog and then places the order, priced with the pickup
        // type.
        assertFalse(pickUp.isAdded());
        awaitPricing(before, this::started);
        assertEquals("pickup", server.last("POST", "/orders/price").json().get("orderType").getAsString());
        assertEquals(UpsellActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** In the order-type choice on screen: the type by its label, then the seed's store, confirmed. */
    private void confirmStore(String type) {
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        int position = 0;
        while (!types.getListView().getAdapter().getItem(position).equals(type)) position++;
        types.getListView().performItemClick(null, position, 0);
        StandIn.await(() -> ShadowDialog.getLatestDialog() != types);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        click(((DynamicPickUpDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("pickup")).btnConfirm);
    }

    @Test
    public void aDineInOrderAsksForTheTableNumberAfterTheStoreAndTheCartShowsIt() {
        // The activity is built with setup() and not openCart, so it starts on the home page,
        // where the order-type card is.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.homePageFragment.requireView().findViewById(com.exit.android.R.id.cardOrderType));
        confirmStore("Dine-in");
        assertEquals(OrderType.DINE_IN, SessionCache.getInstance().getOrderType());
        DineInTableNumberDialogFragment table = (DineInTableNumberDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("table");
        table.tableNumber.setText("7");
        click(table.confirm);
        // Idling for a second lets delayed main-looper work run before the dialog is checked as
        // gone.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(table.isAdded());

        // The cart is opened after the type and table are set, so it shows the table number.
        new CartClickListener().onClick(null);
        idle();
        cart = (CartFragment) activity.getSupportFragmentManager().findFragmentById(com.exit.android.R.id.fragment_container_view);
        assertEquals(View.VISIBLE, cart.tableNumberContainer.getVisibility());
        assertEquals("7", cart.tableNumber.getText().toString());
    }

    /** Saves the car on the car screen the cart started, and hands its result back. */
    private void saveCar(String colour, String plate) {
        // The cart started the car screen for a result; the intent is taken here so the result can
        // be handed back to the cart.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        CurbsideActivity car = Robolectric.buildActivity(CurbsideActivity.class, started).setup().get();
        Finger.tap(car.findViewById(com.exit.android.R.id.color).findViewWithTag(colour));
        ((TextView) car.findViewById(com.exit.android.R.id.plate_number)).setText(plate);
        click(car.findViewById(com.exit.android.R.id.save));
        StandIn.await(car::isFinishing);
        // The car screen's result code is passed back with no data, and idle() lets the cart
        // update its car views.
        shadowOf(activity).receiveResult(started, shadowOf(car).getResultCode(), null);
        idle();
    }

    @Test
    public void aCurbsideOrderAsksForTheCarAfterTheStoreAndChangeVehicleChangesIt() {
        openCart();
        click(cart.orderTypeContainer);
        confirmStore("Curbside");
        saveCar("#1976D2", "XYZ 789");
        assertEquals("CURBSIDE PICKUP FROM", cart.orderTypeLabel.getText().toString());
        assertEquals(View.VISIBLE, cart.curbsideLayout.getVisibility());
        assertEquals("XYZ 789", cart.plateNumber.getText().toString());
        // 0xFF1976D2 is the chosen #1976D2 with full alpha.
        assertEquals(0xFF1976D2, ((GradientDrawable) cart.colorImageSelected.getDrawable()).getColor().getDefaultColor());

        click(cart.changeVehicle);
        saveCar("#000000", "KSA 1");
        // Changing the vehicle saves the new car through the customer's cars endpoint.
        assertEquals("#000000", server.last("POST", "/customers/cust-1/cars").json().get("color").getAsString());
        assertEquals("KSA 1", cart.plateNumber.getText().toString());
        assertEquals(0xFF000000, ((GradientDrawable) cart.colorImageSelected.getDrawable()).getColor().getDefaultColor());
    }

    @Test
    public void storeClosedForTheOrderTypeShowsStoreIsClosed() {
        // Open for pickup only, and the order is for delivery.
        server.state().getAsJsonArray("stores").get(0).getAsJsonObject().getAsJsonObject("attributes").addProperty("delivery-enabled", false);
        SessionCache.getInstance().saveOrderType(OrderType.DELIVERY);
        openCart();
        click(cart.proceed);
        StandIn.await(() -> !dialogMessage().isEmpty());
        assertEquals("Sorry, the store is closed now", dialogMessage());
        // The closed message is shown and no next screen is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
