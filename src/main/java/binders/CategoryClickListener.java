package binders;

import android.view.View;

import com.ixravel.menu.viewholders.MenuCategoryViewHolder;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

/**
 * A tap on a category chip of the item screen: selects that category.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final MenuCategoryViewHolder holder;
    public final MenuCategory category;

    public CategoryClickListener(MenuCategoryViewHolder holder, MenuCategory category) {
        this.holder = holder;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        holder.presenter.onCategorySelected(holder.getAdapterPosition(), category);
    }
}
