/*
 * Drives the app end to end under Robolectric against a local ordering server that each test
 * starts fresh and sets as the content host. The tests cover the path from launcher to main
 * screen, device registration and updates, cached content, taps on the home and menu, the delivery
 * address flow, sign-in, a forced update and a retried application request. The helpers build on
 * each other in order: startApp, then homeWithAnItem, then menuWithAnItem. StandIn.await polls for
 * results that arrive asynchronously. The server's request log (last, received) and its editable
 * state() let tests check what the app sent and change what it receives.
 */
package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.exit.android.R;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.database.AppDatabase;
import com.ixravel.firebase.FirebaseService;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.menu.views.MenuItemFragment;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.newmenu.views.PopularNowDialogFragment;
import com.ixravel.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import account.Fixtures;
import app.prefs.AppSession;
import app.prefs.SessionCache;
import app.ui.LayoutsTest;
import env.AppEnvironment;
import server.Finger;
import server.OrderingServer;
import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    private OrderingServer server;
    /**
     * Kept in a field so the delivery test can pause and resume the main activity that
     * homeWithAnItem builds.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // The server must be running, and the content host must point at it, before any activity
        // is started.
        server = StandIn.start();
        AppEnvironment.contentHost = server.url();
    }

    /** Starts the launcher and runs it until it opens the next screen, which it returns. */
    private Intent startApp(SplashActivity[] splash) {
        // The array hands the launcher instance back to the caller. setup drives the activity
        // through create, start and resume.
        splash[0] = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // The intent is assigned inside the lambda through an array, because a lambda cannot
        // assign a local variable. Polling stops at the first started activity.
        StandIn.await(() -> (next[0] = shadowOf(splash[0]).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void firstStartLoadsContentRegistersDeviceStoresApplicationAndMenuThenShowsMain() {
        // The push token is delivered through the messaging service before launch, so the device
        // registration request carries it.
        Robolectric.setupService(FirebaseService.class).onNewToken("push-token-1");
        Intent next = startApp(new SplashActivity[1]);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The content loaded at start holds this key, so the English text comes back rather than
        // the key itself.
        assertEquals("An error occurred", SessionCache.getInstance().translate("an_error_occurred"));
        JsonObject device = server.last("POST", "/devices").json();
        assertEquals("push-token-1", device.get("token").getAsString());
        // The device id is stored only after the registration response arrives, so it is polled
        // for.
        StandIn.await(() -> !AppSession.getCurrentSession().getDeviceId().isEmpty());
        assertEquals("main", SessionCache.getInstance().getApplication().getAttributes().getMenuRef());
        assertEquals("BURGERHOUSE", SessionCache.getInstance().getConcept().getKey());
        // The financial data and the menu database are filled in the background, so both are
        // polled for before the database is checked.
        StandIn.await(() -> SessionCache.getInstance().getFinancial() != null);
        StandIn.await(() -> AppDatabase.getInstance().menuItemDao().getById("item-fries") != null);
        assertTrue(AppDatabase.getInstance().menuCategoryDao().hasEntries());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The home fragment must be the one placed in the container and must be resumed, not
        // merely created.
        assertEquals(main.homePageFragment, main.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view));
        assertTrue(main.homePageFragment.isResumed());
        assertNoTranslationKey(main.homePageFragment.getView());
    }

    /** Fails on a text that is a translation key (lower case and underscores), as a key the content lacks shows. */
    private static void assertNoTranslationKey(View view) {
        // Only a TextView contributes text. Any other view yields "", which never matches because
        // the pattern needs at least one character. For example, "an_error_occurred" fails while
        // "OK" passes.
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        assertFalse("shows the translation key " + text, text.matches("[a-z_]+"));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            assertNoTranslationKey(((ViewGroup) view).getChildAt(i));
    }

    @Test
    public void secondStartWithCachedTranslationsUpdatesTheKnownDevicesLanguage() {
        // Cached translations and a known device id make this look like a later start. The
        // launcher should then PATCH device-7 with the language and the new token, and should
        // neither fetch /content/ nor POST a new device.
        SessionCache.getInstance().preferences.edit().putString("Translations", "{\"ok\":{\"en_US\":\"OK\",\"ar_SA\":\"OK\"}}").commit();
        AppSession.getCurrentSession().setDeviceId("device-7");
        Robolectric.setupService(FirebaseService.class).onNewToken("push-token-2");
        Intent next = startApp(new SplashActivity[1]);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        StandIn.await(() -> server.last("PATCH", "/devices/device-7") != null);
        assertEquals("en", server.last("PATCH", "/devices/device-7").json().get("language").getAsString());
        assertEquals("push-token-2", server.last("PATCH", "/devices/device-7").json().get("token").getAsString());
        assertNull(server.last("GET", "/content/"));
        assertNull(server.last("POST", "/devices"));
    }

    @Test
    public void secondStartShowsTheHomePagesCategoriesAndTakesTaps() {
        // The first start caches the content, and only the second start is checked.
        startApp(new SplashActivity[1]);
        Intent next = startApp(new SplashActivity[1]);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The adapter is set asynchronously. Three categories come from the server's content, and
        // a GONE blocker lets taps reach the list.
        StandIn.await(() -> main.homePageFragment.menuCategoryItems.getAdapter() != null);
        assertEquals(3, main.homePageFragment.menuCategoryItems.getAdapter().getItemCount());
        assertEquals(View.GONE, main.homePageFragment.blocker.getVisibility());
    }

    /** From the launcher to the home, with an item added from the popular-now list. */
    private MainActivity homeWithAnItem() {
        // The controller is saved so that later code can pause and resume this activity.
        MainActivity main = (controller = Robolectric.buildActivity(MainActivity.class, startApp(new SplashActivity[1]))).setup().get();
        NewMenuHomePageFragment home = main.homePageFragment;
        // The popular-now section becomes visible only once its data has loaded.
        StandIn.await(() -> home.popularNow.getVisibility() == View.VISIBLE);
        Finger.tap(home.popularNowViewAll);
        // Tapping "view all" opens the dialog fragment under this tag. Its first row's add button
        // puts an item in the cart, and idling after the dismiss lets the dismissal and the cart
        // update finish.
        PopularNowDialogFragment popular = (PopularNowDialogFragment) home.getChildFragmentManager().findFragmentByTag("PopularNowDialogFragment");
        Finger.tap(popular.itemsList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add));
        popular.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** A finger on the header opens the order-type choice, on the search the search, and on VIEW BAG the cart. */
    private static void assertHeaderSearchAndViewBagTakeAFinger(MainActivity main, View header, View search, View searchText, View viewBag) {
        Finger.tap(header);
        Dialog choice = ShadowDialog.getLatestDialog();
        // The header opens an appcompat AlertDialog whose list must offer at least one order type.
        // It is dismissed so that the next taps reach the screen.
        assertTrue(choice.isShowing() && ((androidx.appcompat.app.AlertDialog) choice).getListView().getCount() > 0);
        choice.dismiss();
        Finger.tap(search);
        assertEquals(View.VISIBLE, searchText.getVisibility());
        Finger.tap(viewBag);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view) instanceof CartFragment);
    }

    @Test
    public void aFingerOnTheHomesOrderTypeSearchCartViewBagAndAccountOpensEach() {
        MainActivity main = homeWithAnItem();
        NewMenuHomePageFragment home = main.homePageFragment;
        LayoutsTest.assertNoTextOnAnother(home.searchBox, home.totalContainer);
        assertEquals("Please tap here to pick an order type", home.branchName.getText().toString());
        assertHeaderSearchAndViewBagTakeAFinger(main, home.branchName, home.cardSearch, home.searchText, home.btnViewBag);

        // Back returns from the cart to the home, and one second of idling lets that transition
        // finish before the account row is tapped.
        main.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Finger.tap(home.account); // the home's last row, with the bar shown
        assertEquals(AuthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Finger.tap(home.cartIcon);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view) instanceof CartFragment);
    }

    /** The menu's first page, opened from the home with an item in the cart. */
    private NewMenuFragment menuWithAnItem() {
        MainActivity main = homeWithAnItem();
        // Opens the menu at page 0, then lets two seconds pass and waits until its three category
        // tabs exist.
        main.showNewMenuFragment(0);
        NewMenuFragment menu = main.menuFragment;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StandIn.await(() -> menu.tabsLayout.getTabCount() == 3);
        return menu;
    }

    @Test
    public void aFingerOnTheMenusOrderTypeSearchAndViewBagOpensEach() {
        NewMenuFragment menu = menuWithAnItem();
        MainActivity main = (MainActivity) menu.requireActivity();
        LayoutsTest.assertNoTextOnAnother(menu.searchBox, menu.totalContainer);
        assertHeaderSearchAndViewBagTakeAFinger(main, menu.orderTypeContainer, menu.cardSearch, menu.searchText, menu.btnViewBag);
    }

    @Test
    public void aFingerOnTheMenusCartIconOpensTheCartOnEachSlide() {
        NewMenuFragment menu = menuWithAnItem();
        MainActivity main = (MainActivity) menu.requireActivity();
        // For every slide, the test shows it without animation, taps the cart icon, checks that
        // the cart opened and goes back to the menu before the next slide. The failure message
        // names the slide.
        for (int slide = 0; slide < menu.sliderViewPager.getAdapter().getItemCount(); slide++) {
            menu.sliderViewPager.setCurrentItem(slide, false);
            shadowOf(Looper.getMainLooper()).idle();
            Finger.tap(menu.cartIcon);
            assertTrue("slide " + slide, main.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view) instanceof CartFragment);
            main.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void deliveryChosenFromTheCartsHeaderShowsTheSavedAddressItsChargeAndTheTotal() {
        MainActivity main = homeWithAnItem();
        Finger.tap(main.homePageFragment.btnViewBag);
        CartFragment cart = (CartFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        StandIn.await(() -> !cart.total.getText().toString().isEmpty());
        Finger.tap(cart.orderTypeContainer);
        // The second entry in the order-type list is the one that starts AddressActivity, whose
        // intent is then used to build that activity.
        Finger.tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getChildAt(1));
        com.ixravel.order.views.AddressActivity address = Robolectric.buildActivity(com.ixravel.order.views.AddressActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The marker is set asynchronously, and "use" only works once it exists. Saving the
        // dialog's address line finishes the activity.
        StandIn.await(() -> address.marker != null);
        Finger.tap(address.use);
        com.ixravel.order.views.UpdateAddAddressDialogFragment dialog = (com.ixravel.order.views.UpdateAddAddressDialogFragment)
                address.getSupportFragmentManager().findFragmentByTag("UpdateAddAddressDialogFragment");
        dialog.line.setText("7 Tahlia Street");
        Finger.tap(dialog.requireView().findViewById(R.id.save));
        StandIn.await(address::isFinishing);

        // Pausing and resuming the main activity, as happens when the address screen closes, lets
        // the cart show the saved address.
        controller.pause().resume();
        StandIn.await(() -> cart.deliveryLayout.getVisibility() == View.VISIBLE);
        assertEquals("DELIVER TO", cart.orderTypeLabel.getText().toString());
        assertEquals("7 Tahlia Street", cart.orderTypeLocation.getText().toString());
        // The delivery charge is 10.00 and the total is 17.00, so everything else in the order
        // comes to 17.00 - 10.00 = 7.00.
        assertEquals("10.00", cart.deliveryPrice.getText().toString());
        assertEquals("17.00", cart.total.getText().toString());
    }

    @Test
    public void aFingerOnTheMenusLastAddOpensItsItemWhileTheBarShows() {
        NewMenuFragment menu = menuWithAnItem();
        MainActivity main = (MainActivity) menu.requireActivity();
        // The first cached category page's root view is its RecyclerView of items.
        RecyclerView burgers = (RecyclerView) ((androidx.fragment.app.Fragment) menu.categoryAdapter.fragmentCache.get(0)).getView();
        burgers.scrollToPosition(2); // the page sits at its end while the bar shows
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, menu.totalContainer.getVisibility());
        // Tapping add at position 2 opens that item's detail screen instead of adding it straight
        // to the bag, which the name check confirms.
        Finger.tap(burgers.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.add_to_bag));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Classic Meal", ((MenuItemFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view)).name.getText().toString());
    }

    @Test
    public void signingInFromTheHomePageKeepsTheDevicesGuestId() {
        Robolectric.setupService(FirebaseService.class).onNewToken("push-token-3");
        Intent next = startApp(new SplashActivity[1]);
        // The guest uuid is taken from the first registration, before any sign-in.
        String guestId = server.last("POST", "/devices").json().get("uuid").getAsString();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StandIn.await(() -> main.homePageFragment.menuCategoryItems.getAdapter() != null);

        Finger.tap(main.homePageFragment.account);
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View signIn = auth.pagerAdapter.fragments.get(0).requireView();
        Fixtures.type(signIn, R.id.username, "sara@example.com");
        Fixtures.type(signIn, R.id.password, "secret123");
        Finger.tap(signIn.findViewById(R.id.sign_in));
        // A successful sign-in sends a new device POST that carries customerId, and the test waits
        // for it.
        StandIn.await(() -> server.last("POST", "/devices").json().has("customerId"));

        // The server's first stored device must now hold the customer id while keeping the guest
        // uuid.
        JsonObject device = server.state().getAsJsonArray("devices").get(0).getAsJsonObject().getAsJsonObject("attributes");
        assertEquals("cust-1", device.get("customerId").getAsString());
        assertEquals(guestId, device.get("uuid").getAsString());
    }

    @Test
    public void forceUpdateShowsTheServersMessageAndGoesNoFurther() {
        // The server's application record is changed before launch so that its reply demands an
        // update for Android.
        JsonObject android = server.state().getAsJsonObject("application").getAsJsonObject("attributes")
                .getAsJsonObject("force-update").getAsJsonObject("android");
        android.addProperty("version", "4.1.0");
        android.addProperty("need-update", true);
        SplashActivity[] splash = new SplashActivity[1];
        splash[0] = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please update the app", shadowOf(dialog).getMessage().toString());
        // After the update dialog, the launcher neither requests /cms/ nor starts another screen.
        assertNull(server.last("GET", "/cms/"));
        assertNull(shadowOf(splash[0]).getNextStartedActivity());
    }

    @Test
    public void aFailedApplicationRequestIsAskedAgainAfterAPauseThenTheAppGoesOn() throws InterruptedException {
        // Removing the application record makes the application request fail.
        JsonObject application = server.state().remove("application").getAsJsonObject();
        SplashActivity[] splash = new SplashActivity[1];
        splash[0] = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandIn.await(() -> server.last("GET", "/applications") != null);
        // About 200 ms of real sleeps with idling in between gives an immediate retry the chance
        // to happen. The count must stay at one.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, server.received().stream().filter(r -> r.path.startsWith("/applications")).count());

        server.state().add("application", application);
        // Once the record is back, three seconds of looper time pass the pause, so the retry
        // succeeds and the launcher moves on to the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent[] next = new Intent[1];
        StandIn.await(() -> (next[0] = shadowOf(splash[0]).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
