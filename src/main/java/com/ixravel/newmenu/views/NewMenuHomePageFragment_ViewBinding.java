/*
 * Binds NewMenuHomePageFragment's views with ButterKnife. For each id, the constructor finds the
 * view under source, checks it against the field's declared class and stores it on the target.
 * Four of the lookups also attach debounced click handlers that call target methods; one of these,
 * cardOrderType, gets a handler but no field. Every lookup is required, so source must be an
 * inflated layout holding all these ids. The first absent or mistyped view ends the constructor,
 * with the fields before it set and those after it left as they were. The constructor must run
 * before the fragment touches any bound field.
 */
package com.ixravel.newmenu.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import butterknife.internal.Utils;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import com.exit.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.tbuonomo.viewpagerdotsindicator.StrokeDotsIndicator;

/**
 * Fills the view fields of NewMenuHomePageFragment from its layout and wires its clicks.
 */
public class NewMenuHomePageFragment_ViewBinding implements Unbinder {
    public NewMenuHomePageFragment_ViewBinding(final NewMenuHomePageFragment target, View source) {
        // Reused by the four lookups that need the view for a click handler; in three of them it
        // also fills a field.
        View view;
        // findRequiredView fails with the quoted description if source lacks this id, and castView
        // fails with the same text if the view is not a TextView; the field name in that text is
        // what a crash shows.
        target.aReview = Utils.castView(Utils.findRequiredView(source, R.id.aReview, "field 'aReview'"), R.id.aReview, "field 'aReview'", TextView.class);
        // account is a RelativeLayout, as are browseMenu, checkOutMenu, feedback, findBranches,
        // findPromo, history and leaveReview; each cast fails if the layout uses another container
        // under that id.
        target.account = Utils.castView(Utils.findRequiredView(source, R.id.account, "field 'account'"), R.id.account, "field 'account'", RelativeLayout.class);
        target.accountLabel = Utils.castView(Utils.findRequiredView(source, R.id.accountLabel, "field 'accountLabel'"), R.id.accountLabel, "field 'accountLabel'", TextView.class);
        // appBarLayout and coordinator (below) are LinearLayouts here, though NewMenuFragment's
        // binding casts the same ids to AppBarLayout and CoordinatorLayout; the two fragments
        // therefore need different layouts under shared ids.
        target.appBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'", LinearLayout.class);
        target.browseMenu = Utils.castView(Utils.findRequiredView(source, R.id.browseMenu, "field 'browseMenu'"), R.id.browseMenu, "field 'browseMenu'", RelativeLayout.class);
        target.browseMenuLabel = Utils.castView(Utils.findRequiredView(source, R.id.browseMenuLabel, "field 'browseMenuLabel'"), R.id.browseMenuLabel, "field 'browseMenuLabel'", TextView.class);
        target.btnViewBag = Utils.castView(Utils.findRequiredView(source, R.id.btnViewBag, "field 'btnViewBag'"), R.id.btnViewBag, "field 'btnViewBag'", TextView.class);
        // cardClose is both a field and a method on the target: the field keeps the view and the
        // method runs on a tap.
        view = Utils.findRequiredView(source, R.id.cardClose, "field 'cardClose' and method 'cardClose'");
        target.cardClose = Utils.castView(view, R.id.cardClose, "field 'cardClose'", FrameLayout.class);
        // The debounced listener drops a click that comes while another debounced click is still
        // being handled, so a fast double tap runs cardClose once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cardClose();
            }
        });
        // Both search frames must be FrameLayouts in the layout or the cast fails.
        target.withSearchLayout = Utils.castView(Utils.findRequiredView(source, R.id.withSearchLayout, "field 'withSearchLayout'"), R.id.withSearchLayout, "field 'withSearchLayout'", FrameLayout.class);
        target.noSearchLayout = Utils.castView(Utils.findRequiredView(source, R.id.noSearchLayout, "field 'noSearchLayout'"), R.id.noSearchLayout, "field 'noSearchLayout'", FrameLayout.class);
        // As with cardClose, this view gets both its field and a debounced handler, here calling
        // cardSearchClicked.
        view = Utils.findRequiredView(source, R.id.cardSearch, "field 'cardSearch' and method 'cardSearchClicked'");
        target.cardSearch = Utils.castView(view, R.id.cardSearch, "field 'cardSearch'", FrameLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cardSearchClicked();
            }
        });
        target.cart = Utils.castView(Utils.findRequiredView(source, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
        // cartIcon and cartQuantity share their ids and types with NewMenuFragment's binding.
        target.cartIcon = Utils.castView(Utils.findRequiredView(source, R.id.cartIcon, "field 'cartIcon'"), R.id.cartIcon, "field 'cartIcon'", ImageView.class);
        target.cartQuantity = Utils.castView(Utils.findRequiredView(source, R.id.cartQuantity, "field 'cartQuantity'"), R.id.cartQuantity, "field 'cartQuantity'", TextView.class);
        // categoriesLabel and the other label fields are TextViews and need a TextView or subclass
        // under their ids.
        target.categoriesLabel = Utils.castView(Utils.findRequiredView(source, R.id.categoriesLabel, "field 'categoriesLabel'"), R.id.categoriesLabel, "field 'categoriesLabel'", TextView.class);
        target.checkOut = Utils.castView(Utils.findRequiredView(source, R.id.checkOut, "field 'checkOut'"), R.id.checkOut, "field 'checkOut'", TextView.class);
        target.checkOutMenu = Utils.castView(Utils.findRequiredView(source, R.id.checkOutMenu, "field 'checkOutMenu'"), R.id.checkOutMenu, "field 'checkOutMenu'", RelativeLayout.class);
        target.coordinator = Utils.castView(Utils.findRequiredView(source, R.id.coordinator, "field 'coordinator'"), R.id.coordinator, "field 'coordinator'", LinearLayout.class);
        // Several lists, starting with digitalCoupons, are bound as RecyclerViews; this binding
        // only stores the views and sets no adapter on them.
        target.digitalCoupons = Utils.castView(Utils.findRequiredView(source, R.id.digitalCoupons, "field 'digitalCoupons'"), R.id.digitalCoupons, "field 'digitalCoupons'", RecyclerView.class);
        target.favorites = Utils.castView(Utils.findRequiredView(source, R.id.favorites, "field 'favorites'"), R.id.favorites, "field 'favorites'", RecyclerView.class);
        target.favoritesLabel = Utils.castView(Utils.findRequiredView(source, R.id.favoritesLabel, "field 'favoritesLabel'"), R.id.favoritesLabel, "field 'favoritesLabel'", TextView.class);
        target.feedback = Utils.castView(Utils.findRequiredView(source, R.id.feedback, "field 'feedback'"), R.id.feedback, "field 'feedback'", RelativeLayout.class);
        target.feedbackLabel = Utils.castView(Utils.findRequiredView(source, R.id.feedbackLabel, "field 'feedbackLabel'"), R.id.feedbackLabel, "field 'feedbackLabel'", TextView.class);
        target.findA = Utils.castView(Utils.findRequiredView(source, R.id.findA, "field 'findA'"), R.id.findA, "field 'findA'", TextView.class);
        target.findBranches = Utils.castView(Utils.findRequiredView(source, R.id.findBranches, "field 'findBranches'"), R.id.findBranches, "field 'findBranches'", RelativeLayout.class);
        target.findOur = Utils.castView(Utils.findRequiredView(source, R.id.findOur, "field 'findOur'"), R.id.findOur, "field 'findOur'", TextView.class);
        target.findPromo = Utils.castView(Utils.findRequiredView(source, R.id.findPromo, "field 'findPromo'"), R.id.findPromo, "field 'findPromo'", RelativeLayout.class);
        target.history = Utils.castView(Utils.findRequiredView(source, R.id.history, "field 'history'"), R.id.history, "field 'history'", RelativeLayout.class);
        target.historyLabel = Utils.castView(Utils.findRequiredView(source, R.id.historyLabel, "field 'historyLabel'"), R.id.historyLabel, "field 'historyLabel'", TextView.class);
        // Three dot indicators are bound as StrokeDotsIndicator: indicator, indicatorOption4 and
        // midIndicator, each under its own id, so the layout needs all three.
        target.indicator = Utils.castView(Utils.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'", StrokeDotsIndicator.class);
        target.indicatorOption4 = Utils.castView(Utils.findRequiredView(source, R.id.indicatorOption4, "field 'indicatorOption4'"), R.id.indicatorOption4, "field 'indicatorOption4'", StrokeDotsIndicator.class);
        target.leaveReview = Utils.castView(Utils.findRequiredView(source, R.id.leaveReview, "field 'leaveReview'"), R.id.leaveReview, "field 'leaveReview'", RelativeLayout.class);
        target.leaveUs = Utils.castView(Utils.findRequiredView(source, R.id.leaveUs, "field 'leaveUs'"), R.id.leaveUs, "field 'leaveUs'", TextView.class);
        target.menuCategoryItems = Utils.castView(Utils.findRequiredView(source, R.id.menuCategoryItems, "field 'menuCategoryItems'"), R.id.menuCategoryItems, "field 'menuCategoryItems'", RecyclerView.class);
        target.menuItemSearchShimmer = Utils.castView(Utils.findRequiredView(source, R.id.menuItemSearchShimmer, "field 'menuItemSearchShimmer'"), R.id.menuItemSearchShimmer, "field 'menuItemSearchShimmer'", ShimmerFrameLayout.class);
        // Here the shimmer id is menuItemShimmer; NewMenuFragment's binding looks up
        // menu_item_shimmer for its field of the same name.
        target.menuItemShimmer = Utils.castView(Utils.findRequiredView(source, R.id.menuItemShimmer, "field 'menuItemShimmer'"), R.id.menuItemShimmer, "field 'menuItemShimmer'", ShimmerFrameLayout.class);
        target.menuItemsSearchList = Utils.castView(Utils.findRequiredView(source, R.id.menuItemsSearchList, "field 'menuItemsSearchList'"), R.id.menuItemsSearchList, "field 'menuItemsSearchList'", RecyclerView.class);
        target.midIndicator = Utils.castView(Utils.findRequiredView(source, R.id.midIndicator, "field 'midIndicator'"), R.id.midIndicator, "field 'midIndicator'", StrokeDotsIndicator.class);
        // midSliderContainer is a ConstraintLayout, as are cart, option4, searchBox and
        // totalContainer.
        target.midSliderContainer = Utils.castView(Utils.findRequiredView(source, R.id.midSliderContainer, "field 'midSliderContainer'"), R.id.midSliderContainer, "field 'midSliderContainer'", ConstraintLayout.class);
        target.midSliderViewPager = Utils.castView(Utils.findRequiredView(source, R.id.midSliderViewPager, "field 'midSliderViewPager'"), R.id.midSliderViewPager, "field 'midSliderViewPager'", ViewPager2.class);
        // nestedScrollView has the same id and type as in NewMenuFragment's binding.
        target.nestedScrollView = Utils.castView(Utils.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'"), R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.option4 = Utils.castView(Utils.findRequiredView(source, R.id.option4, "field 'option4'"), R.id.option4, "field 'option4'", ConstraintLayout.class);
        target.orderType = Utils.castView(Utils.findRequiredView(source, R.id.orderType, "field 'orderType'"), R.id.orderType, "field 'orderType'", AppCompatTextView.class);
        // orderTypeContainer is bound with no click handler here; the order-type tap is wired on
        // the cardOrderType view at the end instead.
        target.orderTypeContainer = Utils.castView(Utils.findRequiredView(source, R.id.orderTypeContainer, "field 'orderTypeContainer'"), R.id.orderTypeContainer, "field 'orderTypeContainer'", CardView.class);
        target.ourMenu = Utils.castView(Utils.findRequiredView(source, R.id.ourMenu, "field 'ourMenu'"), R.id.ourMenu, "field 'ourMenu'", TextView.class);
        target.popularNow = Utils.castView(Utils.findRequiredView(source, R.id.popularNow, "field 'popularNow'"), R.id.popularNow, "field 'popularNow'", RecyclerView.class);
        target.popularNowLabel = Utils.castView(Utils.findRequiredView(source, R.id.popularNowLabel, "field 'popularNowLabel'"), R.id.popularNowLabel, "field 'popularNowLabel'", TextView.class);
        target.popularNowViewAll = Utils.castView(Utils.findRequiredView(source, R.id.popularNowViewAll, "field 'popularNowViewAll'"), R.id.popularNowViewAll, "field 'popularNowViewAll'", TextView.class);
        target.promo = Utils.castView(Utils.findRequiredView(source, R.id.promo, "field 'promo'"), R.id.promo, "field 'promo'", TextView.class);
        target.recentOrderLabel = Utils.castView(Utils.findRequiredView(source, R.id.recentOrderLabel, "field 'recentOrderLabel'"), R.id.recentOrderLabel, "field 'recentOrderLabel'", TextView.class);
        target.recentOrderLabelViewAll = Utils.castView(Utils.findRequiredView(source, R.id.recentOrderLabelViewAll, "field 'recentOrderLabelViewAll'"), R.id.recentOrderLabelViewAll, "field 'recentOrderLabelViewAll'", TextView.class);
        target.recentOrders = Utils.castView(Utils.findRequiredView(source, R.id.recentOrders, "field 'recentOrders'"), R.id.recentOrders, "field 'recentOrders'", RecyclerView.class);
        target.searchBox = Utils.castView(Utils.findRequiredView(source, R.id.searchBox, "field 'searchBox'"), R.id.searchBox, "field 'searchBox'", ConstraintLayout.class);
        target.searchCardContainer = Utils.castView(Utils.findRequiredView(source, R.id.searchCardContainer, "field 'searchCardContainer'"), R.id.searchCardContainer, "field 'searchCardContainer'", CardView.class);
        // The search-empty views keep the same ids and types as in NewMenuFragment's binding: a
        // LinearLayout and two AppCompatTextViews.
        target.searchEmptyLayout = Utils.castView(Utils.findRequiredView(source, R.id.searchEmptyLayout, "field 'searchEmptyLayout'"), R.id.searchEmptyLayout, "field 'searchEmptyLayout'", LinearLayout.class);
        target.searchEmptyText = Utils.castView(Utils.findRequiredView(source, R.id.searchEmptyText, "field 'searchEmptyText'"), R.id.searchEmptyText, "field 'searchEmptyText'", AppCompatTextView.class);
        target.searchEmptyTextDesc = Utils.castView(Utils.findRequiredView(source, R.id.searchEmptyTextDesc, "field 'searchEmptyTextDesc'"), R.id.searchEmptyTextDesc, "field 'searchEmptyTextDesc'", AppCompatTextView.class);
        // searchText is an AppCompatEditText, the same class as on the menu screen.
        target.searchText = Utils.castView(Utils.findRequiredView(source, R.id.searchText, "field 'searchText'"), R.id.searchText, "field 'searchText'", AppCompatEditText.class);
        // The field sliderPlaceholder reads the id sliderPlaceHolder, which differs in one
        // letter's case; the field is a plain View, so any view kind passes the cast.
        target.sliderPlaceholder = Utils.castView(Utils.findRequiredView(source, R.id.sliderPlaceHolder, "field 'sliderPlaceholder'"), R.id.sliderPlaceHolder, "field 'sliderPlaceholder'", View.class);
        // sliderViewPager uses the id sliderViewPager here, not slider_view_pager as in
        // NewMenuFragment's binding; like midSliderViewPager and viewPager it must be a
        // ViewPager2.
        target.sliderViewPager = Utils.castView(Utils.findRequiredView(source, R.id.sliderViewPager, "field 'sliderViewPager'"), R.id.sliderViewPager, "field 'sliderViewPager'", ViewPager2.class);
        // tabsLayout is a material TabLayout, bound here with no tabs or listener attached.
        target.tabsLayout = Utils.castView(Utils.findRequiredView(source, R.id.tabsLayout, "field 'tabsLayout'"), R.id.tabsLayout, "field 'tabsLayout'", TabLayout.class);
        target.totalContainer = Utils.castView(Utils.findRequiredView(source, R.id.totalContainer, "field 'totalContainer'"), R.id.totalContainer, "field 'totalContainer'", ConstraintLayout.class);
        // The total text is bound from the id totalPrice, where NewMenuFragment's binding uses
        // tvTotalPrice.
        target.totalPrice = Utils.castView(Utils.findRequiredView(source, R.id.totalPrice, "field 'totalPrice'"), R.id.totalPrice, "field 'totalPrice'", TextView.class);
        target.tvViewAllFavorites = Utils.castView(Utils.findRequiredView(source, R.id.tvViewAllFavorites, "field 'tvViewAllFavorites'"), R.id.tvViewAllFavorites, "field 'tvViewAllFavorites'", TextView.class);
        // viewPager shares its id and ViewPager2 type with NewMenuFragment's binding.
        target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", ViewPager2.class);
        // branches is bound after viewPager; like the other lookups, it stops the constructor if
        // the layout lacks it.
        target.branches = Utils.castView(Utils.findRequiredView(source, R.id.branches, "field 'branches'"), R.id.branches, "field 'branches'", TextView.class);
        // blocker keeps its field and gets a debounced handler calling setBlocker.
        view = Utils.findRequiredView(source, R.id.blocker, "field 'blocker' and method 'setBlocker'");
        target.blocker = Utils.castView(view, R.id.blocker, "field 'blocker'", View.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBlocker();
            }
        });
        // branchName and couponLabel are bound after the blocker; the cast of branchName needs an
        // AppCompatTextView.
        target.branchName = Utils.castView(Utils.findRequiredView(source, R.id.branchName, "field 'branchName'"), R.id.branchName, "field 'branchName'", AppCompatTextView.class);
        target.couponLabel = Utils.castView(Utils.findRequiredView(source, R.id.couponLabel, "field 'couponLabel'"), R.id.couponLabel, "field 'couponLabel'", TextView.class);
        // cardOrderType is looked up only for its click: no field takes it, and its description
        // names just the method, so a missing id reports cardOrderTypeClicked.
        view = Utils.findRequiredView(source, R.id.cardOrderType, "method 'cardOrderTypeClicked'");
        // A tap here calls cardOrderTypeClicked, the same method NewMenuFragment's binding wires
        // to its orderTypeContainer.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cardOrderTypeClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
