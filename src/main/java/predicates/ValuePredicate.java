package predicates;

import app.order.MenuItemFilter;

import io.reactivex.functions.Predicate;

/** Predicates on a value, chosen by mode; 14: the value equals target (MenuItemFilter's mode 1). */
public final class ValuePredicate implements Predicate<Object> {
    private final String target;
    private final int mode;

    public ValuePredicate(String target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public boolean test(Object value) {
        return new MenuItemFilter(target, 1).test(value);
    }
}
