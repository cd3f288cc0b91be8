/*
 * Menu screen fragment showing a banner slider, category tabs over a pager of category pages, a
 * search box with a results list, and a cart totals bar. The presenter created in onCreate drives
 * it: it calls back view methods such as onCategoriesLoaded, showSearchResults, refreshAdapters
 * and selectCategoryTab, while user input goes to it through searchItems, selectCategory and
 * loadStore. Setup runs in stages: onViewCreated sizes the toolbar for the category display
 * setting and posts a delayed task, and setupViews wires the listeners and posts another delayed
 * task. The fields selectedTabIndex, tabViews and tabAlpha together keep the tab visuals in step,
 * and SessionCache supplies cart counts, order type, settings and translations to most methods.
 */
package com.ixravel.newmenu.views;

import app.menu.MenuPresenter;
import app.menu.MenuPresenter2;
import app.menu.MenuView;
import app.menu.adapter.CategoryPagerAdapter;
import app.menu.adapter.SearchResultsAdapter;
import app.menu.adapter.SliderPagerAdapter;
import tabs.TabViewHolder;
import menuviews.AppBarOffsetListener;
import menuviews.DelayedAction;
import menuviews.FilterOption;
import menuviews.MenuCategoryView;
import fragments.BaseFragment;
import constants.AppConstants;
import home.HomeDataLoader;
import home.HomeSliderListener;
import home.LifecycleCallbacks;
import home.MenuDataListener;
import ug.PopupData;
import popup.PopupDialogFragment;
import app.prefs.ActivityInitializer;
import app.prefs.ConfigProvider;
import app.prefs.PriceFormatter;
import app.prefs.SessionCache;
import app.prefs.TransitionAnimations;
import setup.DelayedSetupTask;
import app.textfield.SwitchedUpdateListener;
import app.textfield.SwitchingFocusListener;
import locale.LocaleUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import ui.ButtonStyler;
import androidx.appcompat.widget.y0_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Slide;
import com.ixravel.solosdk.api.models.objects.Store;
import com.tbuonomo.viewpagerdotsindicator.StrokeDotsIndicator;

import holders.MenuItemViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;

public class NewMenuFragment extends BaseFragment implements MenuView, HomeSliderListener, MenuDataListener, PopupDialogFragment.PopupListener {

    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.coordinator)
    public CoordinatorLayout coordinator;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.mainToolbar)
    public CollapsingToolbarLayout mainToolbar;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.slider_view_pager)
    public ViewPager2 sliderViewPager;
    @BindView(R.id.indicator)
    public StrokeDotsIndicator indicator;
    @BindView(R.id.empty_slider)
    public View emptySlider;
    @BindView(R.id.orderTypeContainer)
    public CardView orderTypeContainer;
    @BindView(R.id.orderType)
    public AppCompatTextView orderType;
    @BindView(R.id.branchName)
    public AppCompatTextView branchName;
    @BindView(R.id.searchBox)
    public ConstraintLayout searchBox;
    @BindView(R.id.space)
    public View space;
    @BindView(R.id.cartIcon)
    public ImageView cartIcon;
    @BindView(R.id.cartQuantity)
    public TextView cartQuantity;
    @BindView(R.id.searchCardContainer)
    public CardView searchCardContainer;
    @BindView(R.id.cardSearch)
    public FrameLayout cardSearch;
    @BindView(R.id.searchText)
    public AppCompatEditText searchText;
    @BindView(R.id.cardClose)
    public FrameLayout cardClose;
    @BindView(R.id.spaceTwo)
    public View spaceTwo;
    @BindView(R.id.tabsLayout)
    public TabLayout tabsLayout;
    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;
    @BindView(R.id.menuItemsSearchList)
    public RecyclerView menuItemsSearchList;
    @BindView(R.id.menuItemSearchShimmer)
    public ShimmerFrameLayout menuItemSearchShimmer;
    @BindView(R.id.menu_banner_shimmer)
    public ShimmerFrameLayout menuBannerShimmer;
    @BindView(R.id.menu_item_shimmer)
    public ShimmerFrameLayout menuItemShimmer;
    @BindView(R.id.menu_tabs_shimmer)
    public ShimmerFrameLayout menuTabsShimmer;
    @BindView(R.id.menu_tabs_shimmer_text)
    public ShimmerFrameLayout menuTabsShimmerText;
    @BindView(R.id.searchEmptyLayout)
    public LinearLayout searchEmptyLayout;
    @BindView(R.id.searchEmptyText)
    public AppCompatTextView searchEmptyText;
    @BindView(R.id.searchEmptyTextDesc)
    public AppCompatTextView searchEmptyTextDesc;
    @BindView(R.id.noSearchLayout)
    public FrameLayout noSearchLayout;
    @BindView(R.id.withSearchLayout)
    public FrameLayout withSearchLayout;
    @BindView(R.id.totalContainer)
    public ConstraintLayout totalContainer;
    @BindView(R.id.tvTotalPrice)
    public TextView tvTotalPrice;
    @BindView(R.id.btnViewBag)
    public TextView btnViewBag;
    @BindView(R.id.blocker)
    public View blocker;
    /**
     * Created again for each new view in onCreateView; its fragmentCache holds category views by
     * page position, which are resumed on page selection and in onResume, and its createTabView
     * builds each tab's custom view.
     */
    public CategoryPagerAdapter categoryAdapter;
    public MenuPresenter presenter;
    public HomeDataLoader menuModel;
    /**
     * Item adapters registered by the category views through registerAdapter; refreshAdapters
     * notifies each one, and onCreateView empties the list so adapters belonging to an old view
     * are dropped.
     */
    public ArrayList<RecyclerView.Adapter> adapters;
    public int tabPositionOnAppBarOpen;
    /**
     * Main-looper handler that owns the slider auto-advance runnable; showSlides replaces it and
     * onDestroyView clears its queue.
     */
    public Handler sliderHandler;
    public SearchResultsAdapter searchAdapter;
    /**
     * Height in pixels for the slider, empty placeholder and banner shimmer: half the screen width
     * after setupViews (1080 px wide gives 540), then replaced by the small pixel_twenty_five
     * dimension when there are no slides.
     */
    public int bannerHeight;
    /**
     * appBarDraggable mirrors the last setAppBarDraggable call; clearingSearch tells cardClose
     * that the close came from emptying the text, so the search bar stays open; totalShown is read
     * by animateTotalContainer and only set here.
     */
    public boolean appBarExpanded, appBarDraggable, clearingSearch, totalShown;
    public PopupDialogFragment dialog;
    public LifecycleCallbacks callback;
    /**
     * Card views of the tabs, indexed by tab position; syncTabs appends to it in a full rebuild
     * but uses set for a partial update, which needs an entry for every index already.
     */
    public final ArrayList<CardView> tabViews = new ArrayList<>();
    /**
     * Index of the highlighted tab, saved under "tabLastPosition"; -1 means syncTabs must rebuild
     * every tab view instead of just two.
     */
    public int selectedTabIndex;
    /**
     * Alpha applied to every tab card by refreshTabAlpha, so cards rebuilt later still match the
     * current fade.
     */
    public float tabAlpha;
    /**
     * Last tab position passed to selectCategoryTab, saved under "lastCategoryPosition" across
     * state saves.
     */
    public int lastCategoryPosition;
    /**
     * False while a totals bar animation is running; animateTotalContainer starts a new animation
     * only while this is true.
     */
    public boolean animationIdle;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Sets the same defaults as the other constructor but leaves callback null.
     */
    public NewMenuFragment() {
        adapters = new ArrayList<>();
        tabPositionOnAppBarOpen = -1;
        appBarExpanded = true;
        appBarDraggable = false;
        clearingSearch = false;
        totalShown = true;
        selectedTabIndex = -1;
        tabAlpha = 1.0f;
        lastCategoryPosition = DEFAULT_FLAG;
        animationIdle = true;
    }

    /**
     * Same defaults as the no-arg constructor. Only this one sets callback; onItemImageClicked
     * returns early without it.
     */
    public NewMenuFragment(LifecycleCallbacks callback) {
        adapters = new ArrayList<>();
        tabPositionOnAppBarOpen = -1;
        appBarExpanded = true;
        appBarDraggable = false;
        clearingSearch = false;
        totalShown = true;
        selectedTabIndex = -1;
        tabAlpha = 1.0f;
        lastCategoryPosition = DEFAULT_FLAG;
        animationIdle = true;
        this.callback = callback;
    }

    // Locks or unlocks dragging of the app bar.
    public void setAppBarDraggable(boolean draggable) {
        appBarDraggable = draggable;

        // The cast assumes the app bar sits directly in a CoordinatorLayout; a default behavior is
        // installed when none exists, so the cast below never sees null, and each call replaces
        // the drag callback with a new one carrying the flag.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        if (params.getBehavior() == null) {
            params.setBehavior(new AppBarLayout.Behavior());
        }
        ((AppBarLayout.Behavior) params.getBehavior()).setDragCallback(new AppBarDragLockBehavior(draggable));
    }

    @Override
    public void onSlidesUpdated(ArrayList<Slide> slides) {

    }

    @Override
    public void showSlides(ArrayList<Slide> slides) {
        // The banner shimmer is hidden before branching, so both the slides path and the empty
        // path end the banner loading state.
        menuBannerShimmer.setVisibility(View.GONE);
        emptySlider.setBackgroundResource(R.color.white);

        // An empty list skips the adapter and timer, shows the placeholder and shrinks the banner
        // area through adjustToolbarHeight.
        if (slides.size() > 0) {
            try {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // Runs only while attached to an activity; without one the banner shows
                    // neither slides nor placeholder.
                    SliderPagerAdapter adapter = new SliderPagerAdapter(activity, menuModel, slides);
                    sliderViewPager.setAdapter(adapter);
                    emptySlider.setVisibility(View.GONE);
                    sliderViewPager.setVisibility(View.VISIBLE);
                    // Dots appear only for two or more slides; with a single slide the indicator
                    // is hidden.
                    if (slides.size() > 1) {
                        indicator.setViewPager2(sliderViewPager);
                        indicator.setVisibility(View.VISIBLE);
                    } else {
                        indicator.setVisibility(View.GONE);
                    }

                    // stop the previous auto-scroll
                    if (sliderHandler != null) sliderHandler.removeCallbacksAndMessages(null);

                    // start a new one
                    sliderHandler = new Handler(Looper.getMainLooper());
                    // The runnable reposts itself, so it keeps cycling until the next showSlides
                    // call or onDestroyView clears this handler. The first advance comes 5 s after
                    // setup.
                    sliderHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The slides list is captured, so its size is read on each tick: with
                            // 3 slides on item 2, next is 3, which is not below 3, so the pager
                            // jumps back to 0 without a smooth scroll; otherwise it scrolls
                            // smoothly to the next item.
                            int nextItem = sliderViewPager.getCurrentItem() + 1;
                            if (nextItem >= slides.size()) {
                                sliderViewPager.setCurrentItem(0, false);
                            } else {
                                sliderViewPager.setCurrentItem(nextItem);
                            }
                            sliderHandler.postDelayed(this, 5000); // change every 5 seconds
                        }
                    }, 5000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            emptySlider.setVisibility(View.VISIBLE);
            sliderViewPager.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.GONE);

            adjustToolbarHeight();
        }
    }

    @OnClick
    public void wSearchLayout() {

    }

    @Override
    public void setupTranslations() {
        // Each text comes from a translation key, with the English string as the fallback.
        ButtonStyler.setTranslatedText("no_item_found", "No item found", searchEmptyText);
        ButtonStyler.setTranslatedText("no_item_found_description", "Sorry, we were unable to find something that matches your search.", searchEmptyTextDesc);
        ButtonStyler.setTranslatedText("view_bag_caps", "VIEW BAG", btnViewBag);
    }

    @OnClick
    public void setBlocker(){

    }

    @Override
    public void showError(String error) {
        try {
            // The cast to MainActivity throws for any other activity, and the catch below absorbs
            // that; shimmers and loading dialogs are cleared first so they do not stay behind the
            // error dialog, which has an empty title.
            BaseActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                hideShimmers();
                activity.dismissDialogs();
                activity.showMessageDialog("", error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void showToast(String message) {
        // Does nothing when detached; loading dialogs are dismissed before the toast shows.
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null) return;
        activity.dismissDialogs();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void updateTotal(double total) {
        // Writes the raw double through string concatenation with no price formatting, so 12.5
        // shows as "12.5"; updateCartTotal writes formatted text to the same view.
        tvTotalPrice.setText("" + total);
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onItemAdded(MenuCategory category, MenuItem item) {

    }

    @Override
    public void onStatusChanged(boolean storeOpen, String status) {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, so getActivity already returns the host activity here.
        new ActivityInitializer(getActivity()).initialize();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained fragment keeps its instance across configuration changes and onCreate does
        // not run again, so the presenter and menuModel created below outlive the view.
        this.setRetainInstance(true);

        presenter = new MenuPresenter2(this);
        menuModel = new HomeDataLoader(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the same keys written in onSaveInstanceState; a missing key gives 0.
        if (savedInstanceState != null) {
            // Restore value of members from saved state
            lastCategoryPosition = savedInstanceState.getInt("lastCategoryPosition");
            selectedTabIndex = savedInstanceState.getInt("tabLastPosition");
        }

        View view = inflater.inflate(R.layout.fragment_menu_new, container, false);
        // Must come before any view access, since it fills the @BindView fields and hooks up the
        // @OnClick methods.
        ButterKnife.bind(this, view);

        categoryAdapter = new CategoryPagerAdapter(this, inflater.getContext(), this);

        try {
            // Adapters registered against a previous view would otherwise still be notified by
            // refreshAdapters.
            if (adapters != null) adapters.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.setRetainInstance(true);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read back in onCreateView and onViewStateRestored.
        outState.putInt("lastCategoryPosition", lastCategoryPosition);
        outState.putInt("tabLastPosition", selectedTabIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            lastCategoryPosition = savedInstanceState.getInt("lastCategoryPosition");
            selectedTabIndex = savedInstanceState.getInt("tabLastPosition");
        }
    }

    @Override
    public void onStop() {
        if (dialog != null) {
            // onStop can arrive after state has been saved, when a plain dismiss would throw, so
            // the dialog is dismissed allowing state loss.
            dialog.dismissAllowingStateLoss();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Stops the slider runnable, which touches sliderViewPager, so it does not keep cycling
        // after the view is destroyed.
        if (sliderHandler != null) sliderHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A category display other than the default uses a shorter toolbar, a custom search box
        // margin, a mercury placeholder and the text-style tab shimmer; the default display shows
        // the other tab shimmer.
        if (!SessionCache.getInstance().getApplication().getAttributes().getSettings().categoryDisplay.equalsIgnoreCase(AppConstants.defaultCategoryDisplay)) {
            mainToolbar.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.menu_appbar_height_no_slider_text);
            setBottomMargin(searchBox, getResources().getDimensionPixelSize(R.dimen.search_box_bottom_padding_start_text));

            emptySlider.setBackgroundResource(R.color.mercury);
            menuTabsShimmerText.setVisibility(View.VISIBLE);
            menuTabsShimmer.setVisibility(View.GONE);

        } else {
            menuTabsShimmerText.setVisibility(View.GONE);
            menuTabsShimmer.setVisibility(View.VISIBLE);
        }

        // delay setup view
        Handler handler = new Handler();
        // Continues setup one second after the view is created.
        Runnable runnable = new DelayedAction(this, 0);
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void setupViews() {
        // If not yet added, setup is retried 100 ms later through DelayedSetupTask, which can
        // repeat until the fragment is attached.
        if (!isAdded()) {
            Handler handler = new Handler();
            Runnable runnable = new DelayedSetupTask(this, 15);
            handler.postDelayed(runnable, 100);
            return;
        }

        // Setup is abandoned when the fragment is being removed or its activity is gone or
        // finishing.
        if (isRemoving() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Starts with an empty list; showSearchResults swaps in a new adapter for each result set.
        searchAdapter = new SearchResultsAdapter(getActivity(), presenter, new ArrayList<>());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        menuItemsSearchList.setLayoutManager(linearLayoutManager);

        // Dynamically calculate banner height.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Banner is half as tall as the screen is wide, for example 540 px on a 1080 px wide
        // display.
        bannerHeight = (displayMetrics.widthPixels) / 2;


        // Toolbar height is the banner plus the no-slider height, minus seventy_dp in the
        // non-default display, for example 540 + 200 − 70 when those dimensions resolve to 200 and
        // 70.
        if (!SessionCache.getInstance().getApplication().getAttributes().getSettings().categoryDisplay.equalsIgnoreCase(AppConstants.defaultCategoryDisplay)) {
            mainToolbar.getLayoutParams().height = bannerHeight + (getResources().getDimensionPixelSize(R.dimen.menu_appbar_height_no_slider) - getResources().getDimensionPixelSize(R.dimen.seventy_dp));
        } else {
            mainToolbar.getLayoutParams().height = bannerHeight + getResources().getDimensionPixelSize(R.dimen.menu_appbar_height_no_slider);
        }

        sliderViewPager.getLayoutParams().height = bannerHeight;
        emptySlider.getLayoutParams().height = bannerHeight;
        menuBannerShimmer.getLayoutParams().height = bannerHeight;

        // Menu-only mode gives the totals bar a disabled look; CartClickListener also ignores taps
        // in that mode.
        if (SessionCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
            totalContainer.setBackgroundResource(R.drawable.background_oval_disabled);
            btnViewBag.setTextColor(getResources().getColor(R.color.disabled));
        } else {
            totalContainer.setBackgroundResource(R.drawable.background_oval);
            btnViewBag.setTextColor(Color.parseColor(SessionCache.getInstance().getColorMain()));
        }

        // Set up view pager & tabs.
        viewPager.setOffscreenPageLimit(10);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Changing page while search is open closes it; clearingSearch is reset so
                // cardClose takes its full path with the collapse and resize animations.
                if(cardClose.getVisibility() == View.VISIBLE){
                    clearingSearch = false;
                    cardClose.performClick();
                }
                // Resume the category view of the selected page.
                if (categoryAdapter.fragmentCache.get(position) != null) {
                    ((MenuCategoryView) categoryAdapter.fragmentCache.get(position)).onResume();
                }
                // Rebuilds every tab's custom view with only the selected page highlighted; the
                // old custom view is detached first, and selectedTabIndex is not updated here.
                tabViews.clear();
                for (int i = 0; i < tabsLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabsLayout.getTabAt(i);
                    tab.setCustomView(null);
                    TabViewHolder holder = categoryAdapter.createTabView(i, position == i);
                    tabViews.add((CardView) holder.categoryCard);
                    tab.setCustomView((View) holder.tabView);
                }
            }
        });


        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing acts only while search is open, shown by a visible close button: it swaps
                // to the results layout, shows the shimmer only when the presenter reports zero
                // items, and sends the query to the presenter.
                if (s.length() > 0) {
                    if (cardClose.getVisibility() == View.VISIBLE) {
                        // Collapse is requested only when dragging is already locked; the next
                        // call locks dragging either way.
                        if (!appBarDraggable)
                            appBarLayout.setExpanded(false, true);
                        setAppBarDraggable(false);

                        noSearchLayout.setVisibility(View.GONE);
                        withSearchLayout.setVisibility(View.VISIBLE);

                        if (presenter.getItemCount() == 0) {
                            searchEmptyLayout.setVisibility(View.GONE);
                            menuItemSearchShimmer.setVisibility(View.VISIBLE);
                        }

                        presenter.searchItems(s.toString());
                        // Raises the search box in z-order so the results layout does not cover
                        // it.
                        searchBox.bringToFront();
                        searchBox.invalidate();
                    }
                } else if (cardClose.getVisibility() == View.VISIBLE) {
                    clearingSearch = true;
                    cardClose.performClick();
                }
            }
        });

        searchText.setOnFocusChangeListener(new SwitchingFocusListener(this, 1));

        // attach view bag click listener
        totalContainer.setOnClickListener(new CartClickListener());
        // Both the totals bar and the cart icon open the cart through the same listener, which
        // does nothing in menu-only mode.
        cartIcon.setOnClickListener(new CartClickListener());

        // Delay load store.
        Handler handler = new Handler();
        // Runs 100 ms after the listeners are attached.
        Runnable runnable = new DelayedAction(this, 1);
        handler.postDelayed(runnable, 100);
    }

    @Override
    public void attachPresenter(Object presenter) {
        // Throws ClassCastException if the object is not a MenuPresenter.
        this.presenter = (MenuPresenter) presenter;
    }

    @Override
    public void refreshAdapters(MenuItem item) {
        if (categoryAdapter != null) {
            // Forces a full tab rebuild while keeping the highlight: with tab 2 selected, the
            // index becomes -1, syncTabs(2) rebuilds every tab with tab 2 highlighted, and
            // selectedTabIndex ends at 2 again.
            int selectedTab = selectedTabIndex;
            selectedTabIndex = -1;
            syncTabs(selectedTab);
            try {
                if (adapters != null) {
                    for (int i = 0, size = adapters.size(); i < size; i++) {
                        if (adapters.get(i) != null) {
                            adapters.get(i).notifyDataSetChanged();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // refresh menu items search list adapter
            if (cardClose.getVisibility() == View.VISIBLE) {
                searchAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemsLoaded(ArrayList<MenuItem> items) {

    }

    @Override
    public void onCategoriesLoaded(boolean reload, List<MenuCategory> categories) {
        // Does nothing when detached; the cast throws for a host that is not a MainActivity, and
        // the catch below absorbs that.
        BaseActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            try {
                // Stop shimmers
                hideShimmers();

                // Dismiss loading.
                activity.dismissDialogs();

                // Loaded categories go to the pager adapter after the shimmers and loading dialog
                // are cleared.
                categoryAdapter.setCategories(categories);

                // On a first load, a further step is posted to the handler so it runs after this
                // call returns; reloads skip it.
                if (!reload) {
                    Handler handler = new Handler();
                    handler.post(new y0_2(this, 10));
                }

                // show selected category
                if (!SessionCache.getInstance().getSliderMenuCategory().isEmpty()) {
                    presenter.selectCategory(SessionCache.getInstance().getSliderMenuCategory());
                    SessionCache.getInstance().saveSliderMenuCategory("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void syncTabs(int position) {
        // Two modes: with selectedTabIndex at -1, every tab is rebuilt and tabViews is filled
        // afresh in order; otherwise only the old and new tabs are rebuilt and swapped in place.
        // Example: from 1 to 3, tab 1 loses its highlight and tab 3 gains it.
        if (selectedTabIndex == -1) tabViews.clear();
        for (int i = 0; i < tabsLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabsLayout.getTabAt(i);
            if (selectedTabIndex == -1) {
                tab.setCustomView(null);
                TabViewHolder holder = categoryAdapter.createTabView(i, position == i);
                tabViews.add((CardView) holder.categoryCard);
                tab.setCustomView((View) holder.tabView);
            } else if (i == selectedTabIndex || i == position) {
                tab.setCustomView(null);
                TabViewHolder holder = categoryAdapter.createTabView(i, position == i);
                tabViews.set(i, (CardView) holder.categoryCard);
                tab.setCustomView((View) holder.tabView);
            }
        }

        // New cards are created without the current fade, so the alpha is applied again before the
        // new position is recorded.
        refreshTabAlpha();
        selectedTabIndex = position;
    }

    public final void refreshTabAlpha() {
        for (int i = 0, i_size = tabViews.size(); i < i_size; i++) {
            tabViews.get(i).setAlpha(tabAlpha);
            tabViews.get(i).invalidate();
        }
    }

    /**
     * Also hides the spacer and the blocker view, which stay visible until the first data or error
     * arrives.
     */
    public void hideShimmers() {
        menuItemSearchShimmer.setVisibility(View.GONE);
        menuTabsShimmer.setVisibility(View.GONE);
        menuTabsShimmerText.setVisibility(View.GONE);

        spaceTwo.setVisibility(View.GONE);
        menuItemShimmer.setVisibility(View.GONE);
        menuBannerShimmer.setVisibility(View.GONE);
        blocker.setVisibility(View.GONE);
    }

    @Override
    public void onFilterChanged(boolean editing, int pickedOptions) {

    }

    @Override
    public void animateTotalContainer(boolean show, FilterOption option) {
        // With an empty cart the bar is hidden at once and no animation is built.
        if (SessionCache.getInstance().getCartItemCount() == 0) {
            totalContainer.setVisibility(View.GONE);
            return;
        }
        // Create animator for totals placard.
        int animation = (option.equals(FilterOption.Down)) ? R.anim.slide_up : R.anim.slide_down;
        if (!show && totalShown) {
            animation = R.anim.slide_down;
        }
        Animation slide_anim = AnimationUtils.loadAnimation(requireContext(), animation);
        slide_anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animationIdle = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Final visibility is chosen when the animation ends: show with Up hides the bar,
                // show with Down shows it only when the cart has items, and the hide cases follow
                // totalShown.
                if (show && option.equals(FilterOption.Up)) {
                    totalContainer.setVisibility(View.GONE);
                } else if (show && option.equals(FilterOption.Down)) {
                    if (SessionCache.getInstance().getCartItemCount() > 0) {
                        totalContainer.setVisibility(View.VISIBLE);
                    } else {
                        totalContainer.setVisibility(View.GONE);
                    }
                } else if (!show && !totalShown) {
                    totalContainer.setVisibility(View.GONE);
                } else if (!show && totalShown) {
                    if (SessionCache.getInstance().getCartItemCount() > 0) {
                        totalContainer.setVisibility(View.VISIBLE);
                    } else {
                        totalContainer.setVisibility(View.GONE);
                    }
                }
                animationIdle = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Apply animation.
        if (animationIdle) {
            if ((show && totalContainer.isShown() && option.equals(FilterOption.Up)) || (show && option.equals(FilterOption.Down) && !totalContainer.isShown()))
                totalContainer.startAnimation(slide_anim);
        }

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onStoreLoaded(Store store) {

    }

    @Override
    public void onCategoryClicked(MenuCategory category) {

    }

    @Override
    public void onFavoritesLoaded(boolean reload, ArrayList<Favorite> favorites) {

    }

    @Override
    public void openCart() {
        // Schedules the cart expiry alarm through the activity and does not itself open any cart
        // view.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).scheduleCartExpiryAlarm();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every cached category view is resumed, not only the visible one, before the header is
        // refreshed.
        if (categoryAdapter != null) {
            for (Map.Entry entry : (Set<Map.Entry>) categoryAdapter.fragmentCache.entrySet()) {
                ((MenuCategoryView) entry.getValue()).onResume();
            }
        }

        refreshHeader();
    }

    public final void refreshHeader() {
        // A null orderType means the views are not bound yet, so the header text is skipped and
        // only the pending restore and cart totals below run.
        if (orderType != null) {
            presenter.updateOrderType();
            // For each order type, the store or delivery address is loaded through the presenter
            // and then read back from SessionCache, so the text shows whatever the cache holds
            // right after that call. A missing store or address falls back to the "pick an order
            // type" prompt, and no text changes while detached.
            switch (SessionCache.getInstance().getOrderType()) {
                case PICKUP:
                    if (getActivity() != null) {
                        presenter.loadStore();
                        if (SessionCache.getInstance().getSelectedStore() != null) {
                            orderType.setText(SessionCache.getInstance().translateOrDefault("pick_up_from", "PICK UP FROM").toUpperCase());
                            branchName.setText(SessionCache.getInstance().getSelectedStore().getAttributes().getName());
                            break;
                        }
                        ButtonStyler.setTranslatedText("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type", branchName);
                        orderType.setText(SessionCache.getInstance().translateOrDefault("select_order_type", "SELECT ORDER TYPE").toUpperCase());
                    }
                    break;
                case DINE_IN:
                    if (getActivity() != null) {
                        presenter.loadStore();
                        if (SessionCache.getInstance().getSelectedStore() != null) {
                            orderType.setText(SessionCache.getInstance().translateOrDefault("dine_in_at_caps", "DINE-IN AT").toUpperCase());
                            branchName.setText(SessionCache.getInstance().getSelectedStore().getAttributes().getName());
                            break;
                        }
                        ButtonStyler.setTranslatedText("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type", branchName);
                        orderType.setText(SessionCache.getInstance().translateOrDefault("select_order_type", "SELECT ORDER TYPE").toUpperCase());
                    }
                    break;
                case DELIVERY:
                    if (getActivity() != null) {
                        presenter.loadDeliveryAddress();
                        // Delivery falls back from the saved address object to the plain address
                        // text, and only then to the prompt.
                        if (SessionCache.getInstance().getDeliveryAddress() != null) {
                            orderType.setText(SessionCache.getInstance().translateOrDefault("deliver_to_caps", "DELIVER TO").toUpperCase());
                            branchName.setText(SessionCache.getInstance().getDeliveryAddress().getAttributes().getLine1());
                            break;
                        }
                        if (SessionCache.getInstance().getDeliveryAddressText() != null) {
                            orderType.setText(SessionCache.getInstance().translateOrDefault("deliver_to_caps", "DELIVER TO").toUpperCase());
                            branchName.setText(SessionCache.getInstance().getDeliveryAddressText());
                            break;
                        }
                        ButtonStyler.setTranslatedText("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type", branchName);
                        orderType.setText(SessionCache.getInstance().translateOrDefault("select_order_type", "SELECT ORDER TYPE").toUpperCase());
                    }
                    break;
                case CURBSIDE:
                    if (getActivity() != null) {
                        presenter.loadStore();
                        if (SessionCache.getInstance().getSelectedStore() != null) {
                            orderType.setText(SessionCache.getInstance().translateOrDefault("curbside_pickup_from_caps", "CURBSIDE PICKUP FROM").toUpperCase());
                            branchName.setText(SessionCache.getInstance().getSelectedStore().getAttributes().getName());
                            break;
                        }
                        ButtonStyler.setTranslatedText("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type", branchName);
                        orderType.setText(SessionCache.getInstance().translateOrDefault("select_order_type", "SELECT ORDER TYPE").toUpperCase());
                    }
                    break;
                // With no order type set, the prompt is shown without the activity check used by
                // the other cases.
                case NONE:
                    ButtonStyler.setTranslatedText("please_tap_here_to_pick_an_order_type", "Please tap here to pick an order type", branchName);
                    orderType.setText(SessionCache.getInstance().translateOrDefault("select_order_type", "SELECT ORDER TYPE").toUpperCase());
                    break;
                default:
                    break;
            }
        }

        // Apply pending items and store kept in the cache.
        if (SessionCache.getInstance().getPendingItems() != null && SessionCache.getInstance().getPendingStore() != null) {
            presenter.restoreItems(SessionCache.getInstance().getPendingItems());
            presenter.restoreStore(SessionCache.getInstance().getPendingStore());
            presenter.applyPendingItems();
            presenter.applyPendingStore();
            SessionCache.getInstance().setPendingItems(null);
            SessionCache.getInstance().setPendingStore(null);
            ((MainActivity) requireActivity()).refreshCart();
            presenter.reloadMenu(true);
        }

        // The cart badge and totals are refreshed whether or not the header was updated.
        updateCartTotal();
    }

    @Override
    public void onPositionChanged(int position) {

    }

    public void animateSearchBarWidth(int measuredWidth, boolean focus) {
        // Animates from the container's current width to the target over 600 ms with a
        // decelerating curve; each frame goes to the update listener, and focus is set or cleared
        // only after the animation ends.
        ValueAnimator va = ValueAnimator.ofInt(searchCardContainer.getWidth(), measuredWidth);
        int mDuration = 600;
        va.setDuration(mDuration);
        va.setInterpolator(new DecelerateInterpolator());
        va.addUpdateListener(new SwitchedUpdateListener(this, 1));
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (focus) {
                    searchText.requestFocus();
                } else searchText.clearFocus();
            }
        });
        va.start();
    }

    public void animateOrderTypeVisibility(boolean invisible) {
        Animation anim;

        // fillAfter keeps the final alpha after the animation, so a faded-out container stays
        // invisible while its visibility remains VISIBLE.
        if (invisible) {
            anim = new AlphaAnimation(1.0f, 0.0f);  // Alpha 1 -> 0
        } else {
            anim = new AlphaAnimation(0.0f, 1.0f);  // Alpha 0 -> 1
        }

        anim.setDuration(600);
        anim.setFillAfter(true);
        orderTypeContainer.startAnimation(anim);
    }

    @OnClick
    public void cardSearchClicked() {
        // Opens search only when it is closed; the text is cleared while the close button is still
        // hidden, so the text watcher ignores that change.
        if (cardClose.getVisibility() != View.VISIBLE) {
            searchText.setText("");

            cardClose.setVisibility(View.VISIBLE);
            searchText.setVisibility(View.VISIBLE);

            appBarLayout.setExpanded(false, true);

            // The search card grows to its parent's full measured width and takes focus when the
            // animation ends.
            animateSearchBarWidth(((View) searchCardContainer.getParent()).getMeasuredWidth(), true);

            animateOrderTypeVisibility(true);
        }
    }

    @OnClick
    public void cardClose() {
        // Re-enables dragging and restores the normal layouts, including the tabs, whenever search
        // was open.
        if (cardClose.getVisibility() == View.VISIBLE) {

            setAppBarDraggable(true);

            searchEmptyLayout.setVisibility(View.GONE);
            noSearchLayout.setVisibility(View.VISIBLE);
            withSearchLayout.setVisibility(View.GONE);

            tabsLayout.setVisibility(View.VISIBLE);

            // The full close runs only when the close did not come from emptying the text: it
            // expands the app bar, hides the field, fades the order type back in, shrinks the card
            // to its start width, then clears the text after the close button is hidden so the
            // watcher ignores it.
            if (!clearingSearch) {
                appBarLayout.setExpanded(true, true);
                cardClose.setVisibility(View.GONE);

                searchText.setVisibility(View.GONE);

                animateOrderTypeVisibility(false);

                animateSearchBarWidth(getResources().getDimensionPixelSize(R.dimen.search_bar_start_width), false);

                searchText.setText("");
            }

            // Per animateTotalContainer, this starts no animation and can only hide the bar when
            // the cart is empty; the flag is then reset for the next close.
            animateTotalContainer(false, FilterOption.Idle);
            clearingSearch = false;
        }
    }

    @Override
    public void close() {
        // Dismisses the popup if one is showing, then clears the saved popup; a JSONException from
        // saving is only logged.
        if (dialog != null) {
            dialog.dismiss();
        }
        try {
            SessionCache.getInstance().savePopup(null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSearchResultSelected(PopupData popup) {
        // Execute actions
        if (popup.value != null && !popup.value.isEmpty()) {
            if (popup.type.equals("url")) {
                openUri(Uri.parse(popup.value));
            } else if (popup.type.equals("category")) {
                openCategory(popup.value);
            } else if (popup.type.equals("item") || popup.type.equals("product")) {
                openMenuItem(popup.value);
            }
        }

        // Close popup.
        close();
    }

    @Override
    public void openUri(Uri uri) {
        try {
            MainActivity activity = (MainActivity) getActivity();

            if (activity != null) {
                // Opens the URI with an ACTION_VIEW intent and the app's transition animations; a
                // failure such as no matching activity is caught and logged.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(uri);

                activity.startActivity(i);

                activity.overridePendingTransition(TransitionAnimations.enterAnimation(), TransitionAnimations.exitAnimation());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openCategory(String categoryId) {
        presenter.selectCategory(categoryId);
    }

    @Override
    public void openMenuItem(String itemId) {
        try {
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                // An empty category id from the presenter leaves the screen unchanged; otherwise
                // the item opens with the same argument keys that OpenMenuItemRunnable uses.
                String categoryId = presenter.findCategoryId(itemId);

                if (!categoryId.isEmpty()) {
                    Bundle args = new Bundle();
                    args.putString("menu_category_id", categoryId);
                    args.putString("menu_item_id", itemId);

                    activity.showMenuItemFragment(args);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCampaignSelected(Campaign campaign) {

    }

    @Override
    public void onSearchItems(ArrayList<MenuItem> menuItems) {

    }

    @Override
    public void showSearchResults(ArrayList<MenuItem> menuItems) {
        // An empty result list shows the "no item found" layout; otherwise a new adapter is built
        // for this result set.
        menuItemSearchShimmer.setVisibility(View.GONE);

        if (menuItems.isEmpty()) {
            menuItemsSearchList.setVisibility(View.GONE);
            searchEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            menuItemsSearchList.setVisibility(View.VISIBLE);
            searchEmptyLayout.setVisibility(View.GONE);

            searchAdapter = new SearchResultsAdapter(getActivity(), presenter, menuItems);
            menuItemsSearchList.setAdapter(searchAdapter);
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAlert(String title, String message) {
        LocaleUtils.showAlert(requireContext(), title, message);
    }

    @Override
    public String translate(String key) {
        return LocaleUtils.translate(requireContext(), key);
    }

    @Override
    public void onDataChanged(String jsonResults, String jsonSlides) {

    }

    /**
     * The add feedback is scheduled first; with no callback the method returns after the feedback
     * has been scheduled.
     */
    @Override
    public void onItemImageClicked(MenuItem item, ImageView image) {
        vibrateAndAddToCart(item);

        LifecycleCallbacks callback = this.callback;
        if (callback == null) return;
        item.getAttributes().getImage();
        Objects.requireNonNull(callback);
    }

    @Override
    public void onItemChanged(MenuItem item) {

    }

    @Override
    public void onCampaignsLoaded(List<Campaign> campaigns) {

    }

    @Override
    public void vibrateAndAddToCart(MenuItem item) {
        try {
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                // Runs on the UI thread because it shows a toast and updates views.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // vibrate.
                        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                        if (vibrator != null) {
                            // Android O and later use a 500 ms one-shot effect at default
                            // amplitude; older versions vibrate for 100 ms.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(100);
                            }

                        }

                        // After the vibration, loading dialogs are dismissed, a translated "added"
                        // toast is shown, and the activity badge and this screen's totals are
                        // updated with the new count.
                        activity.dismissDialogs();
                        Toast.makeText(activity, SessionCache.getInstance().translate("item_added_to_cart"), Toast.LENGTH_SHORT).show();

                        activity.updateCartBadge(SessionCache.getInstance().getCartItemCount());

                        updateCartTotal();

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateCartVisibility() {
        int visibility;
        // With an empty cart, both the badge and the totals bar are hidden.
        if (SessionCache.getInstance().getCartItemCount() == 0) {
            visibility = View.GONE;
            cartQuantity.setVisibility(View.GONE);
        } else {
            // With items but a hidden cart icon, nothing changes at all.
            if (cartIcon.getVisibility() != View.VISIBLE) {
                return;
            }
            cartQuantity.setText(PriceFormatter.localizeNumber(String.valueOf(SessionCache.getInstance().getCartItemCount())));
            visibility = View.VISIBLE;
            cartQuantity.setVisibility(View.VISIBLE);
            // In the "option-4" home design, the badge is shown but the totals bar's visibility is
            // left as it was.
            if (SessionCache.getInstance().getApplication().getAttributes().getHomeScreenDesign().equalsIgnoreCase("option-4")) {
                return;
            }
        }
        totalContainer.setVisibility(visibility);
    }

    public void updateCartTotal() {
        // With items and a hidden cart icon, neither the badge nor the bar changes; the total text
        // below is still rewritten.
        if (SessionCache.getInstance().getCartItemCount() == 0) {
            cartQuantity.setVisibility(View.GONE);
            totalContainer.setVisibility(View.GONE);
        } else if (cartIcon.getVisibility() == View.VISIBLE) {
            cartQuantity.setText(PriceFormatter.localizeNumber(String.valueOf(SessionCache.getInstance().getCartItemCount())));

            cartQuantity.setVisibility(View.VISIBLE);
            totalContainer.setVisibility(View.VISIBLE);
        }

        // The label order follows layout direction: right-to-left gives the amount then "TOTAL",
        // otherwise "TOTAL" then the amount, with 0.0 when there are no cart menu items.
        if (SessionCache.getInstance().getCartMenuItems().size() > 0) {
            if (ConfigProvider.getInstance().isRtl()) {
                tvTotalPrice.setText(PriceFormatter.formatPrice(presenter.getCartTotal()) + " " + SessionCache.getInstance().translateOrDefault("total", "TOTAL"));
            } else {
                tvTotalPrice.setText(SessionCache.getInstance().translateOrDefault("total", "TOTAL") + " " + PriceFormatter.formatPrice(presenter.getCartTotal()));
            }
        } else {
            if (ConfigProvider.getInstance().isRtl()) {
                tvTotalPrice.setText(PriceFormatter.formatPrice(0.0) + " " + SessionCache.getInstance().translateOrDefault("total", "TOTAL"));
            } else {
                tvTotalPrice.setText(SessionCache.getInstance().translateOrDefault("total", "TOTAL") + " " + PriceFormatter.formatPrice(0.0));
            }
        }
    }

    @Override
    public void selectCategoryTab(int tabPosition, MenuCategory category) {
        // The position is recorded even when it is out of range; the tab is selected only for an
        // index below the tab count.
        lastCategoryPosition = tabPosition;
        try {
            if (tabsLayout != null && tabPosition < tabsLayout.getTabCount()) {
                tabsLayout.selectTab(tabsLayout.getTabAt(tabPosition), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openItemInCategory(MenuCategory category, MenuItem item) {
        try {
            MainActivity activity = (MainActivity) getActivity();

            if (activity != null) {
                // The activity's fragment change runs on the UI thread.
                activity.runOnUiThread(new OpenMenuItemRunnable(category, item, activity));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void logAddToCartEvent() {
        // Logs the event only when AppConstants holds an add-to-cart bundle and the fragment is
        // attached.
        if (AppConstants.addToCartBundle != null) {
            try {
                if (getActivity() != null) {
                    FirebaseAnalytics.getInstance(getActivity()).logEvent("add_to_cart_event", AppConstants.addToCartBundle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void registerAdapter(RecyclerView.Adapter<MenuItemViewHolder> itemAdapter) {
        try {
            if (adapters != null) {
                // Each adapter is kept until the next onCreateView clears the list, so
                // refreshAdapters reaches it.
                adapters.add(itemAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showEmptyBanner() {
        emptySlider.setBackgroundResource(R.color.white);

        // The banner shrinks only when the model holds no slides.
        if (menuModel.slides.size() <= 0)
            adjustToolbarHeight();
    }

    @Override
    public void onPaymentChanged(String event, HashMap<String, String> eventProperties, String paymentType, double totalCost) {

    }

    @Override
    public void onMenuRefreshed() {

    }

    public void adjustToolbarHeight() {
        // Same toolbar formula as setupViews, but with the fixed pixel_twenty_five height in place
        // of half the screen width.
        bannerHeight = getResources().getDimensionPixelSize(R.dimen.pixel_twenty_five);

        if (!SessionCache.getInstance().getApplication().getAttributes().getSettings().categoryDisplay.equalsIgnoreCase(AppConstants.defaultCategoryDisplay)) {
            mainToolbar.getLayoutParams().height = bannerHeight + (getResources().getDimensionPixelSize(R.dimen.menu_appbar_height_no_slider) - getResources().getDimensionPixelSize(R.dimen.seventy_dp));
        } else {
            mainToolbar.getLayoutParams().height = bannerHeight + getResources().getDimensionPixelSize(R.dimen.menu_appbar_height_no_slider);
        }

        sliderViewPager.getLayoutParams().height = bannerHeight;
        emptySlider.getLayoutParams().height = bannerHeight;
        menuBannerShimmer.getLayoutParams().height = bannerHeight;

        mainToolbar.invalidate();
        sliderViewPager.invalidate();
        emptySlider.invalidate();
        menuBannerShimmer.invalidate();

        // Switching to GONE and back to VISIBLE makes the toolbar lay out again, so the new
        // heights take effect.
        mainToolbar.setVisibility(View.GONE);
        mainToolbar.setVisibility(View.VISIBLE);
    }

    public void setBottomMargin(View view, int bottomMargin) {
        try {
            // Only views with margin layout params change: left and right become pixel_ten, top
            // becomes 0 and bottom takes the given value; other views are left as they are.
            if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

                p.setMargins(getResources().getDimensionPixelSize(R.dimen.pixel_ten), 0, getResources().getDimensionPixelSize(R.dimen.pixel_ten), bottomMargin);
                view.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetOrderState() {
        // The presenter rebuilds the menu from its cache, then the cart badge and totals are
        // refreshed.
        presenter.rebuildMenuFromCache();
        updateCartTotal();
    }

    @OnClick
    public void cardOrderTypeClicked() {
        try {
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                // Flags on the activity that order type selection is showing and passes arguments
                // marking the menu screen as the caller.
                activity.orderTypeShown = true;
                Bundle args = new Bundle();
                args.putBoolean("home", false);
                args.putBoolean("menu", true);
                args.putBoolean("cart", false);
                args.putBoolean("payment", false);
                activity.openOrderTypeSelection(args);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideSearchKeyboard(android.widget.EditText editText) {
        // Hides the soft keyboard using the given field's window token.
        android.view.inputmethod.InputMethodManager keyboard = (android.view.inputmethod.InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
