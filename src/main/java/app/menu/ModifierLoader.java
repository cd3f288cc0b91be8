/*
 * Loads the modifier groups for the presenter's selected menu item and hands the item to the
 * presenter's view. run first completes the item's own groups and then the groups of every item
 * choice in each combo component, and only then calls the view with the presenter's position and
 * item. join reads each referenced group and its modifier items from the app database as JSON and
 * localises them with the configured language. It then applies the reference's own limits, order,
 * defaults and visibility, drops excluded items and items the order store does not offer,
 * preselects defaults, and returns the groups sorted by display order.
 */
package app.menu;

import com.google.gson.Gson;
import com.ixravel.database.AppDatabase;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemCombo;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.prefs.ConfigProvider;
import app.prefs.SessionCache;
import sorting.ComponentComparators;
import entities.ModifierGroupEntity;
import entities.ModifierGroupEntity2;

public final class ModifierLoader implements Runnable {

    /**
     * The presenter whose selectedItem is changed in place and whose view and position receive the
     * result.
     */
    public final MenuPresenter2 owner;

    public ModifierLoader(final MenuPresenter2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The return value is ignored, because joinGroups changes selectedItem itself.
        joinGroups(owner.selectedItem);
        for (final MenuItemCombo eachCombo : owner.selectedItem.combo) {
            for (final MenuItemComponents eachComponent : eachCombo.components) {
                // Components with no choices are skipped, so there is nothing to sort or join.
                if (eachComponent.items.isEmpty()) {
                    continue;
                }

                try {
                    // A failure while sorting or joining one component is printed, and the loop
                    // moves on to the next component, so the view is still updated.
                    Collections.sort(eachComponent.items, ComponentComparators.itemComparator);

                    for (final ComponentModifierItem eachItem : eachComponent.items) {
                        // Each choice's own group settings replace its group list with loaded,
                        // non-size groups only, so combo choices never get sizes.
                        eachItem.modifierGroups = join(eachItem.modifierGroupsMap, false);
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The view is called once, after every component has been processed.
        owner.view.showItemModifiers(owner.position, owner.selectedItem);
    }

    /**
     * The item as the item screen needs it: its groups are stored as references, so they are read
     * in full, and its size group becomes its sizes.
     */
    public static MenuItem joinGroups(final MenuItem item) {
        // Sizes must be read before the next line replaces the references, because the joined list
        // no longer holds size groups. The first size group in display order becomes the item's
        // sizes.
        final List<ModifierGroup> sizeGroups = join(item.getModifierGroups(), true);
        if (!sizeGroups.isEmpty()) {
            item.setSizes(sizeGroups.get(0));
        }
        // The item's group list now holds the loaded groups, so calling joinGroups twice on one
        // item would join groups that are already loaded.
        item.setModifierGroups(join(item.getModifierGroups(), false));
        return item;
    }

    /**
     * The stored groups named by groupRefs (a menu item's or a combo choice's own settings for its
     * groups), with their modifiers: the size groups when sizes is set, else the other groups.
     */
    public static ArrayList<ModifierGroup> join(final List<ModifierGroup> groupRefs, final boolean sizes) {
        final LinkedList<ModifierGroup> mgList = new LinkedList<>();
        // Keyed by group id, so if an id appears twice, the later reference's settings win and the
        // group is loaded once.
        final Map<String, ModifierGroup> mgMap = new HashMap<>();
        for (final ModifierGroup eachGroup : groupRefs) {
            mgMap.put(eachGroup.getId(), eachGroup);
        }

        final AppDatabase db = AppDatabase.getInstance();
        final List<ModifierGroupEntity> rGL = db.modifierGroupDao().loadByIds(mgMap.keySet().toArray(new String[mgMap.size()]));
        for (final ModifierGroupEntity eachGroupString : rGL) {
            // size groups are handled separately and are not listed as modifiers
            if ((eachGroupString.type == ModifierGroupType.SIZES.getValue()) == sizes) {
                final ModifierGroupCdn modifierGroup = new Gson().fromJson(eachGroupString.json, ModifierGroupCdn.class);

                final LinkedList<ModifierItem> items = new LinkedList<>();
                // Loads the modifier items listed in the stored group, then localises each one and
                // sorts them by display order before filtering.
                final List<ModifierGroupEntity2> rIL = db.modifierItemDao().loadByIds(modifierGroup.getAttributes().getModifiers().toArray(new String[modifierGroup.getAttributes().getModifiers().size()]));
                for (final ModifierGroupEntity2 i : rIL) {
                    final ModifierItemCdn cdn = new Gson().fromJson(i.json, ModifierItemCdn.class);
                    items.add(ModifierItemCdn.convert(cdn, ConfigProvider.getInstance().getLanguage()));
                }

                Collections.sort(items, new ModifierItemComparator());
                final ModifierGroup eachGroup = ModifierGroupCdn.convert(modifierGroup, ConfigProvider.getInstance().getLanguage());
                // When a reference has the converted group's id, its settings override the stored
                // limits, display order, free count, defaults and visibility. The defaults are
                // copied into a new list.
                final ModifierGroup customEachGroup = mgMap.get(eachGroup.getId());
                if (customEachGroup != null) {
                    eachGroup.getAttributes().setMinimum(customEachGroup.getMin());
                    eachGroup.getAttributes().setMaximum(customEachGroup.getMax());
                    eachGroup.getAttributes().setDisplayOrder(customEachGroup.getDisplayOrder());
                    eachGroup.getAttributes().setFreeModifiersCount(customEachGroup.getFreeModifiersCount());
                    eachGroup.setDefaultModifiers(new ArrayList<>(customEachGroup.getDefaultModifiers()));
                    eachGroup.getAttributes().setVisibilityConfig(customEachGroup.getVisibilityConfig());
                }

                final int itemsSize = items.size();
                final ArrayList<ModifierItem> itemsList = new ArrayList<>();
                for (int i = 0; i < itemsSize; i++) {
                    boolean found = false;
                    for (int j = 0; j < eachGroup.getExcludeModifiers().size(); j++) {
                        // Ids are compared as strings, ignoring case, so an exclusion "M1" also
                        // drops an item with id "m1".
                        if (items.get(i).getId().equalsIgnoreCase(String.valueOf(eachGroup.getExcludeModifiers().get(j)))) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        itemsList.add(items.get(i));
                    }
                }

                // Only what the order store offers.
                eachGroup.setModifierItems(itemsList);
                // retainAll keeps the sorted order and removes only the items that the order
                // store's filter does not return for this group.
                itemsList.retainAll((List) new StoreModifierFilter(SessionCache.getInstance().getOrderStore()).apply(eachGroup));
                // A group with no items left is left out of the result.
                if (itemsList.size() > 0) {
                    final Set<String> defaultModifiers = eachGroup.getDefaultModifiers();
                    // Items are preselected only when the group requires at least one choice.
                    if (itemsList.size() > 0 && eachGroup.getAttributes().getMinimum() > 0) {
                        if (defaultModifiers.size() > 0) {
                            int count = 0;
                            for (int i = 0; i < itemsList.size(); i++) {
                                final ModifierItem modifierItem = itemsList.get(i);
                                // Defaults are marked in list order, up to the maximum: with
                                // maximum 2 and defaults a, b and c listed in that order, only a
                                // and b are selected.
                                if (count < eachGroup.getAttributes().getMaximum()) {
                                    if (defaultModifiers.contains(modifierItem.getId())) {
                                        itemsList.get(i).getAttributes().setSelected(true);
                                        count++;
                                    }
                                }
                            }
                        } else {
                            // With no defaults, only a minimum of exactly 1 selects the first
                            // remaining item; a larger minimum preselects nothing.
                            if (eachGroup.getAttributes().getMinimum() == 1) {
                                itemsList.get(0).getAttributes().setSelected(true);
                            }
                        }
                    }

                    eachGroup.setModifierItems(itemsList);
                    mgList.add(eachGroup);
                }
            }
        }

        // Sorting happens after the overrides, so a reference's display order decides where its
        // group appears.
        Collections.sort(mgList, new ModifierGroupComparator());
        return new ArrayList<>(mgList);
    }
}
