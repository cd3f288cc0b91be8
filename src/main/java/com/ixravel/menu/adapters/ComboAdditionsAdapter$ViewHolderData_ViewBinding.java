/*
 * Binds the holder's container field to its ConstraintLayout when ButterKnife.bind runs on the
 * holder. The lookup fails with the quoted field description if the view is missing or is another
 * type.
 */
package com.ixravel.menu.adapters;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.exit.android.R;
import butterknife.internal.Utils;

public class ComboAdditionsAdapter$ViewHolderData_ViewBinding implements Unbinder {
    public ComboAdditionsAdapter$ViewHolderData_ViewBinding(ComboAdditionsAdapter.ViewHolderData target, View source) {
        ConstraintLayout container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        target.container = container;
    }

    @Override
    public void unbind() {
    }
}
