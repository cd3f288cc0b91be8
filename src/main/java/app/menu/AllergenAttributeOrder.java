/*
 * Sorts allergens ascending by attribute display order, returning first minus second: orders 3 and
 * 5 give -2, so 3 sorts first.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.Allergen;

import java.util.Comparator;

public final class AllergenAttributeOrder implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Allergen allergen = (Allergen) obj;
        Allergen allergen2 = (Allergen) obj2;
        return allergen.getAttributes().getDisplayOrder() - allergen2.getAttributes().getDisplayOrder();
    }
}
