/*
 * Fills the five view fields of PaymentDialogFragment from its inflated layout by id, failing at
 * once when the layout does not match.
 */
package com.ixravel.payment.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.exit.android.R;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

public class PaymentDialogFragment_ViewBinding implements Unbinder {

    @Override
    public void unbind() {
    }

    /**
     * findRequiredView throws if an id is absent and castView throws if the view has another type,
     * each naming the field, so dropping or retyping one of these views in the layout fails at
     * bind time.
     */
    public PaymentDialogFragment_ViewBinding(PaymentDialogFragment target, View source) {
        target.close = Utils.castView(Utils.findRequiredView(source, R.id.close, "field 'close'"), R.id.close, "field 'close'", ImageButton.class);
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        target.amount = Utils.castView(Utils.findRequiredView(source, R.id.amount, "field 'amount'"), R.id.amount, "field 'amount'", EditText.class);
        target.exact = Utils.castView(Utils.findRequiredView(source, R.id.exact, "field 'exact'"), R.id.exact, "field 'exact'", MaterialButton.class);
        target.submit = Utils.castView(Utils.findRequiredView(source, R.id.submit, "field 'submit'"), R.id.submit, "field 'submit'", MaterialButton.class);
    }
}
