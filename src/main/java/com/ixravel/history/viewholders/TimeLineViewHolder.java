package com.ixravel.history.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.exit.android.R;

/** A step of the order's status timeline: its name, when it was reached, and its dot. */
public class TimeLineViewHolder extends RecyclerView.ViewHolder {
    public final TextView name;
    public final TextView time;
    public final View dot;

    public TimeLineViewHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.status_name);
        time = itemView.findViewById(R.id.status_time);
        dot = itemView.findViewById(R.id.status_dot);
    }
}
