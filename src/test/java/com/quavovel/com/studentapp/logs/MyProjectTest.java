/*
 * Tests the venue change reached from the my tab, for a freshly created student whose résumé is
 * still unsent, plus the list of post changes awaiting a student's choice. Each step builds the
 * next screen from the intent the application recorded, taps rows after laying the lists out by
 * hand, and confirms. A sent request is read back from the venue-change list. One test checks that
 * switching school drops the old school's venue, so a submit without a new venue sends nothing.
 */
package com.quavovel.com.studentapp.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.MainActivity;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.TestSupport;
import com.quavovel.com.studentapp.activity.MajorProActivity;
import com.quavovel.com.studentapp.activity.MyProjectActivity;
import com.quavovel.com.studentapp.activity.MySchoolActivity;
import com.quavovel.com.studentapp.activity.MySchoolProActivity;
import com.quavovel.com.studentapp.activity.SoiRequestChangeNoticeListActivity;
import com.quavovel.com.studentapp.activity.StuProChangeDetailListActivity;
import com.quavovel.com.studentapp.home.HomeTabTest;
import com.quavovel.com.studentapp.home.MyTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My venue (所在会场 of the my tab): the same venue is refused, another venue is sent as a change request. */
@RunWith(RobolectricTestRunner.class)
public class MyProjectTest {

    /**
     * Each click first forgets the last tap time, so quick successive taps are not swallowed, then
     * idles the looper for the work the click posts.
     */
    static void click(View view) throws InterruptedException {
        TestSupport.forgetLastTap(); // the save button's 1 s double-tap guard (wall clock)
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 所在会场 of the my tab, for a new student whose résumé is not yet sent. */
    private static ActivityController<MyProjectActivity> venueScreen(Application app, ActivityController<MainActivity> main) throws InterruptedException {
        View page = MyTabTest.myPage(main.get());
        // The my page status 待提交审核 marks the unsent résumé, the state in which the venue entry is
        // used here.
        TestSupport.waitFor(() -> "待提交审核".equals(((TextView) page.findViewById(R.id.tv_status)).getText().toString()));
        // Earlier started intents are cleared, so the next one awaited is the venue screen's.
        shadowOf(app).clearNextStartedActivities();
        click(page.findViewById(R.id.ll_myProject));
        // peek waits without consuming the intent, and getNextStartedActivity then takes it for
        // the build.
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MyProjectActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    @Test
    public void requestAVenueChange() throws Exception {
        // a new student: the résumé is not yet sent, so the venue may change
        Application app = RuntimeEnvironment.getApplication();
        HomeTabTest.newStudent(app, "13800000077", "new12345", 1);
        // 所在会场 of the my tab
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MyProjectActivity project = venueScreen(app, main).get();
        assertEquals("2026届学前教育顶岗实习", ((TextView) project.findViewById(R.id.tv_myProject)).getText().toString());
        click(project.findViewById(R.id.tv_recommend));
        // Submitting before another venue is chosen only toasts.
        assertEquals("请选择要更改成的学校和会场", ShadowToast.getTextOfLatestToast());

        click(project.findViewById(R.id.line_myProject));
        Intent pick = shadowOf(app).getNextStartedActivity();
        // The venue picker is started with the current school's id, 1.
        assertEquals(1, pick.getIntExtra("schoolId", 0));
        MySchoolProActivity venues = Robolectric.buildActivity(MySchoolProActivity.class, pick).setup().get();
        RecyclerView list = venues.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Row 1 is the school's other venue; confirming finishes the picker and the form shows the
        // new venue.
        list.getChildAt(1).performClick();
        venues.findViewById(R.id.tv_recommend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(venues.isFinishing());
        assertEquals("2026届早期教育跟岗实习", ((TextView) project.findViewById(R.id.tv_myProject)).getText().toString());

        click(project.findViewById(R.id.tv_recommend));
        TestSupport.waitFor(project::isFinishing);
        // The screen finishes only after the request succeeds, and then toasts the confirmation.
        assertEquals("变更申请已提交", ShadowToast.getTextOfLatestToast());

        // the request shows in the venue-change messages (home group 9), pending
        StuProChangeDetailListActivity changes = Robolectric.buildActivity(StuProChangeDetailListActivity.class).setup().get();
        RecyclerView rows = changes.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        assertEquals("2026届早期教育跟岗实习", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_proChangeAfter)).getText().toString());
        // isShown also requires every ancestor to be visible, not just the label itself.
        assertTrue(rows.getChildAt(0).findViewById(R.id.tv_proChangeAfter).isShown());
        assertEquals("提交时间:", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_time_text)).getText().toString());
        // main is destroyed only when every assertion passed.
        main.destroy();
    }

    @Test
    public void anotherSchoolDropsTheOldSchoolsVenue() throws Exception {
        // a new student of school 1 picks its other venue, then another school and that school's major
        Application app = RuntimeEnvironment.getApplication();
        HomeTabTest.newStudent(app, "13800000078", "new12345", 1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<MyProjectActivity> screen = venueScreen(app, main);
        MyProjectActivity project = screen.get();
        click(project.findViewById(R.id.line_myProject));
        MySchoolProActivity venues = Robolectric.buildActivity(MySchoolProActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = venues.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(1).performClick();
        click(venues.findViewById(R.id.tv_recommend));
        assertEquals("2026届早期教育跟岗实习", ((TextView) project.findViewById(R.id.tv_myProject)).getText().toString());

        click(project.findViewById(R.id.rl_myschool));
        MySchoolActivity schools = Robolectric.buildActivity(MySchoolActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ListView schoolRows = schools.findViewById(R.id.school_friend_member);
        TestSupport.waitFor(() -> schoolRows.getAdapter() != null && schoolRows.getAdapter().getCount() == 3);
        // performItemClick accepts a null view, and position 1 is the second row of the sorted
        // list.
        schoolRows.performItemClick(null, 1, 0); // by pinyin: 暂无, 东海职业技术学院, 江南师范学院
        click(schools.findViewById(R.id.tv_recommend));
        // Confirming a new school opens a dialog, and its submit applies the change to the form.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        assertEquals("东海职业技术学院", ((TextView) project.findViewById(R.id.tv_myschool)).getText().toString());
        click(project.findViewById(R.id.rl_my_major));
        // The major screen is kept as a controller, so it can be destroyed right after the pick is
        // confirmed.
        ActivityController<MajorProActivity> majors = Robolectric.buildActivity(MajorProActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ListView majorRows = majors.get().findViewById(R.id.school_friend_member);
        TestSupport.waitFor(() -> majorRows.getAdapter() != null && majorRows.getAdapter().getCount() == 2);
        majorRows.performItemClick(null, 1, 0); // 学前教育 (id 31)
        click(majors.get().findViewById(R.id.tv_recommend));
        majors.destroy();

        // the old school's venue is no choice for the new school: no request pairs them
        click(project.findViewById(R.id.tv_recommend));
        // Waits for the server's answer, so the toast read next comes from this submit's check.
        TestSupport.waitFor(TestSupport::answered);
        assertEquals("请选择要更改成的会场", ShadowToast.getTextOfLatestToast());
        assertTrue(!project.isFinishing()); // nothing was sent
        screen.destroy();
        main.destroy();
    }

    @Test
    public void aPostChangeWaitsForTheStudentsChoice() {
        TestSupport.login(RuntimeEnvironment.getApplication());
        SoiRequestChangeNoticeListActivity changes = Robolectric.buildActivity(SoiRequestChangeNoticeListActivity.class).setup().get();
        RecyclerView rows = changes.findViewById(R.id.recycler_view);
        // The seeded post change for the logged-in student shows as a single row.
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        View row = rows.getChildAt(0);
        // The expected label text is two salary ranges written back to back.
        assertEquals("4000-50003500-4500", ((TextView) row.findViewById(R.id.tv_salary_new)).getText().toString());
        assertEquals("待确认", ((TextView) row.findViewById(R.id.tv_post_status)).getText().toString());
        // A change still 待确认 shows the action area with both buttons, give up and keep applying.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_handStatus).getVisibility());
        assertEquals("放弃投递", ((TextView) row.findViewById(R.id.tv_no)).getText().toString());
        assertEquals("继续投递", ((TextView) row.findViewById(R.id.tv_yes)).getText().toString());
    }
}
