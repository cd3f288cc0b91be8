package app.menu;

import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import io.reactivex.functions.Predicate;

/**
 * Keeps a modifier item that the store offers (the store is not among its excluded locations).
 */
public final class StoreModifierItemFilter implements Predicate<ModifierItem> {
    public final Store store;

    public StoreModifierItemFilter(Store store) {
        this.store = store;
    }

    @Override
    public boolean test(ModifierItem item) {
        return !item.getAttributes().getExcludedLocations().contains(store.getId());
    }
}
