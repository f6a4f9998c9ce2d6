package com.quavovel.com.studentapp.attend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.TestSupport;
import com.quavovel.com.studentapp.activity.photo.CameraActivity1;
import com.quavovel.com.studentapp.activity.photo.PhotoProcessActivity;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/** Shared steps of the attendance tests: a located, logged-in student, the camera's shutter, list rows. */
public final class AttendSupport {

    /** WGS-84 of a point about 100 m from the seeded group's place (30.2800,120.1300 GCJ-02, range 500m). */
    public static final double IN_LAT = 30.2800 - 0.0025 + 0.0009, IN_LNG = 120.1300 - 0.0047;

    private AttendSupport() {
    }

    /** Robolectric's camera answers only the three-callback takePicture; the camera screen calls the four-callback one. */
    @Implements(Camera.class)
    public static class Shutter extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback s, Camera.PictureCallback raw, Camera.PictureCallback post, Camera.PictureCallback jpeg) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", out);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    /** The host's geocoder knows no places; this one names every point the same street. */
    @Implements(Geocoder.class)
    public static class Places {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.CHINA);
            a.setAdminArea("浙江省");
            a.setLocality("杭州市");
            a.setSubLocality("西湖区");
            a.setAddressLine(0, "浙江省杭州市西湖区文二路88号");
            return Collections.singletonList(a);
        }
    }

    /** Logs the seeded student in, grants the permissions and puts the device at lat,lng (service on or off). */
    public static Application locate(double lat, double lng, boolean serviceOn) {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.login(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, serviceOn);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, serviceOn);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drops the screens the login started
        }
        return app;
    }

    /** Lays the list out and returns its row. */
    static View row(RecyclerView rv, int row) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 8000);
        return rv.getChildAt(row);
    }

    /** One tick of the row's clock (the host's Chronometer does not tick here); a clock at "00:00" counts as no time. */
    static void tick(RecyclerView rv, int row) {
        Chronometer c = row(rv, row).findViewById(R.id.tv_currentTime);
        c.getOnChronometerTickListener().onChronometerTick(c);
    }

    static String text(RecyclerView rv, int row, int id) {
        return ((TextView) row(rv, row).findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The camera screen that host started: takes the photo, confirms it, waits until it is recorded. */
    static void shoot(Activity host) {
        Intent cam = shadowOf(host).getNextStartedActivity();
        assertEquals(CameraActivity1.class.getName(), cam.getComponent().getClassName());
        CameraActivity1 camera = Robolectric.buildActivity(CameraActivity1.class, cam).setup().get();
        camera.findViewById(R.id.take_photo_button).performClick();
        String process = PhotoProcessActivity.class.getName();
        TestSupport.waitFor(() -> {
            Intent next = shadowOf(camera).peekNextStartedActivity();
            if (next != null && (next.getComponent() == null || !process.equals(next.getComponent().getClassName()))) {
                shadowOf(camera).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        PhotoProcessActivity p = Robolectric.buildActivity(PhotoProcessActivity.class, shadowOf(camera).getNextStartedActivity()).setup().get();
        p.findViewById(R.id.btn_ok).performClick();
        TestSupport.waitFor(p::isFinishing);
    }
}
