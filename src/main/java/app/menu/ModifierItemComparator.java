/*
 * Orders modifier items by ascending display order; both arguments must be ModifierItem objects,
 * or the casts throw ClassCastException.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.Comparator;

public final class ModifierItemComparator implements Comparator {
    @Override
    public int compare(final Object lhs, final Object rhs) {
        ModifierItem modifierItem1 = (ModifierItem) lhs;
        ModifierItem modifierItem2 = (ModifierItem) rhs;

        // For display orders 4 and 1 this returns 3, so the item with order 1 is placed first.
        return modifierItem1.getAttributes().getDisplayOrder() - modifierItem2.getAttributes().getDisplayOrder();
    }
}
