package sorting;

import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;

import java.util.Comparator;

/**
 * The order of a combo component's items: by display order.
 */
public final class ComponentComparators {
    public static final Comparator<ComponentModifierItem> itemComparator = Comparator.comparingInt(item -> item.displayOrder);

    private ComponentComparators() {
    }
}
