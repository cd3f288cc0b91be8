/*
 * Requires the fragment's root view to contain a proper_label AppCompatTextView, and binding fails
 * otherwise. The found view goes into a local variable only, so no fragment field is set and
 * unbind has nothing to release.
 */
package com.ixravel.cart.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.exit.android.R;

import butterknife.internal.Utils;

public class CartSchedFragment_ViewBinding implements Unbinder {
    public CartSchedFragment_ViewBinding(CartSchedFragment cartSchedFragment, View view) {
        AppCompatTextView properLabel = Utils.castView(Utils.findRequiredView(view, R.id.proper_label, "field 'properLabel'"), R.id.proper_label, "field 'properLabel'", AppCompatTextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
