/*
 * Opens the info screen for student 1 with submitterType 1 and waits for the status to load as 已通过
 * (approved). It checks the applicant's labelled name, phone and major, then taps the phone number
 * and confirms the dialog, expecting a dial intent for the same number.
 */
package com.quavovel.com.studentapp.cert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.TestSupport;
import com.quavovel.com.studentapp.activity.StuProCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The certificate application info of a student: details, and the phone dials. */
@RunWith(RobolectricTestRunner.class)
public class CertInfoTest {

    @Test
    public void applicationInfoShowsTheApplicantAndDials() {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.login(app);
        Intent intent = new Intent(app, StuProCheckActivity.class).putExtra("stuId", "1").putExtra("submitterType", "1");
        StuProCheckActivity info = Robolectric.buildActivity(StuProCheckActivity.class, intent).setup().get();
        // The status is the load signal; the label checks that follow assume the same response has
        // filled them.
        TestSupport.waitFor(() -> "已通过".equals(CertOrderTest.text(info, R.id.tv_status)));
        assertEquals("姓名:林小雨", CertOrderTest.text(info, R.id.tv_CheckName));
        assertEquals("电话:13800000001", CertOrderTest.text(info, R.id.tv_CheckCellphone));
        assertEquals("13800000001", CertOrderTest.text(info, R.id.tv_cellphone));
        assertEquals("专业:学前教育", CertOrderTest.text(info, R.id.tv_major));

        CertOrderTest.click(info.findViewById(R.id.tv_cellphone));
        // The dialog's submit button confirms the call.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }
}
