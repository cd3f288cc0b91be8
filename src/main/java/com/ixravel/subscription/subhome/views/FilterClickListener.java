/*
 * Forwards each debounced click on the filter button to the fragment's filter method, which opens
 * the filter options dialog.
 */
package com.ixravel.subscription.subhome.views;

import binding.DebouncingClickListener;

public final class FilterClickListener extends DebouncingClickListener {
  public final SubscriptionHomeFragment target;

  public FilterClickListener(SubscriptionHomeFragment target) {
    this.target = target;
  }

  @Override
  public void doClick() {
    target.filter();
  }
}
