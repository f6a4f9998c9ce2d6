/*
 * Robolectric tests that drive the notice list and detail screens against seeded data, reading
 * rows through two helpers that lay the list out so its children exist. The first test opens the
 * top notice from the list, rebuilds the detail screen from the intent the click recorded, then
 * pauses and resumes the kept list controller so the list shows the notice as read, and deletes
 * the second row. The second test writes an enlarged copy of the seed to a temp file and points
 * the stubserver.seed system property at it. It then deletes a notice, drags the list to its end
 * several times to load further pages, and compares the sorted titles.
 */
package com.quavovel.com.studentapp.logs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.TestSupport;
import com.quavovel.com.studentapp.activity.noticedraft.NoticeDetailActivity;
import com.quavovel.com.studentapp.activity.noticedraft.NoticeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Notices: a notice opens its detail and is read afterwards; a deleted notice leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    /**
     * Measures with zero specs (unspecified) and lays the list out in a 1000 by 4000 box so the
     * RecyclerView attaches rows; i indexes attached children, not adapter positions, and
     * getChildAt gives null when fewer children exist.
     */
    static View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(i);
    }

    /**
     * Casts to TextView, so id must name a TextView inside row.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void openANoticeThenDeleteOne() {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.login(app);
        // The controller is kept because the list is later paused and resumed to refresh it.
        ActivityController<NoticeListActivity> controller = Robolectric.buildActivity(NoticeListActivity.class).setup();
        NoticeListActivity notices = controller.get();
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        // The rows arrive after setup returns, so the item count is polled until the three seeded
        // notices are bound.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        View first = row(list, 0);
        assertEquals("寒假实习安排", text(first, R.id.tv_noticeTitle));
        assertEquals("未读", text(first, R.id.tv_noRead));

        // The click goes to the content layout inside the row; Robolectric only records the
        // started intent, so the detail activity is built from that intent by hand.
        first.findViewById(R.id.layout_content).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), open.getComponent().getClassName());
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, open).setup().get();
        TextView content = detail.findViewById(R.id.tv_noticeContent);
        // The body text is filled in later, so a non-empty text is the sign that the detail has
        // loaded.
        TestSupport.waitFor(() -> content.getText().length() > 0);
        assertEquals("寒假期间实习照常进行,请按时打卡。", content.getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_hasRead).getVisibility());

        // back on the list the notice is read
        controller.pause().resume();
        TestSupport.waitFor(() -> "已读".equals(text(row(list, 0), R.id.tv_noRead)));

        // Deletes the second row; once the count drops to 2, idling the main looper flushes
        // pending work before row 0's title is read.
        row(list, 1).findViewById(R.id.tv_delete).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("寒假实习安排", text(row(list, 0), R.id.tv_noticeTitle));
    }

    /** Twelve notices, ten a page: the seed's two and 通知1..通知10, older; deleting one on the first page leaves every other one listed once. */
    @Test
    public void afterDeletingOnTheFirstPageEveryOtherNoticeLoadsOnce() throws Exception {
        // Reads the seed relative to the working directory and parses it with Gson.
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).getAsJsonObject();
        JsonArray seeded = data.getAsJsonArray("notices");
        for (int i = 1; i <= 10; i++) {
            // Each extra notice is a deep copy of the first seeded one, so it keeps that notice's
            // other fields; ids run 101 to 110.
            JsonObject n = seeded.get(0).getAsJsonObject().deepCopy();
            n.addProperty("id", 100 + i);
            n.addProperty("noticeTitle", "通知" + i);
            // Day 30 - i, zero-padded: 通知1 gets day 29 and 通知10 day 20, so later numbers are
            // older.
            n.addProperty("createTime", String.format("2026-11-%02d 09:00:00", 30 - i));
            seeded.add(n);
        }
        Path seed = Files.createTempFile("seed", ".json");
        Files.writeString(seed, data.toString());
        // The property is JVM-wide, so the finally block clears it to keep it from leaking into
        // later tests.
        System.setProperty("stubserver.seed", seed.toString());
        try {
            TestSupport.login(RuntimeEnvironment.getApplication());
            RecyclerView list = Robolectric.buildActivity(NoticeListActivity.class).setup().get().findViewById(R.id.recycler_view);
            // 11 items: the ten notices of the first page plus one last item that is not a notice
            // row, which is why the title loop below stops one short of the count.
            TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 11);
            row(list, 0).findViewById(R.id.tv_delete).performClick(); // 寒假实习安排
            TestSupport.waitFor(TestSupport::answered);
            // A drag round: the list is laid out only 800 tall so not every row fits; a down at y
            // 790, five moves 150 px apart (640, 490, 340, 190, 40) 100 ms apart, and an up at y
            // 40, followed by a wait for the answer to any load it triggered.
            for (int tries = 0; tries < 5; tries++) { // the user drags the list up to its end, again and again
                list.layout(0, 0, 1000, 800);
                long t = SystemClock.uptimeMillis();
                list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 790, 0));
                for (int i = 1; i <= 5; i++) list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, 500, 790 - 150 * i, 0));
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 500, 40, 0));
                TestSupport.waitFor(TestSupport::answered);
            }
            // Back at the top, row() relays the list 4000 tall so every loaded row is attached and
            // readable.
            list.scrollToPosition(0);
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) titles.add(text(row(list, i), R.id.tv_noticeTitle));
            // Twelve titles less the deleted 寒假实习安排 leave eleven; both lists are sorted so order
            // does not matter, and a title loaded twice would make the sizes differ and fail the
            // comparison.
            List<String> left = new ArrayList<>(Arrays.asList("实习日志提交提醒", "通知1", "通知2", "通知3", "通知4", "通知5", "通知6", "通知7", "通知8", "通知9", "通知10"));
            Collections.sort(titles);
            Collections.sort(left);
            assertEquals(left, titles);
        } finally {
            System.clearProperty("stubserver.seed");
        }
    }
}
