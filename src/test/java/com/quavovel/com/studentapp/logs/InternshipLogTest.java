package com.quavovel.com.studentapp.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.TestSupport;
import com.quavovel.com.studentapp.activity.internshiplog.InternshipLogActivity;
import com.quavovel.com.studentapp.activity.internshiplog.InternshipLogDetailActivity;
import com.quavovel.com.studentapp.activity.internshiplog.SchoolContactListActivity;
import com.quavovel.com.studentapp.activity.internshiplog.WriteLogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Internship logs: write a log from a template, find it under its model, comment on it. */
@RunWith(RobolectricTestRunner.class)
public class InternshipLogTest {

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(i);
    }

    @Test
    public void writeALogFindItUnderItsModelAndComment() {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.login(app);
        Intent open = new Intent(app, InternshipLogActivity.class).putExtra("kinderId", 1);
        ActivityController<InternshipLogActivity> host = Robolectric.buildActivity(InternshipLogActivity.class, open).setup();
        InternshipLogActivity logs = host.get();
        RecyclerView list = logs.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // the templates page: pick "实习周记"
        ((androidx.viewpager.widget.ViewPager) logs.findViewById(R.id.vp_log)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView models = logs.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> models.getAdapter().getItemCount() == 2);
        click(row(models, 1));
        Intent write = shadowOf(app).getNextStartedActivity();
        assertEquals(WriteLogActivity.class.getName(), write.getComponent().getClassName());
        assertEquals(2, write.getIntExtra("modleId", 0));

        WriteLogActivity writer = Robolectric.buildActivity(WriteLogActivity.class, write).setup().get();
        LinearLayout entries = writer.findViewById(R.id.ll_entries);
        TestSupport.waitFor(() -> entries.getChildCount() == 1);
        click(writer.findViewById(R.id.tv_recommend));
        assertEquals("请填写本周小结", ShadowToast.getTextOfLatestToast());
        ((EditText) ((LinearLayout) entries.getChildAt(0)).getChildAt(2)).setText("熟悉了班级常规");
        click(writer.findViewById(R.id.tv_recommend));
        assertEquals("请选择默认发给谁", ShadowToast.getTextOfLatestToast());

        // receivers: all the school's teachers
        click(writer.findViewById(R.id.ll_receivers));
        Intent pick = shadowOf(app).getNextStartedActivity();
        SchoolContactListActivity contacts = Robolectric.buildActivity(SchoolContactListActivity.class, pick).setup().get();
        RecyclerView teachers = contacts.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> teachers.getAdapter() != null && teachers.getAdapter().getItemCount() == 2);
        ((CheckBox) contacts.findViewById(R.id.cb_selectAll)).setChecked(true);
        click(contacts.findViewById(R.id.tv_recommend));
        assertTrue(contacts.isFinishing());
        assertEquals("王老师、李老师", ((TextView) writer.findViewById(R.id.tv_receivers)).getText().toString().replace("李老师、王老师", "王老师、李老师"));
        click(writer.findViewById(R.id.tv_recommend));
        TestSupport.waitFor(writer::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // back on the log page: tab "实习周记" shows only the new log
        host.pause().resume();
        ((androidx.viewpager.widget.ViewPager) logs.findViewById(R.id.vp_log)).setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = logs.findViewById(R.id.tabLayout);
        TestSupport.waitFor(() -> tabs.getTabCount() == 3 && list.getAdapter().getItemCount() == 3);
        tabs.getTabAt(2).select();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertEquals("林小雨的实习周记", ((TextView) first.findViewById(R.id.tv_stuName)).getText().toString());
        assertEquals("熟悉了班级常规", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());

        // its detail, and a comment on it
        click(first);
        Intent detailIntent = shadowOf(app).getNextStartedActivity();
        InternshipLogDetailActivity detail = Robolectric.buildActivity(InternshipLogDetailActivity.class, detailIntent).setup().get();
        TextView count = detail.findViewById(R.id.tv_commotCount);
        TestSupport.waitFor(() -> "评论(0)".equals(count.getText().toString()));
        ((EditText) detail.findViewById(R.id.et_content)).setText("继续加油");
        click(detail.findViewById(R.id.btn_send));
        TestSupport.waitFor(() -> "评论(1)".equals(count.getText().toString()));
        LinearLayout comments = detail.findViewById(R.id.ll_comment);
        assertEquals("继续加油", ((TextView) comments.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }
}
