/*
 * An RxJava predicate that, with MenuItemFilter, checks a target string against the excluded
 * locations of a menu's modifiers. In mode 0 a ModifierGroup matches when any of its excluded
 * locations, mapped by GroupLocationFunctions.LOCATION, satisfies ValuePredicate(target, 14), or
 * when any item passing ModifierFunctions.ITEMS matches in mode 1. Any other mode takes a
 * ModifierItem and matches when one of its excluded locations, mapped by
 * ItemLocationFunctions.LOCATION, equals the target through MenuItemFilter mode 1.
 */
package app.order;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import functions.GroupLocationFunctions;
import functions.ItemLocationFunctions;
import functions.ModifierFunctions;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import predicates.ValuePredicate;

public final class ModifierGroupFilter implements Predicate<Object>
{
    public final int mode;
    public final String target;

    public ModifierGroupFilter(String str,int mode)
    {
        this.mode = mode;
        target = str;
    }

    @Override
    public boolean test(Object item)
    {
        switch (this.mode)
        {
            case 0:
            {
                String orderType = target;
                ModifierGroup modifierGroup = (ModifierGroup) item;
                Observable<String> groupLocations = Observable.fromIterable(modifierGroup.getAttributes().getExcludedLocations());
                Observable<Object> mappedGroupLocations = groupLocations.map(GroupLocationFunctions.LOCATION);
                ValuePredicate locationPredicate = new ValuePredicate(orderType, 14);
                // Each check blocks on blockingGet, and the item check still runs when the group
                // check has already matched, because the two results are combined only at the end.
                boolean groupMatches = mappedGroupLocations.any(locationPredicate).blockingGet();
                Observable<ModifierItem> items = Observable.fromIterable(modifierGroup.getModifierItems());
                Observable<ModifierItem> filteredItems = items.filter(ModifierFunctions.ITEMS);
                ModifierGroupFilter itemFilter = new ModifierGroupFilter(orderType, 1);
                boolean itemMatches = filteredItems.any(itemFilter).blockingGet();
                return groupMatches || itemMatches;
            }
            default:
            {
                String itemId = target;
                ModifierItem modifierItem = (ModifierItem) item;
                Observable<String> itemLocations = Observable.fromIterable(modifierItem.getAttributes().getExcludedLocations());
                Observable<Object> mappedItemLocations = itemLocations.map(ItemLocationFunctions.LOCATION);
                MenuItemFilter equalsFilter = new MenuItemFilter(itemId, 1);
                return mappedItemLocations.any(equalsFilter).blockingGet();
            }
        }
    }
}
