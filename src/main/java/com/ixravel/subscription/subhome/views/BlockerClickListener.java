/*
 * Forwards each debounced click on the bound view to the fragment's empty blocker method, holding
 * the fragment as its target.
 */
package com.ixravel.subscription.subhome.views;

import binding.DebouncingClickListener;

public final class BlockerClickListener extends DebouncingClickListener {
  public final SubscriptionHomeFragment target;

  public BlockerClickListener(SubscriptionHomeFragment target) {
    this.target = target;
  }

  @Override
  public void doClick() {
    target.blocker();
  }
}
