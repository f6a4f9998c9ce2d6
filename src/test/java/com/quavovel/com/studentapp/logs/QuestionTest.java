/*
 * Robolectric tests of problem feedback that follow a problem from a list into its detail thread
 * and back. The open helper builds a detail screen from a recorded intent and waits for its status
 * text; replyRow lays the thread out and finds a reply row by its text, returning null until it
 * appears so it can be polled. One test goes from the reminder list to a problem, sends a reply,
 * confirms it solved and reopens it. The other raises a problem from the home grid, marks it
 * solved from the detail while the list is stopped, and restarts the list to see the new status.
 * The MainActivity controller that test creates is stored in a field so the @After method can
 * destroy it.
 */
package com.quavovel.com.studentapp.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.MainActivity;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.TestSupport;
import com.quavovel.com.studentapp.activity.question.QuestionActivity;
import com.quavovel.com.studentapp.activity.question.QuestionDetailActivity;
import com.quavovel.com.studentapp.activity.question.QuestionNoticeListActivity;
import com.quavovel.com.studentapp.recruit.RecruitJobsTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Problem feedback: a reply shows in the problem's thread; "问题已解决" closes it and hides the
 * reply bar; a raised problem shows in the list, which reads its new status on return.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionTest {

    /**
     * Set only by the test that starts from the home screen; stays null otherwise.
     */
    private ActivityController<MainActivity> main;

    /** A MainActivity left alive would count as running for the tests after this one. */
    @After
    public void destroyMain() {
        if (main != null) main.destroy();
    }

    /**
     * A non-empty status text is the sign that the problem has loaded into the new detail screen.
     */
    static QuestionDetailActivity open(Intent intent) {
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
        TextView status = detail.findViewById(R.id.tv_status);
        TestSupport.waitFor(() -> status.getText().length() > 0);
        return detail;
    }

    /**
     * Lays the thread out 6000 tall so all rows are attached, then takes the first child whose
     * tv_repley_content shows text and that also holds a tv_repley_name view; null if none matches
     * yet.
     */
    static View replyRow(RecyclerView thread, String text) {
        thread.measure(0, 0);
        thread.layout(0, 0, 1000, 6000);
        for (int i = 0; i < thread.getChildCount(); i++) {
            TextView content = thread.getChildAt(i).findViewById(R.id.tv_repley_content);
            if (content != null && text.equals(content.getText().toString()) && thread.getChildAt(i).findViewById(R.id.tv_repley_name) != null) {
                return thread.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void replyInTheThreadThenResolve() {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.login(app);
        // the problem-feedback reminders (home message group 5) open the problem's thread
        QuestionNoticeListActivity notices = Robolectric.buildActivity(QuestionNoticeListActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        // The seed gives one reminder, whose row is read after a manual measure and layout.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals("问题类型:考勤异常申诉", ((TextView) list.getChildAt(0).findViewById(R.id.tv_dealResult)).getText().toString());
        list.getChildAt(0).performClick();
        // started skips any other recorded starts and consumes the matching intent, which is
        // reused below to reopen the same problem.
        Intent problem = RecruitJobsTest.started(QuestionDetailActivity.class);
        QuestionDetailActivity detail = open(problem);
        assertEquals("宿舍热水器坏了", ((TextView) detail.findViewById(R.id.expandable_text)).getText().toString());
        assertEquals("处理中", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        // While the problem is open the bottom reply bar is visible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bottom).getVisibility());

        ((EditText) detail.findViewById(R.id.et_content)).setText("热水器今天还是坏的");
        // The reply appears in the thread only after the send is answered, so it is polled; the
        // input box is expected empty afterwards.
        detail.findViewById(R.id.btn_send).performClick();
        RecyclerView thread = detail.findViewById(R.id.recycler_view_question);
        TestSupport.waitFor(() -> replyRow(thread, "热水器今天还是坏的") != null);
        assertEquals("", ((EditText) detail.findViewById(R.id.et_content)).getText().toString());

        // Marking solved goes through a confirmation dialog whose submit button must be pressed.
        detail.findViewById(R.id.tv_chageStatus).performClick();
        RecruitJobsTest.dialogWith("确定问题已经解决了么？").findViewById(R.id.submit).performClick();
        TestSupport.waitFor(() -> detail.findViewById(R.id.tv_chageStatus).getVisibility() == View.GONE);
        assertEquals("已处理", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());

        // opened again, the resolved problem takes no more replies but keeps its thread
        QuestionDetailActivity again = open(problem);
        assertEquals("已处理", ((TextView) again.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.ll_bottom).getVisibility());
        RecyclerView thread2 = again.findViewById(R.id.recycler_view_question);
        TestSupport.waitFor(() -> replyRow(thread2, "热水器今天还是坏的") != null);
        assertNotNull(replyRow(thread2, "热水器今天还是坏的"));
    }

    @Test
    public void raiseAProblemThenResolveItAndTheListSaysSo() {
        TestSupport.login(RuntimeEnvironment.getApplication());
        // the home grid's 问题反馈 item, once the home tab knows the student's kindergarten
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = main.get();
        // The grid tap is only made once the activity's status field has reached 6.
        TestSupport.waitFor(() -> home.status == 6);
        InternshipLogTest.click(InternshipLogTest.row(home.findViewById(R.id.horsrollRecycle), 3));
        ActivityController<QuestionActivity> screen = Robolectric.buildActivity(QuestionActivity.class, RecruitJobsTest.started(QuestionActivity.class)).setup();
        QuestionActivity a = screen.get();
        RecyclerView list = a.findViewById(R.id.recycler_view_question);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        a.findViewById(R.id.tv_questType).performClick();
        // Submitting the type picker without choosing takes its preselected entry, which the next
        // assertion expects to be 生活.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        assertEquals("生活", ((TextView) a.findViewById(R.id.tv_questType)).getText().toString());
        RecruitJobsTest.idle();
        // Committing with no description shows a toast and leaves the list at its one problem.
        a.findViewById(R.id.tv_commit).performClick();
        RecruitJobsTest.idle();
        assertEquals("请填写问题描述", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());

        ((EditText) a.findViewById(R.id.et_content)).setText("实习单位不提供午餐");
        a.findViewById(R.id.tv_commit).performClick();
        // The new problem is expected at row 0, so row 0 is the one checked and opened.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals("问题类型: 生活", ((TextView) list.getChildAt(0).findViewById(R.id.tv_questType)).getText().toString());
        list.getChildAt(0).performClick();
        QuestionDetailActivity detail = open(RecruitJobsTest.started(QuestionDetailActivity.class));
        assertEquals("实习单位不提供午餐", ((TextView) detail.findViewById(R.id.expandable_text)).getText().toString());
        assertEquals("待处理", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());

        // marked solved, and back on the list
        screen.pause().stop();
        detail.findViewById(R.id.tv_chageStatus).performClick();
        RecruitJobsTest.dialogWith("确定问题已经解决了么？").findViewById(R.id.submit).performClick();
        TestSupport.waitFor(() -> "已处理".equals(((TextView) detail.findViewById(R.id.tv_status)).getText().toString()));
        detail.findViewById(R.id.back).performClick();
        screen.restart().start().resume();
        TestSupport.waitFor(() -> "已处理".equals(((TextView) InternshipLogTest.row(list, 0).findViewById(R.id.tv_status)).getText().toString()));
    }
}
