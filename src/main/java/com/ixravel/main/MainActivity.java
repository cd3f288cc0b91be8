package com.ixravel.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.exit.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.curbside.CurbsideActivity;
import com.ixravel.history.views.OrdersActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.newmenu.views.PopularNowDialogFragment;
import com.ixravel.order.views.DineInTableNumberDialogFragment;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;

import app.prefs.SessionCache;
import home.LifecycleCallbacks;

import api.ApiClient;
import app.prefs.AppSession;
import app.splash.CustomerCallback;

/**
 * The host of the app's screens: the home page first, then the menu, item, cart and order
 * screens in its fragment container. The running instance is reachable from anywhere.
 */
public class MainActivity extends BaseActivity implements LifecycleCallbacks {
    public static MainActivity instance;
    public NewMenuHomePageFragment homePageFragment;
    public NewMenuFragment menuFragment;
    /**
     * Set when the order-type choice was opened from a menu screen.
     */
    public boolean orderTypeShown;
    /**
     * The side menu, whether its sections are locked, and whether a dialog of the cart is up (the
     * side menu's entry and the scheduled-order confirmation of ActionClickListener). This host has
     * no side menu: it shows its screens in one container, so there is no section to switch to.
     */
    public DrawerLayout drawerLayout;
    public boolean sectionLocked = true;
    public boolean showingDialog;

    public void showSelectedSection() {
    }

    public void updateNavigation() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        if (savedInstanceState == null) {
            homePageFragment = new NewMenuHomePageFragment(this);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_view, homePageFragment).commit();
            showRequestedScreen(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showRequestedScreen(intent);
    }

    /**
     * The screen another one sends the user back to by its extras: the cart, an item (menu_item_id),
     * the menu, or else the home page.
     */
    private void showRequestedScreen(Intent intent) {
        if (intent.getBooleanExtra("cart", false))
            showCartFragment();
        else if (intent.hasExtra("menu_item_id"))
            showMenuItemFragment(intent.getExtras());
        else if (intent.getBooleanExtra("menu", false) && !intent.getBooleanExtra("home", false))
            showNewMenuFragment(0);
        else
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this)
            instance = null;
    }

    /**
     * Shows a screen over the current one; back returns to it.
     */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_view, fragment).addToBackStack(null).commit();
    }

    /**
     * The full menu, opened on the category at position.
     */
    public void showNewMenuFragment(int position) {
        menuFragment = new NewMenuFragment(this);
        menuFragment.lastCategoryPosition = position;
        showFragment(menuFragment);
    }

    /**
     * The item screen for the arguments menu_category_id and menu_item_id.
     */
    public void showMenuItemFragment(Bundle args) {
        Fragment fragment = new com.ixravel.menu.views.MenuItemFragment(this);
        fragment.setArguments(args);
        showFragment(fragment);
    }

    public void showCartFragment() {
        showFragment(getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), "com.ixravel.cart.views.CartFragment"));
    }

    public void openOrders() {
        startActivity(new Intent(this, OrdersActivity.class));
    }

    /**
     * The order-type choice (pickup, delivery, ...); args say which screen asked.
     */
    public void openOrderTypeSelection(Bundle args) {
        orderTypeShown = true;
        new OrderTypeChoice(this, args).show();
    }

    /** Set by the cart's order-type change, so that resuming opens neither the orders nor an order. */
    public boolean openOrdersOnResume, openOrderOnResume;

    /** The order-type choice asked for by the cart before it places the order. */
    public void openOrderTypeScreen(Bundle args) {
        openOrderTypeSelection(args);
    }

    /** The order-type choice asked for from the cart's order-type header. */
    public void showOrderTypeDialog(Bundle args) {
        openOrderTypeSelection(args);
    }

    /** Cleared when the pickup store is confirmed. */
    public boolean backPressedFlag;

    /**
     * The pickup store was confirmed: the cart, if on screen, shows it and goes on with a pending order.
     */
    public void onStoreConfirmed() {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        if (shown instanceof CartFragment) ((CartFragment) shown).refreshOrderSummary();
        // A dine-in order asks for its table number (prefilled with the one confirmed last).
        if (SessionCache.getInstance().getOrderType() == OrderType.DINE_IN) {
            DineInTableNumberDialogFragment tableDialog = new DineInTableNumberDialogFragment();
            tableDialog.savedTableNumber = SessionCache.currentStoreId();
            tableDialog.show(getSupportFragmentManager(), "table");
        }
        // A curbside order asks for the car once; the cart, if it is the screen shown, draws it on request 999.
        if (SessionCache.getInstance().getOrderType() == OrderType.CURBSIDE && SessionCache.getInstance().getCurbsideCar() == null)
            shown.startActivityForResult(new Intent(this, CurbsideActivity.class), 999);
        refreshCart();
        // The home page's order header names the store, and its rows (a background favourites refresh) show its prices.
        if (homePageFragment != null && homePageFragment.getView() != null) {
            homePageFragment.refreshOrderInfo();
            homePageFragment.updateFavorites(true, homePageFragment.presenter.getFavorites());
        }
        // The menu's order header names it too, and its rows show its prices.
        if (menuFragment != null && menuFragment.getView() != null) {
            menuFragment.refreshHeader();
            menuFragment.refreshAdapters(null);
        }
    }

    /** The cart came on screen: the badges show its count. */
    public void onCartOpened() {
        refreshCart();
    }

    public void updateNotificationVisibility() {
    }

    /**
     * Redraws the cart badge and total of the home page (and of its popular-now dialog, if shown) and the menu.
     */
    public void updateCartBadge(int count) {
        if (homePageFragment != null && homePageFragment.getView() != null) {
            homePageFragment.updateCartBadge();
            Fragment popularNow = homePageFragment.getChildFragmentManager().findFragmentByTag("PopularNowDialogFragment");
            if (popularNow != null && popularNow.getView() != null)
                ((PopularNowDialogFragment) popularNow).updateCartBadge();
        }
        if (menuFragment != null && menuFragment.getView() != null) {
            menuFragment.updateCartTotal();
        }
    }

    public void refreshCart() {
        updateCartBadge(SessionCache.getInstance().getCartItemCount());
    }

    @Override
    public void onItemAddedToCart(MenuItem item, String imageUrl, ImageView view) {
        refreshCart();
    }

    /**
     * Reloads the signed-in customer and their loyalty from the server, e.g. after an order changed their points.
     */
    public void syncCustomerData() {
        if (AppSession.getCurrentSession().isLoggedIn()) {
            ApiClient.shared().fetchCustomer(AppSession.getCurrentSession().getCustomer().getId(), new CustomerCallback(null));
            ApiClient.shared().loadLoyalty(AppSession.getCurrentSession().getCustomer().getId());
        }
    }
}
