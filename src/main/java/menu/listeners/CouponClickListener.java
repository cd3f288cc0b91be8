/*
 * Forwards a tap on a coupon row to the holder's listener, identified by the row's adapter
 * position.
 */
package menu.listeners;

import android.view.View;

import com.ixravel.newmenu.viewholder.MenuCouponViewHolder;

public final class CouponClickListener implements View.OnClickListener {
    public final MenuCouponViewHolder holder;

    @Override
    public final void onClick(View view) {
        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is being
        // removed or a layout is pending, so the receiver gets -1 in that case.
        this.holder.listener.onCouponClicked(this.holder.getAdapterPosition());
    }

    public CouponClickListener(MenuCouponViewHolder menuCouponViewHolder) {
        this.holder = menuCouponViewHolder;
    }
}
