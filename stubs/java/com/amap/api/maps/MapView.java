// Stand-in for com.amap.api.maps.MapView (AMap 3D map SDK): the served map loads native
// renderer libraries that cannot load here, so this plain FrameLayout draws each marker as a small
// clickable picture placed by its latitude/longitude, shows the info window the adapter returns
// beside the marker it belongs to, and delivers marker and map taps to the AMap listeners.
// Lifecycle calls are accepted and do nothing. Only the members the app uses.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (map != null) {
            map.place(right - left, bottom - top);
        }
    }
}
