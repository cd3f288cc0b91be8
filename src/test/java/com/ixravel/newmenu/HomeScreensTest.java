/*
 * Robolectric tests of the screens that home page buttons start, run against a fresh ordering
 * server and session. openFromHome builds MainActivity and waits until the home page has loaded
 * what the button needs. It then taps the button and returns the intent of the screen it started.
 * Each test builds that screen from the intent and waits for its list to fill. text lays a list
 * out so its rows can be read.
 */
package com.ixravel.newmenu;

import server.Finger;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.exit.android.R;
import com.ixravel.branches.BranchesActivity;
import com.ixravel.favorites.FavoritesActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.menu.views.MenuItemFragment;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.prefs.AppSession;
import server.OrderingServer;
import server.StandIn;

/** The screens the home page's buttons open: branches and favourites (coupons: HomePageTest). */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    private OrderingServer server;
    /**
     * Kept so the favourites test can deliver a new intent to the same activity.
     */
    private ActivityController<MainActivity> main;
    private NewMenuHomePageFragment home;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        HomeSession.start(server);
    }

    /** Opens the home page once its menu is shown, taps the button and returns the screen it starts. */
    private Intent openFromHome(java.util.function.Function<NewMenuHomePageFragment, View> button) {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        home = main.get().homePageFragment;
        // Category adapter set means the menu has loaded. When signed in, the test also waits for
        // the favourites adapter, so favourite data is loaded before the tap.
        StandIn.await(() -> home.menuCategoryItems.getAdapter() != null && (!AppSession.instance.isLoggedIn() || home.favorites.getAdapter() != null));
        Finger.tap(button.apply(home));
        return shadowOf(main.get()).getNextStartedActivity();
    }

    /**
     * Same as HomePageTest.text: the layout makes rows exist, or the lookup gives null and this
     * throws.
     */
    private static String text(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 2000, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void findOurBranchesListsTheServersStoresWithAddressAndOpenState() {
        BranchesActivity branches = Robolectric.buildActivity(BranchesActivity.class, openFromHome(home -> home.findBranches)).setup().get();
        // The server lists one store, with its address and an "Open" status.
        StandIn.await(() -> branches.list.getAdapter().getItemCount() == 1);
        assertEquals("Olaya Street", text(branches.list, 0, R.id.name));
        assertEquals("Olaya Street 1200, Riyadh", text(branches.list, 0, R.id.address));
        assertEquals("Open", text(branches.list, 0, R.id.status));
    }

    @Test
    public void viewAllFavouritesListsThemAndATapOpensTheItem() throws Exception {
        // Signing in before opening home makes the page load favourites, which the view-all button
        // lists.
        HomeSession.signIn(server);
        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class, openFromHome(home -> home.tvViewAllFavorites)).setup().get();
        StandIn.await(() -> favorites.list.getAdapter().getItemCount() == 1);
        // Lays the row out, then lets rowsBound finish binding it before the name is checked.
        text(favorites.list, 0, R.id.item_name);
        HomeSession.rowsBound();
        assertEquals("Cheese Burger", text(favorites.list, 0, R.id.item_name));

        Finger.tap(favorites.list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container));
        // The favourite's tap starts MainActivity again; delivering that intent to the existing
        // activity and idling a second opens the item screen for "Cheese Burger".
        main.newIntent(shadowOf(favorites).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MenuItemFragment item = (MenuItemFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        assertEquals("Cheese Burger", item.name.getText().toString());
    }
}
