/*
 * Casts both arguments to Ingredient and compares their attributes' display orders by subtraction;
 * orders 2 and 7 give -5, putting 2 first.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.Ingredient;

import java.util.Comparator;

public final class IngredientAttributeOrderB implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Ingredient ingredient = (Ingredient) obj;
        Ingredient ingredient2 = (Ingredient) obj2;
        return ingredient.getAttributes().getDisplayOrder() - ingredient2.getAttributes().getDisplayOrder();
    }
}
