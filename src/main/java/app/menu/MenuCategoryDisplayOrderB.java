/*
 * Raw comparator casting both arguments to MenuCategory and subtracting their top-level display
 * orders, so lower orders come first and ties return zero.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.Comparator;

public final class MenuCategoryDisplayOrderB implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        MenuCategory menuCategory = (MenuCategory) obj;
        MenuCategory menuCategory2 = (MenuCategory) obj2;
        return menuCategory.getDisplayOrder() - menuCategory2.getDisplayOrder();
    }
}
