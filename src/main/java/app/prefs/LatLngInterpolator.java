package app.prefs;

import com.google.android.gms.maps.model.LatLng;

/** A point between two map points at a fraction of the way, for moving a marker smoothly. */
public interface LatLngInterpolator {
    LatLng interpolate(float fraction, LatLng from, LatLng to);

    /** Straight in latitude and longitude. */
    class Linear implements LatLngInterpolator {
        @Override
        public LatLng interpolate(float fraction, LatLng from, LatLng to) {
            return new LatLng((to.latitude - from.latitude) * fraction + from.latitude, (to.longitude - from.longitude) * fraction + from.longitude);
        }
    }
}
