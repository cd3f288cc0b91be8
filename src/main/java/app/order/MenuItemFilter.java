/*
 * An RxJava predicate with a mode fixed at construction. Mode 0 takes a MenuItem and, blocking
 * until the answer is known, reports whether any modifier group passing ModifierFunctions.GROUPS
 * is matched by a mode-0 ModifierGroupFilter built from the same target. Any other mode takes a
 * String and tests it for equality with the target.
 */
package app.order;

import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import functions.ModifierFunctions;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

public final class MenuItemFilter implements Predicate<Object>
{
    public final int mode;
    public final String target;

    public MenuItemFilter(String str,int mode)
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
                String itemId = target;
                MenuItem menuItem = (MenuItem) item;
                Observable<ModifierGroup> groups = Observable.fromIterable(menuItem.getModifierGroups());
                Observable<ModifierGroup> filteredGroups = groups.filter(ModifierFunctions.GROUPS);
                ModifierGroupFilter groupFilter = new ModifierGroupFilter(itemId, 0);
                return filteredGroups.any(groupFilter).blockingGet();
            }
            default:
            {
                String str2 = (String) item;
                return str2.equals(target);
            }
        }
    }
}
