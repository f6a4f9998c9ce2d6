// Stand-in for com.amap.api.maps.CameraUpdateFactory (AMap 3D map SDK, see MapView). Only the
// members the app uses.
package com.amap.api.maps;

public class CameraUpdateFactory {
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(zoom);
    }
}
