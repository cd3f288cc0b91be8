// Stand-in for Google Maps (Play services): where the camera looks and how close.
package com.google.android.gms.maps.model;

import java.util.Objects;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CameraPosition && ((CameraPosition) other).target.equals(target)
                && ((CameraPosition) other).zoom == zoom;
    }

    @Override
    public int hashCode() {
        return Objects.hash(target, zoom);
    }
}
