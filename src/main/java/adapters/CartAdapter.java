/*
 * Shows the cart lines, with the count and each row's binding taken from the CartView. Each row's
 * notes field writes its text back to the same CartView by the row's position. The watcher is
 * attached once per holder when it is created, so a recycled row keeps it and reads the holder's
 * current position on every change.
 */
package adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.exit.android.R;
import com.ixravel.cart.views.CartMenuItemViewHolder;

import ordering.CartView;

/**
 * The cart's lines; the presenter binds each row.
 */
public final class CartAdapter extends RecyclerView.Adapter<CartMenuItemViewHolder> {
    public final FragmentActivity activity;
    public final CartView presenter;

    public CartAdapter(FragmentActivity activity, CartView presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public CartMenuItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CartMenuItemViewHolder holder = new CartMenuItemViewHolder(activity, presenter, LayoutInflater.from(activity).inflate(R.layout.item_cart, parent, false));
        // A line's note is saved as it is typed (not as a row is bound); a row the list is redrawing has no position.
        holder.notes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable note) {
                // Only edits in the focused field are saved, so text set on an unfocused field
                // does not call setItemNote. A row without a position, such as one being redrawn,
                // is skipped.
                if (holder.notes.hasFocus() && holder.getAdapterPosition() != RecyclerView.NO_POSITION) presenter.setItemNote(holder.getAdapterPosition(), note.toString());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CartMenuItemViewHolder holder, int position) {
        presenter.bindItemView(position, holder);
    }

    @Override
    public int getItemCount() {
        return presenter.getCartSize();
    }
}
