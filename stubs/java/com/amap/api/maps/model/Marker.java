// Stand-in for com.amap.api.maps.model.Marker (AMap 3D map SDK, see maps.MapView): a marker on
// the stand-in map, shown as a clickable view. Only the members the app uses.
package com.amap.api.maps.model;

import android.view.View;

import com.amap.api.maps.AMap;

public class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private boolean clickable = true;
    /** The view that draws this marker on the stand-in map. */
    public View view;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public int getPeriod() {
        return options.getPeriod();
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void remove() {
        map.remove(this);
    }
}
