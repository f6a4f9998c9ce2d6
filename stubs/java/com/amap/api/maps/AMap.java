// Stand-in for com.amap.api.maps.AMap (AMap 3D map SDK, whose renderer needs native libraries
// that cannot load here): keeps the markers added to it as clickable views of its MapView, places
// them by latitude/longitude around their middle, shows info windows through the
// InfoWindowAdapter and delivers taps to OnMarkerClickListener / OnMapClickListener. Only the
// members the app uses.
package com.amap.api.maps;

import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;
    private float zoom = 10f;
    private View infoWindow;
    private Marker infoWindowMarker;

    AMap(MapView mapView) {
        this.mapView = mapView;
        mapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMapClickListener != null) {
                    // Hands the listener the mean position of the markers, whereas the real AMap
                    // gives the point that was tapped.
                    onMapClickListener.onMapClick(center());
                }
            }
        });
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Only the zoom of the update is used, whereas the real map also moves its camera to any
     * target the update carries.
     */
    public void moveCamera(CameraUpdate update) {
        if (update.zoom != null) {
            zoom = update.zoom;
        }
    }

    public float getZoom() {
        return zoom;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(this, options);
        ImageView view = new ImageView(mapView.getContext());
        if (options.getIcon() != null && options.getIcon().getBitmap() != null) {
            view.setImageBitmap(options.getIcon().getBitmap());
        }
        view.setContentDescription(options.getTitle());
        view.setVisibility(options.isVisible() ? View.VISIBLE : View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener's return value is ignored, whereas the real map shows the info
                // window itself when the listener returns false or none is set.
                if (marker.isClickable() && onMarkerClickListener != null) {
                    onMarkerClickListener.onMarkerClick(marker);
                }
            }
        });
        marker.view = view;
        markers.add(marker);
        mapView.addView(view);
        mapView.requestLayout();
        return marker;
    }

    /** Markers now on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        // Returns every added marker, including hidden ones and ones outside the view, unlike the
        // real AMap, which lists only markers inside the screen.
        return new ArrayList<>(markers);
    }

    public void clear() {
        for (Marker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
    }

    public void remove(Marker marker) {
        markers.remove(marker);
        mapView.removeView(marker.view);
        if (infoWindowMarker == marker) {
            hideInfoWindow();
        }
    }

    public void showInfoWindow(Marker marker) {
        hideInfoWindow();
        if (infoWindowAdapter == null) {
            return;
        }
        View view = infoWindowAdapter.getInfoWindow(marker);
        if (view == null) {
            view = infoWindowAdapter.getInfoContents(marker);
        }
        if (view != null) {
            infoWindow = view;
            infoWindowMarker = marker;
            mapView.addView(view);
            mapView.requestLayout();
        }
    }

    void hideInfoWindow() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow);
        }
        infoWindow = null;
        infoWindowMarker = null;
    }

    private LatLng center() {
        if (markers.isEmpty()) {
            return new LatLng(0, 0);
        }
        double lat = 0, lng = 0;
        for (Marker m : markers) {
            lat += m.getPosition().latitude;
            lng += m.getPosition().longitude;
        }
        return new LatLng(lat / markers.size(), lng / markers.size());
    }

    /** Places the marker views: the markers' middle at the view's centre, 2^zoom pixels a degree. */
    void place(int width, int height) {
        LatLng c = center();
        double scale = Math.pow(2, zoom) / 8;
        for (Marker m : markers) {
            View v = m.view;
            float x = (float) (width / 2.0 + (m.getPosition().longitude - c.longitude) * scale) - v.getWidth() / 2f;
            float y = (float) (height / 2.0 - (m.getPosition().latitude - c.latitude) * scale) - v.getHeight();
            v.setTranslationX(x);
            v.setTranslationY(y);
        }
        if (infoWindow != null && infoWindowMarker != null) {
            infoWindow.setTranslationX(infoWindowMarker.view.getTranslationX());
            infoWindow.setTranslationY(infoWindowMarker.view.getTranslationY() - infoWindow.getHeight());
        }
    }
}
