/*
 * Chooses the modifiers a group offers at one store and doubles as the RxJava predicate that
 * matches location ids against that store. apply returns an empty list with no store, the group's
 * getModifiers when the store is among its excluded locations, and otherwise the modifier items
 * StoreModifierItemFilter keeps, each computed synchronously with blockingGet.
 */
package app.menu;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;

import functions.GroupLocationFunctions;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class StoreModifierFilter implements Function<Object, Object>, Predicate<Object> {
    @Override
    public final Object apply(final Object modifierGroup) {
        final Store store = this.store;
        ModifierGroup modifierGroup2 = (ModifierGroup) modifierGroup;

        if (store == null) {
            return new ArrayList();
        }

        // the group's own modifiers apply when this store is among its excluded locations
        Boolean isExcluded = Observable.fromIterable(modifierGroup2.getExcludedLocations())
                .map(GroupLocationFunctions.LOCATION)
                .any(new StoreModifierFilter(store)).blockingGet();

        if (isExcluded) {
            return modifierGroup2.getModifiers();
        }

        return Observable.fromIterable(modifierGroup2.getModifierItems())
                .filter(new StoreModifierItemFilter(store))
                .toList()
                .blockingGet();
    }

    @Override
    public final boolean test(Object obj) {
        String storeId = store.getId();
        return ((String) obj).equals(storeId);
    }

    public final Store store;
    public StoreModifierFilter(Store store) {
        this.store = store;
    }
}
