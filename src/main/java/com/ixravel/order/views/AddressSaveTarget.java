package com.ixravel.order.views;

import com.ixravel.solosdk.api.models.objects.Address;

/**
 * Where the address dialog's save goes: the map screen that picked the address.
 */
public class AddressSaveTarget implements BookmarkAddressDialogFragment.SaveTarget {
    public final AddressActivity activity;
    public final Address address;

    public AddressSaveTarget(AddressActivity activity, Address address) {
        this.activity = activity;
        this.address = address;
    }
}
