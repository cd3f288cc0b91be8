/*
 * Wires a LocationViewHolder to its row view by finding the type, address, zip and delete children
 * by id and casting each one to its field's widget type.
 */
package com.ixravel.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.exit.android.R;

import butterknife.internal.Utils;

public class LocationViewHolder_ViewBinding implements Unbinder {
    /**
     * findRequiredView throws an exception naming the field when an id is absent from the view,
     * and castView throws when the found view has another class.
     */
    public LocationViewHolder_ViewBinding(LocationViewHolder locationViewHolder, View view) {
        locationViewHolder.type = Utils.castView(Utils.findRequiredView(view, R.id.type, "field 'type'"), R.id.type, "field 'type'", TextView.class);
        locationViewHolder.address = Utils.castView(Utils.findRequiredView(view, R.id.address, "field 'address'"), R.id.address, "field 'address'", TextView.class);
        locationViewHolder.zip = Utils.castView(Utils.findRequiredView(view, R.id.zip, "field 'zip'"), R.id.zip, "field 'zip'", TextView.class);
        locationViewHolder.delete = Utils.castView(Utils.findRequiredView(view, R.id.delete, "field 'delete'"), R.id.delete, "field 'delete'", ImageView.class);
    }

    /**
     * Nothing is released here, so the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
