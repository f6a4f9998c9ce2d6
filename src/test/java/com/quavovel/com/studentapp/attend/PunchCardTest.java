/*
 * Drives the punch screen under Robolectric after AttendSupport.locate has logged the student in
 * and set the device's location. A camera shadow answers the four-callback takePicture with an 8x8
 * JPEG, and a geocoder shadow names the same street for every point. open builds the screen
 * directly and waits for its two rows; fromHome reaches it from MainActivity's grid; page switches
 * between the bar's pages and pick selects a calendar day. The tests cover an in-range punch
 * through the camera, patch cards shown on the calendar, a past day's punch time, a field punch
 * outside the range, the location-service dialog and the rules page.
 */
package com.quavovel.com.studentapp.attend;

import static com.quavovel.com.studentapp.attend.AttendSupport.IN_LAT;
import static com.quavovel.com.studentapp.attend.AttendSupport.IN_LNG;
import static com.quavovel.com.studentapp.attend.AttendSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavovel.com.studentapp.MainActivity;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.TestSupport;
import com.quavovel.com.studentapp.activity.photo.CameraActivity1;
import com.quavovel.com.studentapp.activity.punchcard.AttendanceRulesActivity;
import com.quavovel.com.studentapp.activity.punchcard.PunchCardActivity;
import com.quavovel.com.studentapp.activity.punchcard.RepairCardActivity;
import com.quavovel.com.studentapp.activity.punchcard.RepairCardDetailActivity;
import com.quavovel.com.studentapp.dialog.StudGpsServiceDialog;
import com.quavovel.com.studentapp.fragment.punchcard.PunchCalenderJsFragment;
import com.quavovel.com.studentapp.fragment.punchcard.PunchTotalFragment;
import com.quavovel.com.studentapp.fragment.punchcard.StudentPunchJsFragment;
import com.quavovel.com.studentapp.recruit.RecruitJobsTest;
import com.quavovel.com.studentapp.view.schoolcalender.CalendarView;

import java.io.FileReader;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The punch tab as the home grid opens it, with a location fed through LocationManager. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AttendSupport.Shutter.class, AttendSupport.Places.class})
public class PunchCardTest {

    /** Opens the punch tab (after AttendSupport.locate, which logs in from the seed data). */
    private PunchCardActivity open() {
        // With kinderId alone the screen shows the punch rows that the tests read.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PunchCardActivity.class).putExtra("kinderId", 1);
        PunchCardActivity a = Robolectric.buildActivity(PunchCardActivity.class, in).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // Ready means an attached adapter with exactly two rows: row 0 for the start time and row
        // 1 for the end time.
        TestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        return a;
    }

    @Test
    public void punchInsideTheRangeGoesThroughTheCameraAndShowsOnTheCalendar() {
        AttendSupport.locate(IN_LAT, IN_LNG, true);
        PunchCardActivity a = open();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        assertTrue(text(rv, 0, R.id.tv_signTime).startsWith("上班时间:"));
        assertTrue(text(rv, 1, R.id.tv_signTime).startsWith("下班时间:"));
        // IN_LAT and IN_LNG lie inside the group's 500 m range, so the first row reports being in
        // range.
        assertEquals("已进入考勤范围", text(rv, 0, R.id.tv_inSignRange));
        // The punch button is tapped only after one tick, so the row has a current time to punch
        // with.
        AttendSupport.tick(rv, 0);
        AttendSupport.row(rv, 0).findViewById(R.id.cr_sign).performClick();
        // shoot runs the camera screen and the photo-confirm screen the tap started and waits
        // until the confirm screen finishes.
        AttendSupport.shoot(a);

        // A fresh screen reads the punch back, so tv_signOkTime shows it was saved, not just
        // displayed.
        PunchCardActivity again = open();
        RecyclerView rv2 = again.findViewById(R.id.recycler_view);
        assertTrue(text(rv2, 0, R.id.tv_signOkTime).startsWith("打卡时间:"));
        again.findViewById(R.id.radio_cander).performClick();
        // tv_signTimes belongs to the calendar page that appears after the tap, hence the null
        // check before reading it.
        TestSupport.waitFor(() -> again.findViewById(R.id.tv_signTimes) != null && text(again, R.id.tv_signTimes).startsWith("今日打卡1次"));

        // a patch card for the day's end, as the punch list's 补卡申请 opens it: the calendar then
        // shows that card in audit and opens it, instead of offering another
        String today = LocalDate.now().toString();
        // The extras name today, row 1, attendance group 1 and patchType 1.
        Intent patch = new Intent(RuntimeEnvironment.getApplication(), RepairCardActivity.class).putExtra("repairCardDate", today)
                .putExtra("position", 1).putExtra("kinderId", 1).putExtra("attendanceGroupId", 1).putExtra("patchType", 1);
        RepairCardActivity r = Robolectric.buildActivity(RepairCardActivity.class, patch).setup().get();
        TestSupport.waitFor(() -> text(r, R.id.tv_signTime).startsWith(today));
        ((TextView) r.findViewById(R.id.et_applyReason)).setText("下班忘记打卡");
        r.findViewById(R.id.tv_commit).performClick();
        TestSupport.waitFor(r::isFinishing);
        PunchCardActivity third = open();
        third.findViewById(R.id.radio_cander).performClick();
        // Two fragments means the calendar page has been added; index 1 is the one whose day list
        // is read.
        TestSupport.waitFor(() -> third.getSupportFragmentManager().getFragments().size() == 2);
        RecyclerView days = third.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler_view);
        // Row 1 must show the pending card (补卡-审核中) instead of an application link.
        TestSupport.waitFor(() -> days.getAdapter().getItemCount() == 2 && "补卡-审核中 >".equals(text(days, 1, R.id.tv_punchCheck)));
        AttendSupport.row(days, 1).findViewById(R.id.tv_punchCheck).performClick();
        // Tapping the pending card starts RepairCardDetailActivity, which must show the reason
        // that was typed.
        Intent detail = shadowOf(third).getNextStartedActivity();
        assertEquals(RepairCardDetailActivity.class.getName(), detail.getComponent().getClassName());
        RepairCardDetailActivity d = Robolectric.buildActivity(RepairCardDetailActivity.class, detail).setup().get();
        TestSupport.waitFor(() -> "下班忘记打卡".equals(text(d, R.id.tv_repairReason)));
    }

    // Holds the MainActivity that fromHome built so @After can destroy it; it stays null in tests
    // that never call fromHome, because JUnit makes a new instance per test.
    private ActivityController<MainActivity> main;

    @After
    public void destroyMain() {
        // Destroys the home activity at the end of each test that opened it.
        if (main != null) main.destroy();
    }

    /** The punch screen as the home grid's 考勤打卡 opens it (after AttendSupport.locate, which logs in). */
    private PunchCardActivity fromHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for MainActivity's status field to reach 6 before the grid is touched.
        TestSupport.waitFor(() -> main.get().status == 6);
        // Row 6 of the horizontal grid is tapped; AttendSupport.row lays the list out first so
        // that child exists.
        AttendSupport.row(main.get().findViewById(R.id.horsrollRecycle), 6).performClick();
        TestSupport.waitFor(TestSupport::answered);
        // RecruitJobsTest.started supplies the intent the grid tap recorded for PunchCardActivity,
        // and the screen is built from it.
        return Robolectric.buildActivity(PunchCardActivity.class, RecruitJobsTest.started(PunchCardActivity.class)).setup().get();
    }

    /** The punch screen's page of the given type, once its bar button has been tapped. */
    private static View page(PunchCardActivity a, int button, Class<?> type) {
        // Waits until a fragment of the given type is visible, then returns its root view;
        // findFirst().get() throws if no fragment of that type exists.
        a.findViewById(button).performClick();
        TestSupport.waitFor(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.isVisible()));
        return a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    /** Taps day in the calendar page, as the month picker and a tap on the day do. */
    private static RecyclerView pick(View calendarPage, LocalDate day) {
        // rows is the chosen day's punch list inside the calendar page.
        RecyclerView rows = calendarPage.findViewById(R.id.recycler_view);
        // the calendar takes taps once the page has shown its first day
        TestSupport.waitFor(() -> TestSupport.answered() && rows.getAdapter().getItemCount() == 2);
        CalendarView calendar = calendarPage.findViewById(R.id.calendar);
        Calendar c = Calendar.getInstance();
        // Calendar months count from 0, hence getMonthValue() - 1; setCalendar moves the view to
        // that month.
        c.set(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        calendar.setCalendar(c);
        // Day cells carry their day of the month as an Integer tag, so the cell for the day is
        // found by that value.
        calendar.findViewWithTag(day.getDayOfMonth()).performClick();
        // Waits for two rows again because the chosen day's rows replace the first day's.
        TestSupport.waitFor(() -> TestSupport.answered() && rows.getAdapter().getItemCount() == 2);
        return rows;
    }

    @Test
    public void theBarReachesEachPageAndAMissedWorkdayTakesAPatchCard() throws Exception {
        AttendSupport.locate(IN_LAT, IN_LNG, true);
        PunchCardActivity a = fromHome();
        // 日历 | 打卡 | 统计 share the bar
        RadioGroup bar = a.findViewById(R.id.main_tab_RadioGroup);
        // Laying the window out at 1080x1920 gives the bar real sizes to check.
        a.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        a.getWindow().getDecorView().layout(0, 0, 1080, 1920);
        for (int i = 0; i < 3; i++) {
            View b = bar.getChildAt(i);
            // Each of the three buttons must be wider than a quarter of the bar and end inside it;
            // with a 1080-pixel bar that means wider than 270.
            assertTrue(i + ": " + b.getLeft() + "-" + b.getRight(), b.getWidth() > bar.getWidth() / 4 && b.getRight() <= bar.getWidth());
        }
        // Switching through every page in turn checks that each button reaches its own fragment.
        page(a, R.id.radio_total, PunchTotalFragment.class);
        page(a, R.id.radio_punchCard, StudentPunchJsFragment.class);
        View calendar = page(a, R.id.radio_cander, PunchCalenderJsFragment.class);

        // the last workday before today on which the seeded student punched neither in nor out
        Set<String> punched = new HashSet<>();
        // Reads stubs/server/seed.json relative to the working directory and collects every
        // punch's startSignDate.
        for (JsonElement p : JsonParser.parseReader(new FileReader("stubs/server/seed.json")).getAsJsonObject().getAsJsonArray("punches"))
            punched.add(p.getAsJsonObject().get("startSignDate").getAsString());
        LocalDate day = LocalDate.now().minusDays(1);
        while (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY || punched.contains(day.toString())) day = day.minusDays(1);
        RecyclerView rows = pick(calendar, day);
        // A day with no punches must show 缺卡 with an application link on its first row.
        assertEquals("缺卡", text(rows, 0, R.id.tv_punchStatus));
        assertEquals("补卡申请 >", text(rows, 0, R.id.tv_punchCheck));
        AttendSupport.row(rows, 0).findViewById(R.id.tv_punchCheck).performClick();
        // The link starts RepairCardActivity from the punch screen, and the test builds it from
        // that intent.
        RepairCardActivity r = Robolectric.buildActivity(RepairCardActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        String d = day.toString();
        TestSupport.waitFor(() -> text(r, R.id.tv_signTime).startsWith(d));
        ((TextView) r.findViewById(R.id.et_applyReason)).setText("上班忘记打卡");
        r.findViewById(R.id.tv_commit).performClick();
        TestSupport.waitFor(r::isFinishing);

        // Picking the same day again reloads its rows: the start row now shows the card in review,
        // while the end row still offers an application.
        RecyclerView again = pick(calendar, day);
        TestSupport.waitFor(() -> "补卡-审核中 >".equals(text(again, 0, R.id.tv_punchCheck)));
        assertEquals("补卡申请 >", text(again, 1, R.id.tv_punchCheck));
        AttendSupport.row(again, 0).findViewById(R.id.tv_punchCheck).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(RepairCardDetailActivity.class.getName(), detail.getComponent().getClassName());
        RepairCardDetailActivity cardPage = Robolectric.buildActivity(RepairCardDetailActivity.class, detail).setup().get();
        TestSupport.waitFor(() -> "上班忘记打卡".equals(text(cardPage, R.id.tv_repairReason)));
    }

    @Test
    public void aPastDayShowsTheMorningPunchTime() throws Exception {
        AttendSupport.locate(IN_LAT, IN_LNG, true);
        PunchCardActivity a = fromHome();
        View page = page(a, R.id.radio_punchCard, StudentPunchJsFragment.class);
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> TestSupport.answered() && rows.getAdapter().getItemCount() == 2);

        // the latest seeded day before today on which the student punched in
        JsonObject punch = null;
        // Keeps the punch with the latest startSignDate before today that has a startSignTime; ISO
        // dates compare as strings in date order.
        for (JsonElement e : JsonParser.parseReader(new FileReader("stubs/server/seed.json")).getAsJsonObject().getAsJsonArray("punches")) {
            JsonObject p = e.getAsJsonObject();
            String d = p.get("startSignDate").getAsString();
            if (p.has("startSignTime") && d.compareTo(LocalDate.now().toString()) < 0
                    && (punch == null || d.compareTo(punch.get("startSignDate").getAsString()) > 0)) punch = p;
        }
        // punch stays null if the seed has no such day, and this line would then throw.
        LocalDate day = LocalDate.parse(punch.get("startSignDate").getAsString());

        // the day is chosen on the date picker the header's date opens
        page.findViewById(R.id.tv_currentData).performClick();
        // The header's date opens a dialog whose timepicker holds three NumberPickers, set in
        // year, month and day order.
        Dialog picker = ShadowDialog.getLatestDialog();
        LinearLayout wheels = picker.findViewById(R.id.timepicker);
        int[] ymd = {day.getYear(), day.getMonthValue(), day.getDayOfMonth()};
        // The month wheel is set to getMonthValue, a value from 1 to 12.
        for (int i = 0; i < 3; i++) ((NumberPicker) wheels.getChildAt(i)).setValue(ymd[i]);
        picker.findViewById(R.id.btnSubmit).performClick();
        // Done when the header shows the chosen ISO date and the list has its two rows again.
        TestSupport.waitFor(() -> TestSupport.answered() && day.toString().equals(text(page.findViewById(R.id.tv_currentData)))
                && rows.getAdapter().getItemCount() == 2);
        // The morning row must show the seeded startSignTime after 打卡时间:.
        assertEquals("打卡时间:" + punch.get("startSignTime").getAsString(), text(rows, 0, R.id.tv_signOkTime));
    }

    @Test
    public void outsideTheRangeThePunchIsAFieldPunch() {
        // 0.05 degrees of latitude is about 5.5 km, far outside the 500 m range.
        AttendSupport.locate(IN_LAT + 0.05, IN_LNG, true);
        PunchCardActivity a = open();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        assertEquals("当前位置不在考勤范围内,外勤打卡", text(rv, 0, R.id.tv_inSignRange));

        // the camera opens on the front one; switching lets it go before the back one opens
        AttendSupport.tick(rv, 0);
        AttendSupport.row(rv, 0).findViewById(R.id.cr_sign).performClick();
        CameraActivity1 camera = Robolectric.buildActivity(CameraActivity1.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // mCamera is read by reflection to keep the first opened camera before switching.
        Camera front = ReflectionHelpers.getField(camera, "mCamera");
        camera.findViewById(R.id.flash_buttonright).performClick();
        // The switch must release that first camera, and the last camera opened must be the
        // back-facing one.
        assertTrue(shadowOf(front).isReleased());
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void withTheLocationServiceOffThePunchAsksToTurnItOn() {
        // Both providers are turned off while the last known location is still set.
        AttendSupport.locate(IN_LAT, IN_LNG, false);
        PunchCardActivity a = open();
        AttendSupport.tick(a.findViewById(R.id.recycler_view), 0);
        AttendSupport.row(a.findViewById(R.id.recycler_view), 0).findViewById(R.id.cr_sign).performClick();
        // The tap must show the GPS-service dialog and start no screen, so no camera opens.
        assertTrue(ShadowDialog.getLatestDialog() instanceof StudGpsServiceDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void theRulesShowTheStudentsGroup() {
        AttendSupport.locate(IN_LAT, IN_LNG, true);
        PunchCardActivity a = open();
        // The rules link records a start of AttendanceRulesActivity, and the test builds that
        // screen from the intent.
        a.findViewById(R.id.tv_studentpunch).performClick();
        Intent rules = shadowOf(a).getNextStartedActivity();
        AttendanceRulesActivity r = Robolectric.buildActivity(AttendanceRulesActivity.class, rules).setup().get();
        // The rules must show the seeded group's 500m range and then its name.
        TestSupport.waitFor(() -> text(r, R.id.tv_attendRange).equals("考勤范围:500m"));
        assertEquals("考勤组:阳光幼儿园考勤组", text(r, R.id.tv_attendanceGroupName));
    }
}
