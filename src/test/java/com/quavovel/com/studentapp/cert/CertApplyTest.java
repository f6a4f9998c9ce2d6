/*
 * Fills in the own-application form for the certificate, uploads three photos through a simulated
 * image picker, submits, and then finds the application pending in the notice list and its detail
 * screen. photoPicked builds what the picker would return: a temporary file wrapped in a one-item
 * ImageItem list, delivered to the form as the result of the picker intent it started. pick taps a
 * photo slot, takes the intent that tap started, feeds the photo back and waits for the slot's
 * delete icon, which the test uses as the sign the upload finished. Taps go through
 * CertOrderTest.click so the app's repeated-tap check does not drop them.
 */
package com.quavovel.com.studentapp.cert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.TestSupport;
import com.quavovel.com.studentapp.activity.cert.CertNoticeListActivity;
import com.quavovel.com.studentapp.activity.cert.CretDetailActivity;
import com.quavovel.com.studentapp.activity.cert.CretSaveUpDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/** Applying for the nursery-nurse certificate (own form) and finding it among the notices. */
@RunWith(RobolectricTestRunner.class)
public class CertApplyTest {

    /** The image picker that form started hands back one new photo. */
    static void photoPicked(Activity form, ShadowActivity.IntentForResult picker) throws Exception {
        // The three bytes are not an image. The test only needs a file that exists at the path
        // handed back.
        File photo = File.createTempFile("cert", ".png");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // receiveResult pairs picker.intent with the request the form started, so the form's
        // onActivityResult gets RESULT_CODE_ITEMS and the list under EXTRA_RESULT_ITEMS.
        shadowOf(form).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }

    /** Picks the file for a photo slot through the image picker; the app uploads it. */
    static void pick(Activity form, int slot, int delete) throws Exception {
        CertOrderTest.click(form.findViewById(slot));
        // If the slot tap started nothing for a result this is null, and reading picker.intent in
        // photoPicked throws.
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        photoPicked(form, picker);
        // The delete icon becoming visible marks that the slot holds an uploaded photo.
        TestSupport.waitFor(() -> form.findViewById(delete).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aSubmittedApplicationShowsUnderPendingReview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.login(app);
        // Camera and storage are granted before the form opens, so the test does not have to
        // answer permission requests on the way to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // assistApply 0 opens the form for the applicant's own application.
        Intent intent = new Intent(app, CretSaveUpDataActivity.class).putExtra("assistApply", 0);
        CretSaveUpDataActivity form = Robolectric.buildActivity(CretSaveUpDataActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.edit_cert_name)).setText("陈思远");
        ((EditText) form.findViewById(R.id.edit_cert_phone)).setText("13900000009");
        ((EditText) form.findViewById(R.id.edit_cert_idcard)).setText("330106200205050011");

        // photos are required before the confirmation
        CertOrderTest.click(form.findViewById(R.id.tv_cert_applytwo));
        // With no photos the first apply tap only toasts this message and opens no confirmation
        // dialog.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.iv_cret_imgone, R.id.iv_cret_deleone);
        pick(form, R.id.iv_cret_imgtwo, R.id.iv_cret_deletwo);
        pick(form, R.id.iv_cret_imgthree, R.id.iv_cret_delethree);
        // With all three slots filled, the same tap now opens the confirmation dialog, and
        // tv_sendmsg_ok confirms it.
        CertOrderTest.click(form.findViewById(R.id.tv_cert_applytwo));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sendmsg_ok).performClick();
        // The form finishing marks a completed submit; the toast is read only after that.
        TestSupport.waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // notices: 待审核 counts it, its detail carries the typed name
        CertNoticeListActivity notices = Robolectric.buildActivity(CertNoticeListActivity.class).setup().get();
        TabLayout tabs = notices.findViewById(R.id.tabLayout);
        // The pending tab's label carries the count in parentheses and reads (1) once the list has
        // loaded.
        TestSupport.waitFor(() -> "待审核(1)".equals(String.valueOf(tabs.getTabAt(0).getText())));
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // RecyclerView creates its rows only during layout. Measuring it and laying it out at
        // 1000×2000 makes row 0 exist so it can be tapped.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        // The row tap started the detail screen; its intent is reused so the detail gets the same
        // extras.
        Intent open = shadowOf(notices).getNextStartedActivity();
        CretDetailActivity detail = Robolectric.buildActivity(CretDetailActivity.class, open).setup().get();
        TestSupport.waitFor(() -> "待审核".equals(CertOrderTest.text(detail, R.id.tv_cret_status)));
        assertEquals("陈思远", CertOrderTest.text(detail, R.id.tv_cert_studname));
    }
}
