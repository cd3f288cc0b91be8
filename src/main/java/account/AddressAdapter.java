/*
 * Shows the presenter's bookmarked addresses in a RecyclerView. Count and binding both defer to
 * AccountPresenter, so the list shows what it last loaded.
 */
package account;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.exit.android.R;
import com.ixravel.account.LocationViewHolder;

/** The bookmarked addresses, one LocationViewHolder row each; the presenter holds and binds them. */
public final class AddressAdapter extends RecyclerView.Adapter<LocationViewHolder> {
    public final AccountPresenter presenter;
    public final boolean showDelete;

    public AddressAdapter(AccountPresenter presenter, boolean showDelete) {
        this.presenter = presenter;
        this.showDelete = showDelete;
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row gets the presenter and the delete flag. The item_bookmarked_address view is
        // inflated with the parent only for layout parameters, not attached.
        return new LocationViewHolder(presenter, showDelete,
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookmarked_address, parent, false));
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        presenter.bindAddress(position, holder);
    }

    @Override
    public int getItemCount() {
        return presenter.getAddressCount();
    }
}
