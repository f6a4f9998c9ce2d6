// Stand-in for com.amap.api.maps.model.BitmapDescriptorFactory (AMap 3D map SDK, see
// maps.MapView). defaultMarker() has no picture of its own here: the stand-in map shows an empty
// marker view for it. Only the members the app uses.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }

    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(null);
    }
}
