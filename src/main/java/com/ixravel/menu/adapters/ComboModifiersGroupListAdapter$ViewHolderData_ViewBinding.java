/*
 * Fills a modifier group row's views (group name, selected-count text, selection hint and nested
 * item list) into the holder when ButterKnife.bind runs on it.
 */
package com.ixravel.menu.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.exit.android.R;
import butterknife.internal.Utils;

public class ComboModifiersGroupListAdapter$ViewHolderData_ViewBinding implements Unbinder {
    public ComboModifiersGroupListAdapter$ViewHolderData_ViewBinding(ComboModifiersGroupListAdapter.ViewHolderData target, View source) {
        // If any of the four ids is missing from the row layout, or belongs to a view of another
        // type, the bind fails with the quoted field description.
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        target.minimumMaximum = Utils.castView(Utils.findRequiredView(source, R.id.minimum_maximum, "field 'minimumMaximum'"), R.id.minimum_maximum, "field 'minimumMaximum'", TextView.class);
        target.select = Utils.castView(Utils.findRequiredView(source, R.id.select, "field 'select'"), R.id.select, "field 'select'", TextView.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
