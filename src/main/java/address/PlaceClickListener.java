/*
 * Turns a click into an index selection on the holder's listener. The stored position is reported
 * when deselect is false, and -1 when it is true, so one listener handles both selecting and
 * clearing.
 */
package address;

import android.view.View;

import com.ixravel.addresses.viewholders.PlaceViewHolder;

public final class PlaceClickListener implements View.OnClickListener {

    public final PlaceViewHolder holder;
    public final boolean deselect;
    public final int position;

    public PlaceClickListener(final PlaceViewHolder holder, final boolean deselect,
                       final int position) {
        this.holder = holder;
        this.deselect = deselect;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (!deselect) {
            holder.listener.onIndexSelected(position);
        } else {
            holder.listener.onIndexSelected(-1);
        }
    }
}
