/*
 * Fills the six view fields of AddressActivity from a given root view by id, checking that each
 * view exists and has the field's type.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.exit.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AddressActivity_ViewBinding implements Unbinder {
    /**
     * findRequiredView throws when an id is missing from source, and castView throws when the view
     * has another type. The quoted field names only feed those error messages.
     */
    public AddressActivity_ViewBinding(AddressActivity address, View source) {
        address.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        address.subtitle = Utils.castView(Utils.findRequiredView(source, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class);
        address.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
        address.cartContainer = Utils.castView(Utils.findRequiredView(source, R.id.cart, "field 'cartContainer'"), R.id.cart, "field 'cartContainer'", ConstraintLayout.class);
        address.location = Utils.castView(Utils.findRequiredView(source, R.id.location, "field 'location'"), R.id.location, "field 'location'", FloatingActionButton.class);
        address.use = Utils.castView(Utils.findRequiredView(source, R.id.use, "field 'use'"), R.id.use, "field 'use'", MaterialButton.class);
    }

    /**
     * Leaves every field set; nothing is released or cleared here.
     */
    @Override
    public void unbind() {
    }
}
