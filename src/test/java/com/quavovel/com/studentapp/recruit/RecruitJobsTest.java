/*
 * Robolectric tests of recruitment, plus public helpers other test classes use: idle runs the main
 * looper, texts and find search visible views, tap clicks like a user, dialogWith waits for a
 * dialog, and started picks a recorded activity start. recruitTab builds a MainActivity, selects
 * the recruitment tab and replays pause and resume before returning the tab's view. seed writes a
 * changed copy of the seed to a temp file and points the stubserver.seed property at it; each test
 * that calls it clears the property in finally. The tests cover guest redirect, trade filtering,
 * search and delivery quota, the other posts of a kindergarten, paging by dragging, and the map
 * page with its JavaScript bridge.
 */
package com.quavovel.com.studentapp.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.quavovel.com.studentapp.MainActivity;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.TestSupport;
import com.quavovel.com.studentapp.activity.KindJsBottomSheetActivity;
import com.quavovel.com.studentapp.activity.kndergard.KinderRecrNewAcitivity;
import com.quavovel.com.studentapp.activity.kndergard.KindjsRecruitActivity;
import com.quavovel.com.studentapp.activity.login.LoginActivity;
import com.quavovel.com.studentapp.fragment.recruitment.RecrSearchActivity;
import com.quavovel.com.studentapp.fragment.recruitment.RecruitNewFragment;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Recruitment: browse and filter, search, the company map, company pages, delivering a résumé. */
@RunWith(RobolectricTestRunner.class)
public class RecruitJobsTest {

    /**
     * Runs every task queued on the main looper up to now, so posted UI work happens before the
     * next check.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a view tree out on a tall screen, so lists bind all their rows. */
    static void layout(View v) {
        // Exact 1080 by 8000 specs, tall enough that lists bind all the rows these tests use.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 8000);
    }

    /**
     * Depth-first; a view that is not VISIBLE is skipped with its whole subtree, so hidden rows
     * contribute nothing, and matches are collected in tree order.
     */
    static void texts(View v, int id, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), id, out);
    }

    /**
     * Lays root out first, so a list polled in waitFor is rebound on every call.
     */
    public static List<String> texts(View root, int id) {
        layout(root);
        List<String> out = new ArrayList<>();
        texts(root, id, out);
        return out;
    }

    /**
     * Returns the first visible TextView, depth-first, whose text equals the given text exactly,
     * or null.
     */
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** Taps the view showing text (or the clickable row around it), as a user would. */
    public static void tap(View root, String text) {
        layout(root);
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** Waits for a shown dialog that shows text. */
    public static android.app.Dialog dialogWith(String text) {
        // Polls the latest dialog until it is showing and its decor view holds the text, then
        // returns that same latest dialog.
        TestSupport.waitFor(() -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The latest start of screen c, skipping other starts. */
    public static Intent started(Class<?> c) {
        // Each call consumes recorded starts, discarding those of other screens, until one for c
        // is found; if the queue runs dry the assertion fails.
        Intent next;
        do next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !c.getName().equals(next.getComponent().getClassName()));
        assertNotNull("not started: " + c.getSimpleName(), next);
        return next;
    }

    /** Logs the seeded student in; the login button drops taps within 1 s of the last one. */
    public static Application login() {
        try {
            // Sleeping 1100 ms puts more than the 1 s window between this login and any earlier
            // one; an interrupt turns into a test failure.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.login(app);
        return app;
    }

    /**
     * Opens the recruitment tab of a new MainActivity; the tab reads the résumé state when the
     * app comes back to the front (pause, resume), as after the user's first visit elsewhere.
     */
    public static View recruitTab() {
        // setup runs the activity through create, start and resume before the recruitment tab is
        // selected.
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().setSelectRecruit();
        idle();
        c.pause().resume();
        idle();
        // The tab's view is taken from whichever RecruitNewFragment the fragment manager holds.
        for (Fragment f : c.get().getSupportFragmentManager().getFragments())
            if (f instanceof RecruitNewFragment) return f.getView();
        throw new AssertionError("no recruitment tab");
    }

    @Test
    public void guestIsSentToLogin() {
        // No login here, so the tab sees a guest and the first top item sends the user to the
        // login screen.
        TestSupport.startServer();
        View tab = recruitTab();
        tab.findViewById(R.id.line_recr_topone).performClick();
        idle();
        started(LoginActivity.class);
    }

    @Test
    public void browseFilterByTradeAndTheMaskedVenue() {
        Application app = login();
        // Stored before the tab is built, so the tab reads the restricted setting when it loads.
        SharedPreferencesUtils.setParam(app, "isAllEnterprises", "0");
        View tab = recruitTab();
        View grid = tab.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> texts(grid, R.id.tv_recr_job).size() == 3);
        assertTrue(texts(grid, R.id.tv_kindMeal).toString(), texts(grid, R.id.tv_kindMeal).get(0).contains("星星双语幼儿园"));

        // a venue that may not see all enterprises: a tap only offers the service phone
        tap(grid, "保育员");
        dialogWith("不可查看企业").dismiss();

        // the trade filter: 民办园 leaves the one post of 星星双语幼儿园
        View trades = tab.findViewById(R.id.recycler_two);
        // The trade items load separately, so the strip is relaid out on each poll until 民办园
        // appears.
        TestSupport.waitFor(() -> { layout(trades); return find(trades, "民办园") != null; });
        tap(trades, "民办园");
        // After the filter only one post remains, so the whole list must equal it exactly.
        TestSupport.waitFor(() -> texts(grid, R.id.tv_recr_job).equals(java.util.Arrays.asList("英语助教")));
    }

    @Test
    public void searchOpensTheNeedPageAndDeliveryUsesTheQuota() {
        Application app = login();
        SharedPreferencesUtils.setParam(app, "isAllEnterprises", "1");
        View tab = recruitTab();
        // the tab has read the résumé (approved, one of two deliveries used)
        TestSupport.waitFor(() -> Integer.valueOf(2).equals(SharedPreferencesUtils.getParam(app, "statusAduit", -1)));
        // the home tab stores statusAduit too: the status handed to the search tells when this tab has it
        Intent[] toSearch = new Intent[1];
        // Each poll clicks again and consumes the newest search start, until the status extra
        // handed to the search is 2.
        TestSupport.waitFor(() -> {
            tab.findViewById(R.id.line_action_item).performClick();
            toSearch[0] = started(RecrSearchActivity.class);
            return toSearch[0].getIntExtra("status", 0) == 2;
        });
        RecrSearchActivity search = Robolectric.buildActivity(RecrSearchActivity.class, toSearch[0]).setup().get();
        ((TextView) search.findViewById(R.id.clearEditText)).setText("幼儿园");
        search.findViewById(R.id.action_item).performClick();
        View grid = search.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> texts(grid, R.id.tv_recr_job).contains("保育员"));
        assertEquals(3, texts(grid, R.id.tv_recr_job).size());
        tap(grid, "保育员");
        Intent open = started(KinderRecrNewAcitivity.class);
        // The extra is a String, so it is compared as "2".
        assertEquals("2", open.getStringExtra("kinderNeedId"));

        // deliver: one of the two deliveries is left; a second try is refused by the quota
        KinderRecrNewAcitivity page = Robolectric.buildActivity(KinderRecrNewAcitivity.class, open).setup().get();
        TextView name = page.findViewById(R.id.tv_kindName);
        TestSupport.waitFor(() -> "阳光幼儿园".equals(name.getText().toString()));
        page.findViewById(R.id.tv_confrim).performClick();
        // The confirmation states one delivery left; submitting it closes the page and shows the
        // success toast.
        dialogWith("您还剩1次投递企业的机会，请谨慎投递。").findViewById(R.id.submit).performClick();
        TestSupport.waitFor(page::isFinishing);
        assertEquals("投递成功", ShadowToast.getTextOfLatestToast());

        // the row is marked delivered; a delivery to another post is refused: both are used
        tap(grid, "英语助教");
        KinderRecrNewAcitivity other = Robolectric.buildActivity(KinderRecrNewAcitivity.class, started(KinderRecrNewAcitivity.class)).setup().get();
        TextView otherName = other.findViewById(R.id.tv_kindName);
        TestSupport.waitFor(() -> "星星双语幼儿园".equals(otherName.getText().toString()));
        other.findViewById(R.id.tv_confrim).performClick();
        // Waits for the toast to change from the earlier success before reading the refusal.
        TestSupport.waitFor(() -> !"投递成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您的投递机会已用完!", ShadowToast.getTextOfLatestToast());
    }

    /** The stand-in's next start reads the seed as change leaves it. */
    static void seed(java.util.function.Consumer<JsonObject> change) throws IOException {
        // Parses the seed, lets change edit it in place, writes it to a fresh temp file and sets
        // stubserver.seed to that path; the caller must clear the property.
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).getAsJsonObject();
        change.accept(data);
        Path f = Files.createTempFile("seed", ".json");
        Files.writeString(f, data.toString());
        System.setProperty("stubserver.seed", f.toString());
    }

    /** The seed with ten more posts of the venue's first need, each older than the seeded ones. */
    static void tenMorePosts() throws IOException {
        // Ten deep copies of the first need, ids 101 to 110, posts 实习生1 to 实习生10, with createTime
        // day i zero-padded (day 01 to day 10).
        seed(data -> {
            JsonArray needs = data.getAsJsonArray("needs");
            JsonObject first = needs.get(0).getAsJsonObject();
            for (int i = 1; i <= 10; i++) {
                JsonObject n = first.deepCopy();
                n.addProperty("id", 100 + i);
                n.addProperty("post", "实习生" + i);
                n.addProperty("createTime", String.format("2026-01-%02d 08:00:00", i));
                needs.add(n);
            }
        });
    }

    /** 项目 on the recruitment tab, then 配班教师 of 阳光幼儿园: the post's page, which lists the kindergarten's other posts. */
    static RecyclerView otherPostsOfTheFirstPost() {
        login();
        View tab = recruitTab();
        // The second top item lists four posts; the row for 阳光幼儿园 that shows 配班教师 is then picked,
        // the last match winning.
        tab.findViewById(R.id.line_recr_toptwo).performClick();
        idle();
        RecyclerView grid = tab.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> texts(grid, R.id.tv_recr_job).size() == 4);
        layout(grid);
        View first = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            TextView place = row.findViewById(R.id.tv_kindMeal);
            if (place != null && place.getText().toString().contains("阳光幼儿园") && find(row, "配班教师") != null) first = row;
        }
        tap(first, "配班教师");
        KinderRecrNewAcitivity page = Robolectric.buildActivity(KinderRecrNewAcitivity.class, started(KinderRecrNewAcitivity.class)).setup().get();
        RecyclerView posts = page.findViewById(R.id.recycler_view_post);
        // The page lists one other post of the same kindergarten.
        TestSupport.waitFor(() -> posts.getAdapter().getItemCount() == 1);
        return posts;
    }

    static List<String> tags(RecyclerView posts) {
        // Reads every child of row 0's fl_nb container as a TextView.
        ViewGroup tags = posts.getChildAt(0).findViewById(R.id.fl_nb);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) out.add(((TextView) tags.getChildAt(i)).getText().toString());
        return out;
    }

    @Test
    public void anOtherPostOfTheKindergartenShowsAndOpensItsRecruitment() {
        RecyclerView posts = otherPostsOfTheFirstPost();
        assertEquals(java.util.Arrays.asList("保育员"), texts(posts, R.id.tv_post));
        assertEquals(java.util.Arrays.asList("面议"), texts(posts, R.id.tv_salary));
        // With a recruitment the tags are 包午餐 and 带薪寒暑假; the recruitment page then shows the post,
        // 面议 and a requirement line starting 招2人.
        assertEquals(java.util.Arrays.asList("包午餐", "带薪寒暑假"), tags(posts));
        tap(posts, "保育员");
        KindjsRecruitActivity recruitment = Robolectric.buildActivity(KindjsRecruitActivity.class, started(KindjsRecruitActivity.class)).setup().get();
        TextView salary = recruitment.findViewById(R.id.tv_salary);
        TestSupport.waitFor(() -> "面议".equals(salary.getText().toString()));
        assertEquals("保育员", ((TextView) recruitment.findViewById(R.id.tv_post)).getText().toString());
        String asks = ((TextView) recruitment.findViewById(R.id.tv_requstNum)).getText().toString();
        assertTrue(asks, asks.startsWith("招2人 | 学前教育 | 不限"));
    }

    @Test
    public void anOtherPostWithoutRecruitmentShowsTheKindergartensMealAndStayAndOpens() throws Exception {
        // Removing recruitmentId from the second need changes its tags to 包午餐 and 包住; tapping it
        // still starts the recruitment page with kinderNeedId "2", which must not finish itself.
        seed(data -> data.getAsJsonArray("needs").get(1).getAsJsonObject().remove("recruitmentId"));
        try {
            RecyclerView posts = otherPostsOfTheFirstPost();
            assertEquals(java.util.Arrays.asList("保育员"), texts(posts, R.id.tv_post));
            assertEquals(java.util.Arrays.asList("包午餐", "包住"), tags(posts));
            tap(posts, "保育员");
            Intent open = started(KindjsRecruitActivity.class);
            assertEquals("2", open.getStringExtra("kinderNeedId"));
            KindjsRecruitActivity recruitment = Robolectric.buildActivity(KindjsRecruitActivity.class, open).setup().get();
            TestSupport.waitFor(TestSupport::answered);
            assertTrue(!recruitment.isFinishing());
        } finally {
            System.clearProperty("stubserver.seed");
        }
    }

    @Test
    public void scrollingToTheEndOfTheGridLoadsTheNextPage() throws Exception {
        tenMorePosts();
        try {
            login();
            View tab = recruitTab();
            RecyclerView grid = tab.findViewById(R.id.recycler_view);
            // the first page: ten of the venue's 13 posts, and the load-more footer
            TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 11);
            // the user drags the grid up to its end
            for (int tries = 0; tries < 20 && ((GridLayoutManager) grid.getLayoutManager()).findLastCompletelyVisibleItemPosition() < 10; tries++) {
                long t = SystemClock.uptimeMillis();
                float x = grid.getWidth() / 2f, y = grid.getHeight() - 10f;
                grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                for (int i = 1; i <= 5; i++)
                    grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, x, y - grid.getHeight() * i / 10f, 0));
                grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, y - grid.getHeight() / 2f, 0));
                idle();
            }
            // the 11th post, on the second page
            TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 14);
            assertTrue(texts(grid, R.id.tv_recr_job).contains("实习生3"));
        } finally {
            System.clearProperty("stubserver.seed");
        }
    }

    @Test
    public void h5MapUsesTheFixAndItsBridgeOpensTheCompany() throws Exception {
        // a student of the venue that may see all enterprises: the map button shows
        Application app = RuntimeEnvironment.getApplication();
        com.quavovel.com.studentapp.home.HomeTabTest.newStudent(app, "13800000088", "new12345", 2);
        android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        // The GPS provider is enabled so the map screen can receive a location.
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        View tab = recruitTab();
        TestSupport.waitFor(() -> tab.findViewById(R.id.line_action_map).getVisibility() == View.VISIBLE);
        tab.findViewById(R.id.line_action_map).performClick();
        KindJsBottomSheetActivity map = Robolectric.buildActivity(KindJsBottomSheetActivity.class, started(KindJsBottomSheetActivity.class)).setup().get();
        // first use: the explanation, then the system's question, which the user allows
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sendmsg_ok).performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(map).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // PERMISSION_GRANTED is 0, so a new int array marks every requested permission as granted
        // when the result is delivered by hand.
        int[] granted = new int[asked.requestedPermissions.length];
        map.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.28);
        fix.setLongitude(120.13);
        fix.setTime(System.currentTimeMillis());
        // The simulated location is expected to end up in the loaded URL as lat=30.28.
        shadowOf(lm).simulateLocation(fix);
        android.webkit.WebView web = map.findViewById(R.id.webview);
        TestSupport.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("companyMap") && url.contains("mapType=3") && url.contains("lat=30.28"));
        // The bridge object registered under the name Android is called by reflection;
        // setAccessible lets the call through even if its class is not public.
        Object bridge = shadowOf(web).getJavascriptInterface("Android");
        java.lang.reflect.Method go = bridge.getClass().getMethod("doNavigationMap", int.class);
        go.setAccessible(true);
        // Calling doNavigationMap with 2 must start the company page with kinderId "2".
        go.invoke(bridge, 2);
        assertEquals("2", started(KinderRecrNewAcitivity.class).getStringExtra("kinderId"));
    }
}
