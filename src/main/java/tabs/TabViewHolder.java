package tabs;

import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * One category tab: its inflated view and the card inside it that carries the tab's alpha.
 */
public final class TabViewHolder {
    public final int layoutKind;
    public CardView categoryCard;
    public View tabView;

    public TabViewHolder(int layoutKind) {
        this.layoutKind = layoutKind;
    }
}
