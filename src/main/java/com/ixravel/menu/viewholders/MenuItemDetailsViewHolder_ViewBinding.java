/*
 * Looks up each required child view of a menu item details layout by resource id and assigns it,
 * cast to its expected widget type, to the matching public field of a MenuItemDetailsViewHolder.
 * All the work happens in the constructor, so the holder's fields are filled as soon as this
 * binder is built from the holder and its root view. Fields are set one after another, so a
 * failure partway leaves the earlier fields filled and the later ones untouched.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.exit.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.nex3z.flowlayout.FlowLayout;
import butterknife.internal.Utils;

public class MenuItemDetailsViewHolder_ViewBinding implements Unbinder {
    /**
     * Each assignment calls findRequiredView, which throws if the id is absent under source, then
     * castView, which throws if the found view is not the given class. The quoted field name only
     * feeds those error messages. So a layout that drops or retypes any of these twelve views
     * fails here, at bind time, rather than later with a null field in the holder.
     */
    public MenuItemDetailsViewHolder_ViewBinding(MenuItemDetailsViewHolder target, View source) {
        target.nestedScrollView = Utils.castView(Utils.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'"), R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        target.shimmer = Utils.castView(Utils.findRequiredView(source, R.id.shimmer, "field 'shimmer'"), R.id.shimmer, "field 'shimmer'", ShimmerFrameLayout.class);
        target.card = Utils.castView(Utils.findRequiredView(source, R.id.card, "field 'card'"), R.id.card, "field 'card'", CardView.class);
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        target.calories = Utils.castView(Utils.findRequiredView(source, R.id.calories, "field 'calories'"), R.id.calories, "field 'calories'", TextView.class);
        target.description = Utils.castView(Utils.findRequiredView(source, R.id.description, "field 'description'"), R.id.description, "field 'description'", TextView.class);
        target.ingredientsLabel = Utils.castView(Utils.findRequiredView(source, R.id.ingredients_label, "field 'ingredientsLabel'"), R.id.ingredients_label, "field 'ingredientsLabel'", TextView.class);
        // allergensContainer has to be a FlowLayout in the layout; a plain LinearLayout under this
        // id fails the cast.
        target.allergensContainer = Utils.castView(Utils.findRequiredView(source, R.id.allergens_container, "field 'allergensContainer'"), R.id.allergens_container, "field 'allergensContainer'", FlowLayout.class);
        target.sizesContainer = Utils.castView(Utils.findRequiredView(source, R.id.sizes_container, "field 'sizesContainer'"), R.id.sizes_container, "field 'sizesContainer'", LinearLayout.class);
        // The three RecyclerViews are only found and cast here; no adapter or layout manager is
        // attached, so the holder must supply those before any rows appear.
        target.sizesRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.sizes_recycler_view, "field 'sizesRecyclerView'"), R.id.sizes_recycler_view, "field 'sizesRecyclerView'", RecyclerView.class);
        target.modifierGroupsRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.modifier_groups_recycler_view, "field 'modifierGroupsRecyclerView'"), R.id.modifier_groups_recycler_view, "field 'modifierGroupsRecyclerView'", RecyclerView.class);
        target.ingredientsRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.ingredients_recycler_view, "field 'ingredientsRecyclerView'"), R.id.ingredients_recycler_view, "field 'ingredientsRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
