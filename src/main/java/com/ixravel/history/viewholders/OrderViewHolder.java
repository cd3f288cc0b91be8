/*
 * Holds the five text views of one order row, found once when the row is created so that each
 * later binding reuses them.
 */
package com.ixravel.history.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.exit.android.R;

/** An order in the customer's order list: its number, date, store, status and total. */
public class OrderViewHolder extends RecyclerView.ViewHolder {
    public final TextView number;
    public final TextView date;
    public final TextView store;
    public final TextView status;
    public final TextView total;

    public OrderViewHolder(View itemView) {
        super(itemView);
        // Every id must be in the row layout passed in. A missing one leaves its field null and
        // fails only when that field is set.
        number = itemView.findViewById(R.id.order_number);
        date = itemView.findViewById(R.id.order_date);
        store = itemView.findViewById(R.id.order_store);
        status = itemView.findViewById(R.id.order_status);
        total = itemView.findViewById(R.id.order_total);
    }
}
