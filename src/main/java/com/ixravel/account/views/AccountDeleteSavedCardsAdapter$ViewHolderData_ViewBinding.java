/*
 * Fills the five widget fields of a saved-card row holder from its inflated item view, casting
 * each found view to its field's type and throwing if an id is missing.
 */
package com.ixravel.account.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.exit.android.R;

import butterknife.internal.Utils;

public class AccountDeleteSavedCardsAdapter$ViewHolderData_ViewBinding implements Unbinder {
    public AccountDeleteSavedCardsAdapter$ViewHolderData_ViewBinding(AccountDeleteSavedCardsAdapter.ViewHolderData viewHolderData, View view) {
        viewHolderData.ivCard = Utils.castView(Utils.findRequiredView(view, R.id.iv_card, "field 'ivCard'"), R.id.iv_card, "field 'ivCard'", ImageView.class);
        // The field number comes from id tv_number, and onBindViewHolder writes the card's last
        // four digits into it.
        viewHolderData.number = Utils.castView(Utils.findRequiredView(view, R.id.tv_number, "field 'number'"), R.id.tv_number, "field 'number'", TextView.class);
        viewHolderData.ivSelected = Utils.castView(Utils.findRequiredView(view, R.id.iv_selected, "field 'ivSelected'"), R.id.iv_selected, "field 'ivSelected'", ImageView.class);
        // main is the row's ConstraintLayout, whose click listener the adapter clears on every
        // bind.
        viewHolderData.main = Utils.castView(Utils.findRequiredView(view, R.id.main, "field 'main'"), R.id.main, "field 'main'", ConstraintLayout.class);
        viewHolderData.btnDelete = Utils.castView(Utils.findRequiredView(view, R.id.btn_delete, "field 'btnDelete'"), R.id.btn_delete, "field 'btnDelete'", ImageView.class);
    }

    /**
     * Releases nothing, so the holder keeps its references.
     */
    @Override
    public void unbind() {
    }
}
