/*
 * Raw comparator casting both arguments to ModifierGroup and subtracting attribute display orders,
 * so lower values sort earlier and ties compare equal.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;

import java.util.Comparator;

public final class ModifierGroupAttributeOrderB implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        ModifierGroup modifierGroup = (ModifierGroup) obj;
        ModifierGroup modifierGroup2 = (ModifierGroup) obj2;
        return modifierGroup.getAttributes().getDisplayOrder() - modifierGroup2.getAttributes().getDisplayOrder();
    }
}
