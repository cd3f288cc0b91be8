package b0;

import com.ixravel.menu.viewholders.SizeViewHolder;

/**
 * The item screen's size list listener; the rows select their size through the presenter.
 */
public final class c_2 implements SizeViewHolder.SizeViewListener {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
