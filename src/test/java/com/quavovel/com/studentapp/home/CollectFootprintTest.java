/*
 * Robolectric test that uses the recruitment tab to collect one post and browse another, then
 * checks the my tab's 收藏职位 and 浏览足迹 lists, which open posts and delete rows. openPost repeats a
 * tap on a post until the post page's intent appears, then waits for the page's data. row opens
 * StudentFootActivity from a row of the my page. checked reads a bound row's checkbox. The steps
 * depend on order: the footprint only holds what openPost opened earlier, newest first.
 */
package com.quavovel.com.studentapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.MainActivity;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.TestSupport;
import com.quavovel.com.studentapp.activity.StudentFootActivity;
import com.quavovel.com.studentapp.activity.kndergard.KinderRecrNewAcitivity;
import com.quavovel.com.studentapp.recruit.RecruitJobsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The "my" tab's 收藏职位 and 浏览足迹: what was collected and browsed on the recruitment tab. */
@RunWith(RobolectricTestRunner.class)
public class CollectFootprintTest {

    /** Taps the post on the tab until its page opens (until the tab has read the résumé, a tap opens the guest page). */
    static KinderRecrNewAcitivity openPost(Application app, View grid, String post, String kinder) {
        // A one-element array holds the found intent, because the lambda can only capture
        // effectively final locals.
        Intent[] open = {null};
        TestSupport.waitFor(() -> {
            // forgetLastTap runs before every repeated tap, since each poll taps the post again
            // until the post page opens.
            TestSupport.forgetLastTap();
            RecruitJobsTest.tap(grid, post);
            // Drains the started intents and skips the guest page and any other screen until the
            // post page's intent is found.
            for (Intent i; open[0] == null && (i = shadowOf(app).getNextStartedActivity()) != null; )
                if (KinderRecrNewAcitivity.class.getName().equals(i.getComponent().getClassName())) open[0] = i;
            return open[0] != null;
        });
        KinderRecrNewAcitivity page = Robolectric.buildActivity(KinderRecrNewAcitivity.class, open[0]).setup().get();
        TextView name = page.findViewById(R.id.tv_kindName);
        // Waiting for the kindergarten's name ensures the page has loaded its post before the
        // caller taps on it.
        TestSupport.waitFor(() -> kinder.equals(name.getText().toString()));
        return page;
    }

    static StudentFootActivity row(View myPage, String row) {
        RecruitJobsTest.tap(myPage, row);
        // The my-page row starts StudentFootActivity, built from that intent so it gets the extras
        // the row put on it.
        return Robolectric.buildActivity(StudentFootActivity.class, RecruitJobsTest.started(StudentFootActivity.class)).setup().get();
    }

    static boolean checked(RecyclerView list, int position) {
        // getChildAt counts laid-out children, not adapter positions. It matches rows 0 and 1 only
        // while the list shows from its first row.
        return ((CheckBox) list.getChildAt(position).findViewById(R.id.cb_check)).isChecked();
    }

    @Test
    public void collectedAndBrowsedPostsOpenAndAreRemoved() {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.login(app);
        View tab = RecruitJobsTest.recruitTab();
        View grid = tab.findViewById(R.id.recycler_view);
        // this venue may not open companies from the kindergarten list: its posts open from 项目
        tab.findViewById(R.id.line_recr_toptwo).performClick();
        TestSupport.waitFor(() -> RecruitJobsTest.texts(grid, R.id.tv_recr_job).contains("英语助教"));
        // collect 保育员 of 阳光幼儿园, then browse 英语助教 of 星星双语幼儿园
        openPost(app, grid, "保育员", "阳光幼儿园").findViewById(R.id.iv_see).performClick();
        TestSupport.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        openPost(app, grid, "英语助教", "星星双语幼儿园");

        // recruitTab's view lives in a MainActivity, so the my page is read from that same
        // activity.
        View my = MyTabTest.myPage((MainActivity) tab.getContext());
        StudentFootActivity collected = row(my, "收藏职位");
        View list = collected.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> RecruitJobsTest.texts(list, R.id.tv_kindName).equals(Arrays.asList("阳光幼儿园")));
        assertEquals("面议", RecruitJobsTest.texts(list, R.id.tv_money).get(0));
        RecruitJobsTest.tap(list, "阳光幼儿园");
        Intent post = RecruitJobsTest.started(KinderRecrNewAcitivity.class);
        // The collected row opens the post with string extras kinderId "1" and kinderNeedId "2".
        assertEquals("1", post.getStringExtra("kinderId"));
        assertEquals("2", post.getStringExtra("kinderNeedId"));

        // the footprint, newest first; 全选 checks every row and clears them again; 删除 removes the checked one
        StudentFootActivity foot = row(my, "浏览足迹");
        RecyclerView rows = foot.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> RecruitJobsTest.texts(rows, R.id.tv_kindName).equals(Arrays.asList("星星双语幼儿园", "阳光幼儿园")));
        // 全选 toggles: the first click checks both rows and the second clears both. Each click is
        // followed by idle so the rows rebind before they are read.
        foot.findViewById(R.id.cb_selectAll).performClick();
        RecruitJobsTest.idle();
        assertTrue(checked(rows, 0) && checked(rows, 1));
        foot.findViewById(R.id.cb_selectAll).performClick();
        RecruitJobsTest.idle();
        assertTrue(!checked(rows, 0) && !checked(rows, 1));
        // Checking only row 0, the newest, and deleting it leaves just the older footprint.
        rows.getChildAt(0).findViewById(R.id.cb_check).performClick();
        RecruitJobsTest.tap(foot.getWindow().getDecorView(), "删除");
        TestSupport.waitFor(() -> RecruitJobsTest.texts(rows, R.id.tv_kindName).equals(Arrays.asList("阳光幼儿园")));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}
