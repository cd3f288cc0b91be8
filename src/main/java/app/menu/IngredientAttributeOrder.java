/*
 * Orders ingredients ascending by attribute display order, returning first minus second, so a
 * negative result places the first ingredient earlier in a sort.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.Ingredient;

import java.util.Comparator;

public final class IngredientAttributeOrder implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Ingredient ingredient = (Ingredient) obj;
        Ingredient ingredient2 = (Ingredient) obj2;
        return ingredient.getAttributes().getDisplayOrder() - ingredient2.getAttributes().getDisplayOrder();
    }
}
