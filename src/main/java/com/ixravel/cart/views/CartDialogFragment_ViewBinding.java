/*
 * Finds the dialog's four bound views by id under the inflated root and casts each to its field
 * type. It throws IllegalStateException at bind time when an id is missing or a view has another
 * type.
 */
package com.ixravel.cart.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.exit.android.R;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

public class CartDialogFragment_ViewBinding implements Unbinder {
  public CartDialogFragment_ViewBinding(CartDialogFragment target, View source) {
    target.message = Utils.castView(Utils.findRequiredView(source, R.id.message, "field 'message'"), R.id.message, "field 'message'", TextView.class);
    target.menuItemsContainer = Utils.castView(Utils.findRequiredView(source, R.id.menu_items_container, "field 'menuItemsContainer'"), R.id.menu_items_container, "field 'menuItemsContainer'", LinearLayout.class);
    target.no = Utils.castView(Utils.findRequiredView(source, R.id.no, "field 'no'"), R.id.no, "field 'no'", MaterialButton.class);
    target.yes = Utils.castView(Utils.findRequiredView(source, R.id.yes, "field 'yes'"), R.id.yes, "field 'yes'", MaterialButton.class);
  }

  /**
   * Empty: the four fields keep pointing at their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
