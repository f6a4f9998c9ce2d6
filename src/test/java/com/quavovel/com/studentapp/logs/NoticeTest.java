package com.quavovel.com.studentapp.logs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** Notices: a notice opens its detail and is read afterwards; a deleted notice leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    static View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(i);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void openANoticeThenDeleteOne() {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.login(app);
        ActivityController<NoticeListActivity> controller = Robolectric.buildActivity(NoticeListActivity.class).setup();
        NoticeListActivity notices = controller.get();
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        View first = row(list, 0);
        assertEquals("寒假实习安排", text(first, R.id.tv_noticeTitle));
        assertEquals("未读", text(first, R.id.tv_noRead));

        first.findViewById(R.id.layout_content).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), open.getComponent().getClassName());
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, open).setup().get();
        TextView content = detail.findViewById(R.id.tv_noticeContent);
        TestSupport.waitFor(() -> content.getText().length() > 0);
        assertEquals("寒假期间实习照常进行,请按时打卡。", content.getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_hasRead).getVisibility());

        // back on the list the notice is read
        controller.pause().resume();
        TestSupport.waitFor(() -> "已读".equals(text(row(list, 0), R.id.tv_noRead)));

        row(list, 1).findViewById(R.id.tv_delete).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("寒假实习安排", text(row(list, 0), R.id.tv_noticeTitle));
    }
}
