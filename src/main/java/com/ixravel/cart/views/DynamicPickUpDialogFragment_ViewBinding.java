/*
 * Binds the five views DynamicPickUpDialogFragment uses, namely the pick-up label and value,
 * Change, Confirm and close, from the fragment's root view. Binding fails when an id is missing or
 * its view has another class.
 */
package com.ixravel.cart.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.exit.android.R;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

public class DynamicPickUpDialogFragment_ViewBinding implements Unbinder {
    /**
     * Every lookup starts at the root passed in, which is the view inflated in onCreateView.
     */
    public DynamicPickUpDialogFragment_ViewBinding(DynamicPickUpDialogFragment dynamicPickUpDialogFragment, View view) {
        dynamicPickUpDialogFragment.tvPickUpLabel = Utils.castView(Utils.findRequiredView(view, R.id.tvPickUpLabel, "field 'tvPickUpLabel'"), R.id.tvPickUpLabel, "field 'tvPickUpLabel'", TextView.class);
        dynamicPickUpDialogFragment.tvPickUpValue = Utils.castView(Utils.findRequiredView(view, R.id.tvPickUpValue, "field 'tvPickUpValue'"), R.id.tvPickUpValue, "field 'tvPickUpValue'", TextView.class);
        dynamicPickUpDialogFragment.btnChange = Utils.castView(Utils.findRequiredView(view, R.id.btnChange, "field 'btnChange'"), R.id.btnChange, "field 'btnChange'", MaterialButton.class);
        dynamicPickUpDialogFragment.btnConfirm = Utils.castView(Utils.findRequiredView(view, R.id.btnConfirm, "field 'btnConfirm'"), R.id.btnConfirm, "field 'btnConfirm'", MaterialButton.class);
        dynamicPickUpDialogFragment.close = Utils.castView(Utils.findRequiredView(view, R.id.close, "field 'close'"), R.id.close, "field 'close'", ImageButton.class);
    }

    /**
     * Nothing is cleared here, so the fragment keeps all five view references after unbinding.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
