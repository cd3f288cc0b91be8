/*
 * Shows one menu item's detail page and serves as the view side of a menu presenter created in
 * onCreate. onViewCreated picks where the item comes from and hands it to the presenter, which
 * answers through the MenuView callbacks. Sources are a favorite saved in the session, category
 * and item ids, an order flag or a cart position. showItem renders the image, allergens and text,
 * while showItemDetails runs a MenuItemSetupTask that builds sizes, modifiers, combos and the
 * footer. That task and this package's listeners read and write the public fields here, so
 * cartIndex, the size and modifier ids and the base and sandwich items are shared state.
 */
package com.ixravel.menu.views;

import app.menu.MenuPresenter;
import app.menu.MenuPresenter2;
import app.menu.MenuView;

import android.animation.AnimatorInflater;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.d_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ui.ButtonStyler;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import adapters.IngredientsAdapter;
import adapters.ModifierGroupsAdapter;
import adapters.SizesAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.exit.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.nex3z.flowlayout.FlowLayout;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.menu.adapters.CombosListAdapter;
import com.ixravel.solosdk.api.models.objects.Allergen;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import app.prefs.AppSession;
import app.prefs.ConfigProvider;
import app.prefs.DimenUtils;
import app.prefs.PriceFormatter;
import app.prefs.SessionCache;

import home.LifecycleCallbacks;

import constants.AppConstants;

import fonts.AppFonts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import locale.LocaleUtils;

import fragments.BaseFragment;

public class MenuItemFragment extends BaseFragment implements MenuView {

    /**
     * Assigned only through setPresenter in onCreate, and every callback and click handler below
     * dereferences it, so they rely on onCreate having run.
     */
    public MenuPresenter presenter;
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.coordinatorLayout)
    public CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;

    @BindView(R.id.comboslist)
    public RecyclerView combosList;

    @BindView(R.id.image)
    public ImageView image;

    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.description)
    public TextView description;
    @BindView(R.id.calories)
    public TextView calories;

    @BindView(R.id.sizescard)
    public MaterialCardView sizesCard;

    @BindView(R.id.sizes_segmented)
    public SegmentedButtonGroup sizesSegmented;
    @BindView(R.id.minus_button)
    public ImageButton minus;
    @BindView(R.id.quantity)
    public TextView quantity;
    @BindView(R.id.plus_button)
    public ImageButton plus;
    @BindView(R.id.total)
    public TextView total;

    @BindView(R.id.add_button)
    public MaterialButton add;

    @BindView(R.id.modifier_group_rv)
    public RecyclerView modifierGroupsRecyclerView;
    /**
     * Replaced by MenuItemSetupTask on each render that has modifier groups; setItemExpanded
     * writes into its expandedStates map.
     */
    public ModifierGroupsAdapter modifierGroupsAdapter;

    @BindView(R.id.soldout)
    public TextView soldout;

    @BindView(R.id.your_way_rv)
    public RecyclerView yourWayList;

    @BindView(R.id.image_shimmer)
    public ShimmerFrameLayout imageShimmer;

    @BindView(R.id.details_shimmer)
    public ShimmerFrameLayout detailsShimmer;
    @BindView(R.id.ingredients_rv)
    public RecyclerView ingredientsRecyclerView;
    /**
     * Created by MenuItemSetupTask only when the presenter reports ingredients;
     * IngredientChangeListener redraws it after each change.
     */
    public IngredientsAdapter ingredientsAdapter;
    @BindView(R.id.favorite)
    public RelativeLayout favoriteContainer;
    @BindView(R.id.favorite_icon)
    public ImageView favoriteIcon;
    @BindView(R.id.favorite_card)
    public FrameLayout favoriteCard;
    @BindView(R.id.components_shimmer)
    public ShimmerFrameLayout componentsShimmer;
    @BindView(R.id.footer)
    public ConstraintLayout footer;
    /**
     * Written by MenuItemSetupTask at each render and reused by setSandwichOnly and
     * refreshSelectedItem when they show the page again.
     */
    public MenuItem selectedItem;
    public MenuCategory selectedCategory;

    @BindView(R.id.allergens_container)
    public FlowLayout allergensContainer;

    @BindView(R.id.sizes_list)
    public RecyclerView sizesRecyclerView;
    /**
     * Created only when d_2.b(item) is above 3; values of 2 or 3 use the segmented size buttons
     * instead.
     */
    public SizesAdapter sizesAdapter;

    @BindView(R.id.sizes_label)
    public TextView sizesLabel;
    @BindView(R.id.ingredients_label)
    public TextView ingredientsLabel;

    @BindView(R.id.combos_container)
    public ConstraintLayout mealDealsContainer;
    @BindView(R.id.meal_deal_button)
    public SegmentedButton mealDealButton;
    @BindView(R.id.button_type)
    public SegmentedButtonGroup buttonType;
    @BindView(R.id.sandwich_only_button)
    public SegmentedButton sandwichOnlyButton;
    @BindView(R.id.size_first)
    public SegmentedButton sizeFirst;
    @BindView(R.id.size_second)
    public SegmentedButton sizeSecond;
    @BindView(R.id.size_third)
    public SegmentedButton sizeThird;

    /**
     * Id of the last selected size found by configureSizes. refreshSelectedItem compares it with
     * the presenter's query to decide whether to reload.
     */
    public String selectedModifierId;
    /**
     * The last item shown while not sandwich-only; setSandwichOnly returns to it when
     * sandwich-only is turned off.
     */
    public MenuItem baseItem;
    /**
     * Sandwich item cached by setSandwichOnly so later toggles skip presenter.loadMenuItem.
     */
    public MenuItem sandwichItem;
    /**
     * Item id from the combo's sandwich component, set by MenuItemSetupTask; it stays empty until
     * a combo with such a component is shown.
     */
    public String sandwichComponentId = "";
    public LifecycleCallbacks itemListener;
    public CombosListAdapter combosAdapter;
    /**
     * -1 means a new item. Zero or more is an index into the session's cart items taken from the
     * cart_menu_item argument. It turns the add button's label into update and its tap into
     * removeFromCart.
     */
    public int cartIndex = -1;
    public int lastPosition;

    /**
     * Empty means no size chosen yet; with two or three segmented sizes configureSizes fills it
     * with the first size's id.
     */
    public String selectedSizeId = "";
    /**
     * Set false by showItem and true when MenuItemSetupTask starts.
     */
    public boolean isBound;
    /**
     * Set from the favorite argument; when true, the delayed back press after adding to the cart
     * is skipped.
     */
    public boolean returnToMenu = false;
    /**
     * False only while MenuItemSetupTask runs configureSizes.
     */
    public boolean isModifiersReady = false;
    /**
     * Gson snapshot of the first item this instance shows, written once; setSandwichOnly parses it
     * back when baseItem is null.
     */
    public String itemJson;
    /**
     * When true, MenuItemSetupTask builds the modifier adapter even if the presenter reports no
     * groups; the task and ModifierChangeListener set it back to false.
     */
    public boolean needsModifierReload = false;

    /**
     * onItemAddedToCart reads these callbacks. With the no-arg constructor they stay null, and the
     * delayed back navigation after adding is still posted.
     */
    public MenuItemFragment(LifecycleCallbacks itemListener){
        this.itemListener = itemListener;
    }
    /**
     * Android recreates fragments through a public no-argument constructor; an instance built this
     * way has no itemListener.
     */
    public MenuItemFragment(){
    }

    /**
     * Builds no views itself: it posts a MenuItemSetupTask to the UI thread, where runOnUiThread
     * runs it at once if already there. Once the fragment is detached, getActivity() is null and
     * nothing happens.
     */
    @Override
    public void showItemDetails(MenuCategory menuCategory, MenuItem menuItem) {
        try {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (baseActivity != null){
                baseActivity.runOnUiThread(new MenuItemSetupTask(this, baseActivity, menuItem, menuCategory));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Switches between a combo and its sandwich alone. When b is true and a sandwich item is
     * available, cached or loaded by presenter.loadMenuItem from sandwichComponentId, that item is
     * marked sandwich-only and shown. Otherwise the base item, or a copy parsed from itemJson, is
     * marked not sandwich-only. The presenter gets the choice before the page is rebuilt, so the
     * setup task reads the new selection.
     */
    public final void setSandwichOnly(boolean b) {
        MenuItem item = baseItem != null ? baseItem : new Gson().fromJson(itemJson, MenuItem.class);
        MenuItem scdnItem = sandwichItem != null ? sandwichItem : presenter.loadMenuItem(sandwichComponentId);
        // A null sandwich lookup makes a request for sandwich-only fall back to the full item.
        if (scdnItem != null && b) {
            scdnItem.isSandwichOnly = true;
            sandwichItem = scdnItem;
            selectedItem = scdnItem;
        } else {
            item.isSandwichOnly = false;
            selectedItem = item;
        }
        presenter.setItem(selectedItem);
        showItemDetails(selectedCategory, selectedItem);
    }

    @Override
    public void onCategorySelected(int index, MenuCategory menuCategory) {

    }

    @Override
    public void refreshCart() {
        // A host that is not a MainActivity throws ClassCastException here, which is caught and
        // printed.
        try {
            MainActivity baseActivity = (MainActivity) getActivity();
            if (baseActivity != null) {
                baseActivity.refreshCart();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        try {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (baseActivity != null) {
                // Reveals the page with all three shimmer placeholders. showItem later hides the
                // image and details shimmers, and MenuItemSetupTask hides the components one.
                baseActivity.runOnUiThread(() -> {
                    coordinatorLayout.setVisibility(View.VISIBLE);
                    imageShimmer.setVisibility(View.VISIBLE);
                    detailsShimmer.setVisibility(View.VISIBLE);
                    componentsShimmer.setVisibility(View.VISIBLE);
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String msg) {
        try {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (baseActivity != null) {
                // Loading is cleared first, then msg is shown as an alert with an empty title.
                baseActivity.hideLoading();
                baseActivity.showAlert("",msg);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showToast(String message) {
        try {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (baseActivity != null) {
                // Loading is cleared before the short toast, as in showError.
                baseActivity.hideLoading();
                Toast.makeText(baseActivity,message,Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Renders the parts that need no presenter state (image, allergens, name, calories,
     * description) on the UI thread; sizes, modifiers and the footer come from MenuItemSetupTask.
     */
    @Override
    public void showItem(MenuItem currentItem) {

        try {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (baseActivity != null) {
                baseActivity.runOnUiThread(() -> {

                    // Only the first item shown is saved, so later renders of sandwich or size
                    // variants leave alone the copy setSandwichOnly falls back to.
                    if (itemJson == null) {
                        itemJson = new Gson().toJson(currentItem);
                    }

                    mealDealsContainer.setVisibility(View.GONE);
                    isBound = false;
                    String imageUrl = currentItem.getImage();
                    // A null URL, the literal text null in any case, an empty string or any URL
                    // containing default-image.png is replaced by the shared default image URL.
                    if (imageUrl == null ||
                            imageUrl.equalsIgnoreCase("null") ||
                            imageUrl.isEmpty() ||
                            imageUrl.toLowerCase().contains("default-image.png")) {
                        imageUrl = "https://cdn.menuhost.example/system/default-image.png";
                    }

                    Glide.with(baseActivity)
                            .load(imageUrl)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(RequestOptions.fitCenterTransform())
                            .listener(
                                    new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            // The image shimmer goes away whether the load fails
                                            // or succeeds. Returning false lets Glide still place
                                            // its result in the view.
                                            imageShimmer.setVisibility(View.GONE);
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            imageShimmer.setVisibility(View.GONE);
                                            return false;
                                        }
                                    })
                            .into(image);

                    // Flow direction follows the configured language, so allergen chips wrap from
                    // the right in right-to-left layouts.
                    allergensContainer.setRtl(!ConfigProvider.getInstance().isLeftToRight());
                    // Cleared first because showItem can run more than once on the same fragment,
                    // which would otherwise add each allergen again.
                    allergensContainer.removeAllViews();
                    for (Allergen allergen : currentItem.getAllergens()) {
                        View allergenView = LayoutInflater
                                .from(baseActivity)
                                .inflate(R.layout.item_allergen, allergensContainer, false);

                        ImageView allergenIcon = allergenView.findViewById(R.id.icon);
                        String icon = allergen.getAttributes().getIcon();
                        // Same rules as the item image; a rejected icon is hidden and no request
                        // is made.
                        if (icon == null ||
                                icon.equalsIgnoreCase("null") ||
                                icon.isEmpty() ||
                                icon.toLowerCase().contains("default-image.png")) {
                            allergenIcon.setVisibility(View.GONE);
                        } else {
                            Glide.with(baseActivity).load(icon)
                                    .apply(RequestOptions.centerCropTransform())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .listener(new AllergenIconListener(allergenIcon))
                                    .into(allergenIcon);
                        }

                        TextView allergenName = allergenView.findViewById(R.id.value);
                        allergenName.setTypeface(AppFonts.instance.regular);
                        allergenName.setText(allergen.getAttributes().getName());

                        allergensContainer.addView(allergenView);
                    }


                    name.setText(currentItem.getName(ConfigProvider.getInstance().getLanguage()));

                    // A usable calories text wins. An empty, null or "0" text falls back to the
                    // integer count, and the line is hidden when that count is also 0. Example:
                    // text "0" with count 250 shows the translated calories label, a space, then
                    // 250.
                    String calorieCount = currentItem.getCalories();
                    int calorieCountInt = currentItem.getCalorieCount();
                    if (calorieCount == null || calorieCount.isEmpty() || calorieCount.trim().equals("null") || calorieCount.trim().equals("0")) {
                        if (calorieCountInt == 0) {
                            calories.setVisibility(View.GONE);
                        } else {
                            calories.setText(SessionCache
                                    .getInstance()
                                    .translate("calories") + " " + calorieCountInt);
                            calories.setVisibility(View.VISIBLE);
                        }
                    } else {
                        calories.setText(SessionCache
                                .getInstance()
                                .translate("calories") + " " + calorieCount);
                        calories.setVisibility(View.VISIBLE);
                    }

                    String itemDescription = currentItem.getDescription(ConfigProvider.getInstance().getLanguage());
                    // Besides null and empty, the literal string null also counts as no
                    // description.
                    if (itemDescription != null && !itemDescription.isEmpty() && !itemDescription.equals("null")) {
                        description.setText(itemDescription);
                        description.setVisibility(View.VISIBLE);
                    } else {
                        description.setVisibility(View.GONE);
                    }

                    // The details shimmer is hidden only after all text has been set.
                    detailsShimmer.setVisibility(View.GONE);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets up the size picker for item and passes its selected size to the presenter. The value of
     * d_2.b(item) picks the control: 2 or 3 uses the segmented buttons, above 3 uses a
     * SizesAdapter list, and 1 or less hides the card.
     */
    public final void configureSizes(MenuItem item) {
        VisibilityConfig config = item.getSizes().getAttributes().getVisibilityConfig();
        boolean shouldHide;
        if (config != null) {
            // shouldHide is false only when a visibility config exists, its initial value is
            // hidden and the size type is not drinks; that case hides the card and skips the rest.
            // Example: hidden with type drinks gives true, so sizes are still set up.
            shouldHide = !(config.getInitialValue().equalsIgnoreCase("hidden") &&
                    !item.getSizes().getAttributes().getType().equalsIgnoreCase("drinks"));
        } else {
            shouldHide = true;
        }

        if (shouldHide) {
            if (d_2.b(item) > 1) {
                if (d_2.b(item) <= 3) {
                    // Within this branch the value is 2 or 3, so the second button always shows
                    // and the third only for 3.
                    sizeSecond.setVisibility(d_2.b(item) >= 2 ? View.VISIBLE : View.GONE);
                    sizeThird.setVisibility(d_2.b(item) == 3 ? View.VISIBLE : View.GONE);

                    // A stored id other than the first size's is cleared, so the labels are
                    // rewritten below. An id equal to the first size's keeps the labels set on an
                    // earlier call.
                    if (!selectedSizeId.equals(item.getSizes().getModifierItems().get(0).getId())) {
                        selectedSizeId = "";
                    }

                    if (selectedSizeId.isEmpty()) {
                        switch (d_2.b(item)) {
                            // Case 3 falls through to case 2: three sizes set all three labels,
                            // two sizes set the first two, and both store the first size's id.
                            case 3:
                                sizeThird.setText(item.getSizes().getModifierItems().get(2).getAttributes().getName());
                            case 2:
                                sizeSecond.setText(item.getSizes().getModifierItems().get(1).getAttributes().getName());
                                sizeFirst.setText(item.getSizes().getModifierItems().get(0).getAttributes().getName());
                                selectedSizeId = item.getSizes().getModifierItems().get(0).getId();
                                break;
                            default:
                                break;
                        }
                    }

                    // The group moves to the index, in the sizes list, of the first entry this
                    // iterator yields with its selected flag set, without animation.
                    Iterator sizeIterator = androidx.activity.e.e(item);
                    while (sizeIterator.hasNext()) {
                        ModifierItem modifierItem = (ModifierItem) sizeIterator.next();
                        if (modifierItem.getAttributes().isSelected()) {
                            sizesSegmented.setPosition(item.getSizes().getModifierItems().indexOf(modifierItem), false);
                            break;
                        }
                    }

                    // A new listener replaces the earlier one every time this runs.
                    sizesSegmented.setOnPositionChangedListener(new SizeButtonsListener(this, item));

                    sizesCard.setVisibility(View.VISIBLE);
                } else {
                    try {
                        FragmentActivity fragmentActivity = getActivity();
                        if (fragmentActivity != null) {
                            sizesAdapter = new SizesAdapter(fragmentActivity, presenter);
                            sizesAdapter.listener = new SizeListListener(this, 8);
                            sizesRecyclerView.setAdapter(sizesAdapter);
                            sizesCard.setVisibility(View.GONE);
                            sizesLabel.setVisibility(View.VISIBLE);
                            sizesRecyclerView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                sizesCard.setVisibility(View.GONE);
            }

            // Each selected entry is sent to the presenter as the query, so when several are
            // selected the last one ends up in selectedModifierId.
            Iterator selectedIterator = androidx.activity.e.e(item);
            while (selectedIterator.hasNext()) {
                ModifierItem modifierItem = (ModifierItem) selectedIterator.next();
                if (modifierItem.getAttributes().isSelected()) {
                    selectedModifierId = modifierItem.getId();
                    presenter.setQuery(selectedModifierId);
                }
            }
        } else {
            sizesCard.setVisibility(View.GONE);
        }
    }

    @Override
    public final void updateFavoriteIcon(MenuItem menuItem) {
        // Red only when a user is logged in and the item id is among the session favorites; grey
        // otherwise, including for logged-out users whose cached favorites contain the id.
        if (AppSession.instance.isLoggedIn() && SessionCache.getInstance()
                .getFavorites()
                .contains(menuItem.getId())) {
            favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
        } else {
            favoriteIcon.setColorFilter(Color.parseColor("#DEDEDE"));
        }
    }

    @Override
    public void updateQuantity(int quantityToSet) {

        // At quantity 1 the minus button can't be focused or clicked and turns grey, so it cannot
        // lower the quantity below 1; above 1 it takes the session's main color.
        minus.setFocusable(quantityToSet != 1);
        minus.setClickable(quantityToSet != 1);
        minus.setColorFilter(Color.parseColor(quantityToSet == 1 ?
                        "#BEBEBE" :
                        SessionCache
                                .getInstance()
                                .getColorMain()),
                PorterDuff.Mode.SRC_IN);
        // Digits pass through localizeDigits before display.
        quantity.setText(PriceFormatter.localizeDigits(String.valueOf(quantityToSet)));

    }

    @Override
    public void updateTotal(double amount) {
        total.setText(PriceFormatter.formatPrice(amount));
    }

    @Override
    public void setItemExpanded(boolean b, int groupPosition) {
        // The state lives in the adapter's map so it survives rebinding, and only that group's row
        // is redrawn.
        modifierGroupsAdapter.expandedStates.put(groupPosition, b);
        modifierGroupsAdapter.notifyItemChanged(groupPosition);
    }

    @Override
    public void refreshSelectedItem() {

        // Reloads only when the presenter's query differs from selectedModifierId: the presenter
        // picks the item for that modifier, makes it current, and the page is rebuilt through
        // showItemDetails.
        if (!presenter.getQuery().equals(selectedModifierId)) {
            MenuItem item = presenter.selectModifierItem(selectedModifierId);
            presenter.setCurrentItem(item);
            showItemDetails(selectedCategory, item);
        }

    }

    @Override
    public void logAddToCart() {
        // Logs only once the shared add-to-cart bundle has been filled; a detached fragment logs
        // nothing.
        if (AppConstants.addToCartBundle != null) {
            try {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    FirebaseAnalytics.getInstance(activity)
                            .logEvent("add_to_cart_event", AppConstants.addToCartBundle);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onItemAddedToCart(MenuItem item) {
        // The cast is outside the try, so a host that is not a MainActivity makes this method
        // throw instead of printing a stack trace.
        MainActivity baseActivity = (MainActivity) getActivity();
        if (baseActivity != null) {

            try {
                baseActivity.updateCartBadge(SessionCache.getInstance().getCartItemCount());

                Vibrator vibrator = (Vibrator) baseActivity.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    // API 26 and later get a 500 ms one-shot effect; older devices use the
                    // deprecated duration call with 100 ms.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(100);
                    }
                }

                baseActivity.hideLoading();

                Toast.makeText(baseActivity,
                        SessionCache.getInstance().translate("item_added_to_cart"),
                        Toast.LENGTH_SHORT)
                        .show();

                LifecycleCallbacks itemListener = this.itemListener;
                item.getAttributes().getImage();
                DimenUtils.dpToPx(baseActivity, 16);
                // The callbacks may be null when the fragment was built without them; the
                // delayed navigation is posted either way.

                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // Runs one second after posting on the main looper. The task holds
                    // baseActivity rather than the fragment and does not check whether the
                    // fragment is still attached.
                    if (!returnToMenu) {
                        baseActivity.onBackPressed();
                    } else {
                        Objects.requireNonNull(baseActivity);
                    }
                }, 1000);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void trackEvent(String eventName, HashMap<String, String> elements, String nameSpace, double value) {
        try {
            // Forwards to MainActivity; a detached fragment drops the event, and another host type
            // drops it through the caught cast exception.
            MainActivity baseActivity = (MainActivity) getActivity();
            if (baseActivity != null){
                baseActivity.trackEvent(eventName, elements, nameSpace, value);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onStoreChanged(Store store) {

    }

    @Override
    public void onCampaignSelected(Campaign campaign) {

    }

    @Override
    public void onItemsUpdated(ArrayList<MenuItem> menuItems) {

    }

    @Override
    public void onItemsSorted(ArrayList<MenuItem> unsorted) {

    }

    @Override
    public void onCampaignsLoaded(List<Campaign> campaigns) {

    }

    @Override
    public void onCategoriesLoaded(boolean b, List<MenuCategory> categories) {

    }

    @Override
    public void onFavoritesLoaded(boolean loaded, final ArrayList<Favorite> favorites) {

    }

    @Override
    public void onItemUpdated() {
        try {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (baseActivity != null) {
                // Clears loading and leaves the page, then shows the toast using the activity
                // reference taken before the back press.
                baseActivity.hideLoading();
                baseActivity.onBackPressed();
                Toast.makeText(baseActivity,
                        SessionCache.getInstance().translate("item_updated"),
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemsLoaded(ArrayList<MenuItem> menuItems) {

    }

    @Override
    public void onDataReset() {

    }

    @Override
    public void onItemSelected(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public void onCategoryChanged(MenuCategory menuCategory) {

    }

    @Override
    public void onMessageReceived(String message) {

    }

    @Override
    public void onFavoriteChanged(boolean state, String itemId) {

    }

    @Override
    public void onItemImageLoaded(MenuItem item, ImageView imageView) {

    }

    @Override
    public void setPresenter(Object presenter) {
        // Takes Object to match MenuView; anything that is not a MenuPresenter throws
        // ClassCastException.
        this.presenter = (MenuPresenter) presenter;
    }

    @Override
    public void showDialog(String message, String title) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        LocaleUtils.showDialog(requireContext(), message, title);
    }

    @Override
    public String translate(String key) {
        return LocaleUtils.translate(requireContext(), key);
    }

    @Override
    public void onTextReceived(String translateKey, String text) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setRetainInstance keeps this instance, with its presenter and item fields, across
        // configuration changes, so the presenter is created once here rather than per view.
        setRetainInstance(true);
        setPresenter(new MenuPresenter2(this));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_menu_item, container, false);
        // Binds every @BindView field to the inflated layout; they stay null until this runs.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.start();

        try {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (baseActivity != null) {

                // A favorite saved in the session takes priority over the arguments, and both its
                // category and item must be set.
                if (SessionCache.getInstance().getFavoriteMenuCategory() != null &&
                        SessionCache.getInstance().getFavoriteMenuItem() != null) {
                    try {
                        // showLoading runs only when the concept key equals this fixed value; an
                        // exception from the lookup, such as a null key, is printed and the flow
                        // continues.
                        if (SessionCache.getInstance()
                                .getConceptKey()
                                .equalsIgnoreCase("OXhd2WNMVwQ")) {
                            baseActivity.showLoading();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    presenter.setSelectedCategory(SessionCache.getInstance().getFavoriteMenuCategory());
                    presenter.setItem(SessionCache.getInstance().getFavoriteMenuItem());
                    showItemDetails(presenter.getSelectedCategory(), presenter.getSelectedItem());

                    // Clearing both means the saved favorite is used once, so the second check
                    // later in this method sees null and handles the arguments instead.
                    SessionCache.getInstance().saveFavoriteMenuCategory(null);
                    SessionCache.getInstance().saveFavoriteMenuItem(null);

                    presenter.toggleFavorite(true);
                } else {
                    Bundle bundle = getArguments();
                    if (bundle != null) {

                        // Only an explicit favorite key changes returnToMenu; without it the flag
                        // keeps its value, false by default.
                        if (bundle.containsKey("favorite")) {
                            returnToMenu = bundle.getBoolean("favorite");
                        }

                        // A true order_type adds to the cart straight away and skips loading by
                        // ids or cart position.
                        if (bundle.containsKey("order_type") && bundle.getBoolean("order_type")) {
                            presenter.addToCart();
                        } else {
                            // Both ids are required; the presenter selects the category before
                            // loading the item, and showing it is left to the presenter's
                            // callbacks.
                            if (bundle.containsKey("menu_category_id") && bundle.containsKey("menu_item_id")) {
                                try {
                                    if (SessionCache.getInstance()
                                            .getConceptKey()
                                            .equalsIgnoreCase("OXhd2WNMVwQ")) {
                                        baseActivity.showLoading();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                String catId = bundle.getString("menu_category_id");
                                String itemId = bundle.getString("menu_item_id");
                                this.presenter.selectCategoryById(catId);
                                this.presenter.loadItem(false, itemId);
                            } else {
                                if (bundle.containsKey("cart_menu_item")) {
                                    // cartIndex is stored before the range check below.
                                    cartIndex = bundle.getInt("cart_menu_item");
                                    List<MenuItem> cartMenuItems = SessionCache.getInstance().getCartMenuItems();

                                    if (cartMenuItems != null) {
                                        // Only the upper bound is checked, and an index at or
                                        // above the cart size shows nothing.
                                        if (cartIndex < cartMenuItems.size()) {
                                            try {
                                                if (SessionCache.getInstance()
                                                        .getConceptKey()
                                                        .equalsIgnoreCase("OXhd2WNMVwQ")) {
                                                    baseActivity.showLoading();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            MenuItem currentItem = cartMenuItems.get(cartIndex);
                                            this.presenter.selectCategoryOf(currentItem);
                                            this.presenter.setItem(currentItem);
                                            // onViewCreated runs on the UI thread, so the setup
                                            // task posted by showItemDetails runs immediately and
                                            // updateFreeModifiers follows the finished render.
                                            this.showItemDetails(presenter.getSelectedCategory(),
                                                    presenter.getSelectedItem());
                                            this.presenter.updateFreeModifiers();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The same selection runs a second time, outside the activity check
        if (SessionCache.getInstance().getFavoriteMenuCategory() != null &&
                SessionCache.getInstance().getFavoriteMenuItem() != null) {
            try {
                if (SessionCache.getInstance()
                        .getConceptKey()
                        .equalsIgnoreCase("OXhd2WNMVwQ")) {
                    ((BaseActivity) getActivity()).showLoading();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            presenter.setSelectedCategory(SessionCache.getInstance().getFavoriteMenuCategory());
            presenter.setItem(SessionCache.getInstance().getFavoriteMenuItem());
            showItemDetails(presenter.getSelectedCategory(), presenter.getSelectedItem());

            SessionCache.getInstance().saveFavoriteMenuCategory(null);
            SessionCache.getInstance().saveFavoriteMenuItem(null);

            presenter.toggleFavorite(true);
        } else {
            // When the first pass already handled the arguments, they are handled here a second
            // time, except adding to the cart.
            Bundle bundle = getArguments();
            if (bundle != null) {

                if (bundle.containsKey("favorite")) {
                    returnToMenu = bundle.getBoolean("favorite");
                }

                if (bundle.containsKey("order_type") && bundle.getBoolean("order_type")) {
                    // addToCart here runs only when there is no activity, the one case where the
                    // first pass above did nothing.
                    if (getActivity() == null) {
                        presenter.addToCart();
                    }
                } else {
                    if (bundle.containsKey("menu_category_id") && bundle.containsKey("menu_item_id")) {
                        try {
                            if (SessionCache.getInstance()
                                    .getConceptKey()
                                    .equalsIgnoreCase("OXhd2WNMVwQ")) {
                                ((BaseActivity) getActivity()).showLoading();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String catId = bundle.getString("menu_category_id");
                        String itemId = bundle.getString("menu_item_id");
                        this.presenter.selectCategoryById(catId);
                        this.presenter.loadItem(false, itemId);
                    } else {
                        if (bundle.containsKey("cart_menu_item")) {
                            cartIndex = bundle.getInt("cart_menu_item");
                            List<MenuItem> cartMenuItems = SessionCache.getInstance().getCartMenuItems();

                            if (cartMenuItems != null) {
                                if (cartIndex < cartMenuItems.size()) {
                                    try {
                                        if (SessionCache.getInstance()
                                                .getConceptKey()
                                                .equalsIgnoreCase("OXhd2WNMVwQ")) {
                                            ((BaseActivity) getActivity()).showLoading();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    MenuItem currentItem = cartMenuItems.get(cartIndex);
                                    this.presenter.selectCategoryOf(currentItem);
                                    this.presenter.setItem(currentItem);
                                    this.showItemDetails(presenter.getSelectedCategory(),
                                            presenter.getSelectedItem());
                                    this.presenter.updateFreeModifiers();
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    public final void setupTranslations() {
        // Labels use translated text, with English fallbacks where one is given.
        mealDealButton.setText(SessionCache
                .getInstance()
                .translateOrDefault("meal_deal", "Meal Deal"));
        ButtonStyler.setTranslatedText("pick_meal_size_caps", "PICK MEAL SIZE", sizesLabel);
        ButtonStyler.setTranslatedText("ingredients", ingredientsLabel);
    }

    @Override
    public final void setupViews() {

        try {
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity != null) {
                appbar.setStateListAnimator(AnimatorInflater.loadStateListAnimator(fragmentActivity, R.animator.appbar_elevation));

                sizesRecyclerView.setLayoutManager(new LinearLayoutManager(fragmentActivity));
                // Change animations are turned off for modifier groups so notifyItemChanged from
                // setItemExpanded and ModifierChangeListener redraws a row without a cross-fade.
                modifierGroupsRecyclerView.setLayoutManager(new LinearLayoutManager(fragmentActivity));
                ((SimpleItemAnimator) modifierGroupsRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

                ingredientsRecyclerView.setLayoutManager(new LinearLayoutManager(fragmentActivity));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The quantity buttons only call the presenter; the shown number changes only through
        // updateQuantity.
        minus.setOnClickListener(view -> presenter.changeQuantity(false));

        plus.setOnClickListener(view -> presenter.changeQuantity(true));
    }
}
