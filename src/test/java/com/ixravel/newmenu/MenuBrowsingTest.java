/*
 * Browses the menu screen of MainActivity against an ordering server that setUp starts for each
 * test, after HomeSession has cached the application, the menu, the sliders and a pickup store.
 * Each test goes through openMenu, which waits for the home categories and then for the three
 * category tabs. It reads a tab's rows through page, which measures and lays out the list by hand
 * so its rows exist. The server's record of received requests shows which calls the screen made.
 */
package com.ixravel.newmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haozhang.lib.SlantedTextView;
import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.views.NewMenuFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.Finger;
import server.OrderingServer;
import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MenuBrowsingTest {
    private OrderingServer server;
    /**
     * Set by openMenu; null until a test opens the menu.
     */
    private NewMenuFragment menu;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server must be up before HomeSession.start, which reads the application, concept and
        // store from it.
        server = StandIn.start();
        HomeSession.start(server);
    }

    /** Runs the rows' delayed binding while this test's session still stands. */
    @After
    public void tearDown() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /**
     * Builds a fresh MainActivity each call and opens the menu at the given tab index, so a test
     * that has navigated away can call it again to start over.
     */
    private void openMenu(int position) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home category row turns visible only once its data is bound, so showing the menu any
        // earlier would work on an unloaded session.
        StandIn.await(() -> activity.homePageFragment.menuCategoryItems.getVisibility() == View.VISIBLE);
        activity.showNewMenuFragment(position);
        menu = activity.menuFragment;
        // This idle lets the menu's delayed work run, the wait holds until all three categories
        // are tabs, and the last second lets the pages bind their rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StandIn.await(() -> menu.tabsLayout.getTabCount() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private RecyclerView page() {
        // Takes the list of the tab the pager shows now from the adapter's fragment cache, keyed
        // by the pager's current index.
        RecyclerView list = (RecyclerView) ((menuviews.MenuCategoryView) menu.categoryAdapter.fragmentCache.get(menu.viewPager.getCurrentItem())).getView();
        // Without a measure and a layout of 1000 by 4000 pixels the list has no children and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    @Test
    public void categoriesAreTabsAndEachPageListsItsItemsWithTheStorePrice() {
        openMenu(0);
        assertEquals("Burgers", ((TextView) menu.tabsLayout.getTabAt(0).getCustomView().findViewById(com.exit.android.R.id.tab_title)).getText().toString());
        RecyclerView burgers = page();
        assertEquals(3, burgers.getAdapter().getItemCount());
        View row = burgers.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Classic Burger", ((TextView) row.findViewById(com.exit.android.R.id.item_name)).getText().toString());
        // The expected text comes from the app's own PriceFormatter, so the check follows whatever
        // currency format it uses for 18.0.
        assertEquals(app.prefs.PriceFormatter.formatPrice(18.0), ((TextView) row.findViewById(com.exit.android.R.id.item_price)).getText().toString());
        // Shows the menu was read from the server under the main menu's path.
        assertNotNull(server.last("GET", "/utilities/menus/main"));
    }

    @Test
    public void anItemExcludedAtTheOrderStoreShowsSoldOut() {
        // Tab 1: row 1 is excluded at the pickup store, row 0 is not.
        openMenu(1);
        RecyclerView sides = page();
        View nuggets = sides.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Chicken Nuggets", ((TextView) nuggets.findViewById(com.exit.android.R.id.item_name)).getText().toString());
        assertEquals(View.VISIBLE, nuggets.findViewById(com.exit.android.R.id.stvSoldout).getVisibility());
        assertEquals(false, nuggets.findViewById(com.exit.android.R.id.add_to_bag).isEnabled());
        View fries = sides.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, fries.findViewById(com.exit.android.R.id.stvSoldout).getVisibility());
    }

    @Test
    public void aFreshCacheGivesTheMenuWithoutAskingTheServerAgain() {
        openMenu(0);
        // Counts menu requests after the first load; a reload from the fresh cache must leave that
        // count unchanged while the presenter still has all three categories.
        int menuRequests = count("/utilities/menus/");
        menu.presenter.loadMenu();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(menuRequests, count("/utilities/menus/"));
        assertEquals(3, menu.presenter.getCategoryCount());
    }

    @Test
    public void aPickupStoreConfirmedFromTheMenuIsNamedInItsHeader() {
        // With no order type and no store, the header asks for an order type and the meal shows
        // its plain price, 25.00.
        app.prefs.SessionCache.getInstance().saveOrderType(com.ixravel.solosdk.api.models.objects.OrderType.NONE);
        app.prefs.SessionCache.getInstance().saveOrderStore(null);
        openMenu(0);
        assertEquals("SELECT ORDER TYPE", menu.orderType.getText().toString());
        assertEquals("25.00", mealPrice());

        Finger.tap(menu.orderTypeContainer);
        androidx.appcompat.app.AlertDialog types = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Finger.tap(types.getListView().getChildAt(0));
        // Tapping the first order type replaces that dialog with a store list, so the wait holds
        // until the latest dialog is a different one.
        StandIn.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != types);
        androidx.appcompat.app.AlertDialog stores = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Finger.tap(stores.getListView().getChildAt(0));
        // The confirm button belongs to the fragment tagged "pickup" in the menu's parent fragment
        // manager.
        Finger.tap(((com.ixravel.cart.views.DynamicPickUpDialogFragment) menu.getParentFragmentManager().findFragmentByTag("pickup")).btnConfirm);

        assertEquals("PICK UP FROM", menu.orderType.getText().toString());
        assertEquals("Olaya Street", menu.branchName.getText().toString());
        // The rows already drawn show the store's price of the meal at once.
        assertEquals("24.00", mealPrice());
    }

    /**
     * Reads row 2 of the current tab after checking it is the Classic Meal, so a change in item
     * order fails here rather than comparing the wrong price.
     */
    private String mealPrice() {
        View meal = page().findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Classic Meal", ((TextView) meal.findViewById(com.exit.android.R.id.item_name)).getText().toString());
        return ((TextView) meal.findViewById(com.exit.android.R.id.item_price)).getText().toString();
    }

    @Test
    public void eachRowsPriceIsItsItemScreensPrice() {
        for (int tab = 0; tab < 3; tab++) {
            // The inner loop has no bound of its own: tapping a row replaces the menu with the
            // item screen, so every pass reopens the menu, and break ends the tab once position
            // reaches the freshly opened list's item count.
            for (int position = 0; ; position++) {
                openMenu(tab);
                RecyclerView list = (RecyclerView) ((menuviews.MenuCategoryView) menu.categoryAdapter.fragmentCache.get(tab)).getView();
                if (position == list.getAdapter().getItemCount()) break;
                // Rows further down get no view holder until scrolled to and idled.
                list.scrollToPosition(position);
                shadowOf(Looper.getMainLooper()).idle();
                View row = list.findViewHolderForAdapterPosition(position).itemView;
                String name = ((TextView) row.findViewById(com.exit.android.R.id.item_name)).getText().toString();
                String price = ((TextView) row.findViewById(com.exit.android.R.id.item_price)).getText().toString();
                Finger.tap(row.findViewById(com.exit.android.R.id.item_name));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                com.ixravel.menu.views.MenuItemFragment item = (com.ixravel.menu.views.MenuItemFragment) activity.getSupportFragmentManager()
                        .findFragmentById(com.exit.android.R.id.fragment_container_view);
                // The row's name is the failure message, so a mismatch names the item.
                assertEquals(name, price, item.total.getText().toString());
            }
        }
    }

    @Test
    public void aSlidesItemOpensThatItem() {
        openMenu(0);
        menu.sliderViewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        Finger.tap(((com.ixravel.newmenu.views.SliderFragment) ((app.menu.adapter.SliderPagerAdapter) menu.sliderViewPager.getAdapter()).fragments.get(1)).container);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The item screen takes the menu's place in the same container, so it is looked up by
        // container id.
        com.ixravel.menu.views.MenuItemFragment item = (com.ixravel.menu.views.MenuItemFragment) menu.getParentFragmentManager().findFragmentById(com.exit.android.R.id.fragment_container_view);
        assertEquals("French Fries", item.name.getText().toString());
    }

    private int count(String prefix) {
        return (int) server.received().stream().filter(r -> r.path.startsWith(prefix)).count();
    }
}
