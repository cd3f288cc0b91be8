/*
 * Binds the subscription home fragment's views by id and attaches debounced click listeners that
 * call its blocker and filter methods.
 */
package com.ixravel.subscription.subhome.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.exit.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class SubscriptionHomeFragment_ViewBinding implements Unbinder {
  public SubscriptionHomeFragment_ViewBinding(SubscriptionHomeFragment target, View source) {
    target.listSubs = Utils.castView(Utils.findRequiredView(source, R.id.list_subs, "field 'listSubs'"), R.id.list_subs, "field 'listSubs'", RecyclerView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", AppCompatTextView.class);
    View view;
    // One lookup serves both the blocker field and its click listener, hence the combined
    // description in the error message.
    view = Utils.findRequiredView(source, R.id.blocker, "field 'blocker' and method 'blocker'");
    target.blocker = view;
    view.setOnClickListener(new BlockerClickListener(target));
    target.shimmerFrameLayout = Utils.castView(Utils.findRequiredView(source, R.id.new_sub_home_item_shimmer, "field 'shimmerFrameLayout'"), R.id.new_sub_home_item_shimmer, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    // The filter button is looked up only to attach its listener; the fragment keeps no field for
    // it.
    view = Utils.findRequiredView(source, R.id.filter_button, "method 'filter'");
    view.setOnClickListener(new FilterClickListener(target));
  }

  /**
   * Nothing is cleared, so fields and listeners stay in place after unbinding.
   */
  @Override
  public void unbind() {
  }
}
