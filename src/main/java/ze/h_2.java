package ze;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.ixravel.cart.views.CartFragment;

import java.util.Date;

/**
 * Keeps the time turned to on the schedule wheel; the confirm button commits it.
 */
public final class h_2 implements SingleDateAndTimePicker.OnDateChangedListener {
    public final CartFragment fragment;

    public h_2(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateChanged(String displayed, Date date) {
        fragment.scheduledTime = date;
    }
}
