// Stand-in for Play services' LocationSettingsResponse (com.google.android.gms.location): the settings satisfy the
// request.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
