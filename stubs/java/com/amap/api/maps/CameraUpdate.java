// Stand-in for com.amap.api.maps.CameraUpdate (AMap 3D map SDK, see MapView): a camera change
// that the stand-in map applies (zoom only). Only the members the app uses.
package com.amap.api.maps;

public class CameraUpdate {
    final Float zoom;

    CameraUpdate(Float zoom) {
        this.zoom = zoom;
    }
}
