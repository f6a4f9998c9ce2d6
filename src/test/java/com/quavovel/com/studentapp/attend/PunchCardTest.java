package com.quavovel.com.studentapp.attend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.TestSupport;
import com.quavovel.com.studentapp.activity.punchcard.PunchCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the punch tab as the home grid opens it, with a location fed through LocationManager. */
@RunWith(RobolectricTestRunner.class)
public class PunchCardTest {

    private PunchCardActivity open(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.login(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        Intent in = new Intent(app, PunchCardActivity.class).putExtra("kinderId", 1);
        return Robolectric.buildActivity(PunchCardActivity.class, in).setup().get();
    }

    private String rowText(PunchCardActivity a, int row, int id) {
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void todayShowsTwoRowsAndTheRangeDecidesThePunchKind() {
        // the seeded group sits at 30.2800,120.1300 (GCJ-02) with a range of 500m; the device
        // reports WGS-84, about 500 m off in Hangzhou, so feed the WGS-84 of a point 100 m away
        PunchCardActivity a = open(30.2800 - 0.0025 + 0.0009, 120.1300 - 0.0047);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        assertTrue(rowText(a, 0, R.id.tv_signTime).startsWith("上班时间:"));
        assertTrue(rowText(a, 1, R.id.tv_signTime).startsWith("下班时间:"));
        assertEquals("已进入考勤范围", rowText(a, 0, R.id.tv_inSignRange));
    }

}
