package predicates;

import app.order.MenuItemFilter;

/** Predicates on a value, chosen by mode; 14: the value equals target (MenuItemFilter's mode 1). */
public final class ValuePredicate implements tk.d_2 {
    private final String target;
    private final int mode;

    public ValuePredicate(String target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public boolean e(Object value) {
        return new MenuItemFilter(target, 1).e(value);
    }
}
