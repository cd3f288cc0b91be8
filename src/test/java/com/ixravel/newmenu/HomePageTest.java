/*
 * Robolectric tests of the home page that MainActivity shows, run against an ordering server whose
 * JSON state a test may edit before the page loads. Each test gets a fresh server and session in
 * setUp. openHome builds the activity and blocks until the popular, coupon and category lists are
 * visible and the slider has an adapter. The text helper lays a RecyclerView out so its rows
 * exist, and rowsBound lets the rows' delayed binding finish before a value is read. Tests drive
 * taps through Finger, then check both the views and the requests recorded by server.last;
 * tearDown flushes work still posted on the main looper.
 */
package com.ixravel.newmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.digitalcoupons.views.DigitalCouponsActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;

import com.ixravel.auth.views.SignInActivity;
import com.ixravel.newmenu.views.PopularNowDialogFragment;
import com.ixravel.newmenu.views.SliderFragment;
import app.menu.adapter.SliderPagerAdapter;
import com.ixravel.menu.views.MenuItemFragment;
import com.ixravel.order.views.OrderStatusActivityTest;
import com.ixravel.splash.SplashActivity;

import java.time.Duration;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.prefs.SessionCache;
import env.AppEnvironment;
import server.Finger;
import server.OrderingServer;
import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    /**
     * A new server per test; its state() JSON can be changed before openHome to alter what the
     * home page loads.
     */
    private OrderingServer server;
    /**
     * Set by openHome or openHomeFromNotification; home is set only by openHome, so the
     * notification tests read through activity.
     */
    private MainActivity activity;
    private NewMenuHomePageFragment home;

    @Before
    public void setUp() throws Exception {
        // The server is started first because HomeSession.start reads the application and store
        // from it.
        server = StandIn.start();
        HomeSession.start(server);
    }

    /** Runs the rows' delayed binding while this test's session still stands. */
    @After
    public void tearDown() {
        // Advances the main looper's clock by one second, running posted and delayed tasks before
        // the next test replaces the session.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /**
     * setup() drives the activity to resumed. The controller is returned so a test can save its
     * state and stop it.
     */
    private ActivityController<MainActivity> openHome() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        home = activity.homePageFragment;
        // The page counts as ready only when all four sections are shown; asserting sooner could
        // read an empty list.
        StandIn.await(() -> home.popularNow.getVisibility() == View.VISIBLE && home.digitalCoupons.getVisibility() == View.VISIBLE
                && home.menuCategoryItems.getVisibility() == View.VISIBLE && home.sliderViewPager.getAdapter() != null);
        return controller;
    }

    /**
     * Reads the text of one view in one row. Measuring and laying out at 2000x2000 makes the
     * RecyclerView create view holders; without a layout findViewHolderForAdapterPosition gives
     * null and this throws. A position past what fits in 2000 pixels gives null the same way.
     */
    private static String text(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 2000, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsSlidersCategoriesPopularCouponsAndTheOrderHeader() {
        openHome();
        // The expected counts come from the server's data: two slides and three categories, with
        // "Burgers" first.
        assertEquals(2, home.sliderViewPager.getAdapter().getItemCount());
        assertEquals(3, home.menuCategoryItems.getAdapter().getItemCount());
        assertEquals("Burgers", text(home.menuCategoryItems, 0, com.exit.android.R.id.category_name));
        assertTrue(home.popularNow.getAdapter().getItemCount() > 0);
        assertEquals("Free fries weekend", text(home.digitalCoupons, 0, com.exit.android.R.id.digital_name));
        assertEquals("Olaya Street", home.branchName.getText().toString());
        // Each section must have come from its own request, checked by path.
        assertNotNull(server.last("GET", "/menus/best-sellers"));
        assertNotNull(server.last("GET", "/utilities/menus/main"));
        assertNotNull(server.last("GET", "/cms/sliders"));
    }

    @Test
    public void aConfirmedPickupStoreNamesItInTheHeaderAndPricesThePopularRows() {
        // With no order type and no store, the header shows the prompt and the meal row shows the
        // price it has with no store (25.00).
        SessionCache.getInstance().saveOrderType(com.ixravel.solosdk.api.models.objects.OrderType.NONE);
        SessionCache.getInstance().saveOrderStore(null);
        // A meal ordered makes the item with a store price popular.
        server.state().getAsJsonArray("orders").get(0).getAsJsonObject().getAsJsonObject("attributes").getAsJsonArray("items")
                .add(com.google.gson.JsonParser.parseString("{'id':'item-meal','quantity':1}"));
        openHome();
        // Finds the meal's row by linear search of the presenter's best sellers. If the meal is
        // missing, get() throws at the end of the list.
        int meal = 0;
        while (!home.presenter.getBestSellers().get(meal).getId().equals("item-meal"))
            meal++;
        // This first read only lays the row out, so that rowsBound can finish binding it; the
        // price is read after that.
        text(home.popularNow, meal, com.exit.android.R.id.item_name);
        HomeSession.rowsBound();
        assertEquals("25.00", text(home.popularNow, meal, com.exit.android.R.id.item_price));
        assertEquals("Please tap here to pick an order type", home.branchName.getText().toString());

        // Pickup flow: the order type card opens a dialog of types. Its first entry opens a second
        // dialog, the store list, which the await detects as a new latest dialog. The first store
        // is tapped, and the "pickup" fragment's confirm button applies the choice.
        Finger.tap(home.getView().findViewById(com.exit.android.R.id.cardOrderType));
        androidx.appcompat.app.AlertDialog types = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Finger.tap(types.getListView().getChildAt(0));
        StandIn.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != types);
        Finger.tap(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().getChildAt(0));
        Finger.tap(((com.ixravel.cart.views.DynamicPickUpDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("pickup")).btnConfirm);

        assertEquals("Olaya Street", home.branchName.getText().toString());
        text(home.popularNow, meal, com.exit.android.R.id.item_name);
        HomeSession.rowsBound();
        // With the store confirmed, the same row shows the store's price (24.00) instead of 25.00.
        assertEquals("24.00", text(home.popularNow, meal, com.exit.android.R.id.item_price));
    }

    /**
     * Same pickup flow as above, but it picks the store by name. It taps row 0 if that row's text
     * contains name, else row 1, so it expects exactly two stores. It ends by checking that the
     * header names the store.
     */
    private void pickStore(String name) {
        Finger.tap(home.getView().findViewById(com.exit.android.R.id.cardOrderType));
        androidx.appcompat.app.AlertDialog types = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Finger.tap(types.getListView().getChildAt(0));
        StandIn.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != types);
        android.widget.ListView stores = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        Finger.tap(stores.getChildAt(((TextView) stores.getChildAt(0)).getText().toString().contains(name) ? 0 : 1));
        Finger.tap(((com.ixravel.cart.views.DynamicPickUpDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("pickup")).btnConfirm);
        assertEquals(name, home.branchName.getText().toString());
    }

    /**
     * Lays out and binds the popular row at position, then returns its image, whose colour filter
     * tells whether the item looks unavailable.
     */
    private android.widget.ImageView popularImage(int position) {
        text(home.popularNow, position, com.exit.android.R.id.item_name);
        HomeSession.rowsBound();
        return home.popularNow.findViewHolderForAdapterPosition(position).itemView.findViewById(com.exit.android.R.id.image_item);
    }

    @Test
    public void aPopularItemSoldOutAtOneStoreLooksAvailableOnceAnotherIsPicked() {
        // Ordering nine nuggets puts the nuggets item among the popular items.
        server.state().getAsJsonArray("orders").get(0).getAsJsonObject().getAsJsonObject("attributes").getAsJsonArray("items")
                .add(com.google.gson.JsonParser.parseString("{'id':'item-nuggets','quantity':9}"));
        // Copies the first store as "store-2", named "King Fahd Road", so the store list has the
        // two rows pickStore expects.
        com.google.gson.JsonObject second = server.state().getAsJsonArray("stores").get(0).deepCopy().getAsJsonObject();
        second.addProperty("id", "store-2");
        second.getAsJsonObject("attributes").addProperty("name", "King Fahd Road");
        server.state().getAsJsonArray("stores").add(second);
        openHome();
        // The nuggets item must be in the local database before stores are picked.
        StandIn.await(() -> com.ixravel.database.AppDatabase.getInstance().menuItemDao().getById("item-nuggets") != null);
        int nuggets = 0;
        while (!home.presenter.getBestSellers().get(nuggets).getId().equals("item-nuggets"))
            nuggets++;
        pickStore("Olaya Street");
        // At Olaya Street the row has a colour filter (it looks sold out); at King Fahd Road it
        // has none.
        assertNotNull(popularImage(nuggets).getColorFilter());
        pickStore("King Fahd Road");
        assertEquals(null, popularImage(nuggets).getColorFilter());
    }

    @Test
    public void couponTapOpensTheDigitalCouponScreenShowingThatCouponAmongTheCampaigns() {
        openHome();
        text(home.digitalCoupons, 0, com.exit.android.R.id.digital_name);
        // Taps the first coupon row; the started intent and the cached coupon should both carry
        // the campaign id "camp-1".
        Finger.tap(home.digitalCoupons.findViewHolderForAdapterPosition(0).itemView.findViewById(com.exit.android.R.id.container));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DigitalCouponsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("camp-1", started.getStringExtra("digitalCouponId"));
        assertEquals("camp-1", SessionCache.getInstance().getDigitalCoupon().getId());

        // Starts the coupon screen from the intent the home page started, so it gets the same
        // extras.
        DigitalCouponsActivity coupons = Robolectric.buildActivity(DigitalCouponsActivity.class, started).setup().get();
        StandIn.await(() -> coupons.list.getAdapter().getItemCount() == 1);
        assertEquals("Free fries weekend", text(coupons.list, 0, com.exit.android.R.id.digital_name));
        assertEquals("Free fries weekend", coupons.name.getText().toString());
        assertEquals("Free fries", coupons.promotion.getText().toString());
        assertEquals("FRIES", coupons.code.getText().toString());
    }

    @Test
    public void searchListsTheServersMatchesAndShowsTheEmptyStateWithoutOne() {
        openHome();
        Finger.tap(home.cardSearch);
        // Typing the text is enough to trigger the search; the await waits for results because the
        // request goes to the server.
        home.searchText.setText("burger");
        StandIn.await(() -> home.menuItemsSearchList.getAdapter() != null && home.menuItemsSearchList.getAdapter().getItemCount() > 0);
        // The typed text reaches the server as the "search" query parameter of the menu items
        // request.
        assertEquals("burger", server.last("GET", "/menus/menu-1/items").query.get("search"));
        assertEquals(2, home.menuItemsSearchList.getAdapter().getItemCount());
        assertEquals("Classic Burger", text(home.menuItemsSearchList, 0, com.exit.android.R.id.item_name));

        // "pizza" matches nothing, so the empty layout is shown and the list is hidden.
        home.searchText.setText("pizza");
        StandIn.await(() -> home.searchEmptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.menuItemsSearchList.getVisibility());
    }

    @Test
    public void thePopularNowDialogShownWhenTheProcessIsStoppedClosesOnItsReturn() {
        ActivityController<MainActivity> controller = openHome();
        // Opens the Popular Now dialog before the activity's state is saved.
        Finger.tap(home.popularNowViewAll);
        android.os.Bundle state = new android.os.Bundle();
        // Saving state and then destroying the activity acts out a stopped process; the new
        // activity below is restored from that bundle.
        controller.saveInstanceState(state).pause().stop().destroy();

        MainActivity back = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The restored dialog must have closed itself, so no fragment's child manager still holds
        // it by its tag.
        for (androidx.fragment.app.Fragment restored : back.getSupportFragmentManager().getFragments())
            assertNull(restored.getChildFragmentManager().findFragmentByTag("PopularNowDialogFragment"));
    }

    @Test
    public void addFromThePopularNowDialogGrowsTheCartAndBothBadges() {
        openHome();
        Finger.tap(home.popularNowViewAll);
        // The dialog is added to the home fragment's child manager under this tag.
        PopularNowDialogFragment dialog = (PopularNowDialogFragment) home.getChildFragmentManager().findFragmentByTag("PopularNowDialogFragment");
        String name = ((TextView) dialog.itemsList.findViewHolderForAdapterPosition(0).itemView.findViewById(com.exit.android.R.id.item_name)).getText().toString();
        Finger.tap(dialog.itemsList.findViewHolderForAdapterPosition(0).itemView.findViewById(com.exit.android.R.id.add));
        // One add makes one cart item, named as the tapped row. The count must show both in the
        // home badge and in the dialog's badge.
        assertEquals(1, SessionCache.getInstance().getCartItemCount());
        assertEquals(name, SessionCache.getInstance().getCartMenuItems().get(0).getAttributes().getName());
        assertEquals("1", home.cartQuantity.getText().toString());
        assertEquals(View.VISIBLE, home.totalContainer.getVisibility());
        assertEquals("1", dialog.cartQuantity.getText().toString());
        assertEquals(View.VISIBLE, dialog.cartQuantity.getVisibility());
    }

    @Test
    public void signedInTheHeartChangesTheServersFavouritesAndFlips() throws Exception {
        // Signing in before the page opens makes the home page load the favourites and recent
        // orders rows.
        HomeSession.signIn(server);
        openHome();
        StandIn.await(() -> home.favorites.getVisibility() == View.VISIBLE && home.recentOrders.getVisibility() == View.VISIBLE);
        HomeSession.rowsBound();
        text(home.popularNow, 0, com.exit.android.R.id.item_name);
        View heart = home.popularNow.findViewHolderForAdapterPosition(0).itemView.findViewById(com.exit.android.R.id.favorite_container);
        String itemId = home.presenter.getBestSellers().get(0).getId();
        // The favourite state is recorded before the tap, so the test holds either way. A
        // favourite expects a DELETE and a non-favourite a POST, and the cached favourites must
        // flip.
        boolean wasFavourite = SessionCache.getInstance().getFavorites().contains(itemId);
        Finger.tap(heart);
        StandIn.await(() -> SessionCache.getInstance().getFavorites().contains(itemId) != wasFavourite);
        assertNotNull(server.last(wasFavourite ? "DELETE" : "POST", "/customers/cust-1/favorites"));
    }

    @Test
    public void removingTheLastFavouriteHidesTheFavouritesAndEndsTheLoading() throws Exception {
        HomeSession.signIn(server);
        openHome();
        StandIn.await(() -> home.favorites.getVisibility() == View.VISIBLE);
        // Taps the heart of the first favourite row. Once it is removed the favourites row hides,
        // and favourites are fetched again from page "1".
        text(home.favorites, 0, com.exit.android.R.id.item_name);
        HomeSession.rowsBound();
        Finger.tap(home.favorites.findViewHolderForAdapterPosition(0).itemView.findViewById(com.exit.android.R.id.favorite_container));
        StandIn.await(() -> home.favorites.getVisibility() == View.GONE);
        assertNotNull(server.last("DELETE", "/customers/cust-1/favorites"));
        assertEquals("1", server.last("GET", "/customers/cust-1/favorites").query.get("page"));
    }

    @Test
    public void straightBackFromSignInTheHomeShowsTheOrderAgainAndFavouritesRowsAndThePopularHearts() {
        openHome();
        // Signed out, the popular row's heart card is GONE.
        assertEquals(View.GONE, popularHeart());
        Finger.tap(home.account);
        // The account tap starts the auth screen; it is built from that intent and its first pager
        // fragment holds the sign-in form.
        com.ixravel.auth.views.AuthActivity auth = Robolectric.buildActivity(com.ixravel.auth.views.AuthActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View signIn = auth.pagerAdapter.fragments.get(0).requireView();
        account.Fixtures.type(signIn, com.exit.android.R.id.username, "sara@example.com");
        account.Fixtures.type(signIn, com.exit.android.R.id.password, "secret123");
        ((android.widget.EditText) signIn.findViewById(com.exit.android.R.id.password)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        StandIn.await(auth::isFinishing);

        // The same home fragment, without being rebuilt, must now show favourites, recent orders
        // and the popular hearts.
        StandIn.await(() -> home.favorites.getVisibility() == View.VISIBLE && home.recentOrders.getVisibility() == View.VISIBLE);
        assertTrue(SessionCache.getInstance().getFavorites().contains("item-cheese"));
        assertEquals(View.VISIBLE, popularHeart());
    }

    /** The visibility of the first popular row's heart, once the row is bound. */
    private int popularHeart() {
        // The row is laid out and bound first, since the heart's visibility is set during binding.
        text(home.popularNow, 0, com.exit.android.R.id.item_name);
        HomeSession.rowsBound();
        return home.popularNow.findViewHolderForAdapterPosition(0).itemView.findViewById(com.exit.android.R.id.favorite_card).getVisibility();
    }

    @Test
    public void signedOutTheHeartRemembersTheItemOpensSignInAndSavesItAfterwards() throws Exception {
        openHome();
        HomeSession.rowsBound();
        text(home.popularNow, 0, com.exit.android.R.id.item_name);
        // Signed out, the rows hide their hearts (MenuBindTask), so no finger reaches this branch; the README says so.
        home.popularNow.findViewHolderForAdapterPosition(0).itemView.findViewById(com.exit.android.R.id.favorite_container).performClick();
        // This branch starts SignInActivity and keeps the tapped item in SessionCache as the
        // favourite menu item.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), started.getComponent().getClassName());
        String itemId = SessionCache.getInstance().getFavoriteMenuItem().getId();

        // After sign-in, onResume sends the remembered item to the server as a new favourite and
        // then clears it from the cache.
        HomeSession.signIn(server);
        home.onResume();
        StandIn.await(() -> SessionCache.getInstance().getFavorites().contains(itemId));
        assertNotNull(server.last("POST", "/customers/cust-1/favorites"));
        assertEquals(null, SessionCache.getInstance().getFavoriteMenuItem());
    }

    @Test
    public void aPopupsCategoryOpensTheMenuOnThatCategory() throws Exception {
        // A saved popup of type "category" whose value is "cat-sides"; the page shows it once
        // opened.
        SessionCache.getInstance().savePopup(new org.json.JSONObject("{'attributes':{'title':'Sides','image':'','type':'category','value':'cat-sides'}}"));
        openHome();
        shadowOf(Looper.getMainLooper()).idle();
        Finger.tap(home.popupDialog.getView().findViewById(com.exit.android.R.id.popup_image));
        // The menu opens after delays, so the clock is moved on two seconds. The menu counts as
        // loaded once it has three tabs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StandIn.await(() -> activity.menuFragment.tabsLayout.getTabCount() == 3);
        HomeSession.rowsBound();
        // Tab 1 is "cat-sides", and the popup is cleared from the cache once used.
        assertEquals(1, activity.menuFragment.viewPager.getCurrentItem());
        assertEquals(null, SessionCache.getInstance().getPopup());
    }

    @Test
    public void aSlidesItemOpensThatItem() {
        openHome();
        // Moves to the second slide without animation; idling lets its fragment be created before
        // it is read from the adapter.
        home.sliderViewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        SliderFragment slide = (SliderFragment) ((SliderPagerAdapter) home.sliderViewPager.getAdapter()).fragments.get(1);
        Finger.tap(slide.container);
        HomeSession.rowsBound();
        // The tapped slide's item replaces the content of fragment_container_view with a
        // MenuItemFragment.
        MenuItemFragment item = (MenuItemFragment) activity.getSupportFragmentManager().findFragmentById(com.exit.android.R.id.fragment_container_view);
        assertEquals("French Fries", item.name.getText().toString());
    }

    /** Taps the notification of a push message naming a category or an item: the app starts from its splash to the home page. */
    private void openHomeFromNotification(String type, String id) throws Exception {
        // Content requests go to this server. The notification tap must start the splash screen,
        // and the intent the splash starts next is the one MainActivity is built from.
        AppEnvironment.contentHost = server.url();
        Intent open = OrderStatusActivityTest.tapNotification("type", type, "id", id, "body", "Try it");
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, open).setup().get();
        // A one-element array lets the lambda store the intent, since a lambda can only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        StandIn.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        activity = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    @Test
    public void aNotificationsCategoryOpensTheMenuOnIt() throws Exception {
        openHomeFromNotification("categories", "cat-sides");
        StandIn.await(() -> activity.menuFragment != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StandIn.await(() -> activity.menuFragment.tabsLayout.getTabCount() == 3);
        HomeSession.rowsBound();
        assertEquals(1, activity.menuFragment.viewPager.getCurrentItem());
        // Once the category is shown, the pending notification type is reset to "".
        assertEquals("", constants.AppConstants.pendingType);
    }

    @Test
    public void aNotificationsItemOpensThatItem() throws Exception {
        openHomeFromNotification("items", "item-cola");
        // The item screen loads after the activity is built, so the test waits for it before
        // reading it.
        StandIn.await(() -> activity.getSupportFragmentManager().findFragmentById(com.exit.android.R.id.fragment_container_view) instanceof MenuItemFragment);
        HomeSession.rowsBound();
        MenuItemFragment item = (MenuItemFragment) activity.getSupportFragmentManager().findFragmentById(com.exit.android.R.id.fragment_container_view);
        assertEquals("Cola", item.name.getText().toString());
    }
}
