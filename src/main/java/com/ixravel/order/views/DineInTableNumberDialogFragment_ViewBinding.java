/*
 * Binds seven views of the dine-in table-number layout to the matching public fields of
 * DineInTableNumberDialogFragment as soon as this object is constructed. unbind is empty, so the
 * references stay in place.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.exit.android.R;

import butterknife.internal.Utils;

public class DineInTableNumberDialogFragment_ViewBinding implements Unbinder {
    /**
     * The fields are assigned in a different order than they are declared; the order does not
     * matter, because each lookup is independent. savedTableNumber and presenter are not views and
     * are left untouched. A missing id or a wrong widget type stops binding with an error that
     * names the field.
     */
    public DineInTableNumberDialogFragment_ViewBinding(DineInTableNumberDialogFragment dineInTableNumberDialogFragment, View view) {
        dineInTableNumberDialogFragment.card = Utils.castView(Utils.findRequiredView(view, R.id.card, "field 'card'"), R.id.card, "field 'card'", CardView.class);
        dineInTableNumberDialogFragment.skip = Utils.castView(Utils.findRequiredView(view, R.id.skip, "field 'skip'"), R.id.skip, "field 'skip'", Button.class);
        dineInTableNumberDialogFragment.container = Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        dineInTableNumberDialogFragment.confirm = Utils.castView(Utils.findRequiredView(view, R.id.confirm, "field 'confirm'"), R.id.confirm, "field 'confirm'", Button.class);
        dineInTableNumberDialogFragment.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        dineInTableNumberDialogFragment.subtitle = Utils.castView(Utils.findRequiredView(view, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class);
        dineInTableNumberDialogFragment.tableNumber = Utils.castView(Utils.findRequiredView(view, R.id.table_number, "field 'tableNumber'"), R.id.table_number, "field 'tableNumber'", EditText.class);
    }

    /**
     * Nothing is reset on unbind, so the fragment's fields keep referring to the old views.
     */
    @Override
    public void unbind() {
    }
}
