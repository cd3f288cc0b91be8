/*
 * Lists an order's menu items. The adapter only inflates rows; the order-history presenter reports
 * the count and binds each row. The presenter therefore owns the data, and its count has to match
 * the positions it binds.
 */
package sf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.exit.android.R;
import com.ixravel.history.viewholders.OrderMenuItemViewHolder;

import app.orders.OrderHistoryView;

/** The items of the order; the presenter binds each. */
public class OrderItemsAdapter extends RecyclerView.Adapter<OrderMenuItemViewHolder> {
    public final Activity activity;
    public final OrderHistoryView presenter;

    public OrderItemsAdapter(Activity activity, OrderHistoryView presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public OrderMenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        return new OrderMenuItemViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_order_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderMenuItemViewHolder holder, int position) {
        // The presenter fills the holder for this position, so the position must index the list
        // the count describes.
        presenter.bindMenuItem(position, holder);
    }

    @Override
    public int getItemCount() {
        return presenter.getMenuItemCount(0);
    }
}
