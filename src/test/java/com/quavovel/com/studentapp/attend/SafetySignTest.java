/*
 * Drives the attendance sign-in screen and the reminder list under Robolectric, with
 * AttendSupport's shadows standing in for the camera shutter and the location lookup. The sign-in
 * test fixes the location once, then signs in twice. Before each tap it reopens the screen and
 * waits for the counter text to show the count so far, so a sign-in that was not recorded stops
 * the next open's wait. signIn answers the camera permission request itself on the sign fragment
 * before AttendSupport.shoot takes the picture. The reminder test only checks the single entry of
 * the notice list.
 */
package com.quavovel.com.studentapp.attend;

import static com.quavovel.com.studentapp.attend.AttendSupport.IN_LAT;
import static com.quavovel.com.studentapp.attend.AttendSupport.IN_LNG;
import static com.quavovel.com.studentapp.attend.AttendSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.TestSupport;
import com.quavovel.com.studentapp.activity.SchoolSignActivity;
import com.quavovel.com.studentapp.activity.TodayNoticeListActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The safety sign-in reminders, and a sign-in through the camera. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AttendSupport.Shutter.class, AttendSupport.Places.class})
public class SafetySignTest {

    // Builds and sets up a fresh screen, waits until tv_signTimes exists and reads exactly signs,
    // then advances the main looper by 2 s so work posted with a delay runs before the caller
    // taps.
    private SchoolSignActivity open(String signs) {
        SchoolSignActivity a = Robolectric.buildActivity(SchoolSignActivity.class).setup().get();
        TestSupport.waitFor(() -> a.findViewById(R.id.tv_signTimes) != null && signs.equals(text(a, R.id.tv_signTimes)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return a;
    }

    @Test
    public void aSignInGoesThroughTheCameraAndIsCounted() {
        AttendSupport.locate(IN_LAT, IN_LNG, true);
        // Each open expects the counter one step further: "今天未签到" (none yet), then the 1st, then
        // the 2nd sign-in of the day.
        signIn(open("今天未签到"));
        signIn(open("今天第1次签到"));
        SchoolSignActivity again = open("今天第2次签到");
        // The total tab adds a second fragment, whose own tv_signTimes reports the day's count as
        // "今日签到2次".
        again.findViewById(R.id.radio_total).performClick();
        TestSupport.waitFor(() -> again.getSupportFragmentManager().getFragments().size() == 2
                && "今日签到2次".equals(text(again.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.tv_signTimes))));
    }

    private static void signIn(SchoolSignActivity a) {
        a.findViewById(R.id.cr_sign).performClick();
        // the system's answer to the camera permission request
        Fragment sign = a.getSupportFragmentManager().getFragments().get(0);
        // Request code 2 with a single granted CAMERA entry, delivered to the fragment at index 0
        // of the activity's manager.
        sign.onRequestPermissionsResult(2, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        AttendSupport.shoot(a);
    }

    @Test
    public void theRemindersAreListed() {
        AttendSupport.locate(IN_LAT, IN_LNG, true);
        TodayNoticeListActivity a = Robolectric.buildActivity(TodayNoticeListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // Exactly one reminder is expected for this seeded state before its title and content are
        // read.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("安全签到提醒", text(rv, 0, R.id.tv_title));
        assertEquals("你已连续三天未进行安全签到,请及时签到", text(rv, 0, R.id.tv_content));
    }
}
