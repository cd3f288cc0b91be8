package addresscontract;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;

/**
 * The address search screen's side of its contract: places and saved addresses found, picked and
 * listed. The address and place rows implement it too.
 */
public interface AddressView {
    void setupTypefaces();

    void setupViews();

    void setupTranslations();

    void setListener(Object listener);

    void onPlaceSelected(Place place);

    void onLocationChanged(LatLng location);

    void onAddressSelected(Address address);

    void showPredictions(ArrayList<AutocompletePrediction> predictions);

    void showAddresses(ArrayList<Address> deliveryHome, ArrayList<Address> deliveryFav, ArrayList<Address> collectionFav);

    void onQueryChanged(String query);

    void onPlaceAddressSelected(Place place, Address address);

    void onGeocodedAddress(Place place, android.location.Address geocodedLocation);

    void onIndexSelected(int index);

    void onItemChanged(int pos);

    void onItemRemoved(int pos);

    void onItemMoved(int pos);
}
