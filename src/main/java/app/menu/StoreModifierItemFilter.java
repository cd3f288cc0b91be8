package app.menu;

import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

/**
 * Keeps a modifier item that the store offers (the store is not among its excluded locations).
 */
public final class StoreModifierItemFilter implements tk.d_2 {
    public final Store store;

    public StoreModifierItemFilter(Store store) {
        this.store = store;
    }

    @Override
    public boolean e(Object value) {
        return !((ModifierItem) value).getAttributes().getExcludedLocations().contains(store.getId());
    }
}
