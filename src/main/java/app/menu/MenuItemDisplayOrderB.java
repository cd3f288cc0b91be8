/*
 * Raw comparator casting both arguments to MenuItem and subtracting their top-level display
 * orders, placing lower orders first.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.Comparator;

public final class MenuItemDisplayOrderB implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        MenuItem menuItem = (MenuItem) obj;
        MenuItem menuItem2 = (MenuItem) obj2;
        return menuItem.getDisplayOrder() - menuItem2.getDisplayOrder();
    }
}
