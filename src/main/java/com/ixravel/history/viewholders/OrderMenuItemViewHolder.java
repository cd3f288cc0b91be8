/*
 * Holds the row's two text views, found once when the row is created so that binding does not
 * search the layout again.
 */
package com.ixravel.history.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.exit.android.R;

/** An ordered item: its quantity and name, and its price. */
public class OrderMenuItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView name;
    public final TextView price;

    public OrderMenuItemViewHolder(View itemView) {
        super(itemView);
        // Both ids must be in the inflated row layout; findViewById gives null for a missing id.
        name = itemView.findViewById(R.id.item_name);
        price = itemView.findViewById(R.id.item_price);
    }
}
