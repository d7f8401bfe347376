// Stand-in for the AMap 3D map SDK (a native map renderer, not loadable here): only the members
// this app calls, written from its callers.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
