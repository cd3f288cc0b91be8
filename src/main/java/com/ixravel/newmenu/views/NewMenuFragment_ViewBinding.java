/*
 * Binds NewMenuFragment's views with ButterKnife. For each id, the constructor looks up the view
 * under the source root, checks it against the field's declared class and stores it on the target.
 * Four of these views also get a click handler that calls a method on the target. Every lookup is
 * required, so source must hold every id listed here. The first missing or wrongly typed view
 * stops the constructor, leaving the fields before it set and the rest untouched. The constructor
 * must run once the layout is inflated and before the fragment reads any of these fields.
 */
package com.ixravel.newmenu.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import butterknife.internal.Utils;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import com.exit.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tbuonomo.viewpagerdotsindicator.StrokeDotsIndicator;

/**
 * Fills the view fields of NewMenuFragment from its layout and wires its clicks.
 */
public class NewMenuFragment_ViewBinding implements Unbinder {
    public NewMenuFragment_ViewBinding(final NewMenuFragment target, View source) {
        // Holds the current view for the steps that need both a field and a click handler, so one
        // lookup serves both.
        View view;
        // findRequiredView fails with the quoted description if source has no view with this id;
        // castView then fails, with the same text, if the view is not a NestedScrollView.
        target.nestedScrollView = Utils.castView(Utils.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'"), R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        // coordinator must be a CoordinatorLayout here, while the home page binding casts the same
        // id to LinearLayout, so each fragment needs its own layout.
        target.coordinator = Utils.castView(Utils.findRequiredView(source, R.id.coordinator, "field 'coordinator'"), R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
        // appBarLayout is likewise an AppBarLayout here but a LinearLayout in the home page
        // binding.
        target.appBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.mainToolbar = Utils.castView(Utils.findRequiredView(source, R.id.mainToolbar, "field 'mainToolbar'"), R.id.mainToolbar, "field 'mainToolbar'", CollapsingToolbarLayout.class);
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The id here is slider_view_pager, spelled with underscores, while the field is
        // sliderViewPager; renaming either side needs the other kept in step.
        target.sliderViewPager = Utils.castView(Utils.findRequiredView(source, R.id.slider_view_pager, "field 'sliderViewPager'"), R.id.slider_view_pager, "field 'sliderViewPager'", ViewPager2.class);
        target.indicator = Utils.castView(Utils.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'", StrokeDotsIndicator.class);
        // Typed as a plain View, so any view kind in the layout passes the cast.
        target.emptySlider = Utils.castView(Utils.findRequiredView(source, R.id.empty_slider, "field 'emptySlider'"), R.id.empty_slider, "field 'emptySlider'", View.class);
        // The description names both the field and the click method, so a failure message points
        // at both users of this id.
        view = Utils.findRequiredView(source, R.id.orderTypeContainer, "field 'orderTypeContainer' and method 'cardOrderTypeClicked'");
        target.orderTypeContainer = Utils.castView(view, R.id.orderTypeContainer, "field 'orderTypeContainer'", CardView.class);
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still being handled, so a quick double tap calls cardOrderTypeClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cardOrderTypeClicked();
            }
        });
        target.orderType = Utils.castView(Utils.findRequiredView(source, R.id.orderType, "field 'orderType'"), R.id.orderType, "field 'orderType'", AppCompatTextView.class);
        target.branchName = Utils.castView(Utils.findRequiredView(source, R.id.branchName, "field 'branchName'"), R.id.branchName, "field 'branchName'", AppCompatTextView.class);
        target.searchBox = Utils.castView(Utils.findRequiredView(source, R.id.searchBox, "field 'searchBox'"), R.id.searchBox, "field 'searchBox'", ConstraintLayout.class);
        target.space = Utils.castView(Utils.findRequiredView(source, R.id.space, "field 'space'"), R.id.space, "field 'space'", View.class);
        target.cartIcon = Utils.castView(Utils.findRequiredView(source, R.id.cartIcon, "field 'cartIcon'"), R.id.cartIcon, "field 'cartIcon'", ImageView.class);
        target.cartQuantity = Utils.castView(Utils.findRequiredView(source, R.id.cartQuantity, "field 'cartQuantity'"), R.id.cartQuantity, "field 'cartQuantity'", TextView.class);
        target.searchCardContainer = Utils.castView(Utils.findRequiredView(source, R.id.searchCardContainer, "field 'searchCardContainer'"), R.id.searchCardContainer, "field 'searchCardContainer'", CardView.class);
        // Like the order-type card, this view is stored and given a debounced handler, here
        // calling cardSearchClicked on the target.
        view = Utils.findRequiredView(source, R.id.cardSearch, "field 'cardSearch' and method 'cardSearchClicked'");
        target.cardSearch = Utils.castView(view, R.id.cardSearch, "field 'cardSearch'", FrameLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cardSearchClicked();
            }
        });
        target.searchText = Utils.castView(Utils.findRequiredView(source, R.id.searchText, "field 'searchText'"), R.id.searchText, "field 'searchText'", AppCompatEditText.class);
        // The field and the method share the name cardClose; the field holds the view and the
        // method runs on its tap.
        view = Utils.findRequiredView(source, R.id.cardClose, "field 'cardClose' and method 'cardClose'");
        target.cardClose = Utils.castView(view, R.id.cardClose, "field 'cardClose'", FrameLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cardClose();
            }
        });
        target.spaceTwo = Utils.castView(Utils.findRequiredView(source, R.id.spaceTwo, "field 'spaceTwo'"), R.id.spaceTwo, "field 'spaceTwo'", View.class);
        target.tabsLayout = Utils.castView(Utils.findRequiredView(source, R.id.tabsLayout, "field 'tabsLayout'"), R.id.tabsLayout, "field 'tabsLayout'", TabLayout.class);
        // viewPager is a ViewPager2, so the layout must use that class rather than the older
        // ViewPager.
        target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", ViewPager2.class);
        target.menuItemsSearchList = Utils.castView(Utils.findRequiredView(source, R.id.menuItemsSearchList, "field 'menuItemsSearchList'"), R.id.menuItemsSearchList, "field 'menuItemsSearchList'", RecyclerView.class);
        // Five shimmer views are bound, four of them through underscore ids that differ from their
        // camel-case field names.
        target.menuItemSearchShimmer = Utils.castView(Utils.findRequiredView(source, R.id.menuItemSearchShimmer, "field 'menuItemSearchShimmer'"), R.id.menuItemSearchShimmer, "field 'menuItemSearchShimmer'", ShimmerFrameLayout.class);
        target.menuBannerShimmer = Utils.castView(Utils.findRequiredView(source, R.id.menu_banner_shimmer, "field 'menuBannerShimmer'"), R.id.menu_banner_shimmer, "field 'menuBannerShimmer'", ShimmerFrameLayout.class);
        target.menuItemShimmer = Utils.castView(Utils.findRequiredView(source, R.id.menu_item_shimmer, "field 'menuItemShimmer'"), R.id.menu_item_shimmer, "field 'menuItemShimmer'", ShimmerFrameLayout.class);
        target.menuTabsShimmer = Utils.castView(Utils.findRequiredView(source, R.id.menu_tabs_shimmer, "field 'menuTabsShimmer'"), R.id.menu_tabs_shimmer, "field 'menuTabsShimmer'", ShimmerFrameLayout.class);
        target.menuTabsShimmerText = Utils.castView(Utils.findRequiredView(source, R.id.menu_tabs_shimmer_text, "field 'menuTabsShimmerText'"), R.id.menu_tabs_shimmer_text, "field 'menuTabsShimmerText'", ShimmerFrameLayout.class);
        target.searchEmptyLayout = Utils.castView(Utils.findRequiredView(source, R.id.searchEmptyLayout, "field 'searchEmptyLayout'"), R.id.searchEmptyLayout, "field 'searchEmptyLayout'", LinearLayout.class);
        target.searchEmptyText = Utils.castView(Utils.findRequiredView(source, R.id.searchEmptyText, "field 'searchEmptyText'"), R.id.searchEmptyText, "field 'searchEmptyText'", AppCompatTextView.class);
        target.searchEmptyTextDesc = Utils.castView(Utils.findRequiredView(source, R.id.searchEmptyTextDesc, "field 'searchEmptyTextDesc'"), R.id.searchEmptyTextDesc, "field 'searchEmptyTextDesc'", AppCompatTextView.class);
        // noSearchLayout and withSearchLayout must both be FrameLayouts in the layout or the cast
        // fails.
        target.noSearchLayout = Utils.castView(Utils.findRequiredView(source, R.id.noSearchLayout, "field 'noSearchLayout'"), R.id.noSearchLayout, "field 'noSearchLayout'", FrameLayout.class);
        target.withSearchLayout = Utils.castView(Utils.findRequiredView(source, R.id.withSearchLayout, "field 'withSearchLayout'"), R.id.withSearchLayout, "field 'withSearchLayout'", FrameLayout.class);
        target.totalContainer = Utils.castView(Utils.findRequiredView(source, R.id.totalContainer, "field 'totalContainer'"), R.id.totalContainer, "field 'totalContainer'", ConstraintLayout.class);
        // Here the total price text has id tvTotalPrice; NewMenuHomePageFragment's binding reads
        // its total from the id totalPrice instead.
        target.tvTotalPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvTotalPrice, "field 'tvTotalPrice'"), R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
        target.btnViewBag = Utils.castView(Utils.findRequiredView(source, R.id.btnViewBag, "field 'btnViewBag'"), R.id.btnViewBag, "field 'btnViewBag'", TextView.class);
        // blocker is the last view bound; its debounced handler calls setBlocker on each tap that
        // passes the debounce.
        view = Utils.findRequiredView(source, R.id.blocker, "field 'blocker' and method 'setBlocker'");
        target.blocker = Utils.castView(view, R.id.blocker, "field 'blocker'", View.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBlocker();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
