/*
 * Sorts menu items ascending by their own getDisplayOrder value, returning first minus second; two
 * items with order 6 compare equal.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.Comparator;

public final class MenuItemDisplayOrder implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        MenuItem menuItem = (MenuItem) obj;
        MenuItem menuItem2 = (MenuItem) obj2;
        return menuItem.getDisplayOrder() - menuItem2.getDisplayOrder();
    }
}
