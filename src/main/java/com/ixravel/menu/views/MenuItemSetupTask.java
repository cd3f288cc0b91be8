/*
 * Builds everything on the item page that depends on presenter state, and runs on the UI thread
 * each time showItemDetails is called. It wires the favorite toggle and logs an item view, then
 * sets up sizes, modifier groups, ingredients, quantity and the add button. After that it handles
 * combos and the sandwich-only toggle, recalculates the price and applies sold-out styling. It
 * keeps no state beyond its constructor arguments: results go into the fragment's public fields
 * and adapters, and the listeners it creates reach the fragment through it.
 */
package com.ixravel.menu.views;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Parcelable;
import android.view.View;

import ui.ButtonStyler;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import adapters.IngredientsAdapter;
import adapters.ModifierGroupsAdapter;

import com.exit.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.menu.adapters.CombosListAdapter;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.prefs.AppSession;
import app.prefs.ConfigProvider;
import app.prefs.SessionCache;

public final class MenuItemSetupTask implements Runnable {

    public final MenuItemFragment owner;
    public final BaseActivity baseActivity;
    /**
     * The item this render is for; the listeners made here keep reading this same object rather
     * than the fragment's later selection.
     */
    public final MenuItem menuItem;
    public final MenuCategory menuCategory;

    public MenuItemSetupTask(MenuItemFragment owner, BaseActivity baseActivity, MenuItem menuItem, MenuCategory menuCategory) {
        this.owner = owner;
        this.baseActivity = baseActivity;
        this.menuItem = menuItem;
        this.menuCategory = menuCategory;
    }

    @Override
    public void run() {

        owner.favoriteContainer.setOnClickListener(new FavoriteClickListener(this));
        owner.updateFavoriteIcon(menuItem);
        // INVISIBLE keeps the card's space, and logged-out users and combos never see the favorite
        // button.
        owner.favoriteCard.setVisibility(AppSession.instance.isLoggedIn() && !menuItem.isCombo ? View.VISIBLE : View.INVISIBLE);

        HashMap<String, String> map = new HashMap<>();
        map.put("Item ID", menuItem.getId());
        map.put("Item Name", menuItem.getAttributes().getName());
        owner.trackEvent("ItemView", map, null, 0);

        owner.isBound = true;
        // isModifiersReady is false only while configureSizes runs.
        owner.isModifiersReady = false;
        owner.configureSizes(menuItem);
        owner.isModifiersReady = true;

        // Modifier groups are rebuilt when the fragment asked for a reload or the presenter has
        // any; otherwise the list is hidden and the previous adapter stays attached.
        if (owner.needsModifierReload || owner.presenter.getModifierGroupCount() > 0) {
            HashMap<Integer, Boolean> expanded = new HashMap<>();
            // A group starts expanded when it has no free modifiers. Example: free counts 0, 2, 0
            // give {0: true, 1: false, 2: true}. indexOf returns the first equal group, so equal
            // groups share one key.
            for (ModifierGroup group : menuItem.getModifierGroups()) {
                expanded.put(menuItem.getModifierGroups().indexOf(group),
                        group.getAttributes().getFreeModifiersCount() == 0);
            }
            owner.needsModifierReload = false;
            owner.modifierGroupsAdapter = new ModifierGroupsAdapter(baseActivity, owner.presenter, expanded);
            owner.modifierGroupsAdapter.listener = new ModifierChangeListener(this);
            owner.modifierGroupsRecyclerView.setAdapter(owner.modifierGroupsAdapter);
            owner.modifierGroupsRecyclerView.setVisibility(View.VISIBLE);
        } else {
            owner.modifierGroupsRecyclerView.setVisibility(View.GONE);
        }

        if (owner.presenter.getIngredientCount() > 0) {
            // Whenever ingredients exist, the label switches to the remove-ingredients text
            // instead of the plain ingredients text from setupTranslations.
            ButtonStyler.setTranslatedText("remove_ingredients_caps","REMOVE INGREDIENTS",owner.ingredientsLabel);
            owner.ingredientsAdapter = new IngredientsAdapter(baseActivity, owner.presenter);
            owner.ingredientsAdapter.listener = new IngredientChangeListener(this);
            owner.ingredientsRecyclerView.setAdapter(owner.ingredientsAdapter);

            owner.ingredientsLabel.setVisibility(View.VISIBLE);
            owner.ingredientsRecyclerView.setVisibility(View.VISIBLE);
        } else {
            owner.ingredientsLabel.setVisibility(View.GONE);
            owner.ingredientsRecyclerView.setVisibility(View.GONE);
        }

        // The minus state comes from the item's own quantity here, and updateQuantity then applies
        // the same rule and sets the digits.
        owner.minus.setFocusable(menuItem.getAttributes().getQuantity() != 1);
        owner.minus.setClickable(menuItem.getAttributes().getQuantity() != 1);
        owner.minus.setColorFilter(
                Color.parseColor(menuItem.getAttributes().getQuantity() == 1 ?
                        "#BEBEBE" :
                        SessionCache.getInstance().getColorMain()),
                PorterDuff.Mode.SRC_IN);
        owner.updateQuantity(menuItem.getAttributes().getQuantity());

        // Editing a cart entry shows update, and a new item shows add to bag.
        owner.add.setText(owner.cartIndex >= 0 ?
                SessionCache.getInstance().translate("update") :
                SessionCache.getInstance().translate("add_to_bag"));

        // The price is computed here for the current state and again at the end, after combo
        // defaults are filled in.
        owner.presenter.calculatePrice(owner.presenter.getSelectedItem(), -1);

        owner.coordinatorLayout.setVisibility(View.VISIBLE);
        owner.footer.setVisibility(View.VISIBLE);

        // A menu-only application only greys the button and leaves it clickable, so
        // AddToCartClickListener can show its message.
        owner.add.setBackgroundTintList(SessionCache
                .getInstance()
                .getApplication()
                .getAttributes()
                .getMenuOnly() ?
                ColorStateList
                        .valueOf(ContextCompat.getColor(owner.requireContext(),
                                R.color.disabled_tint)) :
                ColorStateList
                        .valueOf(ContextCompat
                                .getColor(owner.requireContext(),
                                        R.color.primary_tint)));
        owner.add.setOnClickListener(new AddToCartClickListener(this));

        baseActivity.hideLoading();

        // Set before the combo branch, which reads owner.selectedItem rather than menuItem.
        owner.selectedItem = menuItem;
        owner.selectedCategory = menuCategory;

        if (!menuItem.isCombo) {
            owner.combosList.setVisibility(View.GONE);
            owner.yourWayList.setVisibility(View.GONE);
            // A combo's sandwich shown alone keeps the choice to go back to the meal deal.
            owner.mealDealsContainer.setVisibility(menuItem.isSandwichOnly ? View.VISIBLE : View.GONE);
        } else {
            if (!menuItem.combo.isEmpty()) {
                int comboIndex = 0;
                // The combo index follows the selected size only while a size control is visible,
                // counting the entries yielded before the first selected one. Example: if the
                // second of three entries is selected, the index is 1, which must exist in the
                // combo list.
                if (owner.sizesLabel.getVisibility() == View.VISIBLE ||
                        owner.sizesCard.getVisibility() == View.VISIBLE) {
                    boolean found = false;
                    Iterator iterator = androidx.activity.e.e(owner.selectedItem);
                    while (iterator.hasNext()) {
                        if (((ModifierItem) iterator.next()).getAttributes().isSelected()) {
                            found = true;
                            break;
                        }
                        comboIndex++;
                    }
                    // Without a selected size the first combo is used
                    if (!found) {
                        comboIndex = 0;
                    }
                }

                // The presenter gets the index and item before the defaults are applied, and the
                // item again after that combo's components are replaced.
                owner.presenter.setComboIndex(comboIndex);
                owner.presenter.setCurrentItem(owner.selectedItem);
                owner.selectedItem.combo
                        .get(comboIndex).components = owner.presenter
                        .ensureDefaultSelection(owner.selectedItem.combo.get(comboIndex).components);
                owner.presenter.setCurrentItem(owner.selectedItem);

                boolean hasSandwichComponent = false;

                // Finds the first component whose English or French name contains sandwich,
                // ignoring case; only that one sets the button label and sandwichComponentId.
                for (int i = 0; i < owner.selectedItem.combo.get(comboIndex).components.size(); i++) {
                    if (owner.selectedItem.combo.get(comboIndex).components.get(i).name.getEnglish().toLowerCase().contains("sandwich") ||
                            owner.selectedItem.combo.get(comboIndex).components.get(i).name.getFrench().toLowerCase().contains("sandwich")) {

                        hasSandwichComponent = true;

                        // The (x) in the translated label becomes the English name for en-us, the
                        // French name for fr, and the Arabic name for any other language.
                        owner.sandwichOnlyButton.setText(SessionCache
                                .getInstance()
                                .translateOrDefault("ala_carte_only", "(x) only")
                                .replace("(x)",
                                        ConfigProvider.getInstance().getLanguage().equalsIgnoreCase("en-us") ?
                                                owner.selectedItem.combo.get(comboIndex).components.get(i).name.getEnglish() :
                                                (ConfigProvider.getInstance().getLanguage().equalsIgnoreCase("fr") ?
                                                        owner.selectedItem.combo.get(comboIndex).components.get(i).name.getFrench() :
                                                        owner.selectedItem.combo.get(comboIndex).components.get(i).name.getArabic())));

                        // An empty component leaves sandwichComponentId at its earlier value.
                        if (!owner.selectedItem.combo.get(comboIndex).components.get(i).items.isEmpty()) {
                            owner.sandwichComponentId = String.valueOf(owner.selectedItem.combo.get(comboIndex).components.get(i).items.get(0).itemId);
                        }

                        break;
                    }
                }

                if (!hasSandwichComponent) {
                    owner.buttonType.setVisibility(View.GONE);
                } else {
                    if (menuItem.isCombo || menuItem.isSandwichOnly) {
                        // A combo flagged isNotItemable hides the meal deal toggle, but a
                        // sandwich-only item always shows it.
                        if (menuItem.customFieldObjectMap.isNotItemable && !menuItem.isSandwichOnly) {
                            owner.mealDealsContainer.setVisibility(View.GONE);
                        } else {
                            owner.mealDealsContainer.setVisibility(View.VISIBLE);

                            // Positions are mirrored for Arabic. Otherwise a combo selects 0 and
                            // sandwich-only selects 1; in Arabic a combo selects 1 and
                            // sandwich-only selects 0.
                            if ((menuItem.isSandwichOnly ? ConfigProvider.getInstance().isArabic() : !ConfigProvider.getInstance().isArabic())) {
                                owner.buttonType.setPosition(0, false);
                            } else {
                                owner.buttonType.setPosition(1, false);
                            }

                            owner.buttonType.setOnPositionChangedListener(
                                    new SandwichOnlyListener(owner, menuItem, 5));
                        }
                    }
                    owner.buttonType.setVisibility(View.VISIBLE);
                }

                ArrayList<MenuItemComponents> components = owner.selectedItem
                        .combo
                        .get(comboIndex).components;

                try {
                    FragmentActivity fragmentActivity = owner.getActivity();
                    if (fragmentActivity != null) {
                        owner.combosAdapter = new CombosListAdapter(fragmentActivity,
                                components, owner.presenter);

                        owner.combosList.setAdapter(owner.combosAdapter);

                        // The adapter is set even for sandwich-only items; only the list is
                        // hidden.
                        if (owner.selectedItem.isSandwichOnly) {
                            owner.combosList.setVisibility(View.GONE);
                        } else {
                            owner.combosList.setVisibility(View.VISIBLE);
                        }

                        try {
                            // The layout manager's state is saved and restored around the refresh
                            // so the combo list keeps its scroll position; if that throws, for
                            // example with no layout manager, the list is still refreshed.
                            Parcelable state = owner
                                    .combosList
                                    .getLayoutManager()
                                    .onSaveInstanceState();

                            owner.combosAdapter.notifyDataSetChanged();

                            owner
                                    .combosList
                                    .getLayoutManager()
                                    .onRestoreInstanceState(state);
                        } catch (Exception e) {
                            owner.combosAdapter.notifyDataSetChanged();
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                owner.yourWayList.setVisibility(View.GONE);
                owner.combosList.setVisibility(View.GONE);
            }
        }

        // Recomputed after the combo's default selection may have changed the selected item.
        owner.presenter.calculatePrice(owner.presenter.getSelectedItem(), -1);

        // Only full items become baseItem, so setSandwichOnly(false) returns to the combo rather
        // than the sandwich.
        if (!menuItem.isSandwichOnly) {
            owner.baseItem = menuItem;
        }

        // An item excluded at the current store is marked sold out: a label, a tinted image and a
        // disabled add button whose tint overrides the one set earlier.
        if (menuItem.getExcludedLocations().contains(SessionCache.currentStoreId())) {
            ButtonStyler.setTranslatedText("sold_out","SOLD OUT",owner.soldout);
            owner.soldout.setVisibility(View.VISIBLE);
            owner.image.setColorFilter(ContextCompat.getColor(owner.requireContext(), R.color.soldout));
            owner.add.setBackgroundTintList(ColorStateList
                    .valueOf(ContextCompat
                            .getColor(owner.requireContext(), R.color.disabled_tint)));
            owner.add.setEnabled(false);
        }

        // Removing the components shimmer last reveals the finished sections.
        owner.componentsShimmer.setVisibility(View.GONE);
    }
}
