/*
 * Fills the nine view fields of a ModifierItemViewHolderNew from its row view when it is
 * constructed. Each view is found by id with findRequiredView and cast with castView to the
 * field's type, so a missing id or a view of another class stops construction with an error naming
 * the field. unbind is empty, so the fields still point at the views after it is called.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.exit.android.R;

import butterknife.internal.Utils;

public class ModifierItemViewHolderNew_ViewBinding implements Unbinder {
  public ModifierItemViewHolderNew_ViewBinding(ModifierItemViewHolderNew target, View source) {
    // This cast to LinearLayout is what requires the row's container to be a LinearLayout; the
    // binding for ModifierItemViewHolder casts the same id to ConstraintLayout.
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", LinearLayout.class);
    target.check = Utils.castView(Utils.findRequiredView(source, R.id.check, "field 'check'"), R.id.check, "field 'check'", ImageView.class);
    target.checkLayout = Utils.castView(Utils.findRequiredView(source, R.id.check_layout, "field 'checkLayout'"), R.id.check_layout, "field 'checkLayout'", FrameLayout.class);
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    target.modifierNameAndPrice = Utils.castView(Utils.findRequiredView(source, R.id.modifierNameAndPrice, "field 'modifierNameAndPrice'"), R.id.modifierNameAndPrice, "field 'modifierNameAndPrice'", TextView.class);
    target.quantity = Utils.castView(Utils.findRequiredView(source, R.id.quantity, "field 'quantity'"), R.id.quantity, "field 'quantity'", TextView.class);
    target.quantityContainer = Utils.castView(Utils.findRequiredView(source, R.id.quantity_container, "field 'quantityContainer'"), R.id.quantity_container, "field 'quantityContainer'", ConstraintLayout.class);
    // The string passed names the field quantityDown, so that is the name shown in a failure.
    target.quantityDown = Utils.castView(Utils.findRequiredView(source, R.id.quantityDown, "field 'quantityDown'"), R.id.quantityDown, "field 'quantityDown'", ImageButton.class);
    target.quantityUp = Utils.castView(Utils.findRequiredView(source, R.id.quantityUp, "field 'quantityUp'"), R.id.quantityUp, "field 'quantityUp'", ImageButton.class);
  }

  @Override
  public void unbind() {
  }
}
