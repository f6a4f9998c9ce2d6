/*
 * A Robolectric test of the salary list: it logs in, checks the unpaid and the paid grant rows,
 * urges the unpaid one and waits for its button to read 已催. It then opens that grant's detail from
 * the recorded intent and checks the urge list there. The row and text helpers lay the list out so
 * its children exist and read a TextView from a row.
 */
package com.quavovel.com.studentapp.logs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.TestSupport;
import com.quavovel.com.studentapp.activity.salarymanage.SalaryManDetailActivity;
import com.quavovel.com.studentapp.activity.salarymanage.SalaryManListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Salary: urge an unpaid grant once, and find the urge in its detail. */
@RunWith(RobolectricTestRunner.class)
public class SalaryTest {

    /**
     * Same layout-then-read approach as the notice test: a 1000 by 4000 layout makes the list
     * attach its rows.
     */
    static View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(i);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void urgeAnUnpaidSalaryAndSeeItInTheDetail() {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.login(app);
        SalaryManListActivity salaries = Robolectric.buildActivity(SalaryManListActivity.class).setup().get();
        RecyclerView list = TestSupport.shown(salaries, R.id.recycler_view);
        // Two seeded grants: row 0 unpaid with an extension reason, row 1 paid with its bottom bar
        // hidden.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        View unpaid = row(list, 0);
        assertEquals("未发放", text(unpaid, R.id.tv_status));
        assertEquals("年底结算顺延", text(unpaid, R.id.tv_extensionReason));
        assertEquals("已发放", text(row(list, 1), R.id.tv_status));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.ll_bottom).getVisibility());

        // The button's label is re-read from a freshly laid out row 0 until it turns into 已催.
        unpaid.findViewById(R.id.tv_hurry).performClick();
        TestSupport.waitFor(() -> "已催".equals(text(row(list, 0), R.id.tv_hurry)));

        row(list, 0).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(SalaryManDetailActivity.class.getName(), open.getComponent().getClassName());
        SalaryManDetailActivity detail = Robolectric.buildActivity(SalaryManDetailActivity.class, open).setup().get();
        RecyclerView urges = TestSupport.shown(detail, R.id.recycler_view);
        // The adapter may not be set yet when polling starts, so it is checked for null before its
        // count is read.
        TestSupport.waitFor(() -> urges.getAdapter() != null && urges.getAdapter().getItemCount() == 2);
        assertEquals("第1次催发", text(row(urges, 0), R.id.tv_title));
    }
}
