/*
 * Shows an order's status timeline. The presenter supplies the step count and binds each row; it
 * receives the position, the total count and a flag for the top row.
 */
package sf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.exit.android.R;
import com.ixravel.history.viewholders.TimeLineViewHolder;

import app.orders.OrderHistoryView;

/** The order's status timeline, latest step first; the presenter binds each step. */
public class OrderStatusAdapter extends RecyclerView.Adapter<TimeLineViewHolder> {
    public final Activity activity;
    public final OrderHistoryView presenter;
    public String orderId;

    public OrderStatusAdapter(Activity activity, OrderHistoryView presenter, String orderId) {
        this.activity = activity;
        this.presenter = presenter;
        this.orderId = orderId;
    }

    @Override
    public TimeLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        return new TimeLineViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_order_status, parent, false));
    }

    @Override
    public void onBindViewHolder(TimeLineViewHolder holder, int position) {
        // Only position 0 gets true as the last argument; with a count of 3, rows 0, 1 and 2 get
        // true, false and false.
        presenter.bindTimeline(position, getItemCount(), holder, position == 0);
    }

    @Override
    public int getItemCount() {
        return presenter.getTimelineCount();
    }
}
