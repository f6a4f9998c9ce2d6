// Stand-in for com.amap.api.maps.LocationSource (AMap 3D map SDK, see MapView): the interface a
// screen implements to feed its own locations to the map. Only the members the app uses.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
