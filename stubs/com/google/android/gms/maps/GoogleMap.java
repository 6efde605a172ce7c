// Stand-in for the Maps SDK's GoogleMap (see OnMapReadyCallback): keeps markers, camera, settings and listeners; draws nothing.
package com.google.android.gms.maps;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Markers are kept but not drawn, and nothing taps them; the click listeners are only stored.
 * A marker's showInfoWindow asks the InfoWindowAdapter for its view and puts it in the map
 * fragment's view. Camera moves only record the target and zoom.
 */
public class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;
    private boolean myLocationEnabled;
    private LatLng cameraTarget;
    private float cameraZoom;
    /** The map fragment's view, while it exists. */
    ViewGroup container;
    private View shownWindow;
    private Marker shownMarker;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options.getPosition(), options.getTitle());
        markers.add(marker);
        return marker;
    }

    /** The markers added since the last clear, in order. */
    public List<Marker> getMarkers() {
        return java.util.Collections.unmodifiableList(markers);
    }

    /** Removes every marker and any shown info window. */
    public void clear() {
        if (shownMarker != null) {
            hideInfoWindow(shownMarker);
        }
        markers.clear();
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
    }

    /** Like moveCamera, at once; the callback (if any) gets onFinish. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /** Called by Marker.showInfoWindow. */
    public void showInfoWindow(Marker marker) {
        if (shownMarker != null && shownMarker != marker) {
            hideInfoWindow(shownMarker);
        }
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (shownWindow != null && container != null) {
            container.removeView(shownWindow);
        }
        shownWindow = window;
        shownMarker = marker;
        if (window != null && container != null && window.getParent() == null) {
            container.addView(window);
        }
    }

    /** Called by Marker.hideInfoWindow. */
    public void hideInfoWindow(Marker marker) {
        if (shownMarker != marker) {
            return;
        }
        if (shownWindow != null && container != null) {
            container.removeView(shownWindow);
        }
        shownWindow = null;
        shownMarker = null;
    }

    /** Whether this marker's info window is the one shown. */
    public boolean isInfoWindowShown(Marker marker) {
        return shownMarker == marker;
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
