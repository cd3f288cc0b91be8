/*
 * Tests the menu item screen inside MainActivity, together with the cart, payment and order
 * details it feeds, against the StandIn server. setUp starts the server, prepares the session
 * through ItemSession, and waits for the home page's categories. open() then shows a
 * MenuItemFragment for a category id and item id and returns it from the fragment container. The
 * cases cover details and totals as sizes, modifiers, ingredients and quantity change, matching
 * prices in the cart and on the server, combos, modifiers excluded at a store, and editing a cart
 * line in place.
 */
package com.ixravel.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.exit.android.R;
import com.ixravel.main.MainActivity;
import com.ixravel.menu.views.MenuItemFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.prefs.PriceFormatter;
import server.Finger;
import server.OrderingServer;
import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ItemScreenTest {
    private OrderingServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        ItemSession.start(server);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Items are opened only after the home page's categories are visible, which shows the menu
        // has loaded.
        StandIn.await(() -> activity.homePageFragment.menuCategoryItems.getVisibility() == View.VISIBLE);
    }

    private MenuItemFragment open(String category, String item) {
        Bundle args = new Bundle();
        args.putString("menu_category_id", category);
        args.putString("menu_item_id", item);
        activity.showMenuItemFragment(args);
        // One second of main-looper time lets the fragment transaction commit and the item load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The fragment now in the container is the item screen that was just shown.
        return (MenuItemFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void anItemShowsItsDetailsSizesGroupsIngredientsAndPrice() {
        MenuItemFragment item = open("cat-burgers", "item-classic");
        assertEquals("Classic Burger", text(item.name));
        StandIn.await(() -> item.image.getDrawable() != null); // Glide's load of the stand-in's picture
        assertEquals("Beef patty, lettuce, tomato", text(item.description));
        assertEquals(true, text(item.calories).endsWith("550"));
        assertEquals("Gluten", text(item.allergensContainer.getChildAt(0).findViewById(R.id.value)));
        RecyclerView ingredients = laidOut(item.ingredientsRecyclerView);
        assertEquals("Lettuce", text(ingredients.getChildAt(0).findViewById(R.id.name)));
        // The classic burger's base total, before any choices, is 18.00.
        assertEquals(PriceFormatter.formatPrice(18.0), text(item.total));
        // Sizes and modifier groups, stored as references, come in full.
        assertEquals("Regular", text(item.sizeFirst));
        assertEquals("Large", text(item.sizeSecond));
        View extras = laidOut(item.modifierGroupsRecyclerView).getChildAt(0);
        assertEquals("Extras", text(extras.findViewById(R.id.name)));
        // Each modifier group row holds its own nested list of options.
        RecyclerView options = laidOut(extras.findViewById(R.id.recycler_view));
        assertEquals(true, text(options.getChildAt(0).findViewById(R.id.modifierNameAndPrice)).startsWith("Extra cheese"));
        Finger.tap(options.getChildAt(0).findViewById(R.id.check_layout));
        Finger.tap(item.sizeSecond);
        // Extra cheese and the Large size together raise the total from 18.00 to 26.00.
        assertEquals(PriceFormatter.formatPrice(26.0), text(item.total));
    }

    @Test
    public void aLineCostsTheSameOnTheItemScreenInTheCartAndOnTheServer() {
        // Saving the server's concept into the cache before opening the item, so the screen prices
        // with it.
        app.prefs.SessionCache.getInstance().saveConcept(new com.google.gson.Gson().fromJson(server.state().getAsJsonObject("concept").get("attributes"),
                com.ixravel.solosdk.api.models.objects.Concept.class));
        // A large cheese burger with extra cheese, free as the group's first choice, and bacon.
        MenuItemFragment item = open("cat-burgers", "item-cheese");
        Finger.tap(item.sizeSecond);
        RecyclerView options = laidOut(laidOut(item.modifierGroupsRecyclerView).getChildAt(0).findViewById(R.id.recycler_view));
        Finger.tap(options.getChildAt(0).findViewById(R.id.check_layout));
        Finger.tap(options.getChildAt(1).findViewById(R.id.check_layout));
        // The large cheese burger with both options comes to 27.00, the first option costing
        // nothing.
        assertEquals(PriceFormatter.formatPrice(27.0), text(item.total));
        Finger.tap(item.add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Calling the cart listener with a null view opens the cart fragment in the same
        // container.
        new com.ixravel.newmenu.views.CartClickListener().onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        com.ixravel.cart.views.CartFragment cart = (com.ixravel.cart.views.CartFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        // The cart is checked only after it has asked the server to price the order and has filled
        // in the subtotal.
        StandIn.await(() -> server.last("POST", "/orders/price") != null && !text(cart.subtotalPrice).isEmpty());
        // The line price and the subtotal must both match the 27.00 the item screen showed.
        assertEquals(PriceFormatter.formatPrice(27.0), text(cart.cartsList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.total_price)));
        assertEquals(PriceFormatter.formatPrice(27.0), text(cart.subtotalPrice));
    }

    @Test
    public void aKeptIngredientsPriceCountsOnTheItemScreenInTheCartOnTheServerAndInTheOrderDetails() throws Exception {
        // A signed-in customer is needed because this test goes on to place the order.
        ItemSession.signIn(server);
        // French fries (7.00) with their cheese sauce kept (+3.00).
        MenuItemFragment fries = open("cat-sides", "item-fries");
        assertEquals(PriceFormatter.formatPrice(7.0), text(fries.total));
        // Ticking the first ingredient keeps the cheese sauce and adds 3.00, so 7.00 becomes
        // 10.00.
        Finger.tap(laidOut(fries.ingredientsRecyclerView).getChildAt(0).findViewById(R.id.check));
        assertEquals(PriceFormatter.formatPrice(10.0), text(fries.total));
        Finger.tap(fries.add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        new com.ixravel.newmenu.views.CartClickListener().onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        com.ixravel.cart.views.CartFragment cart = (com.ixravel.cart.views.CartFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        StandIn.await(() -> server.last("POST", "/orders/price") != null && !text(cart.subtotalPrice).isEmpty());
        assertEquals(PriceFormatter.formatPrice(10.0), text(cart.cartsList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.total_price)));
        assertEquals(PriceFormatter.formatPrice(10.0), text(cart.subtotalPrice));

        // Paid in cash, the placed order's details show the line and the subtotal at the same price.
        com.ixravel.payment.views.PaymentActivity payment = Robolectric.buildActivity(com.ixravel.payment.views.PaymentActivity.class,
                new android.content.Intent().putExtra("totalPrice", 10.0)).setup().get();
        // Choosing cash and pressing place order opens a PaymentDialogFragment, which is found by
        // its class's string as tag.
        Finger.tap(payment.cash);
        Finger.tap(payment.placeOrder);
        com.ixravel.payment.views.PaymentDialogFragment cash = (com.ixravel.payment.views.PaymentDialogFragment) payment.getSupportFragmentManager()
                .findFragmentByTag(com.ixravel.payment.views.PaymentDialogFragment.class.toString());
        // Paying the exact amount and submitting places the order, after which the payment screen
        // finishes.
        Finger.tap(cash.exact);
        Finger.tap(cash.submit);
        StandIn.await(payment::isFinishing);
        // The details screen is built from the intent the payment screen started, so it opens the
        // order just placed.
        com.ixravel.history.views.OrderActivity details = Robolectric.buildActivity(com.ixravel.history.views.OrderActivity.class,
                shadowOf(payment).getNextStartedActivity()).setup().get();
        StandIn.await(() -> details.nestedScrollView.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PriceFormatter.formatPrice(10.0), text(details.menuItemsRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_price)));
        assertEquals(PriceFormatter.formatPrice(10.0), text(details.subtotal));
    }

    @Test
    public void aModifierTheOrderStoreDoesNotMakeIsNotOffered() {
        // The stored bacon modifier is edited to exclude "store-1" and written back with insert
        // before the item is opened.
        dao.ModifierItemDao modifiers = com.ixravel.database.AppDatabase.getInstance().modifierItemDao();
        entities.ModifierGroupEntity2 bacon = modifiers.loadByIds(new String[]{"mod-bacon"}).get(0);
        // The replace works only if the stored JSON holds exactly "excluded-locations":[]; if not,
        // the JSON stays as it was.
        bacon.json = bacon.json.replace("\"excluded-locations\":[]", "\"excluded-locations\":[\"store-1\"]");
        modifiers.insert(bacon);
        MenuItemFragment item = open("cat-burgers", "item-classic");
        RecyclerView options = laidOut(laidOut(item.modifierGroupsRecyclerView).getChildAt(0).findViewById(R.id.recycler_view));
        // With bacon excluded, only one option is left, and it is extra cheese.
        assertEquals(1, options.getAdapter().getItemCount());
        assertEquals(true, text(options.getChildAt(0).findViewById(R.id.modifierNameAndPrice)).startsWith("Extra cheese"));
    }

    @Test
    public void aComboTakesItsChoicesAndSwitchesBetweenMealDealAndSandwichOnly() {
        // The meal's price at the order store (24.00) and its choices.
        MenuItemFragment meal = open("cat-burgers", "item-meal");
        assertEquals(PriceFormatter.formatPrice(24.0), text(meal.total));

        // In the combo list, the child at 1 is the Side section and the child at 0 is the
        // sandwich.
        View side = laidOut(meal.combosList).getChildAt(1);
        assertEquals("Side", text(side.findViewById(R.id.sideLabel)));
        // Tapping the second side picks it.
        Finger.tap(laidOut(side.findViewById(R.id.itemsSideList)).getChildAt(1));
        // Only the picked side shows its mark.
        RecyclerView sides = laidOut(laidOut(meal.combosList).getChildAt(1).findViewById(R.id.itemsSideList));
        // The side list is looked up again and laid out after the tap, so its rows show the new
        // selection.
        android.widget.ImageView picked = sides.getChildAt(1).findViewById(R.id.checkSelected);
        assertEquals(true, picked.isShown() && picked.getDrawable() != null);
        assertEquals(View.GONE, sides.getChildAt(0).findViewById(R.id.checkSelected).getVisibility());
        View sandwich = laidOut(meal.combosList).getChildAt(0);
        RecyclerView extras = laidOut(laidOut(sandwich.findViewById(R.id.yourWayList)).getChildAt(0).findViewById(R.id.recycler_view));
        Finger.tap(extras.getChildAt(0).findViewById(R.id.check_layout));
        // An extra on the sandwich raises the meal from 24.00 to 29.00.
        assertEquals(PriceFormatter.formatPrice(29.0), text(meal.total));

        // Sandwich only switches to the plain burger at 18.00, and the meal-deal control stays
        // visible so the meal can be picked again.
        Finger.tap(meal.sandwichOnlyButton);
        assertEquals("Classic Burger", text(meal.name));
        assertEquals(PriceFormatter.formatPrice(18.0), text(meal.total));
        assertEquals(View.VISIBLE, meal.mealDealsContainer.getVisibility());
        Finger.tap(meal.mealDealButton);
        assertEquals("Classic Meal", text(meal.name));
        Finger.tap(meal.add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        com.ixravel.solosdk.api.models.objects.MenuItem line = app.prefs.SessionCache.getInstance().getCartMenuItems().get(0);
        assertEquals("item-meal", line.getId());
        // In the cart line, combo component 1 holds the sides, and only the side picked at index 1
        // is marked selected.
        assertEquals(true, line.combo.get(0).components.get(1).items.get(1).selected);
        assertEquals(false, line.combo.get(0).components.get(1).items.get(0).selected);
    }

    @Test
    public void eachMealsCartRowNamesItsOwnChoices() {
        MenuItemFragment meal = open("cat-burgers", "item-meal");
        // The first meal gets the second side, while the second meal is added without changes.
        Finger.tap(laidOut(laidOut(meal.combosList).getChildAt(1).findViewById(R.id.itemsSideList)).getChildAt(1));
        Finger.tap(meal.add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Finger.tap(open("cat-burgers", "item-meal").add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The bag button opens the cart in the same fragment container.
        Finger.tap(activity.homePageFragment.btnViewBag);
        com.ixravel.cart.views.CartFragment cart = (com.ixravel.cart.views.CartFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        StandIn.await(() -> !text(cart.subtotalPrice).isEmpty());
        // Each of the two cart rows must list the burger, side and drink of its own meal.
        assertEquals("Classic Burger, Chicken Nuggets, Cola", text(cart.cartsList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.modifier_items)));
        assertEquals("Classic Burger, French Fries, Cola", text(cart.cartsList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.modifier_items)));
    }

    @Test
    public void quantityAndIngredientChangesGoIntoTheCartLine() {
        MenuItemFragment item = open("cat-burgers", "item-classic");
        Finger.tap(item.plus);
        // If the quantity is not "2", the assertion fails and shows the quantity instead;
        // otherwise 2 x 18.00 must give 36.00.
        assertEquals(PriceFormatter.formatPrice(36.0), text(item.quantity).equals("2") ? text(item.total) : "quantity " + text(item.quantity));
        RecyclerView ingredients = laidOut(item.ingredientsRecyclerView);
        // Tapping the second ingredient's check clears it, while the first stays selected.
        Finger.tap(ingredients.getChildAt(1).findViewById(R.id.check));
        Finger.tap(item.add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        java.util.List<com.ixravel.solosdk.api.models.objects.MenuItem> cart = app.prefs.SessionCache.getInstance().getCartMenuItems();
        assertEquals(1, cart.size());
        assertEquals("item-classic", cart.get(0).getId());
        assertEquals(2, cart.get(0).getAttributes().getQuantity());
        assertEquals(true, cart.get(0).getIngredients().get(0).getAttributes().isSelected());
        assertEquals(false, cart.get(0).getIngredients().get(1).getAttributes().isSelected());
        // The item count adds up quantities, so one line of 2 counts as 2.
        assertEquals(2, app.prefs.SessionCache.getInstance().getCartItemCount());
    }

    @Test
    public void editingACartLineReplacesThatLine() {
        MenuItemFragment item = open("cat-burgers", "item-classic");
        Finger.tap(item.add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Bundle args = new Bundle();
        // The "cart_menu_item" index opens the existing cart line at 0 for editing in place of a
        // menu item.
        args.putInt("cart_menu_item", 0);
        activity.showMenuItemFragment(args);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MenuItemFragment edit = (MenuItemFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        assertEquals("Classic Burger", text(edit.name));
        // Two taps take the quantity from 1 to 3, and adding replaces the line, so the cart still
        // holds one line with quantity 3.
        Finger.tap(edit.plus);
        Finger.tap(edit.plus);
        Finger.tap(edit.add);
        shadowOf(Looper.getMainLooper()).idle();

        java.util.List<com.ixravel.solosdk.api.models.objects.MenuItem> cart = app.prefs.SessionCache.getInstance().getCartMenuItems();
        assertEquals(1, cart.size());
        assertEquals(3, cart.get(0).getAttributes().getQuantity());
    }

    /**
     * The view must be a RecyclerView, or the cast throws.
     */
    private static RecyclerView laidOut(View view) {
        RecyclerView list = (RecyclerView) view;
        // Idling the main looper runs pending layout passes, so getChildAt and findViewById find
        // the rows.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }
}
