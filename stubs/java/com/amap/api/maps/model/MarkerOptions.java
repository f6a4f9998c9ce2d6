// Stand-in for com.amap.api.maps.model.MarkerOptions (AMap 3D map SDK, see maps.MapView): the
// chainable description of a marker to add. Only the members the app uses.
package com.amap.api.maps.model;

public class MarkerOptions {
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private int period = 1;
    private boolean draggable;
    private boolean visible = true;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions period(int period) {
        this.period = period;
        return this;
    }

    /**
     * The flag is only stored and there is no isDraggable() here, while the real MarkerOptions has
     * one and the real map lets such markers be dragged.
     */
    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public int getPeriod() {
        return period;
    }

    public boolean isVisible() {
        return visible;
    }
}
