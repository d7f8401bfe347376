// Stand-in for the AMap 3D map SDK (a native map renderer, not loadable here): only the members
// this app calls, written from its callers. Keeps the camera, the markers and the own location
// that its MapView draws, and calls the listeners it is given.
//
// There is no location service here: setMyLocationEnabled(true) reports one fixed location (the
// camera centre at that moment, on the next main-loop turn so the listener set right after is
// there), and reportMyLocation(LatLng) reports any other.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    /** 默认地图中心（城市中心） */
    private static final LatLng DEFAULT_TARGET = new LatLng(39.908692, 116.397477);

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    CameraPosition cameraPosition = new CameraPosition(DEFAULT_TARGET, 10f, 0, 0);
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    boolean myLocationEnabled;
    Location myLocation;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnMarkerClickListener markerClickListener;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        mapView.invalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        mapView.invalidate();
        if (enabled && myLocation == null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (myLocationEnabled && myLocation == null && !mapView.isDestroyed()) {
                        reportMyLocation(cameraPosition.target);
                    }
                }
            });
        }
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.position != null) {
            cameraPosition = update.position;
        } else {
            cameraPosition = new CameraPosition(update.target, cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing);
        }
        mapView.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    /**
     * The stand-in's location source: sets the own location to latLng, draws it and calls the
     * OnMyLocationChangeListener (on the calling thread, which should be the main thread).
     */
    public void reportMyLocation(LatLng latLng) {
        Location location = new Location("fixed");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        // The accuracy here is always 30 m, whereas a real fix reports its source's own estimate.
        location.setAccuracy(30f);
        location.setTime(System.currentTimeMillis());
        myLocation = location;
        mapView.invalidate();
        if (myLocationChangeListener != null) {
            myLocationChangeListener.onMyLocationChange(location);
        }
    }

    /**
     * 点击了标记：监听返回 false 时按默认把地图移到标记处
     */
    void onMarkerTapped(Marker marker) {
        if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
            moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        }
    }
}
