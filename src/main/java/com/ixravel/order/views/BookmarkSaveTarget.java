package com.ixravel.order.views;

import com.ixravel.solosdk.api.models.objects.Address;

/**
 * Where the bookmark dialog's save goes: the address it names, sent through the address dialog's
 * presenter while the map screen shows progress.
 */
public class BookmarkSaveTarget implements BookmarkAddressDialogFragment.SaveTarget {
    public final AddressActivity activity;
    public final Address address;
    public final UpdateAddAddressDialogFragment addressDialog;

    public BookmarkSaveTarget(AddressActivity activity, Address address, UpdateAddAddressDialogFragment addressDialog) {
        this.activity = activity;
        this.address = address;
        this.addressDialog = addressDialog;
    }
}
