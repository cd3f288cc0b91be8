package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows each bind one value (given as Object, cast by the row).
 */
public abstract class BaseListAdapter {
    public abstract static class BaseViewHolder<T> extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(Object value);
    }
}
