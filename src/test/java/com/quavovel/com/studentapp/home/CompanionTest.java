/*
 * One Robolectric test walks the companion flow in order, each step relying on the state the
 * previous step left on the server answers. It accepts the seeded invitation with a reply, sees
 * the reply in the selection notices, and opens the companion's page to release them. It then
 * invites the school friend again and finds that invitation on the sent tab and first among the
 * notices. click idles the main looper after each tap so the next tap is not ignored.
 */
package com.quavovel.com.studentapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.TestSupport;
import com.quavovel.com.studentapp.activity.CompanyActivity;
import com.quavovel.com.studentapp.activity.CompionSelectActivity;
import com.quavovel.com.studentapp.activity.CompionDetailActivity;
import com.quavovel.com.studentapp.activity.LoadingVerifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Companions: answer a received invitation, see and release the companion, invite a school friend. */
@RunWith(RobolectricTestRunner.class)
public class CompanionTest {

    /** ButterKnife ignores a click until the main looper has run after the last one. */
    static void click(View view) {
        view.performClick();
        // Running the main looper after each click lets the next click through.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void acceptReleaseAndInviteACompanion() {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.login(app);

        // received invitations: the seeded one from 周晓晴
        LoadingVerifyActivity verify = Robolectric.buildActivity(LoadingVerifyActivity.class).setup().get();
        RecyclerView list = TestSupport.shown(verify, R.id.recycler_view);
        // The received list holds exactly one seeded invitation.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // measure(0, 0) passes UNSPECIFIED specs, and the 1000 by 2000 layout then binds row 0 so
        // getChildAt(0) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        assertEquals("周晓晴", ((TextView) row.findViewById(R.id.tv_stuName)).getText().toString());

        // accepting needs exactly one checked invitation
        click(verify.findViewById(R.id.tv_yes));
        // With nothing checked, the accept tap only toasts and leaves tv_yes disabled. Checking a
        // row enables it again.
        assertEquals("至少选择一个同伴!", ShadowToast.getTextOfLatestToast());
        assertFalse(verify.findViewById(R.id.tv_yes).isEnabled());
        ((CheckBox) row.findViewById(R.id.cb_check)).setChecked(true);
        assertTrue(verify.findViewById(R.id.tv_yes).isEnabled());
        ((EditText) verify.findViewById(R.id.et_checkContent)).setText("好的，一起加油");
        click(verify.findViewById(R.id.tv_yes));
        // The accept goes through a confirmation dialog, and the screen finishes once the server
        // has answered.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        TestSupport.waitFor(verify::isFinishing);
        // the notice of the answered invitation shows the reply, not the invitation's reason
        RecyclerView answered = Robolectric.buildActivity(CompionSelectActivity.class).setup().get().findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> answered.getAdapter().getItemCount() == 1);
        answered.measure(0, 0);
        answered.layout(0, 0, 1000, 2000);
        assertEquals("好的，一起加油", ((TextView) answered.getChildAt(0).findViewById(R.id.tv_repetContent)).getText().toString());
        // The next intent in the started queue is expected to be the companion detail, with
        // companionId passed as the string "2".
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(CompionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("companionId"));

        // the companion's page, then release
        CompionDetailActivity page = Robolectric.buildActivity(CompionDetailActivity.class, detail).setup().get();
        TextView name = page.findViewById(R.id.tv_stuName);
        TestSupport.waitFor(() -> "周晓晴".equals(name.getText().toString()));
        // Releasing asks for confirmation, then finishes the page with the 操作成功! toast.
        click(page.findViewById(R.id.tv_resetCompany));
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        TestSupport.waitFor(page::isFinishing);
        assertEquals("操作成功!", ShadowToast.getTextOfLatestToast());

        // no companion now: invite the school friend again
        CompanyActivity company = Robolectric.buildActivity(CompanyActivity.class).setup().get();
        ListView friends = company.findViewById(R.id.school_friend_member);
        // The adapter is null until the friends have loaded, so the wait checks both the adapter
        // and its single row.
        TestSupport.waitFor(() -> friends.getAdapter() != null && friends.getAdapter().getCount() == 1);
        click(company.findViewById(R.id.tv_recommend));
        assertEquals("请选择同伴", ShadowToast.getTextOfLatestToast());
        // The first friend is selected through performItemClick with no view and id 0; before
        // this, the invite tap is refused with 请选择同伴.
        friends.performItemClick(null, 0, 0);
        click(company.findViewById(R.id.tv_recommend));
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        TestSupport.waitFor(company::isFinishing);
        assertEquals("邀请已发送", ShadowToast.getTextOfLatestToast());

        // and it waits on the "sent" tab
        LoadingVerifyActivity sent = Robolectric.buildActivity(LoadingVerifyActivity.class).setup().get();
        RecyclerView sentList = TestSupport.shown(sent, R.id.recycler_view);
        // the received tab answers first: nobody invites the student now
        TestSupport.waitFor(() -> sent.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        // With no received invitations, the received tab shows its empty view and the list has no
        // items.
        assertEquals(0, sentList.getAdapter().getItemCount());
        ((com.google.android.material.tabs.TabLayout) sent.findViewById(R.id.tabLayout)).getTabAt(1).select();
        TestSupport.waitFor(() -> sentList.getAdapter().getItemCount() == 1);

        // the companion-selection notices list both invitations, the newest first
        CompionSelectActivity notices = Robolectric.buildActivity(CompionSelectActivity.class).setup().get();
        RecyclerView noticeList = notices.findViewById(R.id.recycler_view);
        // The notices now hold two items. The new invitation comes first, reading as sent to the
        // friend and 等待验证.
        TestSupport.waitFor(() -> noticeList.getAdapter().getItemCount() == 2);
        noticeList.measure(0, 0);
        noticeList.layout(0, 0, 1000, 2000);
        assertEquals("已向周晓晴发送同伴互选申请",
                ((TextView) noticeList.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("等待验证", ((TextView) noticeList.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
    }
}
