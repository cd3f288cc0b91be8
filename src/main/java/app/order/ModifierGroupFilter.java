package app.order;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import functions.GroupLocationFunctions;
import functions.ItemLocationFunctions;
import functions.ModifierFunctions;

import predicates.ValuePredicate;

import tk.d_2;

/**
 * Mode 0 tests a ModifierGroup and mode 1 a ModifierItem. The local names orderType and itemId
 * both hold target.
 */
public final class ModifierGroupFilter implements d_2
{
    public final int mode;
    public final String target;

    public ModifierGroupFilter(String str,int mode)
    {
        this.mode = mode;
        target = str;
    }

    @Override
    public boolean e(Object item)
    {
        switch (this.mode)
        {
            case 0:
            {
                String orderType = target;
                ModifierGroup modifierGroup = (ModifierGroup) item;
                qk.i_2 groupLocations = qk.i_2.e(modifierGroup.getAttributes().getExcludedLocations());
                qk.i_2 mappedGroupLocations = groupLocations.f(GroupLocationFunctions.LOCATION);
                ValuePredicate locationPredicate = new ValuePredicate(orderType, 14);
                boolean groupMatches = (Boolean) mappedGroupLocations.c(locationPredicate).m();
                qk.i_2 items = qk.i_2.e(modifierGroup.getModifierItems());
                qk.i_2 filteredItems = items.d(ModifierFunctions.ITEMS);
                // Each modifier item is checked with mode 1 of this same class, using the same
                // target.
                ModifierGroupFilter itemFilter = new ModifierGroupFilter(orderType, 1);
                boolean itemMatches = (Boolean) filteredItems.c(itemFilter).m();
                // Both checks are fully computed before they are combined. A group passes if
                // either its own excluded locations or any item's check matches.
                return groupMatches || itemMatches;
            }
            default:
            {
                String itemId = target;
                ModifierItem modifierItem = (ModifierItem) item;
                qk.i_2 itemLocations = qk.i_2.e(modifierItem.getAttributes().getExcludedLocations());
                qk.i_2 mappedItemLocations = itemLocations.f(ItemLocationFunctions.LOCATION);
                // MenuItemFilter in mode 1 compares each mapped excluded location with target by
                // equals.
                MenuItemFilter equalsFilter = new MenuItemFilter(itemId, 1);
                return (Boolean) mappedItemLocations.c(equalsFilter).m();
            }
        }
    }
}
