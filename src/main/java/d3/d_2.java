package d3;

import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

/**
 * Merged predicates of the app (R8 lambda group), chosen by kind: 12 keeps a modifier item that the
 * store offers (the store is not among its excluded locations).
 */
public final class d_2 implements tk.d_2 {
    public final Store store;
    public final int kind;

    public d_2(Store store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public boolean e(Object value) {
        return !((ModifierItem) value).getAttributes().getExcludedLocations().contains(store.getId());
    }
}
