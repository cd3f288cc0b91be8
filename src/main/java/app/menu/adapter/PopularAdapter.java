/*
 * Fills a RecyclerView with the popular menu items, with the shared MenuPresenter supplying the
 * count and binding each row.
 */
package app.menu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuPresenter;

import com.exit.android.R;
import com.ixravel.newmenu.viewholder.MenuPopularViewHolder;

public final class PopularAdapter extends RecyclerView.Adapter {
    public Context context;
    public final MenuPresenter presenter;

    public PopularAdapter(Context context, MenuPresenter menuPresenter) {
        this.context = context;
        this.presenter = menuPresenter;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        // Rows use item_menu_item_new_home, inflated without attaching to the parent, and keep the
        // context and presenter for their own use.
        return new MenuPopularViewHolder(this.context, this.presenter, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_menu_item_new_home, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.presenter.getPopularCount();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        // The cast is valid because only MenuPopularViewHolder rows are created here.
        this.presenter.bindPopular(i2, (MenuPopularViewHolder) viewHolder);
    }
}
