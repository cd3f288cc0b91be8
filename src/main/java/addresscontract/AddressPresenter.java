package addresscontract;

import com.ixravel.solosdk.api.models.objects.Address;

/**
 * What an address or place row tells its list when it is tapped.
 */
public interface AddressPresenter {
    void onAddressClicked(int position, Address address);

    /** -1 clears the selection. */
    void onIndexSelected(int index);
}
