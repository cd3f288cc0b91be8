/*
 * Shows the digital coupon cards in a RecyclerView and leaves both the count and the binding of
 * each row to the shared MenuPresenter.
 */
package app.menu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuPresenter;

import com.exit.android.R;
import com.ixravel.newmenu.viewholder.MenuCouponViewHolder;

public final class CouponAdapter extends RecyclerView.Adapter {
    public Context context;
    public final MenuPresenter presenter;

    public CouponAdapter(Context context, MenuPresenter menuPresenter) {
        this.context = context;
        this.presenter = menuPresenter;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        // Each row inflates item_digital_coupon_home against the parent without attaching it,
        // because RecyclerView attaches rows itself.
        return new MenuCouponViewHolder(this.presenter, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_digital_coupon_home, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.presenter.getCouponCount();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        // The cast holds because onCreateViewHolder only ever makes MenuCouponViewHolder
        // instances.
        this.presenter.bindCoupon(i2, (MenuCouponViewHolder) viewHolder);
    }
}
