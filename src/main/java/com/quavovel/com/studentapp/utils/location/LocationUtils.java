package com.quavovel.com.studentapp.utils.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.Map;

/**
 * Location helpers of the map pages: the H5 map's address with its query, the system location
 * settings, and a coarse position when no fix comes (the network provider's last known one).
 */
public class LocationUtils {

    public interface OnIpListener {
        void onAMap(AMapLocation aMapLocation);

        void onError();
    }

    /** url with the entries of params as its query, in their order; null values are left out. */
    public static String getUrlMap(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) {
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
        }
        return builder.build().toString();
    }

    /** Opens the system location settings when no location provider is on. */
    public static void showLocationSettingsWhenDisabled(Activity activity) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean on = manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        if (!on) {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    /**
     * A coarse position for when no fix came: the last position the network (else the passive)
     * provider knows. onError when there is none or location may not be read.
     */
    @SuppressLint("MissingPermission")
    public static void myIpLnglat(Activity activity, OnIpListener listener) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        try {
            if (manager != null) {
                last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (last == null) {
                    last = manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            last = null;
        }
        if (last == null) {
            listener.onError();
        } else {
            listener.onAMap(new AMapLocation(last.getLatitude(), last.getLongitude()));
        }
    }
}
