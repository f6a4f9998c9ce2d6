/*
 * Runs one shared location session on Android's LocationManager and turns each raw fix into an
 * AMapLocation with a reverse-geocoded address. startLocation checks that a provider is enabled
 * and that permission is granted, then picks GPS, else network. It registers for updates, arms the
 * timeout and replays the last known fix. Fixes are geocoded on a worker thread and posted back to
 * the handler, where deliver passes them to the listener. The running flag drops late timeouts and
 * late geocode results, and onDestroy clears it together with the updates and the listener.
 */
package com.quavovel.com.studentapp.utils.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;

/**
 * The app's location source (one for the whole app): the device's LocationManager (GPS, else the
 * network provider). initEnv(application, handler) once per screen, then set the listener and
 * startLocation. Each result goes to locationReturn and onEffective (callers take error codes 0
 * and 1 as a fix); onisLocation tells whether location services are on, onNetLocation that only
 * the network provider is available. Without a fix within 15 s, or without permission or any
 * provider, a result with an error code is delivered instead.
 */
public class LocationQuavovelManager {

    public interface QuavovelListener {
        void locationReturn(AMapLocation location);

        void onEffective(AMapLocation location);

        void onisLocation(boolean isLocation);

        void onNetLocation();
    }

    private static final long TIMEOUT_MS = 15_000;
    private static LocationQuavovelManager instance;

    private Context context;
    private Handler handler;
    private QuavovelListener listener;
    private LocationManager locationManager;
    /**
     * once stops the session after its first delivered result, error or fix. running is true from
     * a successful start until a stop.
     */
    private boolean once;
    private boolean running;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Only a fresh update cancels the timeout. The last-known fix replayed by
            // startLocation does not, so in continuous mode the timeout error can still follow it.
            if (handler != null) {
                handler.removeCallbacks(timeout);
            }
            deliverAsync(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            // A timeout that fires after the session stopped delivers nothing.
            if (running) {
                deliver(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "定位超时"));
            }
        }
    };

    public static synchronized LocationQuavovelManager I() {
        if (instance == null) {
            instance = new LocationQuavovelManager();
        }
        return instance;
    }

    public static void initEnv(Application application, Handler handler) {
        LocationQuavovelManager m = I();
        // Stopping first drops the previous handler's timeout, the previous updates and the old
        // listener. The listener must therefore be set after initEnv.
        m.onDestroy();
        m.context = application.getApplicationContext();
        // A null handler falls back to the main looper. Geocoded results and timeouts run on this
        // handler.
        m.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
        m.locationManager = (LocationManager) m.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setQuavovelLocaListener(QuavovelListener listener) {
        this.listener = listener;
    }

    /** Starts locating; once: stop after the first result. */
    public void startLocation() {
        startLocation(false);
    }

    @SuppressLint("MissingPermission")
    public void startLocation(boolean once) {
        // This silently does nothing before initEnv or before a listener is set.
        if (context == null || listener == null) {
            return;
        }
        this.once = once;
        boolean gps = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean net = locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // This is reported before the permission check, so it reaches the listener even when the
        // permission is missing.
        listener.onisLocation(gps || net);
        // Either fine or coarse permission is enough. These error results are delivered
        // synchronously on the caller's thread.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            deliver(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限"));
            return;
        }
        if (!gps && !net) {
            deliver(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "定位服务未开启"));
            return;
        }
        if (!gps) {
            listener.onNetLocation();
        }
        String provider = gps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        // This is set before updates are requested, so the replayed fix and the first updates pass
        // the running check in deliverAsync.
        running = true;
        Location last = locationManager.getLastKnownLocation(provider);
        // Updates at most every 2000 ms with no distance threshold. Their callbacks run on the
        // main looper whatever the handler is.
        locationManager.requestLocationUpdates(provider, 2000, 0, locationListener, Looper.getMainLooper());
        handler.postDelayed(timeout, TIMEOUT_MS);
        if (last != null) {
            // A possibly stale last-known fix goes through the same geocoding path, so the
            // listener may get it before any fresh fix.
            deliverAsync(last);
        }
    }

    /** Stops locating and forgets the listener. */
    public void onDestroy() {
        // Clearing this makes geocode results that are still in flight get dropped on arrival.
        running = false;
        if (handler != null) {
            handler.removeCallbacks(timeout);
        }
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        listener = null;
    }

    private void deliverAsync(final Location location) {
        // Geocoder lookups can block, so they run off the handler's thread. The handler is
        // captured now, so the result returns to the handler current at the time of the fix.
        final Handler h = handler;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AMapLocation result = toResult(location);
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        if (running) {
                            deliver(result);
                        }
                    }
                });
            }
        }).start();
    }

    private AMapLocation toResult(Location location) {
        AMapLocation result = new AMapLocation(location.getLatitude(), location.getLongitude());
        try {
            if (Geocoder.isPresent()) {
                // Locale.CHINA asks for Chinese address parts, and at most one match is fetched.
                List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    Address a = list.get(0);
                    result.setAddress(a.getAdminArea(), a.getLocality(), a.getSubLocality(), a.getAddressLine(0));
                }
            }
        } catch (Exception e) {
            // Any geocoder failure leaves the address fields empty, but the coordinates are still
            // delivered.
            e.printStackTrace();
        }
        return result;
    }

    private void deliver(AMapLocation result) {
        QuavovelListener l = listener;
        // In once mode the first result, including a timeout or permission error, ends the
        // session. The listener itself is kept.
        if (once) {
            running = false;
            if (handler != null) {
                handler.removeCallbacks(timeout);
            }
            if (locationManager != null) {
                locationManager.removeUpdates(locationListener);
            }
        }
        if (l != null) {
            // Both callbacks get the same object, locationReturn first.
            l.locationReturn(result);
            l.onEffective(result);
        }
    }
}
