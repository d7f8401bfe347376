// Stand-in for the AMap 3D map SDK (a native map renderer, not loadable here): only the members
// this app calls, written from its callers. The stand-in map draws no buttons, so this only keeps
// the setting.
package com.amap.api.maps;

public class UiSettings {
    private boolean myLocationButtonEnabled;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
