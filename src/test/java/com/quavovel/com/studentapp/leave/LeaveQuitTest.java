/*
 * Drives the leave and quit screens end to end under Robolectric, logged in through TestSupport
 * and polling with waitFor until server answers arrive and the loading dialog closes. Each next
 * screen is built from the intent the previous one started, so the extras carry over.
 * RecyclerViews are laid out by hand so their rows exist, and picker dialogs are set wheel by
 * wheel and then confirmed. The leave tests cover the list, the apply form with its date rules,
 * detail with cancel, notices, and the refusal for a student without an attendance group. The quit
 * test sends a letter and reads it back through its notice and detail screens.
 */
package com.quavovel.com.studentapp.leave;

import static com.quavovel.com.studentapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quavovel.com.studentapp.MainActivity;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.TestSupport;
import com.quavovel.com.studentapp.activity.leave.LeaveApprovalActivity;
import com.quavovel.com.studentapp.activity.leave.LeaveApprovalAddActivity;
import com.quavovel.com.studentapp.activity.leave.LeaveApprovalDetailActivity;
import com.quavovel.com.studentapp.activity.leave.LeaveNoticeActivity;
import com.quavovel.com.studentapp.activity.quit.QuitApprovalAddActivity;
import com.quavovel.com.studentapp.activity.quit.QuitApprovalDetailActivity;
import com.quavovel.com.studentapp.activity.quit.QuitNoticeListActivity;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Leave: list, apply (with the picking rules), detail and cancel, notices; quitting: apply, records, detail. */
@RunWith(RobolectricTestRunner.class)
public class LeaveQuitTest {

    /**
     * TemporalAdjusters.next is strictly after, so this Monday is always at least two days ahead.
     * Run on a Saturday, now+1 is Sunday and the result is two days out; run on a Sunday, now+1 is
     * already Monday and the result is the Monday after, eight days out.
     */
    private static final LocalDate MONDAY = LocalDate.now().plusDays(1).with(TemporalAdjusters.next(DayOfWeek.MONDAY));

    /**
     * Logs the default student in, then empties the application's started-activity queue, so later
     * getNextStartedActivity calls see only what the test itself starts.
     */
    private Application login() {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.login(app);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drops the screens the login started
        }
        return app;
    }

    /** The leave list as home grid item 4 opens it, loaded. */
    private LeaveApprovalActivity list(Application app) {
        // kinderId 1 is passed because the home grid puts it on the intent when it opens this
        // list.
        LeaveApprovalActivity a = Robolectric.buildActivity(LeaveApprovalActivity.class,
                new Intent(app, LeaveApprovalActivity.class).putExtra("kinderId", 1)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // Loaded means three things at once: the All tab label carries a count, the adapter holds
        // more than one item, and no loading dialog shows. The tests in this file read one record
        // alongside an adapter count of 2.
        waitFor(() -> tab(a, 0).startsWith("全部(") && rv.getAdapter().getItemCount() > 1 && idle());
        return a;
    }

    /**
     * Tab titles live in each tab's custom view, so the label text (with its count, e.g. 全部(1)) is
     * read from tv_title there.
     */
    private static String tab(LeaveApprovalActivity a, int i) {
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Without a measure and layout pass the list creates no child views. Exact specs give a 1000
     * by 8000 box, and getChildAt counts only the rows that fit in it, so i must fall within that.
     */
    private static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 8000);
        return rv.getChildAt(i);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** ButterKnife lets one click through per main-looper turn. */
    private static void click(Activity a, int id) {
        // Runs the pending main-looper work first, so the previous click's turn has ended and this
        // click is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** No request is waiting (the screens show their loading dialog while one is). */
    private static boolean idle() {
        // getLatestDialog is null before any dialog was shown, which also counts as idle.
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing();
    }

    /** Sets the wheels of the picker dialog shown last (in order) and confirms it. */
    private static void pick(int wheels, int... values) {
        // Scans every dialog shown so far and keeps the last one that is still showing and holds
        // the wheel container. A picker that has already closed is skipped. If none matches, d
        // stays null and the next line throws.
        Dialog d = null;
        for (Dialog x : ShadowDialog.getShownDialogs()) {
            if (x.isShowing() && x.findViewById(wheels) != null) {
                d = x;
            }
        }
        LinearLayout l = d.findViewById(wheels);
        // Value i goes to the i-th NumberPicker child in order; with fewer values than wheels, the
        // wheels left over keep their current setting.
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) l.getChildAt(i)).setValue(values[i]);
        }
        // Idling after the confirm lets the picker's callback update the form before the caller
        // reads labels or toasts.
        d.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A day and half (0 上午, 1 下午) in the day-mode picker the view v opens. */
    private static void day(Activity a, int v, LocalDate date, int half) {
        click(a, v);
        // The wheels get year, month and day, then 0 and 0, then the half. For example, MONDAY
        // morning sets (year, month, day, 0, 0, 0).
        pick(R.id.timepicker, date.getYear(), date.getMonthValue(), date.getDayOfMonth(), 0, 0, half);
    }

    /**
     * Opens the form the way a student does. It taps the list's tv_recommend, checks that the add
     * screen was started, builds that screen from the very intent, and waits for the screen's own
     * loading to end.
     */
    private LeaveApprovalAddActivity addScreen(Application app) {
        LeaveApprovalActivity list = list(app);
        click(list, R.id.tv_recommend);
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(LeaveApprovalAddActivity.class.getName(), add.getComponent().getClassName());
        LeaveApprovalAddActivity a = Robolectric.buildActivity(LeaveApprovalAddActivity.class, add).setup().get();
        waitFor(LeaveQuitTest::idle);
        return a;
    }

    /** The home grid's item (4 请假申请, 7 离职申请) as a logged-in, placed student taps it: the screen it starts. */
    private Intent fromHome(int item) {
        // A fresh MainActivity is destroyed in finally, so it never stays running into other
        // tests, even when a wait or the tap fails.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            waitFor(() -> main.get().status == 6);
            RecyclerView grid = main.get().findViewById(R.id.horsrollRecycle);
            // The grid is laid out by row first, so the child at position item exists to be
            // tapped.
            row(grid, item).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return shadowOf(main.get()).getNextStartedActivity();
        } finally {
            main.destroy();
        }
    }

    @Test
    public void theListShowsTheSeededLeaveWithItsCounts() {
        // The started-activity queue is empty after login(), so the intent fromHome returns is the
        // grid tap's.
        login();
        Intent open = fromHome(4);
        assertEquals(LeaveApprovalActivity.class.getName(), open.getComponent().getClassName());
        LeaveApprovalActivity a = Robolectric.buildActivity(LeaveApprovalActivity.class, open).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        waitFor(() -> rv.getAdapter().getItemCount() > 1 && idle());
        // One record overall, none pending, one already decided, and that decided row shows the
        // approved status.
        assertEquals("全部(1)", tab(a, 0));
        assertEquals("待审批(0)", tab(a, 1));
        assertEquals("已审批(1)", tab(a, 2));
        assertEquals("已通过", text(row(a.findViewById(R.id.recycler_view), 0), R.id.tv_status));
    }

    @Test
    public void aDayLeaveIsSubmittedShowsPendingWithItsDurationAndCanBeCancelled() {
        Application app = login();
        LeaveApprovalAddActivity add = addScreen(app);
        click(add, R.id.ll_leaveType);
        // The first leave type is chosen; the pending row later shows it as 事假.
        pick(R.id.optionspicker, 0);
        day(add, R.id.ll_startTime, MONDAY, 0);
        // Monday morning through Tuesday afternoon covers two whole days, so the form computes 2.0
        // days.
        day(add, R.id.ll_endTime, MONDAY.plusDays(1), 1);
        waitFor(() -> "2.0（天）".equals(text(add.getWindow().getDecorView(), R.id.tv_duringDay)));
        ((EditText) add.findViewById(R.id.et_LeaveReason)).setText("家中有事");
        click(add, R.id.tv_commit);
        // The form finishes itself only after the submission succeeds, so waiting on isFinishing
        // waits for the request.
        waitFor(add::isFinishing);

        // A fresh list screen loads again from the server, so it includes the new leave.
        LeaveApprovalActivity a = list(app);
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Selecting tab 1 shows only pending leaves, and the single new one makes the adapter
        // count 2.
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2);
        View pending = row(a.findViewById(R.id.recycler_view), 0);
        assertEquals("待审批(1)", tab(a, 1));
        assertEquals("请假时长: 2.0天", text(pending, R.id.tv_duringDay));
        assertEquals("请假类型: 事假", text(pending, R.id.tv_leaveType));

        pending.performClick();
        // The detail is built from the intent the row click started, so it receives the leave's
        // extras.
        LeaveApprovalDetailActivity d = Robolectric.buildActivity(LeaveApprovalDetailActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        // The action button reading 撤销 means the pending leave has loaded and can be cancelled;
        // the first approval step is the student's own application.
        waitFor(() -> "撤销".equals(text(d.getWindow().getDecorView(), R.id.tv_recommend)));
        // the approval steps: the student's application, then the steps still to come
        View first = row(d.findViewById(R.id.recycler_view_leave), 0);
        assertEquals("发起申请", text(first, R.id.tv_Status));
        click(d, R.id.tv_recommend);
        // The cancel tap opens a confirm dialog; its submit sends the cancel, and the detail
        // finishes on success.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        waitFor(d::isFinishing);
        LeaveApprovalActivity again = list(app);
        assertEquals("待审批(0)", tab(again, 1));
        // Once cancelled, nothing is pending, and the first row of the list shows the cancelled
        // status.
        assertEquals("撤销", text(row(again.findViewById(R.id.recycler_view), 0), R.id.tv_status));

        LeaveNoticeActivity n = Robolectric.buildActivity(LeaveNoticeActivity.class, new Intent(app, LeaveNoticeActivity.class)).setup().get();
        RecyclerView notes = n.findViewById(R.id.recycler_view);
        // The notice list holds two items here. The check reads row 1, whose result line starts
        // with 请假结果:, and tapping that row opens the leave detail.
        waitFor(() -> notes.getAdapter().getItemCount() == 2);
        assertTrue(text(row(notes, 1), R.id.tv_dealResult).startsWith("请假结果:"));
        row(notes, 1).performClick();
        assertEquals(LeaveApprovalDetailActivity.class.getName(), shadowOf(n).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void picksOutsideTheRulesAreRefused() {
        LeaveApprovalAddActivity add = addScreen(login());
        day(add, R.id.ll_startTime, MONDAY.plusDays(1), 0);
        // The start is Tuesday, so an end on Monday lies before the start and is refused with a
        // toast.
        day(add, R.id.ll_endTime, MONDAY, 0);
        assertEquals("不能选择开始时间之前的日期", ShadowToast.getTextOfLatestToast());
        day(add, R.id.ll_endTime, MONDAY.plusDays(2), 1);
        // a start after the chosen end is refused, the end stays
        day(add, R.id.ll_startTime, MONDAY.plusDays(3), 0);
        // The end is set to Wednesday afternoon, so a Thursday start lies after it and is refused.
        // The start label still reads Tuesday morning.
        assertEquals("不能选择请假结束时间之后的的日期", ShadowToast.getTextOfLatestToast());
        assertEquals(MONDAY.plusDays(1) + " 上午", text(add.getWindow().getDecorView(), R.id.tv_startTime));
        // MONDAY minus two days is the Saturday before it, never earlier than today; the form
        // treats that day as rest time.
        day(add, R.id.ll_startTime, MONDAY.minusDays(2), 0);
        assertEquals("开始时间在休息范围内,无需请假", ShadowToast.getTextOfLatestToast());
        // An end two months after MONDAY is beyond the one-month limit.
        day(add, R.id.ll_endTime, MONDAY.plusMonths(2), 0);
        assertEquals("请假不能超过一个月", ShadowToast.getTextOfLatestToast());

        click(add, R.id.ll_leavetypetime);
        pick(R.id.optionspicker, 0);
        // Choosing the first option under ll_leavetypetime changes the picking mode and clears the
        // start already chosen.
        assertEquals("", text(add.getWindow().getDecorView(), R.id.tv_startTime));
        click(add, R.id.ll_startTime);
        // This picker takes five values, with 7 and 30 last; that start is before the 08:00 in the
        // allowed window, so it is refused and the start stays empty.
        pick(R.id.timepicker, MONDAY.getYear(), MONDAY.getMonthValue(), MONDAY.getDayOfMonth(), 7, 30);
        assertEquals("请假时间必须在08:00-17:30之间", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(add.getWindow().getDecorView(), R.id.tv_startTime));
    }

    @Test
    public void withoutAnAttendanceGroupNoLeaveCanBeApplied() {
        Application app = login();
        // The stored id preference is overwritten with 2 after login, so the screens load as a
        // student whose list comes back empty.
        SharedPreferencesUtils.setParam(app, "id", "2");
        LeaveApprovalActivity a = Robolectric.buildActivity(LeaveApprovalActivity.class,
                new Intent(app, LeaveApprovalActivity.class).putExtra("kinderId", 1)).setup().get();
        // the list and the student's attendance group have both answered
        waitFor(() -> tab(a, 0).equals("全部(0)") && TestSupport.answered());
        click(a, R.id.tv_recommend);
        assertEquals("暂无考勤,不能提交请假申请", ShadowToast.getTextOfLatestToast());
        // The tap only toasts and starts no screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aQuitLetterIsSentAndItsDetailShowsTheApprovals() {
        login();
        Intent open = fromHome(7);
        assertEquals(QuitApprovalAddActivity.class.getName(), open.getComponent().getClassName());
        QuitApprovalAddActivity q = Robolectric.buildActivity(QuitApprovalAddActivity.class, open).setup().get();
        click(q, R.id.tv_commit);
        // Committing before a date is chosen only raises the toast asking for the expected date.
        assertEquals("请选择期望离职时间", ShadowToast.getTextOfLatestToast());
        LocalDate when = LocalDate.now().plusDays(10);
        click(q, R.id.ll_expectTime);
        // This picker takes only year, month and day.
        pick(R.id.timepicker, when.getYear(), when.getMonthValue(), when.getDayOfMonth());
        ((EditText) q.findViewById(R.id.et_reason)).setText("毕业返校");
        click(q, R.id.tv_commit);
        waitFor(q::isFinishing);

        // The form still responds while it is finishing, so its tv_recommend opens the quit notice
        // list.
        click(q, R.id.tv_recommend);
        QuitNoticeListActivity n = Robolectric.buildActivity(QuitNoticeListActivity.class, shadowOf(q).getNextStartedActivity()).setup().get();
        RecyclerView rv = n.findViewById(R.id.recycler_view);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Of the two items, row 1 is the notice about the letter just sent.
        View newest = row(rv, 1);
        assertEquals("离职提交通知", text(newest, R.id.tv_title));
        newest.performClick();
        QuitApprovalDetailActivity d = Robolectric.buildActivity(QuitApprovalDetailActivity.class, shadowOf(n).getNextStartedActivity()).setup().get();
        waitFor(() -> "毕业返校".equals(text(d.getWindow().getDecorView(), R.id.tv_quitinfo_contentinfo)));
        // The expected date is in yyyy-MM-dd form, as LocalDate.toString writes it.
        assertEquals(when.toString(), text(d.getWindow().getDecorView(), R.id.tv_quitinfo_contentime));
        assertEquals("待审批", text(d.getWindow().getDecorView(), R.id.tv_quitinfo_type));
        RecyclerView steps = d.findViewById(R.id.recycler_view_leave);
        // Three steps: the application itself, then the steps still to come. The two status labels
        // are expected with different brackets and spacing.
        assertEquals(3, steps.getAdapter().getItemCount());
        assertEquals(" (发起申请) ", text(row(steps, 0), R.id.tv_Status));
        assertEquals("（待审批）", text(row(steps, 1), R.id.tv_Status));
    }
}
