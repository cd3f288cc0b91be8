package com.ixravel.menu.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.exit.android.R;

public class ComboModifiersGroupListAdapter$ViewHolderData_ViewBinding implements Unbinder {
    /**
     * Each label names the target field. Each class argument must match the field's declared type
     * for the ids in item_new_modifier_items.
     */
    public ComboModifiersGroupListAdapter$ViewHolderData_ViewBinding(ComboModifiersGroupListAdapter.ViewHolderData target, View source) {
        target.name = e2.c_2.a(e2.c_2.b(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
        target.minimumMaximum = e2.c_2.a(e2.c_2.b(source, R.id.minimum_maximum, "field 'minimumMaximum'"), R.id.minimum_maximum, "field 'minimumMaximum'", TextView.class);
        target.select = e2.c_2.a(e2.c_2.b(source, R.id.select, "field 'select'"), R.id.select, "field 'select'", TextView.class);
        target.recyclerView = e2.c_2.a(e2.c_2.b(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
