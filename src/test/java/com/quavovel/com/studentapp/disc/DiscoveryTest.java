/*
 * Robolectric tests for the discover tab's article list and praise, the knowledge base with its
 * categories and search, the news search, article comments, and student shares with replies and
 * deletion. open builds a screen from the intent that a preceding tap started. discoverTab builds
 * MainActivity, switches to discover, and digs the RecommendFragment's view out of two levels of
 * fragment managers. layout forces a tall size so RecyclerViews bind all rows, and click idles
 * after each tap. Several waits first check that a list view exists again, because a loading view
 * stands in for it until data arrives.
 */
package com.quavovel.com.studentapp.disc;

import static com.quavovel.com.studentapp.recruit.RecruitJobsTest.idle;
import static com.quavovel.com.studentapp.recruit.RecruitJobsTest.started;
import static com.quavovel.com.studentapp.recruit.RecruitJobsTest.tap;
import static com.quavovel.com.studentapp.recruit.RecruitJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quavovel.com.studentapp.MainActivity;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.TestSupport;
import com.quavovel.com.studentapp.activity.discover.DiscoverySearchActivity;
import com.quavovel.com.studentapp.activity.discover.DiscoveryWaterFallActivity;
import com.quavovel.com.studentapp.activity.discover.DiscoveryWaterFallSearchActivity;
import com.quavovel.com.studentapp.activity.discover.HtmlActivity;
import com.quavovel.com.studentapp.activity.discover.WaterFallDetailActivity;
import com.quavovel.com.studentapp.activity.share.StuMoreReplyActivity;
import com.quavovel.com.studentapp.activity.share.StuShareActivity;
import com.quavovel.com.studentapp.activity.share.StuShareDetailActivity;
import com.quavovel.com.studentapp.fragment.discover.RecommendFragment;
import com.quavovel.com.studentapp.recruit.RecruitJobsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** Discovery: the discover tab, the knowledge base and its search, article comments, student shares. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {

    /**
     * Uses the intent started for c, so a tap that starts c must come first. The screen then gets
     * the extras that tap put on it.
     */
    static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c, started(c)).setup().get();
    }

    static View discoverTab() {
        // Each call builds a new MainActivity, so every test works with its own tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_discover));
        idle();
        // RecommendFragment sits as a child of the tab's fragment, hence two loops. An
        // AssertionError is raised when no tab holds it.
        for (Fragment tab : main.getSupportFragmentManager().getFragments())
            for (Fragment f : tab.getChildFragmentManager().getFragments())
                if (f instanceof RecommendFragment) return f.getView();
        throw new AssertionError("no discover tab");
    }

    /** Lays a view tree out on a tall screen, so lists bind all their rows. */
    static void layout(View v) {
        // A RecyclerView binds only the rows that fit, so an exact 1080 by 8000 size makes later
        // rows reachable by texts and findViewById.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 8000);
    }

    /** A tap; ButterKnife takes the next tap only after the main looper has run. */
    static void click(View v) {
        v.performClick();
        // Without the idle, a second click right after would be dropped.
        idle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void discoverTabListsArticlesAndAPraiseShowsOnReload() {
        RecruitJobsTest.login();
        View tab = discoverTab();
        // the list stands in the layout again once the first page has come (a loading view meanwhile)
        TestSupport.waitFor(() -> tab.findViewById(R.id.recycler_view) != null);
        View list = tab.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> texts(list, R.id.tv_title).equals(Arrays.asList("实习生安全须知", "幼儿园一日生活常规")));
        // The second article starts with 3 likes. After the praise on its page it shows 4, both
        // there and in the reloaded list below.
        assertEquals("3", texts(list, R.id.tv_like_num).get(1));

        tap(list, "幼儿园一日生活常规");
        HtmlActivity page = open(HtmlActivity.class);
        // The article body is loaded with loadDataWithBaseURL, so the test waits until the shadow
        // WebView records that call before reading its data.
        TestSupport.waitFor(() -> shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("入园、晨检"));
        click(page.findViewById(R.id.iv_like));
        TestSupport.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // The page raises its own count from 3 to 4 after the praise succeeds.
        assertEquals("4", ((TextView) page.findViewById(R.id.tv_like_num)).getText().toString());

        click(tab.findViewById(R.id.radio_yjdonging));
        TestSupport.waitFor(() -> texts(list, R.id.tv_title).equals(Collections.singletonList("如何与家长有效沟通")));
        // Switching back to the first category reloads the list from the server, which is how the
        // praise shows on reload.
        click(tab.findViewById(R.id.radio_education));
        TestSupport.waitFor(() -> texts(list, R.id.tv_title).size() == 2);
        assertEquals("4", texts(list, R.id.tv_like_num).get(1));
    }

    @Test
    public void knowledgeBaseCategoryPraiseSearchAndComments() {
        RecruitJobsTest.login();
        View tab = discoverTab();
        View icons = tab.findViewById(R.id.horsrollRecycle);
        tap(icons, "区角活动");
        // 区角活动 starts the knowledge base with position 4. Only the intent is checked, and the
        // screen is opened after the next tap.
        assertEquals(4, started(DiscoveryWaterFallActivity.class).getIntExtra("position", 0));
        tap(icons, "环境创设");
        DiscoveryWaterFallActivity base = open(DiscoveryWaterFallActivity.class);
        View grid = base.findViewById(R.id.recycler_view_content);
        TestSupport.waitFor(() -> texts(grid, R.id.tv_title).equals(Collections.singletonList("幼儿园一日生活常规")));
        // the category opened is the one highlighted; another category loads its own entries
        layout(base.findViewById(R.id.recycler_view_title));
        assertTrue(base.findViewById(R.id.recycler_view_title).findViewById(R.id.tv_name).isSelected());
        tap(base.findViewById(R.id.recycler_view_title), "手工制作");
        TestSupport.waitFor(() -> texts(grid, R.id.tv_title).equals(Collections.singletonList("如何与家长有效沟通")));
        tap(base.findViewById(R.id.recycler_view_title), "环境创设");
        // Back on 环境创设, the wait is for its single entry to return before the praise tap reads
        // that row.
        TestSupport.waitFor(() -> texts(grid, R.id.tv_title).size() == 1 && texts(grid, R.id.tv_title).get(0).startsWith("幼儿园"));
        layout(grid);
        // The first row's praise raises its count from 3 to 4 in the grid.
        click(grid.findViewById(R.id.iv_isLove));
        TestSupport.waitFor(() -> texts(grid, R.id.tv_like_num).equals(Collections.singletonList("4")));

        // search within the category: an empty keyword is refused, a keyword finds the entry
        click(base.findViewById(R.id.iv_see));
        DiscoveryWaterFallSearchActivity search = open(DiscoveryWaterFallSearchActivity.class);
        // An empty keyword is refused with a toast before any request is sent.
        click(search.findViewById(R.id.action_item));
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
        type(search, R.id.clearEditText, "一日");
        click(search.findViewById(R.id.action_item));
        // The results list is absent while loading, so the wait first checks that it exists.
        TestSupport.waitFor(() -> search.findViewById(R.id.recycler_view) != null
                && texts(search.findViewById(R.id.recycler_view), R.id.tv_title).equals(Collections.singletonList("幼儿园一日生活常规")));

        // the article: its comments, an empty comment refused, a new comment shown under it
        tap(grid, "幼儿园一日生活常规");
        WaterFallDetailActivity detail = open(WaterFallDetailActivity.class);
        // the comment count comes first, then a loading view stands in for the page until the article has come
        TestSupport.waitFor(() -> detail.findViewById(R.id.tv_weter_commnum) != null
                && "评论(1)".equals(((TextView) detail.findViewById(R.id.tv_weter_commnum)).getText().toString()));
        // The count view is captured once it exists, so the assertion after posting reads the same
        // view.
        TextView count = detail.findViewById(R.id.tv_weter_commnum);
        click(detail.findViewById(R.id.tv_public));
        assertEquals("请添加评论内容", ShadowToast.getTextOfLatestToast());
        type(detail, R.id.et_checkContent, "受益匪浅");
        click(detail.findViewById(R.id.tv_public));
        View comments = detail.findViewById(R.id.recycler_view_commont);
        // The new comment is listed first, ahead of the seeded one, and the count goes from 评论(1)
        // to 评论(2).
        TestSupport.waitFor(() -> texts(comments, R.id.tv_content).equals(Arrays.asList("受益匪浅", "很实用!")));
        assertEquals("评论(2)", count.getText().toString());
    }

    @Test
    public void newsSearchRefusesAnEmptyKeywordAndFindsByTitle() {
        RecruitJobsTest.login();
        // Built without an intent, since the news search takes no extras.
        DiscoverySearchActivity search = Robolectric.buildActivity(DiscoverySearchActivity.class).setup().get();
        click(search.findViewById(R.id.action_item));
        assertEquals("请输入要搜索关键字", ShadowToast.getTextOfLatestToast());
        type(search, R.id.clearEditText, "沟通");
        click(search.findViewById(R.id.action_item));
        // the list stands in the layout again once results have come
        TestSupport.waitFor(() -> search.findViewById(R.id.recycler_view) != null
                && texts(search.findViewById(R.id.recycler_view), R.id.tv_title).equals(Collections.singletonList("如何与家长有效沟通")));
    }

    @Test
    public void sharesPraiseReplyAndDeleteMine() {
        RecruitJobsTest.login();
        StuShareActivity shares = Robolectric.buildActivity(StuShareActivity.class).setup().get();
        // Fragment 0 is the all-shares list and fragment 1 is mine, in the fragment manager's
        // order. Both views exist right after setup.
        View all = shares.getSupportFragmentManager().getFragments().get(0).getView();
        View mine = shares.getSupportFragmentManager().getFragments().get(1).getView();
        TestSupport.waitFor(() -> texts(all, R.id.tv_sharContent).size() == 2);
        layout(all);
        // Praising the first share of the all list turns its like count to "1".
        click(all.findViewById(R.id.tv_share_like));
        TestSupport.waitFor(() -> "1".equals(texts(all, R.id.tv_share_like).get(0)));

        // my share: its comment gets a reply, shown in the thread and in the reply list
        shares.<com.google.android.material.tabs.TabLayout>findViewById(R.id.tabLayout).getTabAt(1).select();
        // Selecting tab 1 and idling lets the mine fragment request its list.
        idle();
        TestSupport.waitFor(() -> texts(mine, R.id.tv_sharContent).equals(Collections.singletonList("今天和孩子们一起种了向日葵。")));
        layout(mine);
        // The comment button of my share opens its detail with the comment threads.
        click(mine.findViewById(R.id.tv_share_commot));
        StuShareDetailActivity detail = open(StuShareDetailActivity.class);
        View threads = detail.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> texts(threads, R.id.tv_commotCount).equals(Collections.singletonList("好可爱!")));
        click(detail.findViewById(R.id.btn_send));
        // An empty comment is refused with a toast.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        layout(threads);
        // Tapping a thread's comment button aims the next send at that comment. The reply then
        // shows as the sender's name, a colon and the text under tv_firstCommot.
        click(threads.findViewById(R.id.tv_share_commot));
        type(detail, R.id.et_content, "谢谢!");
        click(detail.findViewById(R.id.btn_send));
        TestSupport.waitFor(() -> texts(threads, R.id.tv_firstCommot).equals(Collections.singletonList("林小雨:谢谢!")));

        // The reply list is opened by hand for commentId 1, the comment just replied to.
        Intent replies = new Intent(detail, StuMoreReplyActivity.class).putExtra("commentId", 1);
        StuMoreReplyActivity more = Robolectric.buildActivity(StuMoreReplyActivity.class, replies).setup().get();
        View list = more.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> texts(list, R.id.tv_commotCount).equals(Collections.singletonList("谢谢!")));
        type(more, R.id.et_content, "下次一起");
        click(more.findViewById(R.id.btn_send));
        // A sent reply is appended after the existing one.
        TestSupport.waitFor(() -> texts(list, R.id.tv_commotCount).equals(Arrays.asList("谢谢!", "下次一起")));
        layout(list);
        click(list.findViewById(R.id.tv_share_commot));

        // deleting my share, after the confirmation, removes it from my list
        click(detail.findViewById(R.id.tv_recommend));
        RecruitJobsTest.dialogWith("您确定删除分享么？").findViewById(R.id.submit).performClick();
        TestSupport.waitFor(detail::isFinishing);
        // A fresh shares screen is built so both lists reload: all drops from two shares to one,
        // and mine is empty.
        StuShareActivity again = Robolectric.buildActivity(StuShareActivity.class).setup().get();
        View allAgain = again.getSupportFragmentManager().getFragments().get(0).getView();
        View mineAgain = again.getSupportFragmentManager().getFragments().get(1).getView();
        TestSupport.waitFor(() -> texts(allAgain, R.id.tv_sharContent).size() == 1);
        assertTrue(texts(mineAgain, R.id.tv_sharContent).isEmpty());
    }
}
