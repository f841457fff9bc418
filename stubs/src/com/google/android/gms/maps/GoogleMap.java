package com.google.android.gms.maps;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Stand-in for Google Maps' GoogleMap, drawn on a plain surface with no tiles. Positions map to
 * pixels linearly around the camera's centre (360 / (256 * 2^zoom) degrees a pixel). A touch
 * released on the surface is a map click at that pixel; each marker is a clickable child view
 * whose click is a marker click.
 */
public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    private static final float MAX_ZOOM = 21;

    private final FrameLayout surface;
    private final UiSettings uiSettings = new UiSettings();
    private LatLng centre = new LatLng(0, 0);
    private float zoom = 2;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    GoogleMap(FrameLayout surface) {
        this.surface = surface;
        surface.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && mapClickListener != null) {
                double degrees = degreesPerPixel();
                mapClickListener.onMapClick(new LatLng(centre.latitude - (event.getY() - surface.getHeight() / 2f) * degrees,
                        centre.longitude + (event.getX() - surface.getWidth() / 2f) * degrees));
            }
            return true;
        });
        surface.addOnLayoutChangeListener((view, l, t, r, b, oldL, oldT, oldR, oldB) -> placeMarkers());
    }

    public void clear() {
        surface.removeAllViews();
    }

    public Marker addMarker(MarkerOptions options) {
        TextView view = new TextView(surface.getContext());
        final Marker marker = new Marker(options, view);
        view.setOnClickListener(v -> {
            // As on a real map, a listener that does not consume the click leaves the default:
            // centre on the marker and show its info window.
            if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                centre = marker.getPosition();
                placeMarkers();
                marker.showInfoWindow();
            }
        });
        surface.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        placeMarkers();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds == null) {
            centre = update.target;
            zoom = update.zoom;
        } else {
            centre = update.bounds.getCenter();
            double width = surface.getWidth() - 2 * update.padding;
            double height = surface.getHeight() - 2 * update.padding;
            // When the surface has no size yet, or the padding fills it, only the centre moves,
            // whereas the library throws IllegalStateException for bounds before layout.
            if (width > 0 && height > 0) {
                double degrees = Math.max((update.bounds.northeast.longitude - update.bounds.southwest.longitude) / width,
                        (update.bounds.northeast.latitude - update.bounds.southwest.latitude) / height);
                zoom = (float) Math.min(MAX_ZOOM, Math.log(360 / (256 * degrees)) / Math.log(2));
            }
        }
        placeMarkers();
    }

    /**
     * Jumps at once; the library animates the move.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Does nothing here; the library shows the device's location layer and throws
     * SecurityException without location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    /**
     * Ignored: with no tiles there is only the plain surface.
     */
    public void setMapType(int type) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    private double degreesPerPixel() {
        return 360 / (256 * Math.pow(2, zoom));
    }

    private void placeMarkers() {
        double degrees = degreesPerPixel();
        for (int i = 0; i < surface.getChildCount(); i++) {
            View view = surface.getChildAt(i);
            LatLng position = ((Marker) view.getTag()).getPosition();
            view.setTranslationX((float) ((position.longitude - centre.longitude) / degrees + surface.getWidth() / 2f));
            view.setTranslationY((float) ((centre.latitude - position.latitude) / degrees + surface.getHeight() / 2f));
        }
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
