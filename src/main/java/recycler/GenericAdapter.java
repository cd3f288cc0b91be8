package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows each bind one value.
 */
public abstract class GenericAdapter {
    public abstract static class GenericViewHolder<T> extends RecyclerView.ViewHolder {
        public GenericViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(T value);
    }
}
