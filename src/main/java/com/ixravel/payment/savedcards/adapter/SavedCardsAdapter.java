/*
 * Binds each CustomerCard to a row that shows its last four digits. The editMode and
 * selectedCardId fields decide whether a row shows the selected tick or the delete button. Binding
 * casts the listener to SavedCardsDialog and writes the tap selection and the delete dialog
 * directly into it. A tap rebinds every row so that only one tick stays visible.
 */
package com.ixravel.payment.savedcards.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.exit.android.R;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.List;

import app.payment.dialogs.DeleteCardAction;
import app.payment.dialogs.DeleteCardDialog;
import app.payment.dialogs.SavedCardsDialog;
import app.prefs.DimenUtils;

/**
 * The saved cards of the payment screen: a tap selects a card; in edit mode each row offers deletion.
 * The listener is the saved-cards dialog, whose selection and delete dialog the rows set.
 */
public final class SavedCardsAdapter extends RecyclerView.Adapter<SavedCardsAdapter.CardHolder> {
    public final List<CustomerCard> cards;
    public final Listener listener;
    public boolean editMode;
    /**
     * Empty at the start, so no row shows a tick until a card is tapped. Ids are compared ignoring
     * case.
     */
    public String selectedCardId = "";

    public interface Listener {
    }

    public SavedCardsAdapter(List<CustomerCard> cards, Listener listener) {
        this.cards = cards;
        this.listener = listener;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        // The listener must be a SavedCardsDialog; any other Listener causes a ClassCastException
        // on the first bind.
        SavedCardsDialog dialog = (SavedCardsDialog) listener;
        CustomerCard card = cards.get(position);
        holder.number.setText(card.getAttributes().getLast4Digits());
        // The tick shows only outside edit mode and only on the card whose id matches.
        holder.selected.setVisibility(!editMode && card.id.equalsIgnoreCase(selectedCardId) ? View.VISIBLE : View.GONE);
        holder.delete.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // In edit mode the click listener is removed, so tapping a row cannot change the selection
        // while deleting.
        holder.main.setOnClickListener(editMode ? null : v -> {
            selectedCardId = card.id;
            dialog.selectedCard = card;
            // Once a card is chosen, the apply button takes the theme colour.
            dialog.applyButton.setBackgroundTintList(ColorStateList.valueOf(DimenUtils.getThemeColor(v.getContext())));
            // Every row is rebound, so the previously selected row loses its tick.
            notifyDataSetChanged();
        });
        holder.delete.setOnClickListener(v -> {
            dialog.deleteDialog = new DeleteCardDialog();
            // The position is read when the click happens, not when the row was bound, so it
            // matches the adapter at that moment. It is RecyclerView.NO_POSITION (-1) if the row
            // is no longer bound.
            dialog.deleteDialog.listener = new DeleteCardAction(dialog, card, holder.getBindingAdapterPosition());
            dialog.deleteDialog.show(dialog.getChildFragmentManager(), DeleteCardDialog.class.toString());
        });
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public static final class CardHolder extends RecyclerView.ViewHolder {
        final View main, delete, selected;
        final TextView number;

        CardHolder(View view) {
            super(view);
            main = view.findViewById(R.id.main);
            delete = view.findViewById(R.id.btn_delete);
            selected = view.findViewById(R.id.iv_selected);
            number = view.findViewById(R.id.tv_number);
        }
    }
}
