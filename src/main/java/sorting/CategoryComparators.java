package sorting;

import java.util.Comparator;

import app.menu.MenuCategoryDisplayOrder;

/**
 * The category orderings the menu uses.
 */
public final class CategoryComparators {
    public static final Comparator BY_DISPLAY_ORDER = new MenuCategoryDisplayOrder();

    private CategoryComparators() {
    }
}
