/*
 * Feeds the size list from the menu presenter. The presenter gives the row count and fills each
 * row, while the adapter only inflates rows and hands each one the current size listener.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.exit.android.R;
import com.ixravel.menu.viewholders.SizeViewHolder;

import app.menu.MenuPresenter;

/**
 * The selected item's sizes as a list, for items with more sizes than the segmented buttons hold.
 */
public final class SizesAdapter extends RecyclerView.Adapter<SizeViewHolder> {
    public final Context context;
    public final MenuPresenter presenter;
    public SizeViewHolder.SizeViewListener listener;

    public SizesAdapter(Context context, MenuPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public SizeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SizeViewHolder(presenter, LayoutInflater.from(context).inflate(R.layout.item_size, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SizeViewHolder holder, int position) {
        // The listener is copied onto the holder at each bind, so a listener set after rows exist
        // reaches them only when they are rebound.
        holder.listener = listener;
        presenter.bindSize(position, holder);
    }

    @Override
    public int getItemCount() {
        return presenter.getSizeCount();
    }
}
