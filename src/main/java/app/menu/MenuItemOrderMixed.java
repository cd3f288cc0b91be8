/*
 * Compares menu items by subtracting the second item's attribute display order from the first
 * item's own top-level display order.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.Comparator;

public final class MenuItemOrderMixed implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        MenuItem menuItem = (MenuItem) obj;
        MenuItem menuItem2 = (MenuItem) obj2;
        return menuItem.getDisplayOrder() - menuItem2.getAttributes().getDisplayOrder();
    }
}
