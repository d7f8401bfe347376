// Stand-in for the AMap 3D map SDK (a native map renderer, not loadable here): only the members
// this app calls, written from its callers. A point in degrees.
package com.amap.api.maps.model;

/**
 * This stub has no equals or hashCode, unlike the SDK's LatLng, which compares by value, so two
 * points with the same degrees are not equal here.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
