/*
 * Fills an IngredientViewHolder's five view fields from a row view. Each id is looked up with
 * findRequiredView, which throws with the field's name when the id is absent, and castView then
 * checks the found view against the field's declared type.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.exit.android.R;
import butterknife.internal.Utils;

public class IngredientViewHolder_ViewBinding implements Unbinder {
  public IngredientViewHolder_ViewBinding(IngredientViewHolder target, View source) {
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
    target.check = Utils.castView(Utils.findRequiredView(source, R.id.check, "field 'check'"), R.id.check, "field 'check'", CheckBox.class);
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.price = Utils.castView(Utils.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'", TextView.class);
  }

  /**
   * Has an empty body, so the target keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
