package holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row type of the item adapters that the category pages register with their screen.
 */
public abstract class MenuItemViewHolder extends RecyclerView.ViewHolder {
    public MenuItemViewHolder(View itemView) {
        super(itemView);
    }
}
