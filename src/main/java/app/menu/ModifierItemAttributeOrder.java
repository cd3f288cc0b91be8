/*
 * Sorts modifier items ascending by the display order in their attributes, returning first minus
 * second; orders 1 and 4 give -3, so 1 comes first.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.Comparator;

public final class ModifierItemAttributeOrder implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        ModifierItem modifierItem = (ModifierItem) obj;
        ModifierItem modifierItem2 = (ModifierItem) obj2;
        return modifierItem.getAttributes().getDisplayOrder() - modifierItem2.getAttributes().getDisplayOrder();
    }
}
