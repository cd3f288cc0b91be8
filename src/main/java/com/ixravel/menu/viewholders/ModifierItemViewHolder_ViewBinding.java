/*
 * Fills the nine view fields of a ModifierItemViewHolder from its row view when it is constructed,
 * looking each up by id with findRequiredView and casting it with castView to the field's type. A
 * missing id or a view of another class stops construction with an error naming the field. unbind
 * is empty, so the fields stay set.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.exit.android.R;

import butterknife.internal.Utils;

public class ModifierItemViewHolder_ViewBinding implements Unbinder {
  public ModifierItemViewHolder_ViewBinding(ModifierItemViewHolder target, View source) {
    // Cast to ConstraintLayout, so this holder's row layout needs a ConstraintLayout under
    // R.id.container.
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
    target.check = Utils.castView(Utils.findRequiredView(source, R.id.check, "field 'check'"), R.id.check, "field 'check'", ImageView.class);
    target.checkLayout = Utils.castView(Utils.findRequiredView(source, R.id.check_layout, "field 'checkLayout'"), R.id.check_layout, "field 'checkLayout'", FrameLayout.class);
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    target.modifierNameAndPrice = Utils.castView(Utils.findRequiredView(source, R.id.modifierNameAndPrice, "field 'modifierNameAndPrice'"), R.id.modifierNameAndPrice, "field 'modifierNameAndPrice'", TextView.class);
    target.quantity = Utils.castView(Utils.findRequiredView(source, R.id.quantity, "field 'quantity'"), R.id.quantity, "field 'quantity'", TextView.class);
    target.quantityContainer = Utils.castView(Utils.findRequiredView(source, R.id.quantity_container, "field 'quantityContainer'"), R.id.quantity_container, "field 'quantityContainer'", ConstraintLayout.class);
    // The quantityDown view fills minus and, below, the quantityUp view fills plus; failure
    // messages use the field names minus and plus.
    target.minus = Utils.castView(Utils.findRequiredView(source, R.id.quantityDown, "field 'minus'"), R.id.quantityDown, "field 'minus'", ImageButton.class);
    target.plus = Utils.castView(Utils.findRequiredView(source, R.id.quantityUp, "field 'plus'"), R.id.quantityUp, "field 'plus'", ImageButton.class);
  }

  @Override
  public void unbind() {
  }
}
