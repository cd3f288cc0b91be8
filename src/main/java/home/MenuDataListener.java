package home;

import androidx.recyclerview.widget.RecyclerView;

import holders.MenuItemViewHolder;

import menuviews.FilterOption;

/**
 * The screen that hosts the category pages: it keeps their item adapters for refreshes and slides
 * the total bar as a page scrolls.
 */
public interface MenuDataListener {
    void registerAdapter(RecyclerView.Adapter<MenuItemViewHolder> itemAdapter);

    default void animateTotalContainer(boolean show, FilterOption option) { onFilterApplied(show, option); }

    default void onFilterApplied(boolean show, FilterOption option) { }
}
