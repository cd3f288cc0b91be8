package com.ixravel.order.viewholders;

/**
 * A store row of the store and time-slot picker, which is not in the app: OrderAddressView names
 * the type only.
 */
public class StoreViewHolder {
}
