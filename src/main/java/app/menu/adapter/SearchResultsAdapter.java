/*
 * Displays search results as menu item rows. The row count comes from the MenuPresenter, while the
 * bound items come from the list given to the constructor, so both must describe the same results.
 */
package app.menu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuPresenter;

import com.exit.android.R;
import com.ixravel.newmenu.viewholder.SearchMenuViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

public final class SearchResultsAdapter extends RecyclerView.Adapter {
    public Context context;
    public final MenuPresenter presenter;
    public ArrayList<MenuItem> items;

    public SearchResultsAdapter(Context context2, MenuPresenter menuPresenter, ArrayList<MenuItem> arrayList) {
        this.context = context2;
        this.presenter = menuPresenter;
        this.items = arrayList;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        return new SearchMenuViewHolder(this.context, this.presenter, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_menu_item_new, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        // Every position below this count is looked up in items whenever that list is non-empty.
        return this.presenter.getSearchCount();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        SearchMenuViewHolder searchMenuViewHolder = (SearchMenuViewHolder) viewHolder;
        // With an empty items list, rows are left unbound; otherwise the item at i2 is bound with
        // no category.
        if (this.items.size() != 0) {
            searchMenuViewHolder.bindMenuItem(null, this.items.get(i2));
        }
    }
}
