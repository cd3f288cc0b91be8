/*
 * Fills the item screen's view fields from one inflated layout, each by a required lookup followed
 * by a type check. Every view listed must be present under the source view and must be of the
 * stated class. Otherwise the constructor throws an IllegalStateException naming the field from
 * the given description text, so a layout change that drops or retypes any of these ids fails here
 * and not at the field's first use.
 */
package com.ixravel.menu.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.nex3z.flowlayout.FlowLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.exit.android.R;

/**
 * Binds the item screen's views by their ids in fragment_menu_item.
 */
public class MenuItemFragment_ViewBinding implements Unbinder {
  /**
   * Lookups search only source and its descendants, so source must contain every id below. The
   * assignments run in order, so when a view is missing, the fields before it are already set and
   * the rest stay unset.
   */
  public MenuItemFragment_ViewBinding(MenuItemFragment target, View source) {
    // The quoted text only feeds the exception message while the id does the lookup, so a renamed
    // field keeps binding but reports its old name until the text is changed too.
    target.coordinatorLayout = Utils.castView(Utils.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'"), R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appbar = Utils.castView(Utils.findRequiredView(source, R.id.appbar, "field 'appbar'"), R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // Field and id names differ in places: combosList binds comboslist and sizesCard binds
    // sizescard, so renaming either side means changing this line with it.
    target.combosList = Utils.castView(Utils.findRequiredView(source, R.id.comboslist, "field 'combosList'"), R.id.comboslist, "field 'combosList'", RecyclerView.class);
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.description = Utils.castView(Utils.findRequiredView(source, R.id.description, "field 'description'"), R.id.description, "field 'description'", TextView.class);
    target.calories = Utils.castView(Utils.findRequiredView(source, R.id.calories, "field 'calories'"), R.id.calories, "field 'calories'", TextView.class);
    target.sizesCard = Utils.castView(Utils.findRequiredView(source, R.id.sizescard, "field 'sizesCard'"), R.id.sizescard, "field 'sizesCard'", MaterialCardView.class);
    // The sizes are bound twice, as this segmented group with its three buttons further down and
    // as the sizes_list recycler, so the layout must carry both.
    target.sizesSegmented = Utils.castView(Utils.findRequiredView(source, R.id.sizes_segmented, "field 'sizesSegmented'"), R.id.sizes_segmented, "field 'sizesSegmented'", SegmentedButtonGroup.class);
    // minus, plus and add bind the ids minus_button, plus_button and add_button, as ImageButton,
    // ImageButton and MaterialButton.
    target.minus = Utils.castView(Utils.findRequiredView(source, R.id.minus_button, "field 'minus'"), R.id.minus_button, "field 'minus'", ImageButton.class);
    target.quantity = Utils.castView(Utils.findRequiredView(source, R.id.quantity, "field 'quantity'"), R.id.quantity, "field 'quantity'", TextView.class);
    target.plus = Utils.castView(Utils.findRequiredView(source, R.id.plus_button, "field 'plus'"), R.id.plus_button, "field 'plus'", ImageButton.class);
    target.total = Utils.castView(Utils.findRequiredView(source, R.id.total, "field 'total'"), R.id.total, "field 'total'", TextView.class);
    target.add = Utils.castView(Utils.findRequiredView(source, R.id.add_button, "field 'add'"), R.id.add_button, "field 'add'", MaterialButton.class);
    target.modifierGroupsRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.modifier_group_rv, "field 'modifierGroupsRecyclerView'"), R.id.modifier_group_rv, "field 'modifierGroupsRecyclerView'", RecyclerView.class);
    target.soldout = Utils.castView(Utils.findRequiredView(source, R.id.soldout, "field 'soldout'"), R.id.soldout, "field 'soldout'", TextView.class);
    target.yourWayList = Utils.castView(Utils.findRequiredView(source, R.id.your_way_rv, "field 'yourWayList'"), R.id.your_way_rv, "field 'yourWayList'", RecyclerView.class);
    // Three shimmer placeholders are required: image_shimmer and details_shimmer here, and
    // components_shimmer further down.
    target.imageShimmer = Utils.castView(Utils.findRequiredView(source, R.id.image_shimmer, "field 'imageShimmer'"), R.id.image_shimmer, "field 'imageShimmer'", ShimmerFrameLayout.class);
    target.detailsShimmer = Utils.castView(Utils.findRequiredView(source, R.id.details_shimmer, "field 'detailsShimmer'"), R.id.details_shimmer, "field 'detailsShimmer'", ShimmerFrameLayout.class);
    target.ingredientsRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.ingredients_rv, "field 'ingredientsRecyclerView'"), R.id.ingredients_rv, "field 'ingredientsRecyclerView'", RecyclerView.class);
    // favoriteContainer binds the id favorite as a RelativeLayout, while favorite_card must be a
    // FrameLayout; changing either view's class in the layout fails the cast check.
    target.favoriteContainer = Utils.castView(Utils.findRequiredView(source, R.id.favorite, "field 'favoriteContainer'"), R.id.favorite, "field 'favoriteContainer'", RelativeLayout.class);
    target.favoriteIcon = Utils.castView(Utils.findRequiredView(source, R.id.favorite_icon, "field 'favoriteIcon'"), R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
    target.favoriteCard = Utils.castView(Utils.findRequiredView(source, R.id.favorite_card, "field 'favoriteCard'"), R.id.favorite_card, "field 'favoriteCard'", FrameLayout.class);
    target.componentsShimmer = Utils.castView(Utils.findRequiredView(source, R.id.components_shimmer, "field 'componentsShimmer'"), R.id.components_shimmer, "field 'componentsShimmer'", ShimmerFrameLayout.class);
    target.footer = Utils.castView(Utils.findRequiredView(source, R.id.footer, "field 'footer'"), R.id.footer, "field 'footer'", ConstraintLayout.class);
    // allergensContainer must be a FlowLayout from the flow layout library, not a platform layout,
    // or the cast check throws.
    target.allergensContainer = Utils.castView(Utils.findRequiredView(source, R.id.allergens_container, "field 'allergensContainer'"), R.id.allergens_container, "field 'allergensContainer'", FlowLayout.class);
    target.sizesRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.sizes_list, "field 'sizesRecyclerView'"), R.id.sizes_list, "field 'sizesRecyclerView'", RecyclerView.class);
    target.sizesLabel = Utils.castView(Utils.findRequiredView(source, R.id.sizes_label, "field 'sizesLabel'"), R.id.sizes_label, "field 'sizesLabel'", TextView.class);
    target.ingredientsLabel = Utils.castView(Utils.findRequiredView(source, R.id.ingredients_label, "field 'ingredientsLabel'"), R.id.ingredients_label, "field 'ingredientsLabel'", TextView.class);
    // mealDealsContainer binds the id combos_container, so a search for a meal-deal id in the
    // layout will not find it.
    target.mealDealsContainer = Utils.castView(Utils.findRequiredView(source, R.id.combos_container, "field 'mealDealsContainer'"), R.id.combos_container, "field 'mealDealsContainer'", ConstraintLayout.class);
    target.mealDealButton = Utils.castView(Utils.findRequiredView(source, R.id.meal_deal_button, "field 'mealDealButton'"), R.id.meal_deal_button, "field 'mealDealButton'", SegmentedButton.class);
    target.buttonType = Utils.castView(Utils.findRequiredView(source, R.id.button_type, "field 'buttonType'"), R.id.button_type, "field 'buttonType'", SegmentedButtonGroup.class);
    target.sandwichOnlyButton = Utils.castView(Utils.findRequiredView(source, R.id.sandwich_only_button, "field 'sandwichOnlyButton'"), R.id.sandwich_only_button, "field 'sandwichOnlyButton'", SegmentedButton.class);
    // sizeFirst, sizeSecond and sizeThird are fixed to three segmented buttons, so the layout must
    // have all three ids whatever number of sizes an item has.
    target.sizeFirst = Utils.castView(Utils.findRequiredView(source, R.id.size_first, "field 'sizeFirst'"), R.id.size_first, "field 'sizeFirst'", SegmentedButton.class);
    target.sizeSecond = Utils.castView(Utils.findRequiredView(source, R.id.size_second, "field 'sizeSecond'"), R.id.size_second, "field 'sizeSecond'", SegmentedButton.class);
    target.sizeThird = Utils.castView(Utils.findRequiredView(source, R.id.size_third, "field 'sizeThird'"), R.id.size_third, "field 'sizeThird'", SegmentedButton.class);
  }

  /**
   * Nothing is released here: the fields set above keep their views after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
