/*
 * Sorts menu categories ascending by the display order inside their attributes, not the category's
 * own getDisplayOrder, returning first minus second; equal orders give zero.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.MenuCategory;

import java.util.Comparator;

public final class MenuCategoryAttributeOrder implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        MenuCategory menuCategory = (MenuCategory) obj;
        MenuCategory menuCategory2 = (MenuCategory) obj2;
        return menuCategory.getAttributes().getDisplayOrder() - menuCategory2.getAttributes().getDisplayOrder();
    }
}
