/*
 * Raw comparator that casts both arguments to Allergen and subtracts their attribute display
 * orders, ranking lower orders first; other types throw ClassCastException.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.Allergen;

import java.util.Comparator;

public final class AllergenDisplayOrder implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Allergen allergen = (Allergen) obj;
        Allergen allergen2 = (Allergen) obj2;
        return allergen.getAttributes().getDisplayOrder() - allergen2.getAttributes().getDisplayOrder();
    }
}
