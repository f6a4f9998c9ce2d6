/*
 * Robolectric tests that drive the delivery screens and wait through TestSupport.waitFor until
 * each asynchronous request has answered before checking what the screen shows. mySend builds the
 * my-deliveries screen and waits for its first page. tab switches a status tab and waits until the
 * row statuses match the expected ones. shows searches visible text recursively through a view
 * tree. Each test calls login first and uses the shared helpers from RecruitJobsTest (tap, texts,
 * started, dialogWith, idle), which is why the tests only pass in the order of calls they make:
 * open a screen, wait for its answer, then tap.
 */
package com.quavovel.com.studentapp.deliv;

import static com.quavovel.com.studentapp.recruit.RecruitJobsTest.dialogWith;
import static com.quavovel.com.studentapp.recruit.RecruitJobsTest.idle;
import static com.quavovel.com.studentapp.recruit.RecruitJobsTest.login;
import static com.quavovel.com.studentapp.recruit.RecruitJobsTest.started;
import static com.quavovel.com.studentapp.recruit.RecruitJobsTest.tap;
import static com.quavovel.com.studentapp.recruit.RecruitJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.quavovel.com.studentapp.MainActivity;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.TestSupport;
import com.quavovel.com.studentapp.activity.Kend2MeAccActivity;
import com.quavovel.com.studentapp.activity.KindSendNoticeListActivity;
import com.quavovel.com.studentapp.activity.MySendNewActivity;
import com.quavovel.com.studentapp.activity.PushAccessActivity;
import com.quavovel.com.studentapp.activity.PushAccessDetailActivity;
import com.quavovel.com.studentapp.activity.kndergard.KinderRecrNewAcitivity;
import com.quavovel.com.studentapp.activity.noticedraft.StudDeliRetuNoticeActivity;
import com.quavovel.com.studentapp.home.MyTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Deliveries: my deliveries and cancelling them, cancel notices, ratings both ways. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryJobsTest {

    /** 我的投递 as the "my" tab opens it, once its first page (全部) has come. */
    static MySendNewActivity mySend(Application app, int resumeStatus, String chargeProjectType) {
        // The extras are passed under exactly these keys. resumeStatus and chargeProjectType are
        // the values the tests vary: with 6 the timeline shows no 取消投递, and with 0 it does.
        Intent i = new Intent(app, MySendNewActivity.class).putExtra("stuRusumnStatus", resumeStatus)
                .putExtra("chargeProjectType", chargeProjectType).putExtra("studname", "林小雨");
        // setup() runs the activity through create, start and resume, so its first request is
        // already sent. waitFor(answered) then returns only once no request is in flight, so
        // callers see the 全部 page.
        MySendNewActivity a = Robolectric.buildActivity(MySendNewActivity.class, i).setup().get();
        TestSupport.waitFor(TestSupport::answered);
        return a;
    }

    /**
     * Collects the text of every tv_status under the decor view, in the order texts finds them. It
     * serves both for reading rows and as the wait condition in tab.
     */
    static List<String> statuses(Activity a) {
        return texts(a.getWindow().getDecorView(), R.id.tv_status);
    }

    /** Picks tab id and waits for its own answer (no request in flight), then for its rows' statuses (none: the empty page). */
    static void tab(Activity a, int id, String... rows) {
        // All three parts of the condition are needed. answered alone can hold before the click's
        // request starts. An empty row list is also met while the list is being cleared, so with
        // no expected rows the test also waits for the empty-state text. For example, tab(a,
        // R.id.radio_1) waits for 暂无数据.
        a.findViewById(id).performClick();
        TestSupport.waitFor(() -> TestSupport.answered() && statuses(a).equals(Arrays.asList(rows)) && (rows.length > 0 || shows(a.getWindow().getDecorView(), "暂无数据")));
    }

    static boolean shows(View v, String text) {
        // An invisible view ends the search for its whole subtree, so matching text inside a
        // hidden parent does not count. Ancestors above v are not checked.
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        // Depth-first search that returns at the first exact match of the full text, not a
        // substring.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void myDeliveriesByTabAndTheirDetail() {
        Application app = login();
        MySendNewActivity a = mySend(app, 6, "1");
        // The 全部 page holds two rows in no fixed order, so the test checks the size and
        // containsAll rather than equals.
        assertEquals(2, statuses(a).size());
        assertTrue(statuses(a).containsAll(Arrays.asList("接收", "退回")));
        tab(a, R.id.radio_3, "接收");
        // a row opens its timeline; a student whose résumé is placed has no cancel button there
        tap(a.getWindow().getDecorView(), "接收");
        // With resumeStatus 6 the opened timeline has no 取消投递 button.
        assertTrue(!shows(a.getWindow().getDecorView(), "取消投递"));
        tap(a.getWindow().getDecorView(), "查看详情");
        // 查看详情 starts the post page with kinderNeedId passed as the string "1", not an int.
        assertEquals("1", started(KinderRecrNewAcitivity.class).getStringExtra("kinderNeedId"));
        // radio_1 has no rows for this student, so tab waits for the empty page.
        tab(a, R.id.radio_1);
    }

    @Test
    public void freeCancelMovesTheDeliveryToGivenUp() {
        Application app = login();
        MySendNewActivity a = mySend(app, 0, "1");
        tab(a, R.id.radio_3, "接收");
        tap(a.getWindow().getDecorView(), "接收");
        tap(a.getWindow().getDecorView(), "取消投递");
        // First dialog: confirming the cancellation.
        dialogWith("确定要取消投递简历么?").findViewById(R.id.submit).performClick();
        // idle lets the main looper show the second dialog before getLatestDialog reads it.
        // Without it, the latest dialog would still be the confirmation.
        idle();
        // The reason dialog is submitted without picking a reason. The timeline later shows
        // 条件有些不符合 as the reason.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        // On success the screen finishes and toasts; a fresh screen is then built, because the
        // finished one is not reloaded.
        TestSupport.waitFor(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        MySendNewActivity again = mySend(app, 0, "1");
        // After the cancel, both rows read 退回, where the screen had shown 接收 and 退回 before.
        TestSupport.waitFor(() -> statuses(again).equals(Arrays.asList("退回", "退回")));
        // its timeline tells the reason picked
        tap(again.getWindow().getDecorView(), "【西湖区】阳光幼儿园");
        assertTrue(texts(again.getWindow().getDecorView(), R.id.tv_text).contains("学生撤销理由:条件有些不符合"));
        tab(again, R.id.radio_3);
        // The cancelled delivery leaves radio_3 empty, and radio_4 holds both returned rows.
        tab(again, R.id.radio_4, "退回", "退回");
    }

    @Test
    public void chargedProjectCancelIsAnApplicationShownInTheNotices() {
        Application app = login();
        // 我的投递 of the my tab: the student's venue is a charged project
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View page = MyTabTest.myPage(main.get());
        // Waiting for 实习中 ensures the my page has its student data before rl_mySend is tapped.
        TestSupport.waitFor(() -> "实习中".equals(((TextView) page.findViewById(R.id.tv_status)).getText().toString()));
        // Clearing the started-activities list lets peekNextStartedActivity see only the screen
        // that the rl_mySend click starts.
        shadowOf(app).clearNextStartedActivities();
        page.findViewById(R.id.rl_mySend).performClick();
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Building from the started intent keeps the extras the my tab put on it.
        MySendNewActivity a = Robolectric.buildActivity(MySendNewActivity.class, started(MySendNewActivity.class)).setup().get();
        tab(a, R.id.radio_3, "接收");
        tap(a.getWindow().getDecorView(), "接收");
        // For this venue the button reads 申请取消投递 and sends an application instead of cancelling.
        tap(a.getWindow().getDecorView(), "申请取消投递");
        dialogWith("取消投递简历需要向学校负责老师发送申请，确认要取消吗？").findViewById(R.id.tv_sendmsg_ok).performClick();
        // The button turns into 已申请 once the application is sent. Tapping it again only toasts and
        // sends nothing.
        TestSupport.waitFor(() -> shows(a.getWindow().getDecorView(), "已申请"));
        assertEquals("发送成功!", ShadowToast.getTextOfLatestToast());
        tap(a.getWindow().getDecorView(), "已申请");
        assertEquals("已申请，请您等待审核。", ShadowToast.getTextOfLatestToast());

        Activity notices = Robolectric.buildActivity(StudDeliRetuNoticeActivity.class, new Intent(app, StudDeliRetuNoticeActivity.class)).setup().get();
        TabLayout tabs = notices.findViewById(R.id.tabLayout);
        // Tab 0's title carries the count of pending applications, here 1, the one just sent.
        TestSupport.waitFor(() -> "待审核(1)".equals(String.valueOf(tabs.getTabAt(0).getText())));
        TestSupport.waitFor(() -> texts(notices.getWindow().getDecorView(), R.id.tv_studdeli_type).contains("待审核"));
        // The MainActivity built here is destroyed at the end of the test.
        main.destroy();
    }

    @Test
    public void companyInvitationOpensTheInvitingPost() {
        Application app = login();
        // The notice list shows the company invitation seeded for the student.
        Activity a = Robolectric.buildActivity(KindSendNoticeListActivity.class, new Intent(app, KindSendNoticeListActivity.class)).setup().get();
        TestSupport.waitFor(() -> texts(a.getWindow().getDecorView(), R.id.tv_dealResult).contains("星星双语幼儿园"));
        tap(a.getWindow().getDecorView(), "星星双语幼儿园对你的简历感兴趣");
        // the post opens once the needs have come back; screens started before it are passed over
        Intent[] post = {null};
        TestSupport.waitFor(() -> {
            // Drains the started-intent queue on each poll and discards every intent that is not
            // the post page. The loop stops as soon as the post is found.
            for (Intent i; post[0] == null && (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (KinderRecrNewAcitivity.class.getName().equals(i.getComponent().getClassName())) post[0] = i;
            }
            return post[0] != null;
        });
        // The invitation opens the post with kinderNeedId "3".
        assertEquals("3", post[0].getStringExtra("kinderNeedId"));
    }

    @Test
    public void companiesRatingsOfMe() {
        Application app = login();
        Activity a = Robolectric.buildActivity(Kend2MeAccActivity.class, new Intent(app, Kend2MeAccActivity.class)).setup().get();
        TextView count = a.findViewById(R.id.tv_evaluateCount);
        // The rating count sits in the header as 评价(n); n is 1 for the seeded rating.
        TestSupport.waitFor(() -> "评价(1)".equals(count.getText().toString()));
        assertEquals("林小雨", ((TextView) a.findViewById(R.id.tv_stuName)).getText().toString());
        TestSupport.waitFor(() -> texts(a.getWindow().getDecorView(), R.id.tv_content).contains("工作认真,孩子们都喜欢她。"));
    }

    @Test
    public void rateMyKindergartenThenSeeTheRating() {
        Application app = login();
        Intent open = new Intent(app, PushAccessActivity.class).putExtra("kinderId", 1).putExtra("kindeName", "阳光幼儿园");
        Activity a = Robolectric.buildActivity(PushAccessActivity.class, open).setup().get();
        // Submitting before any star is set only toasts, and the screen stays open.
        a.findViewById(R.id.tv_recommend).performClick();
        assertEquals("请为每一项打分", ShadowToast.getTextOfLatestToast());
        // Each rating group is tapped at child index 3, its fourth child. The detail screen later
        // reads 4 stars for rb_traffic.
        for (int id : new int[]{R.id.rb_scale, R.id.rb_position, R.id.rb_hardware, R.id.rb_traffic, R.id.rb_crowdingDegree, R.id.rb_hygieneStatus, R.id.rb_startEndWork})
            ((ViewGroup) a.findViewById(id)).getChildAt(3).performClick();
        ((TextView) a.findViewById(R.id.et_content)).setText("带教老师很用心");
        // idle lets the queued clicks and the text change settle before the submit tap.
        idle();
        a.findViewById(R.id.tv_recommend).performClick();
        TestSupport.waitFor(a::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // A successful rating starts the rating detail screen. It is built from that intent and
        // shows the saved content, stars and kindergarten name.
        Intent detail = started(PushAccessDetailActivity.class);
        Activity d = Robolectric.buildActivity(PushAccessDetailActivity.class, detail).setup().get();
        TextView content = d.findViewById(R.id.tv_content);
        TestSupport.waitFor(() -> "带教老师很用心".equals(content.getText().toString()));
        assertEquals(4f, ((com.quavovel.com.studentapp.view.MyRatingBar) d.findViewById(R.id.rb_traffic)).getStar(), 0f);
        assertEquals("阳光幼儿园", ((TextView) d.findViewById(R.id.tv_kinderName)).getText().toString());
    }
}
