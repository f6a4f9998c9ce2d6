/*
 * Drives the "my" tab of MainActivity. Each test reaches the page through myPage, which taps the
 * tab button, gets past the start page if it is still showing, and returns the child page's view.
 * One test covers a logged-in student's header and the activity each row starts. Another logs out
 * while replies to a reload are still pending and expects an empty header. A third checks that the
 * rows lead to LoginActivity when no one is logged in. As in the home-tab tests, start() keeps the
 * controller so the @After hook can destroy MainActivity.
 */
package com.quavovel.com.studentapp.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quavovel.com.studentapp.MainActivity;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.TestSupport;
import com.quavovel.com.studentapp.activity.InvitationActivity;
import com.quavovel.com.studentapp.activity.LoadingVerifyActivity;
import com.quavovel.com.studentapp.activity.MyPersonalActivity;
import com.quavovel.com.studentapp.activity.ReportActivity;
import com.quavovel.com.studentapp.activity.SettingActivity;
import com.quavovel.com.studentapp.activity.login.LoginActivity;
import com.quavovel.com.studentapp.fragment.student.StudentMoreFragment;
import com.quavovel.com.studentapp.fragment.student.StudentlBaseFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The "my" tab: start page, then the student's header and the rows to the student's screens. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /**
     * Set by start(); stays null when a test never builds MainActivity.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** A MainActivity left alive would count as running for the tests after this one. */
    @After
    public void destroyMain() {
        if (controller != null) controller.destroy();
    }

    /** The "my" page, once the start page (shown until its button was once tapped) has handed over to it. */
    public static View myPage(MainActivity main) {
        // The tab is switched with a direct performClick before the fragments are searched, so the
        // tab's host fragment is attached.
        main.findViewById(R.id.rb_mine).performClick();
        // When several StudentlBaseFragment instances are attached, the loop keeps the last one
        // found.
        StudentlBaseFragment host = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StudentlBaseFragment) host = (StudentlBaseFragment) f;
        }
        // A copy that the lambdas below can capture, since host is reassigned inside the loop.
        StudentlBaseFragment tab = host;
        // The page counts as ready only when the tab's first child fragment is a
        // StudentMoreFragment whose view exists.
        java.util.function.BooleanSupplier more = () -> !tab.getChildFragmentManager().getFragments().isEmpty()
                && tab.getChildFragmentManager().getFragments().get(0) instanceof StudentMoreFragment
                && tab.getChildFragmentManager().getFragments().get(0).getView() != null;
        // Either state can come first: the start page's button on a first visit, or the finished
        // page when the start page was already passed.
        TestSupport.waitFor(() -> tab.getView().findViewById(R.id.btn_student_start) != null || more.getAsBoolean());
        // The start button is tapped only when the page is not already showing, so a second call
        // does not tap a button that is gone.
        if (!more.getAsBoolean()) CompanionTest.click(tab.getView().findViewById(R.id.btn_student_start));
        TestSupport.waitFor(more);
        return tab.getChildFragmentManager().getFragments().get(0).getView();
    }

    /**
     * Unlike HomeTabTest.started, this throws a NullPointerException when nothing was started, so
     * every call here asserts that some activity was started.
     */
    static String started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void myTabShowsTheStudentAndOpensItsRows() {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.login(app);
        MainActivity main = start();
        // Starts queued during MainActivity's setup are dropped, so each started() below reads the
        // start of the row just clicked.
        shadowOf(app).clearNextStartedActivities();
        View page = myPage(main);
        TextView status = page.findViewById(R.id.tv_status);
        // The status text arrives asynchronously; it is awaited before the other header fields are
        // read.
        TestSupport.waitFor(() -> "实习中".equals(status.getText().toString()));
        assertEquals("林小雨", ((TextView) page.findViewById(R.id.tv_stu_name)).getText().toString());
        TextView kinder = page.findViewById(R.id.tv_kinderName);
        TestSupport.waitFor(() -> kinder.getText().toString().contains("阳光幼儿园"));
        // tv_toLogin is hidden while a student is logged in.
        assertEquals(View.GONE, page.findViewById(R.id.tv_toLogin).getVisibility());

        CompanionTest.click(page.findViewById(R.id.rl_mySample));
        assertEquals(MyPersonalActivity.class.getName(), started());
        CompanionTest.click(page.findViewById(R.id.rl_invitation));
        assertEquals(InvitationActivity.class.getName(), started());
        CompanionTest.click(page.findViewById(R.id.rl_report));
        assertEquals(ReportActivity.class.getName(), started());
        // the seeded invitation from 周晓晴 waits for an answer
        CompanionTest.click(page.findViewById(R.id.rl_company));
        // This row's start happens asynchronously, so it is awaited before started() consumes it.
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoadingVerifyActivity.class.getName(), started());
    }

    @Test
    public void aReplyThatComesBackAfterTheLogoutShowsNoOldAccount() {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.login(app);
        View page = myPage(start());
        TextView name = page.findViewById(R.id.tv_stu_name);
        TextView status = page.findViewById(R.id.tv_status);
        TextView kinder = page.findViewById(R.id.tv_kinderName);
        // The header must be fully loaded before the logout, so that emptying it is a real change.
        TestSupport.waitFor(() -> "实习中".equals(status.getText().toString()) && kinder.getText().length() > 0);
        shadowOf(app).clearNextStartedActivities();
        CompanionTest.click(page.findViewById(R.id.tv_setting));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Replies still pending from the first load are awaited before the reload begins.
        TestSupport.waitFor(TestSupport::answered);
        // the page reloads as the app comes back to the front; its replies are still on the way when the student logs out
        controller.pause().resume();
        TestSupport.forgetLastTap();
        settings.findViewById(R.id.exit_app).performClick();
        // The late replies arrive after the logout; the checks below require that they leave no
        // old values on screen.
        TestSupport.waitFor(TestSupport::answered);
        assertEquals("", name.getText().toString());
        assertEquals("", status.getText().toString());
        assertEquals("", kinder.getText().toString());
        // The login prompt is shown again once the header has been emptied.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_toLogin).getVisibility());
    }

    @Test
    public void loggedOutTheRowsLeadToTheLogin() {
        // The server is started without any login, so the page opens logged out.
        TestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = start();
        // Starts queued during setup are dropped before the rows are tapped.
        shadowOf(app).clearNextStartedActivities();
        View page = myPage(main);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_toLogin).getVisibility());
        // The company row, which leads to LoadingVerifyActivity when logged in, goes to the login
        // screen here.
        CompanionTest.click(page.findViewById(R.id.rl_company));
        assertEquals(LoginActivity.class.getName(), started());
        CompanionTest.click(page.findViewById(R.id.tv_toLogin));
        assertEquals(LoginActivity.class.getName(), started());
    }
}
