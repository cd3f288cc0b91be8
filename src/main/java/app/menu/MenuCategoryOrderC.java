/*
 * Compares two menu categories by top-level display order, first minus second, so sorting yields
 * ascending order; non-category arguments throw ClassCastException.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.Comparator;

public final class MenuCategoryOrderC implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        MenuCategory menuCategory = (MenuCategory) obj;
        MenuCategory menuCategory2 = (MenuCategory) obj2;
        return menuCategory.getDisplayOrder() - menuCategory2.getDisplayOrder();
    }
}
