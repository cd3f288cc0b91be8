/*
 * Shows saved payment cards in a RecyclerView, one row per CustomerCard with its last four digits
 * and a brand icon. onCreateViewHolder inflates a row and wraps it in ViewHolderData, whose fields
 * ButterKnife fills. onBindViewHolder then writes the card at the given position into those
 * fields. The delete and selection controls are hidden on every row.
 */
package com.ixravel.account.views;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.exit.android.R;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.List;

public final class AccountSavedCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held as passed in, not copied: the caller's later changes show up only after a notify call,
     * and a null list fails in getItemCount.
     */
    public List<CustomerCard> cards;

    public AccountSavedCardsAdapter(List<CustomerCard> cards) {
        this.cards = cards;
    }

    @Override
    public final int getItemCount() {
        return cards.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever creates ViewHolderData.
        ViewHolderData viewHolder = (ViewHolderData) holder;
        CustomerCard card = cards.get(i);
        viewHolder.btnDelete.setVisibility(View.GONE);
        viewHolder.ivSelected.setVisibility(View.GONE);

        viewHolder.number.setText(card.getAttributes().getLast4Digits());

        // Brand icon, falling back to the generic card icon
        int drawable = R.drawable.ic_saved_card;
        // Brand matching ignores case: "VISA" gets the Visa icon and "Mastercard" the Mastercard
        // icon, while any other brand, such as "amex", keeps the generic icon.
        if ("visa".equalsIgnoreCase(card.getAttributes().getBrand())) {
            drawable = R.drawable.ic_card_visa;
        } else if ("mastercard".equalsIgnoreCase(card.getAttributes().getBrand())) {
            drawable = R.drawable.ic_card_mastercard;
        }
        viewHolder.ivCard.setImageResource(drawable);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the row's layout params apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_payment_card, viewGroup, false);
        return new ViewHolderData(view);
    }

    public class ViewHolderData extends RecyclerView.ViewHolder {
        @BindView(R.id.main)
        public ConstraintLayout main;
        @BindView(R.id.iv_selected)
        public ImageView ivSelected;
        @BindView(R.id.iv_card)
        public ImageView ivCard;
        @BindView(R.id.tv_number)
        public TextView number;
        @BindView(R.id.btn_delete)
        public ImageView btnDelete;

        public ViewHolderData(View itemView) {
            super(itemView);
            // Looks up the binding class named after this holder and fills the five @BindView
            // fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

}
