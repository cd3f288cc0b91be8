package ze;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ixravel.cart.views.CartFragment;

/**
 * The keyboard's action key in the promo code field applies the code.
 */
public final class g_2 implements TextView.OnEditorActionListener {
    public final CartFragment fragment;

    public g_2(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        fragment.applyPromoCode();
        return true;
    }
}
