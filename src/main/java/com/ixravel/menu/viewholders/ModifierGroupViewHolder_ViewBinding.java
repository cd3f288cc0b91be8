/*
 * Fills a ModifierGroupViewHolder's six view fields from its row view when it is constructed. Each
 * field is found by its id with findRequiredView and cast to the field's widget type. A layout
 * missing one of these ids, or using another widget class for one, fails right here with an error
 * naming the field. unbind is empty, so the fields keep their views afterwards.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.exit.android.R;

import butterknife.internal.Utils;

public class ModifierGroupViewHolder_ViewBinding implements Unbinder {
  public ModifierGroupViewHolder_ViewBinding(ModifierGroupViewHolder target, View source) {
    target.nameContainer = Utils.castView(Utils.findRequiredView(source, R.id.name_minimum_maximum_container, "field 'nameContainer'"), R.id.name_minimum_maximum_container, "field 'nameContainer'", LinearLayout.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.minimumMaximum = Utils.castView(Utils.findRequiredView(source, R.id.minimum_maximum, "field 'minimumMaximum'"), R.id.minimum_maximum, "field 'minimumMaximum'", TextView.class);
    target.select = Utils.castView(Utils.findRequiredView(source, R.id.select, "field 'select'"), R.id.select, "field 'select'", TextView.class);
    target.free = Utils.castView(Utils.findRequiredView(source, R.id.free, "field 'free'"), R.id.free, "field 'free'", TextView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
