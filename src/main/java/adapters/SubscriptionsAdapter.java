/*
 * Shows a list of subscription ids, each row labelled with its id as text. Taps on a row, or on
 * its info button, go to the AdapterListener with that id.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.exit.android.R;

import java.util.ArrayList;

import listeners.AdapterListener;

/**
 * Rows of the subscription home: one card per subscription id; a tap opens it, the info button
 * shows its nutrition facts.
 */
public class SubscriptionsAdapter extends RecyclerView.Adapter<SubscriptionsAdapter.ViewHolder> {
    public final Activity activity;
    public final AdapterListener listener;
    public final ArrayList<Integer> subscriptions;

    public SubscriptionsAdapter(Activity activity, AdapterListener listener, ArrayList<Integer> subscriptions) {
        this.activity = activity;
        this.listener = listener;
        this.subscriptions = subscriptions;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_subscription, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Integer id = subscriptions.get(position);
        holder.name.setText(String.valueOf(id));
        // The id is captured on every bind, so a recycled row's handlers report the id the row
        // currently shows.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(id));
        holder.info.setOnClickListener(v -> listener.onInfoClick(id));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before the ids are known, and
        // no row is bound until there are some.
        return subscriptions == null ? 0 : subscriptions.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final View info;

        public ViewHolder(View view) {
            super(view);
            // Both views are looked up once per inflated row, so binding does no view searches.
            name = view.findViewById(R.id.name);
            info = view.findViewById(R.id.info);
        }
    }
}
