/*
 * Binds the holder's combosModifierList field to the RecyclerView with id combosModifiersList when
 * ButterKnife.bind runs. The field name and the id are spelled differently, and the quoted field
 * description is what a failed lookup reports.
 */
package com.ixravel.menu.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.exit.android.R;
import butterknife.internal.Utils;

public class ComboMainYourWayListAdapter$ViewHolderData_ViewBinding implements Unbinder {
    public ComboMainYourWayListAdapter$ViewHolderData_ViewBinding(ComboMainYourWayListAdapter.ViewHolderData target, View source) {
        RecyclerView combosModifierList = Utils.castView(Utils.findRequiredView(source, R.id.combosModifiersList, "field 'combosModifierList'"), R.id.combosModifiersList, "field 'combosModifierList'", RecyclerView.class);
        target.combosModifierList = combosModifierList;
    }

    @Override
    public void unbind() {
    }
}
