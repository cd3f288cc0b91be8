package adapters;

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
        return new CartMenuItemViewHolder(activity, presenter, LayoutInflater.from(activity).inflate(R.layout.item_cart, parent, false));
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
