/*
 * Drives MainActivity's home tab under Robolectric against the server that TestSupport starts.
 * Each test checks what the tab shows and which activity each tap starts. Every test builds
 * MainActivity through start(), which keeps the controller so the @After hook can destroy it. The
 * static helpers do four jobs: lay out a RecyclerView, read a row's TextView, consume the next
 * started activity, and find an attached fragment. logIn, newStudent and register set up accounts:
 * register posts to the SMS-code and registration endpoints, and newStudent then signs in through
 * a real LoginActivity.
 */
package com.quavovel.com.studentapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.MainActivity;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.TestSupport;
import com.quavovel.com.studentapp.activity.MyPersonalActivity;
import com.quavovel.com.studentapp.activity.SampleHintActivity;
import com.quavovel.com.studentapp.activity.SampleKinderActivity;
import com.quavovel.com.studentapp.activity.SettingActivity;
import com.quavovel.com.studentapp.activity.internshiplog.InternshipLogActivity;
import com.quavovel.com.studentapp.activity.login.LoginActivity;
import com.quavovel.com.studentapp.activity.punchcard.PunchCardActivity;
import com.quavovel.com.studentapp.activity.question.QuestionActivity;
import com.quavovel.com.studentapp.fragment.messsage.MessageFragment;
import com.quavovel.com.studentapp.fragment.recruitment.RecruitNewFragment;
import com.quavovel.com.studentapp.recruit.RecruitJobsTest;
import com.quavovel.com.studentapp.utils.GsonUtils;

import java.util.HashMap;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The home tab: login and logout, school, notices, messages and their pages, and the grid's status rules. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Set by start(); it stays null in a test that never builds MainActivity, which is why the
     * teardown checks it.
     */
    private ActivityController<MainActivity> controller;

    /**
     * setup() runs create, start and resume. The controller is kept so a test can pause and resume
     * the activity and the teardown can destroy it.
     */
    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** A MainActivity left alive would count as running for the tests after this one. */
    @After
    public void destroyMain() {
        if (controller != null) controller.destroy();
    }

    /**
     * A RecyclerView has no attached children until it is measured and laid out. This fixes the
     * width at 1000 px and caps the height at 3000 px, so only rows that fit in those 3000 px are
     * bound and reachable through getChildAt.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /**
     * row indexes the attached children after layout, not adapter positions. It therefore only
     * reaches rows inside the laid-out 3000 px, and it throws if the row lacks a view with that
     * id.
     */
    static String text(RecyclerView list, int row, int id) {
        return ((TextView) laidOut(list).getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call consumes one start. It
     * returns null when nothing was started, which lets a test assert that a tap opened no screen.
     */
    static String started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void homeTabShowsTheSchoolAndNoticesAndOpensMessagesAndTheGrid() {
        Application app = RuntimeEnvironment.getApplication();
        // The login happens before the activity is built, so MainActivity starts with a signed-in
        // student.
        TestSupport.login(app);
        MainActivity main = start();
        TextView school = main.findViewById(R.id.tv_schoolName);
        TextView marquee = main.findViewById(R.id.tv_marquee);
        // The home data arrives asynchronously. Status, marquee and contact name are all awaited
        // together, so the assertions below never race the replies.
        TestSupport.waitFor(() -> main.status == 6 && marquee.getText().length() > 0
                && ((TextView) main.findViewById(R.id.tv_contactName)).getText().toString().contains("阳光"));
        assertEquals("江南师范学院", school.getText().toString());
        assertEquals("欢迎使用实习助手,请完善个人简历。   寒假实习安排已发布,请查看消息。", marquee.getText().toString());

        // the message list: one row per group; the résumé-review group opens its page
        RecyclerView messages = laidOut(main.findViewById(R.id.recycler_view_banner));
        TestSupport.waitFor(() -> messages.getAdapter().getItemCount() >= 2);
        // Rows are matched by their content text rather than by position, because the order of the
        // groups is not asserted. A row that is not found stays null and makes the later click
        // fail.
        View hintRow = null, kinderRow = null;
        for (int i = 0; i < messages.getChildCount(); i++) {
            if ("简历审核已通过".equals(text(messages, i, R.id.tv_content))) hintRow = messages.getChildAt(i);
            if ("寒假实习安排".equals(text(messages, i, R.id.tv_content))) kinderRow = messages.getChildAt(i);
        }
        CompanionTest.click(hintRow);
        // The consumed intent is passed to buildActivity, so the opened page receives exactly the
        // extras the row click put on it.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(SampleHintActivity.class.getName(), open.getComponent().getClassName());
        SampleHintActivity hint = Robolectric.buildActivity(SampleHintActivity.class, open).setup().get();
        RecyclerView hints = hint.findViewById(R.id.recycler_view);
        // The page loads its list asynchronously; exactly one entry is expected for the
        // résumé-review group.
        TestSupport.waitFor(() -> hints.getAdapter().getItemCount() == 1);
        assertEquals("简历审核已通过", text(hints, 0, R.id.tv_title));
        assertEquals("2026-11-20 10:00:00", text(hints, 0, R.id.tv_updateTime));

        CompanionTest.click(kinderRow);
        open = shadowOf(app).getNextStartedActivity();
        assertEquals(SampleKinderActivity.class.getName(), open.getComponent().getClassName());
        SampleKinderActivity kinder = Robolectric.buildActivity(SampleKinderActivity.class, open).setup().get();
        RecyclerView kinders = kinder.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> kinders.getAdapter().getItemCount() == 2);
        assertEquals("寒假实习安排", text(kinders, 1, R.id.tv_content)); // newest at the bottom

        // 更多: the messages page, whose rows open the same pages
        CompanionTest.click(main.findViewById(R.id.tv_messagNotice));
        // The messages fragment must already be attached when its tab shows; fragment() throws
        // otherwise.
        View page = fragment(main, MessageFragment.class).getView();
        assertTrue(page.isShown());
        RecyclerView all = page.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> all.getAdapter().getItemCount() >= 2);
        RecruitJobsTest.tap(all, "简历审核已通过");
        // started() both checks and consumes the start caused by the tap in the full messages
        // list.
        assertEquals(SampleHintActivity.class.getName(), started());
        // Switching back to the home tab must make the grid visible again before it is laid out
        // and clicked.
        CompanionTest.click(main.findViewById(R.id.rb_home));
        assertTrue(main.findViewById(R.id.horsrollRecycle).isShown());

        // an approved student in a kindergarten opens 问题反馈 with the kindergarten
        RecyclerView grid = laidOut(main.findViewById(R.id.horsrollRecycle));
        assertEquals(8, grid.getAdapter().getItemCount());
        CompanionTest.click(grid.getChildAt(3));
        open = shadowOf(app).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), open.getComponent().getClassName());
        // The default of 0 makes a missing kinderId extra fail the check instead of passing
        // silently.
        assertEquals(1, open.getIntExtra("kinderId", 0));
        // 考勤打卡 opens the punch screen, and its loading dialog goes
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // The queue is cleared so that the started() call below sees only the start this click
        // causes.
        shadowOf(app).clearNextStartedActivities();
        CompanionTest.click(grid.getChildAt(6));
        // This start happens asynchronously. peekNextStartedActivity looks without consuming, so
        // started() can still read the intent afterwards.
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(PunchCardActivity.class.getName(), started());
        // Only the latest dialog is checked: the loading dialog shown for the punch screen must
        // have been dismissed by the time the screen starts.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Only the activity's top-level fragments are searched, not child fragments, and the first
     * match of the type is returned. An AssertionError naming the type fails the test when none is
     * attached.
     */
    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void loggingInFromTheHomeTabShowsTheStudentThereAndLoggingOutTheLoginAgain() {
        // The server is started without any login, so MainActivity opens with the home tab in its
        // logged-out state.
        TestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = start();
        TextView toLogin1 = main.findViewById(R.id.tv_toLogin1);
        assertEquals("立即登录", toLogin1.getText().toString());
        CompanionTest.click(toLogin1);
        // MainActivity is paused while the login screen runs and resumed afterwards, as a real
        // stack would do. Its resume handling must pick up the new login without the activity
        // being rebuilt.
        controller.pause();
        // The login screen is built from the intent that the tap on tv_toLogin1 started.
        logIn(Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get(), TestSupport.USER, TestSupport.PASSWORD);
        controller.resume();

        // no restart: the home tab shows the student's school, company and messages
        TextView school = main.findViewById(R.id.tv_schoolName);
        // The school name, contact name and message card fill in asynchronously after the resume,
        // so all three are awaited together.
        TestSupport.waitFor(() -> "江南师范学院".equals(school.getText().toString())
                && ((TextView) main.findViewById(R.id.tv_contactName)).getText().toString().contains("阳光")
                && main.findViewById(R.id.cardview_message).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.ll_login).getVisibility());
        // the recruitment tab has heard that this venue may not see all enterprises
        CompanionTest.click(main.findViewById(R.id.rb_recruit));
        // The recruitment grid lives inside RecruitNewFragment, which the tab click attaches.
        View grid = fragment(main, RecruitNewFragment.class).getView().findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> RecruitJobsTest.texts(grid, R.id.tv_recr_job).contains("保育员"));
        RecruitJobsTest.tap(grid, "保育员");
        // The dialog is dismissed so it is not taken as ShadowDialog's latest dialog later on.
        RecruitJobsTest.dialogWith("不可查看企业").dismiss();

        // logging out in the settings of the my tab: the home tab offers the login again
        View page = MyTabTest.myPage(main);
        // The queue is cleared so the settings intent is the next started activity, whatever the
        // earlier taps started.
        shadowOf(app).clearNextStartedActivities();
        CompanionTest.click(page.findViewById(R.id.tv_setting));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        CompanionTest.click(settings.findViewById(R.id.exit_app));
        // Logging out takes effect without rebuilding MainActivity: the same view references now
        // show the logged-out header and a hidden message card.
        assertTrue(main.findViewById(R.id.horsrollRecycle).isShown());
        assertEquals("立即登录", toLogin1.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.cardview_message).getVisibility());
        // The school name is cleared to an empty string rather than left at the old value.
        assertEquals("", school.getText().toString());
    }

    @Test
    public void gridAsksAStudentWithoutResumeToWriteOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The registered account has no résumé yet, so the header and the grid follow the
        // no-résumé rule.
        newStudent(app, "13800000066", "new12345", 1);

        MainActivity main = start();
        TextView toLogin1 = main.findViewById(R.id.tv_toLogin1);
        // Until the status reply arrives the button text differs. Waiting for this text also makes
        // main.status settle at 0 for the next check.
        TestSupport.waitFor(() -> "填写简历".equals(toLogin1.getText().toString()));
        assertEquals(0, main.status);
        RecyclerView grid = laidOut(main.findViewById(R.id.horsrollRecycle));

        // the internship log opens before any status rule
        CompanionTest.click(grid.getChildAt(2));
        assertEquals(InternshipLogActivity.class.getName(), started());
        // any other item asks for the résumé first
        CompanionTest.click(grid.getChildAt(5));
        // null here means the tap started nothing; it showed the dialog below instead.
        assertEquals(null, started());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("注册并提交简历,审核通过后，才可以查看详情", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        // The dialog's submit button leads straight to MyPersonalActivity.
        dialog.findViewById(R.id.submit).performClick();
        assertEquals(MyPersonalActivity.class.getName(), started());
        // so does the header's button
        CompanionTest.click(toLogin1);
        assertEquals(MyPersonalActivity.class.getName(), started());
    }

    /** Logs in on the login screen (account, password, agreement, submit) and waits for it to close. */
    static void logIn(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_name)).setText(phone);
        ((EditText) login.findViewById(R.id.et_passWord)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_isGreen)).setChecked(true);
        TestSupport.forgetLastTap();
        login.findViewById(R.id.btnSubmit).performClick();
        // LoginActivity finishes only after the server accepts the credentials, so this wait
        // covers the whole round trip.
        TestSupport.waitFor(login::isFinishing);
    }

    /** A new student of venue schoolPracticeId (no résumé yet), registered, then logged in through the login screen. */
    public static void newStudent(Application app, String phone, String password, int schoolPracticeId) throws Exception {
        // The server must be running before register posts to it.
        TestSupport.startServer();
        register(app, phone, password, schoolPracticeId);
        // The login screen is built without an intent, as if opened on its own.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        logIn(screen.get(), phone, password);
        // Destroying the screen keeps the finished LoginActivity from lingering into the test.
        screen.destroy();
        // The queue is cleared so the caller's first started() sees only the starts its own taps
        // cause.
        shadowOf(app).clearNextStartedActivities();
    }

    /** A new account through the server's public registration (SMS code, then the account). */
    private static void register(Context context, String phone, String password, int schoolPracticeId) throws Exception {
        HashMap<String, Object> sms = new HashMap<>();
        sms.put("cellphone", phone);
        // The reply's "data" field carries the code, which is passed on unchanged as verifyCode in
        // the second request.
        String code = new JSONObject(TestSupport.post(Constant.SENDSMSCODE, sms, false)).getString("data");
        HashMap<String, Object> account = new HashMap<>();
        account.put("cellphone", phone);
        account.put("verifyCode", code);
        account.put("password", password);
        account.put("studentName", "新同学");
        account.put("schoolId", 1);
        account.put("schoolPracticeId", schoolPracticeId);
        account.put("majorId", 11);
        HashMap<String, Object> form = new HashMap<>();
        // The account goes to the server as one JSON string under the "requestData" form key, not
        // as separate form fields.
        form.put("requestData", GsonUtils.getGson().toJson(account));
        // rescode is compared as the string "200", so a reply carrying any other code fails
        // registration here.
        assertEquals("200", new JSONObject(TestSupport.post(Constant.REGISTURL, form, false)).getString("rescode"));
    }
}
