package functions;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import io.reactivex.functions.Predicate;

/**
 * What of a cart line counts for where it can be made: its chosen modifiers, and the groups it
 * chose any of.
 */
public final class ModifierFunctions {
    public static final Predicate<Object> ITEMS = item -> ((ModifierItem) item).getAttributes().isSelected();
    public static final Predicate<Object> GROUPS = group -> {
        for (ModifierItem item : ((ModifierGroup) group).getModifierItems())
            if (ITEMS.test(item)) return true;
        return false;
    };
}
