/*
 * Fills a MenuCategoryViewHolder's five view fields from a row view, and findRequiredView throws
 * when an id is missing. Four lookups pass through castView to check the field's type; the
 * indicator field is a plain View, so it takes the found view directly. unbind leaves every field
 * set.
 */
package com.ixravel.menu.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.exit.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import butterknife.internal.Utils;

public class MenuCategoryViewHolder_ViewBinding implements Unbinder {
  public MenuCategoryViewHolder_ViewBinding(MenuCategoryViewHolder target, View source) {
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    target.shimmer = Utils.castView(Utils.findRequiredView(source, R.id.shimmer, "field 'shimmer'"), R.id.shimmer, "field 'shimmer'", ShimmerFrameLayout.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
  }

  @Override
  public void unbind() {
  }
}
