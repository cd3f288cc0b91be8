package com.ixravel.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.exit.android.R;

import binding.ViewBindingUtils;

public class LocationViewHolder_ViewBinding implements Unbinder {
    /**
     * Every id must be in the row layout with the given widget type. The quoted field name labels
     * each lookup, so a missing or mistyped view can be traced.
     */
    public LocationViewHolder_ViewBinding(LocationViewHolder locationViewHolder, View view) {
        locationViewHolder.type = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.type, "field 'type'"), R.id.type, "field 'type'", TextView.class);
        locationViewHolder.address = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.address, "field 'address'"), R.id.address, "field 'address'", TextView.class);
        locationViewHolder.zip = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.zip, "field 'zip'"), R.id.zip, "field 'zip'", TextView.class);
        locationViewHolder.delete = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.delete, "field 'delete'"), R.id.delete, "field 'delete'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
