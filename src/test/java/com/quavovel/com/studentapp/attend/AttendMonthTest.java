/*
 * Tests the monthly attendance statistics and the patch-card flow under Robolectric, with each
 * test first putting a logged-in student inside the seeded range through AttendSupport.locate. The
 * first test counts the month's expected workdays, confirms the month through a dialog, checks
 * that a reopened screen remembers the confirmation and follows the confirmations list back to the
 * statistics. The second test submits a patch card for yesterday and finds it pending in both the
 * patch-card list's review tab and the notices list.
 */
package com.quavovel.com.studentapp.attend;

import static com.quavovel.com.studentapp.attend.AttendSupport.IN_LAT;
import static com.quavovel.com.studentapp.attend.AttendSupport.IN_LNG;
import static com.quavovel.com.studentapp.attend.AttendSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.TestSupport;
import com.quavovel.com.studentapp.activity.punchcard.PunchCardActivity;
import com.quavovel.com.studentapp.activity.punchcard.PunchComNoticeListActivity;
import com.quavovel.com.studentapp.activity.punchcard.RepairCardActivity;
import com.quavovel.com.studentapp.activity.punchcard.RepairCardListActivity;
import com.quavovel.com.studentapp.activity.punchcard.StuAttendPatchCardListActivity;

import com.google.android.material.tabs.TabLayout;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The month's statistics and its confirmation, and a patch card through to its lists. */
@RunWith(RobolectricTestRunner.class)
public class AttendMonthTest {

    /** Opens the statistics tab as the confirmations list does (after AttendSupport.locate, which logs in). */
    private PunchCardActivity statistics() {
        // kinderId 1 with tongji true opens PunchCardActivity on its statistics; the list row
        // below is checked to send tongji as well.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PunchCardActivity.class)
                .putExtra("kinderId", 1).putExtra("tongji", true);
        return Robolectric.buildActivity(PunchCardActivity.class, in).setup().get();
    }

    @Test
    public void theMonthIsCountedAndConfirmingItHidesTheButton() {
        AttendSupport.locate(IN_LAT, IN_LNG, true);
        PunchCardActivity a = statistics();
        // the seeded group works Monday to Friday: that many days so far this month are to attend
        int must = 0;
        // Counts weekdays from the first of the month through today inclusive; for example, if the
        // 1st is a Monday and today is Wednesday the 3rd, must is 3 and the screen must show 3.0天.
        for (LocalDate d = LocalDate.now().withDayOfMonth(1); !d.isAfter(LocalDate.now()); d = d.plusDays(1))
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) must++;
        String expected = must + ".0天";
        TestSupport.waitFor(() -> expected.equals(text(a, R.id.tv_mustPuchDay)));
        View confirm = a.findViewById(R.id.tv_recommend);
        // The confirm button is waited for rather than clicked at once, because it becomes visible
        // only after the statistics appear.
        TestSupport.waitFor(() -> confirm.getVisibility() == View.VISIBLE);
        confirm.performClick();
        // The click opens a dialog whose content starts with 请确认, and its submit hides the confirm
        // button.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) d.findViewById(R.id.content)).getText().toString().startsWith("请确认"));
        d.findViewById(R.id.submit).performClick();
        TestSupport.waitFor(() -> confirm.getVisibility() == View.GONE);

        // A fresh statistics screen must show the confirmed mark and no button, which proves the
        // confirmation was stored.
        PunchCardActivity again = statistics();
        TestSupport.waitFor(() -> again.findViewById(R.id.image_ok_center).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.tv_recommend).getVisibility());

        // the confirmations list (home message group 8): newest month last, opening its statistics
        PunchComNoticeListActivity months = Robolectric.buildActivity(PunchComNoticeListActivity.class).setup().get();
        RecyclerView rv = months.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // The newest month is the last row, and its year must match YearMonth's yyyy-MM form of
        // the current month.
        int last = rv.getAdapter().getItemCount() - 1;
        assertEquals(YearMonth.now().toString(), text(rv, last, R.id.tv_comfirmYear));
        assertEquals("已确认", text(rv, last, R.id.tv_comStatus));
        // Clicking the row records a start of PunchCardActivity carrying tongji true.
        AttendSupport.row(rv, last).performClick();
        Intent open = shadowOf(months).getNextStartedActivity();
        assertEquals(PunchCardActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("tongji", false));
    }

    @Test
    public void aPatchCardNeedsAReasonAndThenWaitsForReview() {
        // Yesterday in ISO form, which the screen must show at the start of tv_signTime.
        String day = LocalDate.now().minusDays(1).toString();
        // locate returns the application, which serves as the intent's context.
        Intent in = new Intent(AttendSupport.locate(IN_LAT, IN_LNG, true), RepairCardActivity.class)
                .putExtra("repairCardDate", day).putExtra("position", 0).putExtra("kinderId", 1).putExtra("noCardRecord", true);
        RepairCardActivity r = Robolectric.buildActivity(RepairCardActivity.class, in).setup().get();
        TestSupport.waitFor(() -> text(r, R.id.tv_signTime).startsWith(day));
        // the shift's start is the time proposed
        assertEquals(day + " 08:00", text(r, R.id.tv_repairTime));
        r.findViewById(R.id.tv_commit).performClick();
        // Submitting with no reason must give the 请填写补卡理由 toast.
        assertEquals("请填写补卡理由", ShadowToast.getTextOfLatestToast());
        // ButterKnife takes the next tap once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) r.findViewById(R.id.et_applyReason)).setText("忘记打卡");
        r.findViewById(R.id.tv_commit).performClick();
        TestSupport.waitFor(r::isFinishing);

        RepairCardListActivity list = Robolectric.buildActivity(RepairCardListActivity.class).setup().get();
        TabLayout tabs = list.findViewById(R.id.tabLayout);
        // The review tab's custom title counts pending cards, so 审批中(1) means the new card is the
        // only one in review.
        TestSupport.waitFor(() -> "审批中(1)".equals(((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_title)).getText().toString()));

        StuAttendPatchCardListActivity notices = Robolectric.buildActivity(StuAttendPatchCardListActivity.class).setup().get();
        RecyclerView rv = notices.findViewById(R.id.recycler_view);
        // The notices list must hold exactly this one card, marked 待审核 and carrying the reason
        // that was typed.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("待审核", text(rv, 0, R.id._tv_checkStatus));
        assertEquals("忘记打卡", text(rv, 0, R.id.tv_reason));
    }
}
