/*
 * Shows saved customer cards in a RecyclerView where every row offers deletion. Each bound row
 * gets its delete icon shown, its selection mark hidden and its row click removed. A
 * DeleteCardClickListener built from this adapter, the card and its position handles the delete
 * tap. The card list is held by reference, so changes made by its owner appear after a notify
 * call.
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

public final class AccountDeleteSavedCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemCount and onBindViewHolder read this list directly, so it must not be null.
     */
    public List<CustomerCard> cards;
    public DeleteListener deleteListener;

    /**
     * Declares no methods, and the adapter only stores the listener it receives.
     */
    public interface DeleteListener {
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolderData(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_payment_card, viewGroup, false));
    }

    public AccountDeleteSavedCardsAdapter(List<CustomerCard> list, DeleteListener listener) {
        this.cards = list;
        this.deleteListener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.cards.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ViewHolderData, whatever the view
        // type.
        ViewHolderData viewHolderData = (ViewHolderData) holder;
        CustomerCard customerCard = this.cards.get(position);
        viewHolderData.btnDelete.setVisibility(View.VISIBLE);
        viewHolderData.ivSelected.setVisibility(View.GONE);
        // Clearing the listener keeps a recycled row from reacting to a tap handler set elsewhere.
        viewHolderData.main.setOnClickListener(null);
        // The position passed here is the one the row had when it was bound.
        viewHolderData.btnDelete.setOnClickListener(new DeleteCardClickListener(this, customerCard, position));
        viewHolderData.number.setText(customerCard.getAttributes().getLast4Digits());
        // The brand is matched ignoring case. "VISA" gives the Visa icon, "MasterCard" gives the
        // Mastercard icon, and any other brand, including null, gives the generic saved-card icon.
        viewHolderData.ivCard.setImageResource("visa".equalsIgnoreCase(customerCard.getAttributes().getBrand()) ? R.drawable.ic_card_visa : "mastercard".equalsIgnoreCase(customerCard.getAttributes().getBrand()) ? R.drawable.ic_card_mastercard : R.drawable.ic_saved_card);
    }

    public class ViewHolderData extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_delete)
        public ImageView btnDelete;
        @BindView(R.id.iv_card)
        public ImageView ivCard;
        @BindView(R.id.iv_selected)
        public ImageView ivSelected;
        @BindView(R.id.main)
        public ConstraintLayout main;
        @BindView(R.id.tv_number)
        public TextView number;

        public ViewHolderData(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
