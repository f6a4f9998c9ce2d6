// Stand-in for com.amap.api.maps.model.LatLng (AMap 3D map SDK, see maps.MapView): a latitude and
// longitude pair. Only the members the app uses.
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
