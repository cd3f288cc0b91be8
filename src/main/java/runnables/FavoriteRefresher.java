/*
 * Runnable that redraws every row of the held adapter; run does not read kind.
 */
package runnables;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Redraws a list after the favourites changed.
 */
public final class FavoriteRefresher implements Runnable {
    public final RecyclerView.Adapter adapter;
    public final int kind;

    public FavoriteRefresher(RecyclerView.Adapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Rebinds every row the adapter shows.
        adapter.notifyDataSetChanged();
    }
}
