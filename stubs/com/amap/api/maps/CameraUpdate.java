// Stand-in for the AMap 3D map SDK (a native map renderer, not loadable here): only the members
// this app calls, written from its callers. A camera move: a whole position, or a new centre that
// keeps the zoom.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
    final CameraPosition position;
    final LatLng target;

    CameraUpdate(CameraPosition position, LatLng target) {
        this.position = position;
        this.target = target;
    }
}
