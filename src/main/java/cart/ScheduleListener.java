package cart;

import com.ixravel.cart.views.CartFragment;
import com.ixravel.main.MainActivity;

import dialogs.ConfirmDialog;

/** The confirmation of a scheduled order: the cart it submits and the screen hosting the cart. */
public final class ScheduleListener implements ConfirmDialog.Listener {
    public final MainActivity host;
    public final CartFragment fragment;

    public ScheduleListener(MainActivity host, CartFragment fragment) {
        this.host = host;
        this.fragment = fragment;
    }
}
