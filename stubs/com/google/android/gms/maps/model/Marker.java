// Stand-in for Google Maps (Play services): a marker on the in-memory map.
package com.google.android.gms.maps.model;

public final class Marker {
    private LatLng position;
    private boolean draggable;
    private boolean removed;
    public final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        if (options.position == null) {
            throw new IllegalArgumentException("no position");
        }
        position = options.position;
        draggable = options.draggable;
        icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        position = latLng;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    /**
     * Only sets a flag; the Maps marker's remove takes it off the map.
     */
    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
