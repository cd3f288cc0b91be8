/*
 * Runs the app's home screen: it binds the layout's views, sends data requests to a presenter and
 * a slider loader that onCreate creates, and gets their results back through the view callback
 * methods. Each callback shows or hides one section (categories, favorites, recent orders, popular
 * items, coupons, sliders) depending on whether its list is empty. onViewCreated either does a
 * full first load or, when the view is recreated later, redraws from data the presenter and loader
 * already hold. Search is driven by the visibility of the close card. The cart badge, the total
 * and the order-type header are refreshed from the shared session cache in onResume and after each
 * add to cart.
 */
package com.ixravel.newmenu.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import ui.ButtonStyler;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.exit.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.account.views.AccountActivity;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.base.BaseActivity;
import com.ixravel.branches.BranchesActivity;
import com.ixravel.browser.BrowserActivity;
import com.ixravel.digitalcoupons.views.DigitalCouponsActivity;
import com.ixravel.favorites.FavoritesActivity;
import com.ixravel.feedback.FeedbackActivity;
import com.ixravel.history.views.OrdersActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.adapter.NewHomeMenuAdapter;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Slide;
import com.ixravel.solosdk.api.models.objects.Store;
import com.tbuonomo.viewpagerdotsindicator.StrokeDotsIndicator;

import app.menu.MenuPresenter2;
import app.menu.MenuPresenter;
import app.menu.MenuView;

import app.menu.adapter.CategoryPagerAdapter;
import app.menu.adapter.CouponAdapter;
import app.menu.adapter.FavoriteAdapter;
import app.menu.adapter.PopularAdapter;
import app.menu.adapter.RecentAdapter;
import app.menu.adapter.SearchResultsAdapter;
import app.menu.adapter.SliderPagerAdapter;

import app.prefs.ActivityInitializer;
import app.prefs.AppSession;
import app.prefs.ConfigProvider;
import app.prefs.PriceFormatter;
import app.prefs.SessionCache;
import app.prefs.TransitionAnimations;

import home.HomeDataLoader;
import home.HomeSliderListener;
import home.LifecycleCallbacks;
import home.MenuDataListener;

import constants.AppConstants;

import menuviews.FilterOption;
import menuhelpers.SearchAnimationListener;

import bundles.BundleUtils;

import tabs.TabViewHolder;

import holders.MenuItemViewHolder;

import logging.Logger;

import pairs.KeyValuePair;

import locale.LocaleUtils;

import fragments.BaseFragment;

import ug.PopupData;
import popup.PopupDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Serves as the presenter's view, the listener for slider, menu-data and popup callbacks, and the
 * category listener of the home menu adapter. Several of these callbacks have empty bodies and do
 * nothing on this screen. Most methods cast the host to MainActivity, so the fragment must be
 * hosted by that activity; where a try block surrounds the cast, a ClassCastException is printed
 * and the call is dropped.
 */
public class NewMenuHomePageFragment extends BaseFragment implements MenuView, HomeSliderListener, MenuDataListener, NewHomeMenuAdapter.MenuCategoryListener, PopupDialogFragment.PopupListener {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Receives add-to-cart notifications. Only the one-argument constructor sets it, so it stays
     * null whenever the framework recreates the fragment through the no-argument constructor, and
     * onAddToCartClicked checks for that.
     */
    public LifecycleCallbacks listener;
    /**
     * Replaced by a new adapter each time showMenuCategories receives a non-empty list.
     * onCategoryTabSelected uses it without a null check, so categories must have been shown
     * before a tab can be selected.
     */
    public NewHomeMenuAdapter menuAdapter;

    /**
     * Each of these four section adapters is rebuilt by its update method when the matching list
     * is non-empty. On an empty list it keeps its previous value, which can still be null.
     * updateFavorites null-checks two of them before redrawing.
     */
    public FavoriteAdapter favoritesAdapter;
    public RecentAdapter recentOrdersAdapter;
    public PopularAdapter popularNowAdapter;
    public CouponAdapter couponsAdapter;
    /**
     * ButterKnife assigns every annotated view field in onCreateView. These fields are usable only
     * after that bind call, and they point at the current view's widgets.
     */
    @BindView(R.id.aReview)
    public TextView aReview;
    @BindView(R.id.account)
    public RelativeLayout account;
    @BindView(R.id.accountLabel)
    public TextView accountLabel;
    @BindView(R.id.appBarLayout)
    public LinearLayout appBarLayout;
    @BindView(R.id.browseMenu)
    public RelativeLayout browseMenu;
    @BindView(R.id.browseMenuLabel)
    public TextView browseMenuLabel;
    @BindView(R.id.btnViewBag)
    public TextView btnViewBag;
    @BindView(R.id.cardClose)
    public FrameLayout cardClose;
    @BindView(R.id.withSearchLayout)
    public FrameLayout withSearchLayout;
    @BindView(R.id.noSearchLayout)
    public FrameLayout noSearchLayout;
    @BindView(R.id.cardSearch)
    public FrameLayout cardSearch;
    @BindView(R.id.cart)
    public ConstraintLayout cart;
    @BindView(R.id.cartIcon)
    public ImageView cartIcon;
    @BindView(R.id.cartQuantity)
    public TextView cartQuantity;
    @BindView(R.id.categoriesLabel)
    public TextView categoriesLabel;
    @BindView(R.id.checkOut)
    public TextView checkOut;
    @BindView(R.id.checkOutMenu)
    public RelativeLayout checkOutMenu;
    @BindView(R.id.coordinator)
    public LinearLayout coordinator;
    @BindView(R.id.digitalCoupons)
    public RecyclerView digitalCoupons;
    @BindView(R.id.favorites)
    public RecyclerView favorites;
    @BindView(R.id.favoritesLabel)
    public TextView favoritesLabel;
    @BindView(R.id.feedback)
    public RelativeLayout feedback;
    @BindView(R.id.feedbackLabel)
    public TextView feedbackLabel;
    @BindView(R.id.findA)
    public TextView findA;
    @BindView(R.id.findBranches)
    public RelativeLayout findBranches;
    @BindView(R.id.findOur)
    public TextView findOur;
    @BindView(R.id.findPromo)
    public RelativeLayout findPromo;
    @BindView(R.id.history)
    public RelativeLayout history;
    @BindView(R.id.historyLabel)
    public TextView historyLabel;
    @BindView(R.id.indicator)
    public StrokeDotsIndicator indicator;
    /**
     * A second dot indicator for the top slider. setupSlider copies option4's visibility onto it,
     * so it appears only in the option-4 layout and only when there are at least two slides.
     */
    @BindView(R.id.indicatorOption4)
    public StrokeDotsIndicator indicatorOption4;
    @BindView(R.id.leaveReview)
    public RelativeLayout leaveReview;
    @BindView(R.id.leaveUs)
    public TextView leaveUs;
    @BindView(R.id.menuCategoryItems)
    public RecyclerView menuCategoryItems;
    @BindView(R.id.menuItemSearchShimmer)
    public ShimmerFrameLayout menuItemSearchShimmer;
    @BindView(R.id.menuItemShimmer)
    public ShimmerFrameLayout menuItemShimmer;
    @BindView(R.id.menuItemsSearchList)
    public RecyclerView menuItemsSearchList;
    @BindView(R.id.midIndicator)
    public StrokeDotsIndicator midIndicator;
    /**
     * setupViews sets its height to sliderHeight, together with the mid pager's height, so the mid
     * banner has the same half-width height as the top slider.
     */
    @BindView(R.id.midSliderContainer)
    public ConstraintLayout midSliderContainer;
    @BindView(R.id.midSliderViewPager)
    public ViewPager2 midSliderViewPager;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.option4)
    public ConstraintLayout option4;
    @BindView(R.id.orderType)
    public AppCompatTextView orderType;
    @BindView(R.id.orderTypeContainer)
    public CardView orderTypeContainer;
    @BindView(R.id.ourMenu)
    public TextView ourMenu;
    @BindView(R.id.popularNow)
    public RecyclerView popularNow;
    @BindView(R.id.popularNowLabel)
    public TextView popularNowLabel;
    @BindView(R.id.popularNowViewAll)
    public TextView popularNowViewAll;
    @BindView(R.id.promo)
    public TextView promo;
    @BindView(R.id.recentOrderLabel)
    public TextView recentOrderLabel;
    @BindView(R.id.recentOrderLabelViewAll)
    public TextView recentOrderLabelViewAll;
    @BindView(R.id.recentOrders)
    public RecyclerView recentOrders;
    @BindView(R.id.searchBox)
    public ConstraintLayout searchBox;
    @BindView(R.id.searchCardContainer)
    public CardView searchCardContainer;
    @BindView(R.id.searchEmptyLayout)
    public LinearLayout searchEmptyLayout;
    @BindView(R.id.searchEmptyText)
    public AppCompatTextView searchEmptyText;
    @BindView(R.id.searchEmptyTextDesc)
    public AppCompatTextView searchEmptyTextDesc;
    @BindView(R.id.searchText)
    public AppCompatEditText searchText;
    /**
     * Reserves the space above the top slider. With slides it takes the slider height and a
     * transparent background. Without slides it shrinks to a gray spacer of pixel_spacing height.
     */
    @BindView(R.id.sliderPlaceHolder)
    public View sliderPlaceholder;
    @BindView(R.id.sliderViewPager)
    public ViewPager2 sliderViewPager;
    @BindView(R.id.tabsLayout)
    public TabLayout tabsLayout;
    @BindView(R.id.totalContainer)
    public ConstraintLayout totalContainer;
    @BindView(R.id.totalPrice)
    public TextView totalPrice;
    @BindView(R.id.tvViewAllFavorites)
    public TextView tvViewAllFavorites;
    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;
    @BindView(R.id.branches)
    public TextView branches;
    /**
     * Covers the screen during the first menu load. It is hidden when showMenuCategories receives
     * categories or when onLoadError runs, and its click binding takes the taps that land on it
     * meanwhile.
     */
    @BindView(R.id.blocker)
    public View blocker;


    /**
     * onCreate creates it as a MenuPresenter2, and setPresenter can replace it with a cast. Every
     * section adapter and the category pager read their data through this same instance.
     */
    public MenuPresenter presenter;
    public CategoryPagerAdapter categoryPagerAdapter;

    @BindView(R.id.branchName)
    public AppCompatTextView branchName;
    @BindView(R.id.couponLabel)
    public TextView couponLabel;

    /**
     * Loads the top and mid slides. Its sliders and midSliders lists stay with the retained
     * fragment, so onViewCreated can redraw them without loading again.
     */
    public HomeDataLoader homeDataLoader;
    /**
     * Half the screen width in pixels, computed in setupViews; for example, a 1080-pixel-wide
     * display gives 540. setupSlider reads it, so if setupSlider ran before setupViews the field
     * would still be 0.
     */
    public int sliderHeight;
    /**
     * At most one popup is tracked. onViewCreated dismisses the previous one before it shows a new
     * one, onStop dismisses it while allowing state loss, and close() dismisses it after a popup
     * action.
     */
    public PopupDialogFragment popupDialog;

    /**
     * One main-thread handler per slider. Each setup call clears the old handler's queue before it
     * creates a new handler, so only the latest auto-advance loop stays queued. onDestroyView
     * clears both handlers.
     */
    public Handler sliderHandler;
    public Handler midSliderHandler;

    public SearchResultsAdapter searchAdapter;

    /**
     * Item adapters that the category pages register through registerAdapter. notifyAdapters
     * redraws them all. onCreateView empties the list so that adapters belonging to a previous
     * view are not redrawn again.
     */
    public ArrayList<RecyclerView.Adapter<MenuItemViewHolder>> adapters = new ArrayList<>();

    /**
     * isFirstLoad lives on with the retained instance and sends later onViewCreated calls down the
     * redraw path. skipSearchReset tells cardClose to keep the search bar open; the watcher sets
     * it when the text is cleared.
     */
    public boolean isFirstLoad = true, skipSearchReset = false;

    /**
     * The category cards of the tabs, indexed like the tabs. The first selectTab after a reset
     * fills the list, and later selections replace entries in place. Each card is given tabAlpha
     * on every selection.
     */
    public final ArrayList<CardView> tabViews = new ArrayList<>();
    /**
     * A value of -1 means no tab views have been built yet. selectTab then takes its full-rebuild
     * path, and onCartItemRemoved sets this value on purpose to force that rebuild.
     */
    public int selectedTab = -1;
    public float tabAlpha = 1f;

    public NewMenuHomePageFragment() {

    }

    /**
     * Stores the add-to-cart listener. This is the only place that sets it, since the framework
     * uses the empty constructor when it recreates the fragment.
     */
    public NewMenuHomePageFragment(LifecycleCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public void refreshCart() {
        // Runs only when the fragment is attached, and asks the host activity to schedule its
        // cart-expiry alarm.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).scheduleCartExpiryAlarm();
        }
    }

    @Override
    public void onStoreSelected(Store selectedStore) {

    }

    @Override
    public void onCategorySelected(MenuCategory selectedCategory) {

    }

    @Override
    public void onScrollChanged(boolean shouldShowbtn, int range) {
    }

    /**
     * Opens the item screen with the category and item ids in a bundle. The work is moved to the
     * UI thread, so callers on other threads can use it. Exceptions are printed and the call is
     * dropped.
     */
    @Override
    public void openItemInCategory(MenuCategory menuCategory, MenuItem selectedItem) {
        try {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.runOnUiThread(() -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("menu_category_id", menuCategory.getId());
                    bundle.putString("menu_item_id", selectedItem.getId());
                    mainActivity.showMenuItemFragment(bundle);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefreshRequested() {

    }

    @Override
    public void onLoadStarted() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onDistanceUpdated(double distanceInKm) {

    }


    /**
     * An empty list changes nothing, so the shimmers and the blocker stay as they were. A
     * non-empty list hides the loading placeholders, installs a fresh adapter and then handles any
     * pending deep-link target stored in AppConstants.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showMenuCategories(boolean androidHeader, List<MenuCategory> categories) {
        try {
            BaseActivity mainActivity = (BaseActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.runOnUiThread(() -> {
                    if (!categories.isEmpty()) {
                        menuItemSearchShimmer.setVisibility(View.GONE);
                        menuItemShimmer.setVisibility(View.GONE);
                        blocker.setVisibility(View.GONE);

                        menuCategoryItems.setVisibility(View.VISIBLE);
                        menuAdapter = new NewHomeMenuAdapter(getActivity(), categories, this);
                        menuCategoryItems.setAdapter(menuAdapter);

                        menuAdapter.notifyDataSetChanged();


                        // The pending target is handled only after categories have arrived,
                        // because openCategory and openItemById both resolve ids through the
                        // presenter's menu.
                        if (!AppConstants.pendingType.isEmpty()) {

                            boolean shouldNotify = false;
                            // The type is matched as a substring, and categories are checked
                            // first, so a type containing both words opens the category.
                            if (AppConstants.pendingType.contains("categories")) {
                                openCategory(AppConstants.pendingId);
                                ((MainActivity) requireActivity()).updateNotificationVisibility();
                                shouldNotify = true;
                            } else if (AppConstants.pendingType.contains("items")) {
                                openItemById(AppConstants.pendingId);
                                shouldNotify = true;
                            }


                            // The pending values are cleared only when a known type matched. An
                            // unrecognised type stays pending and is checked again on the next
                            // category delivery.
                            if (shouldNotify) {
                                AppConstants.pendingType = "";
                                AppConstants.pendingId = "";
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupTranslations() {
        ButtonStyler.setTranslatedText("check_out_caps", checkOut);
        ButtonStyler.setTranslatedText("our_menu_caps", ourMenu);
        ButtonStyler.setTranslatedText("find_a_caps", findA);
        ButtonStyler.setTranslatedText("promo_caps", promo);
        ButtonStyler.setTranslatedText("find_our_caps", findOur);
        ButtonStyler.setTranslatedText("branches", branches);
        ButtonStyler.setTranslatedText("leave_us_caps", leaveUs);
        ButtonStyler.setTranslatedText("a_review_caps", aReview);
        ButtonStyler.setTranslatedText("no_item_found", "No item found", searchEmptyText);
        ButtonStyler.setTranslatedText("no_item_found_description", "Sorry, we were unable to find something that matches your search.", searchEmptyTextDesc);
        ButtonStyler.setTranslatedText("browse_menu_caps", browseMenuLabel);
        ButtonStyler.setTranslatedText("browse_menu_caps", categoriesLabel);
        ButtonStyler.setTranslatedText("favorites_caps", favoritesLabel);
        ButtonStyler.setTranslatedText("view_all_caps", tvViewAllFavorites);
        ButtonStyler.setTranslatedText("coupons_caps", couponLabel);
        ButtonStyler.setTranslatedText("order_again_caps", "ORDER AGAIN", recentOrderLabel);
        ButtonStyler.setTranslatedText("view_all_caps", recentOrderLabelViewAll);
        ButtonStyler.setTranslatedText("popular_now_caps", "POPULAR NOW", popularNowLabel);
        ButtonStyler.setTranslatedText("view_all_caps", popularNowViewAll);
        ButtonStyler.setTranslatedText("history_caps", historyLabel);
        ButtonStyler.setTranslatedText("feedback_caps", feedbackLabel);
        ButtonStyler.setTranslatedText("account_caps", accountLabel);
        ButtonStyler.setTranslatedText("view_bag_caps", btnViewBag);
    }

    /**
     * Sets up the layout variant, the cart bar styling, the search list, the category pager and
     * tabs, the search watcher and every click handler. It reads the app settings from
     * SessionCache, so those must be loaded before it runs.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void setupViews() {

        // The option-4 design hides the app bar and the total bar and shows the option4 block.
        // Other designs show the total bar only while the cached cart has items.
        if (SessionCache.getInstance().getAppSettings().getAttributes().getHomeScreenDesign().equalsIgnoreCase("option-4")) {
            appBarLayout.setVisibility(View.GONE);
            totalContainer.setVisibility(View.GONE);
            option4.setVisibility(View.VISIBLE);
        } else {
            appBarLayout.setVisibility(View.VISIBLE);
            totalContainer.setVisibility(View.VISIBLE);
            if (SessionCache.getInstance().getCartMenuItems().isEmpty())
                totalContainer.setVisibility(View.GONE);
        }

        // In menu-only mode the total bar gets the disabled background and color, and the cart and
        // total-bar click handlers below return without opening the cart.
        if (SessionCache.getInstance().getAppSettings().getAttributes().getMenuOnly()) {
            totalContainer.setBackgroundResource(R.drawable.background_oval_disabled);
            btnViewBag.setTextColor(getResources().getColor(R.color.disabled));
        } else {
            totalContainer.setBackgroundResource(R.drawable.background_oval);
            // The primary color string from the session cache must be parseable by
            // Color.parseColor, which throws IllegalArgumentException otherwise.
            btnViewBag.setTextColor(Color.parseColor(SessionCache.getInstance().getPrimaryColor()));
        }


        // Starts with an empty results adapter. showSearchResults replaces it with one that holds
        // each non-empty result set.
        searchAdapter = new SearchResultsAdapter(getActivity(), presenter, new ArrayList<>());
        menuItemsSearchList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Integer division gives half the width in pixels; for example, 1440 gives 720 and 1081
        // gives 540. The mid slider uses this height here, and the top slider uses it in
        // setupSlider.
        sliderHeight = displayMetrics.widthPixels / 2;

        midSliderContainer.getLayoutParams().height = sliderHeight;
        midSliderViewPager.getLayoutParams().height = sliderHeight;

        // The pager adapter receives this fragment both as its host and as its listener, and it
        // shares the presenter so that its pages read the same menu data as the home screen.
        categoryPagerAdapter = new CategoryPagerAdapter(this, getActivity(), this);
        categoryPagerAdapter.presenter = presenter;
        viewPager.setAdapter(categoryPagerAdapter);

        new TabLayoutMediator(
                tabsLayout,
                viewPager,
                (tab, position) -> {
                    TabViewHolder holder = categoryPagerAdapter.createTabView(position, position == selectedTab);
                    tab.setCustomView((View) holder.tabView);
                }).attach();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (cardClose.getVisibility() == View.VISIBLE) {
                    skipSearchReset = false;
                    cardClose.performClick();
                }
                selectTab(position);
            }

        });


        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() > 0) {
                    if (cardClose.getVisibility() == View.VISIBLE) {
                        noSearchLayout.setVisibility(View.GONE);
                        withSearchLayout.setVisibility(View.VISIBLE);
                        if (presenter.getItemCount() == 0) {
                            searchEmptyLayout.setVisibility(View.GONE);
                            menuItemSearchShimmer.setVisibility(View.VISIBLE);
                        }

                        presenter.searchItems(s.toString());
                    }
                } else {
                    if (cardClose.getVisibility() == View.VISIBLE) {
                        skipSearchReset = true;
                        cardClose.performClick();
                    }
                }
            }
        });

        // A SearchAnimationListener also receives the width updates in animateSearchBar, so focus
        // changes and the width animation go through the same listener type.
        searchText.setOnFocusChangeListener(new SearchAnimationListener(this));


        tvViewAllFavorites.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), FavoritesActivity.class);
            startActivity(intent);
        });

        // A logged-in user opens the orders screen. Anyone else opens the sign-in screen with the
        // sign_in, settings and fromNormal flags and the app's custom transition.
        history.setOnClickListener(view -> {
            if (AppSession.instance.isLoggedIn()) {
                Intent intent = new Intent(getActivity(), OrdersActivity.class);
                startActivity(intent);
            } else {
                Intent i_signin = new Intent(getActivity(), AuthActivity.class);
                i_signin.putExtra("sign_in", true);
                i_signin.putExtra("settings", true);
                i_signin.putExtra("fromNormal", true);
                startActivity(i_signin);
                getActivity().overridePendingTransition(TransitionAnimations.getEnterAnimation(), TransitionAnimations.getExitAnimation());
            }
        });

        // The route depends on the concept's feedback redirect. With no redirect or an empty one,
        // the in-app feedback screen opens. With a value that PriceFormatter.isEmail accepts, an
        // email send chooser opens. Any other value opens in the in-app browser under the
        // translated "feedback" title.
        feedback.setOnClickListener(view -> {
            Intent intent;

            SessionCache.getInstance().getConceptKey();
            String feedbackRedirectUrl = SessionCache.getInstance().getConcept().getFeedbackRedirectUrl();
            if (feedbackRedirectUrl == null || feedbackRedirectUrl.isEmpty()) {
                intent = new Intent(getActivity(), FeedbackActivity.class);
            } else {
                if (PriceFormatter.isEmail(feedbackRedirectUrl)) {
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{feedbackRedirectUrl});
                    intent.setType("text/plain");
                } else {
                    intent = new Intent(getActivity(), BrowserActivity.class);
                    intent.putExtra("title", SessionCache.getInstance().translate("feedback"));
                    intent.putExtra("url", feedbackRedirectUrl);
                }
            }

            // The chooser is used only on the email path. The null test comes first because the
            // no-redirect path reaches this line with a null value.
            if (feedbackRedirectUrl != null && PriceFormatter.isEmail(feedbackRedirectUrl)) {
                startActivity(Intent.createChooser(intent, "Select your Email app"));
            } else {
                startActivity(intent);
            }
        });

        // Routes the same way as the feedback row, but it applies the custom transition after
        // every path, including the email chooser.
        leaveReview.setOnClickListener(view -> {
            Intent intent;
            String feedbackRedirectUrl = SessionCache.getInstance().getConcept().getFeedbackRedirectUrl();
            if (feedbackRedirectUrl == null || feedbackRedirectUrl.isEmpty()) {
                intent = new Intent(getActivity(), FeedbackActivity.class);
            } else {
                if (PriceFormatter.isEmail(feedbackRedirectUrl)) {
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{feedbackRedirectUrl});
                    intent.setType("text/plain");
                } else {
                    intent = new Intent(getActivity(), BrowserActivity.class);
                    intent.putExtra("title", SessionCache.getInstance().translate("feedback"));
                    intent.putExtra("url", feedbackRedirectUrl);
                }
            }
            if (feedbackRedirectUrl != null && PriceFormatter.isEmail(feedbackRedirectUrl)) {
                startActivity(Intent.createChooser(intent, "Select your Email app"));
            } else {
                startActivity(intent);
            }
            getActivity().overridePendingTransition(TransitionAnimations.getEnterAnimation(), TransitionAnimations.getExitAnimation());
        });

        account.setOnClickListener(view -> {
            if (AppSession.instance.isLoggedIn()) {
                Intent intent = new Intent(getActivity(), AccountActivity.class);
                startActivity(intent);
            } else {
                Intent i_signin = new Intent(getActivity(), AuthActivity.class);
                i_signin.putExtra("sign_in", true);
                i_signin.putExtra("settings", true);
                i_signin.putExtra("fromNormal", true);
                startActivity(i_signin);
                getActivity().overridePendingTransition(TransitionAnimations.getEnterAnimation(), TransitionAnimations.getExitAnimation());
            }
        });

        // Ignored in menu-only mode. Otherwise the host MainActivity shows the cart.
        cart.setOnClickListener(view -> {
            if (SessionCache.getInstance().getAppSettings().getAttributes().getMenuOnly())
                return;
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.showCartFragment();
        });


        // Goes through the static MainActivity instance to the menu screen at index 0. Browse menu
        // does the same.
        checkOutMenu.setOnClickListener(view -> {
            MainActivity.instance.showNewMenuFragment(0);
        });

        findBranches.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), BranchesActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(TransitionAnimations.getEnterAnimation(), TransitionAnimations.getExitAnimation());
        });

        browseMenu.setOnClickListener(view -> {
            MainActivity.instance.showNewMenuFragment(0);


        });

        totalContainer.setOnClickListener(view -> {
            if (SessionCache.getInstance().getAppSettings().getAttributes().getMenuOnly())
                return;
            MainActivity.instance.showCartFragment();
        });


        // Opens a dialog with the presenter's current best sellers under the translated
        // popular-now title. The listener passed to it has an empty selection handler. Any
        // exception is printed.
        popularNowViewAll.setOnClickListener(v -> {
            try {
                if ((BaseActivity) getActivity() != null) {
                    String title = SessionCache.getInstance().translateOrDefault("popular_now_caps", "POPULAR NOW");
                    ArrayList<MenuItem> items = presenter.getBestSellers();
                    MenuItemClickListener listener = new MenuItemClickListener() {
                        @Override
                        public void onItemSelected(MenuItem item) {

                        }
                    };

                    // Create and show the DialogFragment
                    PopularNowDialogFragment dialog = new PopularNowDialogFragment(title, items, listener, presenter);
                    dialog.show(getChildFragmentManager(), "PopularNowDialogFragment");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Hands navigation to the host's openOrders and does nothing when the fragment is
        // detached.
        recentOrderLabelViewAll.setOnClickListener(v -> {
            try {
                MainActivity mainActivity = (MainActivity) getActivity();

                if (mainActivity != null) {

                    mainActivity.openOrders();

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Saves null as the session's digital coupon, where openCoupon saves the chosen campaign,
        // then opens the coupons screen with the custom transition.
        findPromo.setOnClickListener(v -> {
            try {
                MainActivity mainActivity = (MainActivity) getActivity();

                if (mainActivity != null) {

                    SessionCache.getInstance().saveDigitalCoupon(null);
                    Intent intent = new Intent(mainActivity, DigitalCouponsActivity.class);
                    mainActivity.startActivity(intent);
                    mainActivity.overridePendingTransition(TransitionAnimations.getEnterAnimation(), TransitionAnimations.getExitAnimation());

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });


    }

    @Override
    public void onEventLogged(String event, HashMap<String, String> params, String source, double value) {
    }

    @Override
    public void onMessageReceived(boolean success, String message) {

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onItemDeselected(MenuCategory category, MenuItem selectedItem) {

    }

    @Override
    public void onItemSelected(MenuItem menuItem) {

    }


    /**
     * A null or empty list hides the container, the pager and the dots. Otherwise the adapter is
     * replaced, the container and pager are shown, the dots appear only for two or more slides,
     * and auto-advance restarts.
     */
    @Override
    public void setupMidSlider(ArrayList<Slide> mSlides) {
        try {
            if (mSlides!= null && mSlides.size() > 0) {

                SliderPagerAdapter sliderPagerAdapter = new SliderPagerAdapter(requireActivity(), homeDataLoader, mSlides);
                midSliderViewPager.setAdapter(sliderPagerAdapter);

                    midSliderContainer.setVisibility(View.VISIBLE);
                    midSliderViewPager.setVisibility(View.VISIBLE);
                    if (mSlides.size() > 1) {
                        midIndicator.setViewPager2(midSliderViewPager);
                        midIndicator.setVisibility(View.VISIBLE);

                    } else {
                        midIndicator.setVisibility(View.GONE);
                    }


                    // Clearing the old handler first stops a second call from leaving two loops
                    // that advance the same pager.
                    if (midSliderHandler != null) {
                        midSliderHandler.removeCallbacksAndMessages(null);
                    }
                    midSliderHandler = new Handler(Looper.getMainLooper());
                    // Every 5000 ms it moves one page forward and jumps back to 0 with a smooth
                    // scroll after the last slide; with 3 slides the pages go 0, 1, 2, 0. Each run
                    // posts itself again, so the loop continues until the handler's queue is
                    // cleared.
                    Runnable sliderRunnable = new Runnable() {
                        @Override
                        public void run() {
                            int currentItem = midSliderViewPager.getCurrentItem();
                            currentItem++;
                            if (currentItem >= mSlides.size()) {
                                midSliderViewPager.setCurrentItem(0, true);
                            } else {
                                midSliderViewPager.setCurrentItem(currentItem);
                            }
                            midSliderHandler.postDelayed(this, 5000);
                        }
                    };
                    midSliderHandler.postDelayed(sliderRunnable, 5000);
            } else {
                midSliderContainer.setVisibility(View.GONE);
                midSliderViewPager.setVisibility(View.GONE);
                midIndicator.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The list must be non-null, since size() is called before any try block. With slides, the
     * pager and placeholder take sliderHeight, and the placeholder turns transparent so the slider
     * shows through.
     */
    @Override
    public void setupSlider(ArrayList<Slide> mSlides) {
        if (mSlides.size() > 0) {
            sliderViewPager.getLayoutParams().height = sliderHeight;
            sliderPlaceholder.getLayoutParams().height = sliderHeight;
            sliderPlaceholder.setBackgroundColor(requireActivity().getResources().getColor(R.color.transparent));
            try {
                SliderPagerAdapter sliderPagerAdapter = new SliderPagerAdapter(requireActivity(), homeDataLoader, mSlides);
                sliderViewPager.setAdapter(sliderPagerAdapter);
                sliderViewPager.setVisibility(View.VISIBLE);


                if (mSlides.size() > 1) {
                    indicator.setViewPager2(sliderViewPager);
                    indicator.setVisibility(View.VISIBLE);
                    // indicatorOption4 copies option4's current visibility, so it appears only
                    // when the option-4 layout is showing.
                    indicatorOption4.setVisibility(option4.getVisibility());
                    indicatorOption4.setViewPager2(sliderViewPager);
                } else {
                    indicator.setVisibility(View.GONE);
                    indicatorOption4.setVisibility(View.GONE);
                }

                // Initialize handler for auto-scrolling
                if (sliderHandler != null) {
                    sliderHandler.removeCallbacksAndMessages(null);
                }
                // Same loop as the mid slider: it advances every 5000 ms, wraps to 0 after the
                // last slide, and restarts cleanly on each call.
                sliderHandler = new Handler(Looper.getMainLooper());
                Runnable sliderRunnable = new Runnable() {
                    @Override
                    public void run() {
                        int currentItem = sliderViewPager.getCurrentItem();
                        currentItem++;
                        if (currentItem >= mSlides.size()) {
                            sliderViewPager.setCurrentItem(0, true);
                        } else {
                            sliderViewPager.setCurrentItem(currentItem);
                        }
                        sliderHandler.postDelayed(this, 5000);
                    }
                };
                sliderHandler.postDelayed(sliderRunnable, 5000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without slides the pager collapses to height 0 and the placeholder becomes a thin
            // gray spacer, the same state that hideEmptySlider produces.
            sliderViewPager.getLayoutParams().height = 0;
            sliderPlaceholder.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.pixel_spacing);
            sliderPlaceholder.setBackgroundColor(requireActivity().getResources().getColor(R.color.background_gray_color));

            sliderViewPager.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
            indicatorOption4.setVisibility(View.GONE);
        }
    }

    @Override
    public void openCategory(String categoryId) {
        // Passes the id to the presenter. Both pending deep links and category popups use this
        // path.
        presenter.selectCategory(categoryId);
    }

    @Override
    public void openItemById(String itemId) {
        try {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                // Finds the item's category through the presenter. An empty category id opens
                // nothing, and any exception is printed.
                String catId = presenter.findCategoryId(itemId);
                if (!catId.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("menu_category_id", catId);
                    bundle.putString("menu_item_id", itemId);
                    mainActivity.showMenuItemFragment(bundle);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openUri(Uri data) {
        try {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                // Gives the URI to any activity that handles ACTION_VIEW. If none does,
                // startActivity throws ActivityNotFoundException, which the catch prints.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(data);
                mainActivity.startActivity(intent);
                mainActivity.overridePendingTransition(TransitionAnimations.getEnterAnimation(), TransitionAnimations.getExitAnimation());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSearchResults(ArrayList<MenuItem> items) {
        // Always hides the search shimmer. An empty list shows the no-item layout, and otherwise a
        // new adapter holding the items replaces the old one.
        menuItemSearchShimmer.setVisibility(View.GONE);
        if (items.isEmpty()) {
            menuItemsSearchList.setVisibility(View.GONE);
            searchEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            menuItemsSearchList.setVisibility(View.VISIBLE);
            searchEmptyLayout.setVisibility(View.GONE);
            searchAdapter = new SearchResultsAdapter(getActivity(), presenter, items);
            menuItemsSearchList.setAdapter(searchAdapter);
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSearchReset() {

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onCartItemRemoved(MenuItem item) {

        // Skipped until the pager adapter exists, because selectTab asks it for tab views. Setting
        // selectedTab to -1 before calling selectTab(t) forces a full rebuild; for example, with
        // tab 2 selected, tabViews is cleared and every tab is rebuilt with tab 2 highlighted.
        if (categoryPagerAdapter != null) {
            int t = selectedTab;
            selectedTab = -1;
            selectTab(t);

            // The registered page adapters are redrawn, and the search results are redrawn while
            // search is open, so that the removed cart item is reflected in both.
            notifyAdapters();
            if (cardClose.getVisibility() == View.VISIBLE) {
                searchAdapter.notifyDataSetChanged();
            }

        }

    }

    @Override
    public String translate(String text) {
        // Uses requireContext, which throws IllegalStateException when the fragment is not
        // attached.
        return LocaleUtils.getTranslation(requireContext(), text);
    }

    @Override
    public void setPresenter(Object presenter) {
        // The object must be a MenuPresenter, or the cast throws ClassCastException.
        this.presenter = (MenuPresenter) presenter;
    }

    @Override
    public void showToast(String text) {
        try {
            BaseActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                // Open dialogs are dismissed before the short toast appears, and a detached
                // fragment shows nothing.
                mainActivity.dismissDialogs();
                Toast.makeText(mainActivity, text, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showAlert(String title, String message) {
        LocaleUtils.showAlert(requireContext(), title, message);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void updatePopularNow(ArrayList<MenuItem> items) {
        // The list only decides visibility. The new adapter is given the presenter, not the list,
        // so it takes its items from the presenter.
        if (!items.isEmpty()) {
            Logger.log("AAAAA went here?");
            popularNowLabel.setVisibility(View.VISIBLE);
            popularNowViewAll.setVisibility(View.VISIBLE);
            popularNow.setVisibility(View.VISIBLE);
            popularNowAdapter = new PopularAdapter(getActivity(), presenter);
            popularNow.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            popularNow.setAdapter(popularNowAdapter);
            popularNowAdapter.notifyDataSetChanged();
        } else {
            popularNowLabel.setVisibility(View.GONE);
            popularNowViewAll.setVisibility(View.GONE);
            popularNow.setVisibility(View.GONE);
        }
    }

    @Override
    public void openItemWithCategory(String categoryId, String itemId) {
        try {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                Bundle bundle = new Bundle();
                bundle.putString("menu_category_id", categoryId);
                bundle.putString("menu_item_id", itemId);
                mainActivity.showMenuItemFragment(bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void logAddToCartEvent() {

        // Sends the shared AppConstants.addToCartParams bundle to Firebase Analytics as
        // add_to_cart_event. Nothing is logged when the bundle is null or the fragment is
        // detached, and logging errors are printed.
        if (AppConstants.addToCartParams != null) {
            try {
                if (getActivity() != null) {
                    FirebaseAnalytics.getInstance(getActivity()).logEvent("add_to_cart_event", AppConstants.addToCartParams);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void addItemToCart(MenuItem item) {
        try {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {

                mainActivity.runOnUiThread(() -> {
                    // vibrate
                    Vibrator v = (Vibrator) mainActivity.getSystemService(Context.VIBRATOR_SERVICE);
                    if (v != null) {
                        // API 26 and later use a VibrationEffect of 500 ms at default amplitude.
                        // Older devices use the millisecond overload for 100 ms.
                        if (Build.VERSION.SDK_INT >= 26) {
                            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            v.vibrate(100);
                        }
                    }

                    mainActivity.dismissDialogs();
                    Toast.makeText(mainActivity, SessionCache.getInstance().translate("item_added_to_cart"), Toast.LENGTH_SHORT).show();
                    int totalCartItemsCount = SessionCache.getInstance().getCartItemCount();
                    mainActivity.updateCartBadge(totalCartItemsCount);

                    // An empty cart hides the badge and the total bar. The badge count is updated
                    // only while the cart icon is visible, and the total bar stays hidden in the
                    // option-4 design.
                    if (SessionCache.getInstance().getCartItemCount() == 0) {
                        cartQuantity.setVisibility(View.GONE);
                        totalContainer.setVisibility(View.GONE);
                    } else {
                        if (cartIcon.getVisibility() == View.VISIBLE) {
                            cartQuantity.setText(PriceFormatter.formatQuantity(String.valueOf(SessionCache.getInstance().getCartItemCount())));
                            cartQuantity.setVisibility(View.VISIBLE);
                            if (!SessionCache.getInstance().getAppSettings().getAttributes().getHomeScreenDesign().equalsIgnoreCase("option-4"))
                                totalContainer.setVisibility(View.VISIBLE);
                        }
                    }

                    if (SessionCache.getInstance().getCartMenuItems().size() > 0) {
                        // Right-to-left languages put the formatted amount before the TOTAL label,
                        // and left-to-right languages put it after. An empty cart formats 0.0
                        // instead of calling the presenter.
                        if (ConfigProvider.getInstance().isRightToLeft()) {
                            totalPrice.setText(PriceFormatter.format(presenter.getCartTotal()) + " " + SessionCache.getInstance().translateOrDefault("total", "TOTAL"));
                        } else {
                            totalPrice.setText(SessionCache.getInstance().translateOrDefault("total", "TOTAL") + " " + PriceFormatter.format(presenter.getCartTotal()));
                        }

                    } else {

                        if (ConfigProvider.getInstance().isRightToLeft()) {
                            totalPrice.setText(PriceFormatter.format(0.0) + " " + SessionCache.getInstance().translateOrDefault("total", "TOTAL"));
                        } else {
                            totalPrice.setText(SessionCache.getInstance().translateOrDefault("total", "TOTAL") + " " + PriceFormatter.format(0.0));
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cart is updated first, then the listener, when set, receives the item, its image and the tapped
     * view. The no-arg constructor leaves listener null.
     */
    @Override
    public void onAddToCartClicked(MenuItem item, ImageView view) {
        addItemToCart(item);
        if (listener != null) {
            listener.onItemAddedToCart(item, item.getAttributes().getImage(), view);
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void updateFavorites(boolean isBackground, ArrayList<Favorite> favs) {
        // The list only decides visibility. The new adapter reads its favorites from the
        // presenter.
        if (!favs.isEmpty()) {
            favorites.setVisibility(View.VISIBLE);
            tvViewAllFavorites.setVisibility(View.VISIBLE);
            favoritesLabel.setVisibility(View.VISIBLE);
            favoritesAdapter = new FavoriteAdapter(getActivity(), presenter);
            favorites.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            favorites.setAdapter(favoritesAdapter);
            favoritesAdapter.notifyDataSetChanged();
        } else {
            favorites.setVisibility(View.GONE);
            tvViewAllFavorites.setVisibility(View.GONE);
            favoritesLabel.setVisibility(View.GONE);
        }

        // A background update also redraws the popular and recent adapters when they exist;
        // otherwise only the favorites row changes.
        if (isBackground) {
            if (popularNowAdapter != null) {
                popularNowAdapter.notifyDataSetChanged();
            }
            if (recentOrdersAdapter != null) {
                recentOrdersAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void updateRecentOrders(ArrayList<MenuItem> items) {
        // The list only decides visibility. The new adapter reads the recent items from the
        // presenter.
        if (!items.isEmpty()) {
            recentOrderLabel.setVisibility(View.VISIBLE);
            recentOrderLabelViewAll.setVisibility(View.VISIBLE);
            recentOrders.setVisibility(View.VISIBLE);
            recentOrdersAdapter = new RecentAdapter(getActivity(), presenter);
            recentOrders.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            recentOrders.setAdapter(recentOrdersAdapter);
            recentOrdersAdapter.notifyDataSetChanged();
        } else {
            recentOrderLabelViewAll.setVisibility(View.GONE);
            recentOrderLabel.setVisibility(View.GONE);
            recentOrders.setVisibility(View.GONE);
        }
    }

    public void refreshMenu() {
        // Rebuilds the menu from the presenter's cache without a new load. The result comes back
        // through the view callbacks.
        presenter.rebuildMenuFromCache();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void hideEmptySlider() {
        // Reads the loader's sliders list, not an argument, and collapses the top slider in the
        // same way as setupSlider's empty branch. The dot indicators are left as they are.
        if (homeDataLoader.sliders.size() <= 0) {
            sliderViewPager.setVisibility(View.GONE);
            sliderViewPager.getLayoutParams().height = 0;
            sliderPlaceholder.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.pixel_spacing);
            sliderPlaceholder.setBackgroundColor(requireActivity().getResources().getColor(R.color.background_gray_color));

        }
    }

    @Override
    public void updateCoupons(List<Campaign> campaigns) {
        // The list only decides visibility. The new adapter reads the campaigns from the
        // presenter.
        if (!campaigns.isEmpty()) {
            couponLabel.setVisibility(View.VISIBLE);
            digitalCoupons.setVisibility(View.VISIBLE);
            couponsAdapter = new CouponAdapter(getActivity(), presenter);
            digitalCoupons.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            digitalCoupons.setAdapter(couponsAdapter);
            couponsAdapter.notifyDataSetChanged();
        } else {
            couponLabel.setVisibility(View.GONE);
            digitalCoupons.setVisibility(View.GONE);
        }
    }

    @Override
    public void openCoupon(Campaign campaign) {
        try {
            MainActivity mainActivity = (MainActivity) getActivity();

            if (mainActivity != null) {

                // The chosen campaign is stored in the session cache, and its id is also passed as
                // digitalCouponId before the coupons screen opens.
                SessionCache.getInstance().saveDigitalCoupon(campaign);
                Intent intent = new Intent(mainActivity, DigitalCouponsActivity.class);
                intent.putExtra("digitalCouponId", campaign.getId());
                mainActivity.startActivity(intent);
                mainActivity.overridePendingTransition(TransitionAnimations.getEnterAnimation(), TransitionAnimations.getExitAnimation());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFilterApplied(boolean isLayered, FilterOption filterOption) {

    }


    /**
     * ButterKnife attaches click listeners to these four search views. The body is empty, so taps
     * on those views do nothing further.
     */
    @OnClick({R.id.cardClose, R.id.withSearchLayout, R.id.noSearchLayout, R.id.searchCardContainer})
    public void wSearchLayout() {

    }

    /**
     * The empty handler lets the blocker take taps while it is visible.
     */
    @OnClick(R.id.blocker)
    public void setBlocker() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate, so this initialization happens before the presenter and
        // loader are created.
        new ActivityInitializer(getActivity()).initialize();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the presenter, the loader, isFirstLoad and their cached
        // lists across configuration changes, while the view is rebuilt.
        setRetainInstance(true);
        this.presenter = new MenuPresenter2(this);
        this.homeDataLoader = new HomeDataLoader(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_menu_new_home_page, container, false);
        // The view fields are bound here, before onViewCreated and any presenter callback reads
        // them.
        ButterKnife.bind(this, rootView);
        try {
            // Pages of the new view register fresh adapters, so the adapters of the old view are
            // dropped here.
            if (adapters != null) {
                adapters.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        setRetainInstance(true);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter starts before any loads are requested.
        presenter.start();


        // On the first load, favorites and previous orders are requested only for a logged-in
        // user. The blocker covers the screen until showMenuCategories or onLoadError hides it.
        if (isFirstLoad) {
            presenter.loadBestSellers();
            presenter.loadPromotions();
            if (AppSession.instance.isLoggedIn()) {
                presenter.loadFavorites(false, 1);
                presenter.loadPreviouslyOrdered();
            }
            blocker.setVisibility(View.VISIBLE);
            isFirstLoad = false;
            presenter.loadMenu();
            homeDataLoader.loadSliders();
            homeDataLoader.loadMidSliders();
        } else {
            if (AppSession.instance.isLoggedIn()) {
                updateFavorites(false, presenter.getFavorites());
                presenter.loadFavorites(false, 1);
                updateRecentOrders(presenter.getPreviouslyOrdered());
                presenter.loadPreviouslyOrdered();
            }

            updateCoupons(presenter.getCampaigns());
            updatePopularNow(presenter.getBestSellers());
            showMenuCategories(false, presenter.getMenuCategories());
            if (homeDataLoader.sliders.size() > 0) {
                setupSlider(homeDataLoader.sliders);

            } else {
                homeDataLoader.loadSliders();
            }

            if (homeDataLoader.midSliders.size() > 0) {
                setupMidSlider(homeDataLoader.midSliders);

            } else {
                homeDataLoader.loadMidSliders();
            }

        }
        // Auto-show popup if available
        PopupData popupData = SessionCache.getInstance().getPopup();
        if (popupData != null) {
            if (popupDialog != null) {
                popupDialog.dismiss();
            }
            popupDialog = new PopupDialogFragment();
            popupDialog.setArguments(BundleUtils.toBundle(new KeyValuePair<>("POPUP", popupData)));
            popupDialog.show(getChildFragmentManager(), null);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // The order header and the cart display are refreshed every time the screen returns to the
        // foreground.
        refreshOrderInfo();
    }

    @SuppressLint("SetTextI18n")
    public void refreshOrderInfo() {
        // The order-type header is skipped while the views are not bound; the favorite and cart
        // updates below still run.
        if (orderType != null) {
            presenter.checkStoreOpen();
            // Each order type shows an upper-case translated prefix with a colon and then the
            // address or store name. With no address or store, and for NONE, the prefix label is
            // hidden and the tap-to-pick prompt replaces the name.
            switch (SessionCache.getInstance().getOrderType()) {
                case NONE:
                    orderType.setVisibility(View.GONE);
                    ButtonStyler.setTranslatedText("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type", branchName);
                    orderType.setText(SessionCache.getInstance().translateOrDefault("select_order_type", "SELECT ORDER TYPE").toUpperCase());
                    break;
                case DELIVERY:
                    // These branches need an attached activity. When the fragment is detached, the
                    // header keeps its previous text.
                    if (getActivity() != null) {
                        presenter.loadAddress();
                        // Delivery prefers the selected address's first line and falls back to the
                        // cached address line. If neither exists, the prompt is shown.
                        if (SessionCache.getInstance().getSelectedAddress() != null) {
                            orderType.setText(SessionCache.getInstance().translateOrDefault("deliver_to_caps", "DELIVER TO").toUpperCase() + ":");
                            branchName.setText(SessionCache.getInstance().getSelectedAddress().getAttributes().getLine1());
                            orderType.setVisibility(View.VISIBLE);
                        } else {
                            if (SessionCache.getInstance().getAddressLine() != null) {
                                orderType.setText(SessionCache.getInstance().translateOrDefault("deliver_to_caps", "DELIVER TO").toUpperCase() + ":");
                                branchName.setText(SessionCache.getInstance().getAddressLine());
                                orderType.setVisibility(View.VISIBLE);
                            } else {
                                orderType.setVisibility(View.GONE);
                                ButtonStyler.setTranslatedText("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type", branchName);
                                orderType.setText(SessionCache.getInstance().translateOrDefault("select_order_type", "SELECT ORDER TYPE").toUpperCase());
                            }
                        }
                    }
                    break;
                case PICKUP:
                    if (getActivity() != null) {
                        presenter.loadStore();

                        if (SessionCache.getInstance().getSelectedStore() != null) {
                            orderType.setText(SessionCache.getInstance().translateOrDefault("pick_up_from", "PICK UP FROM").toUpperCase() + ":");
                            branchName.setText(SessionCache.getInstance().getSelectedStore().getAttributes().getName());
                            orderType.setVisibility(View.VISIBLE);
                        } else {
                            orderType.setVisibility(View.GONE);
                            ButtonStyler.setTranslatedText("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type", branchName);
                            orderType.setText(SessionCache.getInstance().translateOrDefault("select_order_type", "SELECT ORDER TYPE").toUpperCase());
                        }
                    }
                    break;
                case CURBSIDE:
                    if (getActivity() != null) {
                        presenter.loadStore();

                        if (SessionCache.getInstance().getSelectedStore() != null) {
                            orderType.setText(SessionCache.getInstance().translateOrDefault("curbside_pickup_from_caps", "CURBSIDE PICKUP FROM").toUpperCase() + ":");
                            branchName.setText(SessionCache.getInstance().getSelectedStore().getAttributes().getName());
                            orderType.setVisibility(View.VISIBLE);
                        } else {
                            orderType.setVisibility(View.GONE);
                            ButtonStyler.setTranslatedText("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type", branchName);
                            orderType.setText(SessionCache.getInstance().translateOrDefault("select_order_type", "SELECT ORDER TYPE").toUpperCase());
                        }
                    }
                    break;
                case DINE_IN:
                    if (getActivity() != null) {
                        presenter.loadStore();

                        if (SessionCache.getInstance().getSelectedStore() != null) {
                            orderType.setText(SessionCache.getInstance().translateOrDefault("dine_in_at_caps", "DINE-IN AT").toUpperCase() + ":");
                            branchName.setText(SessionCache.getInstance().getSelectedStore().getAttributes().getName());
                            orderType.setVisibility(View.VISIBLE);
                        } else {
                            orderType.setVisibility(View.GONE);
                            ButtonStyler.setTranslatedText("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type", branchName);
                            orderType.setText(SessionCache.getInstance().translateOrDefault("select_order_type", "SELECT ORDER TYPE").toUpperCase());
                        }
                    }
                    break;
            }
        }

        // A pending favorite needs both a cached category and a cached item. Both are moved into
        // the presenter and cleared from the cache, so the favorite toggles only once, behind the
        // loading dialog.
        if (SessionCache.getInstance().getFavoriteMenuCategory() != null && SessionCache.getInstance().getFavoriteMenuItem() != null) {
            presenter.setSelectedCategory(SessionCache.getInstance().getFavoriteMenuCategory());
            presenter.setItem(SessionCache.getInstance().getFavoriteMenuItem());
            presenter.getSelectedCategory();
            presenter.getSelectedItem();
            SessionCache.getInstance().saveFavoriteMenuCategory(null);
            SessionCache.getInstance().saveFavoriteMenuItem(null);
            ((MainActivity) requireActivity()).showLoadingDialog();
            presenter.toggleFavorite(true);
        }


        // Same badge rules as addItemToCart: an empty cart hides the badge and the bar, the count
        // shows only while the cart icon is visible, and option-4 never shows the total bar.
        if (SessionCache.getInstance().getCartItemCount() == 0) {
            cartQuantity.setVisibility(View.GONE);
            totalContainer.setVisibility(View.GONE);
        } else {
            if (cartIcon.getVisibility() == View.VISIBLE) {
                cartQuantity.setText(PriceFormatter.formatQuantity(String.valueOf(SessionCache.getInstance().getCartItemCount())));
                cartQuantity.setVisibility(View.VISIBLE);
                if (!SessionCache.getInstance().getAppSettings().getAttributes().getHomeScreenDesign().equalsIgnoreCase("option-4"))
                    totalContainer.setVisibility(View.VISIBLE);
            }
        }

        // The total text follows the same reading-direction rule as addItemToCart, with 0.0
        // formatted for an empty cart.
        if (SessionCache.getInstance().getCartMenuItems().size() > 0) {

            if (ConfigProvider.getInstance().isRightToLeft()) {
                totalPrice.setText(PriceFormatter.format(presenter.getCartTotal()) + " " + SessionCache.getInstance().translateOrDefault("total", "TOTAL"));
            } else {
                totalPrice.setText(SessionCache.getInstance().translateOrDefault("total", "TOTAL") + " " + PriceFormatter.format(presenter.getCartTotal()));
            }

        } else {

            if (ConfigProvider.getInstance().isRightToLeft()) {
                totalPrice.setText(PriceFormatter.format(0.0) + " " + SessionCache.getInstance().translateOrDefault("total", "TOTAL"));
            } else {
                totalPrice.setText(SessionCache.getInstance().translateOrDefault("total", "TOTAL") + " " + PriceFormatter.format(0.0));
            }
        }

    }

    /**
     * Produces the same badge and total-bar state as the other cart updates, but for the option-4
     * design it returns before showing the total bar instead of negating the check.
     */
    public void updateCartBadge() {
        if (SessionCache.getInstance().getCartItemCount() == 0) {
            cartQuantity.setVisibility(View.GONE);
            totalContainer.setVisibility(View.GONE);

        } else {
            if (cartIcon.getVisibility() == View.VISIBLE) {
                cartQuantity.setText(PriceFormatter.formatQuantity(String.valueOf(SessionCache.getInstance().getCartItemCount())));
                cartQuantity.setVisibility(View.VISIBLE);
                if (SessionCache.getInstance().getAppSettings().getAttributes().getHomeScreenDesign().equalsIgnoreCase("option-4"))
                    return;
                totalContainer.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    public void onStop() {
        if (popupDialog != null) {
            // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss can
            // throw once the activity's state has been saved.
            popupDialog.dismissAllowingStateLoss();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Stops both auto-advance loops so that their runnables stop driving the pagers of the
        // destroyed view. The setup methods start them again for the next view.
        if (sliderHandler != null) {
            sliderHandler.removeCallbacksAndMessages(null);
        }
        if (midSliderHandler != null) {
            midSliderHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onLoadError(String error) {
        try {
            BaseActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                // Clears every loading state, including the blocker, then shows the error in a
                // message dialog with an empty title.
                menuItemSearchShimmer.setVisibility(View.GONE);
                menuItemShimmer.setVisibility(View.GONE);
                blocker.setVisibility(View.GONE);
                mainActivity.dismissDialogs();
                mainActivity.showMessageDialog("", error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @OnClick(R.id.cardSearch)
    public void cardSearchClicked() {
        // Ignored while search is already open. The text is cleared before the close card becomes
        // visible, so the watcher ignores that change and does not call cardClose.
        if (cardClose.getVisibility() == View.VISIBLE)
            return;
        searchText.setText("");
        cardClose.setVisibility(View.VISIBLE);
        searchText.setVisibility(View.VISIBLE);
        // Widens the card to its parent's measured width and fades the order-type header out at
        // the same time.
        animateSearchBar(((View) searchCardContainer.getParent()).getMeasuredWidth(), true);
        animateOrderType(true);
    }

    public void animateSearchBar(final int endWidth, boolean isClose) {
        // Animates from the card's current width to endWidth over 600 ms with deceleration, and
        // SearchAnimationListener receives each value. cardSearchClicked passes true, which
        // focuses the field at the end; cardClose passes false, which clears focus.
        ValueAnimator animator = ValueAnimator.ofInt(searchCardContainer.getWidth(), endWidth);
        animator.setDuration(600);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new SearchAnimationListener(this));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isClose) {
                    searchText.requestFocus();
                } else {
                    searchText.clearFocus();
                }
            }
        });
        animator.start();
    }

    @OnClick(R.id.cardClose)
    public void cardClose() {
        // Runs only while search is open. Both paths hide the results, the tabs and the empty
        // layout and show the no-search layout.
        if (cardClose.getVisibility() == View.VISIBLE) {
            searchEmptyLayout.setVisibility(View.GONE);
            noSearchLayout.setVisibility(View.VISIBLE);
            withSearchLayout.setVisibility(View.GONE);
            tabsLayout.setVisibility(View.GONE);
            // A full close hides the close card and the field, fades the header back in, shrinks
            // the card to search_bar_start_width and clears the text. The text is cleared after
            // the close card is hidden, so the watcher does not call this method again.
            if (!skipSearchReset) {
                cardClose.setVisibility(View.GONE);
                searchText.setVisibility(View.GONE);
                animateOrderType(false);
                animateSearchBar(getResources().getDimensionPixelSize(R.dimen.search_bar_start_width), false);
                searchText.setText("");
            }
            // Reset after every call, so one skip affects one close only.
            skipSearchReset = false;
        }
    }

    public void animateOrderType(boolean fadeOut) {
        AlphaAnimation anim = fadeOut
                ? new AlphaAnimation(1.0f, 0.0f)
                : new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(600);
        // fillAfter keeps the final alpha, so after fading out the header stays invisible while
        // its visibility is still VISIBLE.
        anim.setFillAfter(true);
        orderTypeContainer.startAnimation(anim);
    }

    @OnClick(R.id.cardOrderType)
    public void cardOrderTypeClicked() {
        try {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                // Marks on the activity that the order-type screen has been shown, then opens the
                // selection with only the menu flag set to true.
                mainActivity.orderTypeShown = true;
                Bundle args = new Bundle();
                args.putBoolean("home", false);
                args.putBoolean("menu", true);
                args.putBoolean("cart", false);
                args.putBoolean("payment", false);
                mainActivity.openOrderTypeSelection(args);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void selectTab(int position) {

        // on initial load, create the tab views and add them to the tabViews list
        // ----------------------------------------------------------------------------
        if (selectedTab == -1) // initial load
            tabViews.clear(); // clear the list

        for (int i = 0; i < tabsLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabsLayout.getTabAt(i);

            // a different tab was selected: rebuild the views of the previous and the new tab
            // -----------------------------------------------------------------------------
            if (selectedTab != -1 && (i == selectedTab || i == position)) {
                tab.setCustomView(null);
                TabViewHolder holder = categoryPagerAdapter.createTabView(i, position == i);
                CardView view = (CardView) holder.categoryCard;
                // The size check keeps set() from throwing when tabViews has fewer entries than
                // there are tabs, for example when tabs were added after the first build.
                if (tabViews.size() > i) {
                    tabViews.set(i, view);
                }
                tab.setCustomView((View) holder.tabView);


            } else if (selectedTab == -1){ // IF INITIAL LOAD

                tab.setCustomView(null);
                TabViewHolder holder = categoryPagerAdapter.createTabView(i, position == i);
                CardView view = (CardView) holder.categoryCard;
                tabViews.add(view);
                tab.setCustomView((View) holder.tabView);
            }
        }

        // Applies the shared alpha to every tracked card, including cards whose views were not
        // rebuilt.
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setAlpha(tabAlpha);

            // make sure this view is redrawn
            tabViews.get(i).invalidate();
        }



        // Stored last, so the loops above compare against the previous selection.
        selectedTab = position;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void notifyAdapters() {
        try {
            if (adapters != null) {
                // Skips null entries and redraws every other registered item adapter. An exception
                // is printed and stops the remaining redraws.
                for (int i = 0; i < adapters.size(); i++) {
                    if (adapters.get(i) != null) {
                        adapters.get(i).notifyDataSetChanged();
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSearchQueryChanged(String text) {

    }

    @Override
    public void onPageChanged(int index) {
    }

    @Override
    public void onCategoryTabSelected(int position, MenuCategory category) {
        // Redraws the home category list, then asks the host to open the menu screen at the tapped
        // position.
        menuAdapter.notifyDataSetChanged();
        ((MainActivity) requireActivity()).showNewMenuFragment(position);
    }

    @Override
    public void registerAdapter(RecyclerView.Adapter<MenuItemViewHolder> itemAdapter) {
        try {
            if (adapters != null) {
                // Adapters are kept until onCreateView clears the list for a new view.
                adapters.add(itemAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handlePopupAction(PopupData data) {
        // A null or empty value skips navigation. The type "url" opens through ACTION_VIEW,
        // "category" is selected through the presenter, and "item" or "product" opens the item by
        // id. Any other type does nothing.
        if (data.value != null && !data.value.isEmpty()) {
            if (data.type.equals("url")) {
                openUri(Uri.parse(data.value));
            } else if (data.type.equals("category")) {
                openCategory(data.value);
            } else if (data.type.equals("item") || data.type.equals("product")) {
                openItemById(data.value);
            }
        }
        // The popup is closed and removed from the cache whether or not any navigation happened.
        close();
    }

    @Override
    public void close() {
        // Dismisses the popup and stores null as the session popup, so onViewCreated does not show
        // it again. A JSONException from saving is printed.
        if (popupDialog != null) {
            popupDialog.dismiss();
        }
        try {
            SessionCache.getInstance().savePopup(null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
