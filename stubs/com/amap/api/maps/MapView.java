// Stand-in for the AMap 3D map SDK (a native map renderer, not loadable here): only the members
// this app calls, written from its callers. A plain view with no map tiles: it draws its AMap's
// markers and own location on a blank background (Web Mercator at the camera's zoom) and passes
// taps on a marker to the marker-click listener.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private static final String KEY_CAMERA = "map_camera";

    private AMap map;
    private boolean destroyed;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    /**
     * 恢复保存的相机位置
     */
    public void onCreate(Bundle savedInstanceState) {
        destroyed = false;
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CAMERA)) {
            double[] c = savedInstanceState.getDoubleArray(KEY_CAMERA);
            getMap().cameraPosition = new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], (float) c[3], (float) c[4]);
        }
    }

    /** 没有渲染线程，不需要恢复 */
    public void onResume() {
    }

    /** 没有渲染线程，不需要暂停 */
    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
    }

    public void onSaveInstanceState(Bundle outState) {
        if (map != null) {
            CameraPosition p = map.cameraPosition;
            outState.putDoubleArray(KEY_CAMERA, new double[]{p.target.latitude, p.target.longitude, p.zoom, p.tilt, p.bearing});
        }
    }

    boolean isDestroyed() {
        return destroyed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0xFFF1EEE8);
        if (map == null) {
            return;
        }
        if (map.myLocationEnabled && map.myLocation != null) {
            PointF p = toScreen(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(map.myLocationStyle.getRadiusFillColor());
            canvas.drawCircle(p.x, p.y, dp(24), paint);
            if (Color.alpha(map.myLocationStyle.getStrokeColor()) > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(map.myLocationStyle.getStrokeColor());
                canvas.drawCircle(p.x, p.y, dp(24), paint);
            }
            Bitmap icon = map.myLocationStyle.getMyLocationIcon() == null ? null
                    : map.myLocationStyle.getMyLocationIcon().getBitmap(getResources());
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight() / 2f, null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFF3F8CFF);
                canvas.drawCircle(p.x, p.y, dp(6), paint);
            }
        }
        for (Marker marker : map.markers) {
            RectF r = markerBounds(marker);
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(getResources());
            if (icon != null) {
                canvas.drawBitmap(icon, r.left, r.top, null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFFE94B3C);
                canvas.drawCircle(r.centerX(), r.centerY(), r.width() / 2, paint);
            }
        }
    }

    /**
     * This stub consumes every touch, but only a tap that ends on a marker does anything: unlike
     * the real map, it cannot be dragged or zoomed by gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 上面的（后加的）标记优先
            for (int i = map.markers.size() - 1; i >= 0; i--) {
                Marker marker = map.markers.get(i);
                if (markerBounds(marker).contains(event.getX(), event.getY())) {
                    map.onMarkerTapped(marker);
                    break;
                }
            }
        }
        return true;
    }

    /**
     * 标记图标在屏幕上的范围：底边中点在标记位置
     */
    private RectF markerBounds(Marker marker) {
        PointF p = toScreen(marker.getPosition());
        Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(getResources());
        float w = icon != null ? icon.getWidth() : dp(12);
        float h = icon != null ? icon.getHeight() : dp(12);
        return new RectF(p.x - w / 2, p.y - h, p.x + w / 2, p.y);
    }

    /**
     * 经纬度到屏幕坐标（Web 墨卡托，相机中心在视图中心）
     */
    private PointF toScreen(LatLng latLng) {
        // Tilt and bearing are kept but never used in this stub, so the drawing is always flat and
        // north-up, unlike the real map.
        CameraPosition camera = map.cameraPosition;
        double worldSize = 256 * Math.pow(2, camera.zoom) * getResources().getDisplayMetrics().density;
        double x = worldX(latLng.longitude, worldSize) - worldX(camera.target.longitude, worldSize);
        double y = worldY(latLng.latitude, worldSize) - worldY(camera.target.latitude, worldSize);
        return new PointF((float) (getWidth() / 2.0 + x), (float) (getHeight() / 2.0 + y));
    }

    private static double worldX(double longitude, double worldSize) {
        return (longitude + 180) / 360 * worldSize;
    }

    private static double worldY(double latitude, double worldSize) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
