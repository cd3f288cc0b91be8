package app.menu;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

import functions.GroupLocationFunctions;

/**
 * Serves both as the mapping function for a modifier group and as the store-id predicate used
 * inside that mapping.
 */
public final class StoreModifierFilter implements tk.c_2, tk.d_2 {
    @Override
    public final Object apply(final Object modifierGroup) {
        final Store store = this.store;
        ModifierGroup modifierGroup2 = (ModifierGroup) modifierGroup;

        // Without a store, no modifiers are offered.
        if (store == null) {
            return new ArrayList();
        }

        // the group's own modifiers apply when this store is among its excluded locations
        Boolean isExcluded = (Boolean) qk.i_2.e(modifierGroup2.getExcludedLocations())
                .f(GroupLocationFunctions.LOCATION)
                .c(new StoreModifierFilter(store)).m();

        if (isExcluded) {
            return modifierGroup2.getModifiers();
        }

        return (List) qk.i_2.e(modifierGroup2.getModifierItems())
                .d(new StoreModifierItemFilter(store))
                .h()
                .m();
    }

    @Override
    public final boolean e(Object obj) {
        String storeId = store.getId();
        return ((String) obj).equals(storeId);
    }

    public final Store store;
    public StoreModifierFilter(Store store) {
        this.store = store;
    }
}
