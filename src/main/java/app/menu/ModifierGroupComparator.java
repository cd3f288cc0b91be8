/*
 * Orders modifier groups by ascending display order; both arguments must be ModifierGroup objects,
 * because the raw Comparator casts them.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import java.util.Comparator;

public final class ModifierGroupComparator implements Comparator {
    @Override
    public int compare(final Object lhs, final Object rhs) {
        ModifierGroup mg1 = (ModifierGroup) lhs;
        ModifierGroup mg2 = (ModifierGroup) rhs;

        // The difference's sign gives the order: display orders 2 and 5 give -3, so the group with
        // order 2 sorts first.
        return mg1.getAttributes().getDisplayOrder() - mg2.getAttributes().getDisplayOrder();
    }
}
