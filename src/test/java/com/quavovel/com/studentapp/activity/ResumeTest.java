/*
 * Drives the résumé screens under Robolectric with the seeded student logged in before every test.
 * One test fills the contact form, checks that a short emergency number is rejected with a toast,
 * saves a valid form and finds the saved values in the preview. The other test lists certificates,
 * checks that pictures are served as URLs on the host named by the studentapp.server property,
 * adds a certificate with a picked image and deletes one. Each step waits with TestSupport.waitFor
 * on visible state (a toast, a finishing screen, an adapter count) rather than asserting straight
 * after a click.
 */
package com.quavovel.com.studentapp.activity;

import static com.quavovel.com.studentapp.TestSupport.login;
import static com.quavovel.com.studentapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.ImagePicCertificateAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/** Résumé jobs against the server stand-in: a section saved and read back, certificates listed, added and deleted. */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest {

    @Before
    public void setUp() {
        // Runs before each test, so every screen below starts with the student already logged in.
        login(RuntimeEnvironment.getApplication());
    }

    /**
     * Reads the view's current text as a String; the cast throws ClassCastException if the id is
     * not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void savedContactWayComesBackInThePreview() {
        Activity form = Robolectric.buildActivity(ContactWayActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_cellphone)).setText("13800000001");
        ((EditText) form.findViewById(R.id.et_urgentContact)).setText("林妈妈");
        ((EditText) form.findViewById(R.id.et_urgentCellphone)).setText("1390000");
        // The first submit carries a seven-digit emergency number, which the form must reject with
        // the toast while staying open.
        form.findViewById(R.id.tv_recommend).performClick();
        waitFor(() -> "请输入正确的紧急联系人手机号码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        ((EditText) form.findViewById(R.id.et_urgentCellphone)).setText("13900000009");
        form.findViewById(R.id.tv_recommend).performClick();
        // With a valid number the save goes through, and the form finishing is the signal the test
        // waits on.
        waitFor(form::isFinishing);

        // The preview is built as a separate activity after the form has finished, so the check
        // covers the whole round trip of the save.
        Activity preview = Robolectric.buildActivity(ResumepreviewActivity.class).setup().get();
        // The preview shows the emergency contact's name and number joined by one space inside
        // tv_content.
        waitFor(() -> text(preview, R.id.tv_content).contains("林妈妈 13900000009"));
    }

    @Test
    public void certificatesAreListedAddedWithAPictureAndDeleted() throws Exception {
        // This same intent, with IsViewHobby 1, is reused below to reopen the list, so both views
        // of the list match.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HonoraryCcertificateActivity.class).putExtra("IsViewHobby", 1);
        HonoraryCcertificateActivity list = Robolectric.buildActivity(HonoraryCcertificateActivity.class, open).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Waits for an attached adapter with at least one seeded row; listed keeps that count as
        // the baseline for the add and the delete.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        int listed = rv.getAdapter().getItemCount();
        // a seeded certificate has no picture: the default picture comes from the stand-in
        String pic = ((ImagePicCertificateAdapter) rv.getAdapter()).getImages().get(0).path;
        // The first picture path must be an absolute URL on the configured server, and the path is
        // the failure message if it is not.
        assertTrue(pic, pic.startsWith(System.getProperty("studentapp.server") + "/"));
        // An HTTP 200 shows the picture is actually served, not just named.
        assertEquals(200, ((HttpURLConnection) new URL(pic).openConnection()).getResponseCode());

        list.findViewById(R.id.tv_addCerificate).performClick();
        // Robolectric records the started intent instead of launching it, so the add screen is
        // built from that intent.
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        AddOtherCertificateActivity add = Robolectric.buildActivity(AddOtherCertificateActivity.class, addIntent).setup().get();
        add.findViewById(R.id.iv_certificate).performClick();
        // Tapping the picture area must start the image picker's grid screen.
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        // A small temp file with a .png suffix serves as the chosen picture, and only its absolute
        // path reaches the screen, through the ImageItem.
        File png = File.createTempFile("cert", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ImageItem item = new ImageItem();
        item.path = png.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Delivers the result the way ImagePicker does: its items result code, with the list under
        // EXTRA_RESULT_ITEMS.
        shadowOf(add).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        // The hint changing to a text containing 更换 shows the picked image was accepted.
        waitFor(() -> text(add, R.id.tv_hint).contains("更换"));
        ((EditText) add.findViewById(R.id.et_name)).setText("保育员证");
        add.findViewById(R.id.tv_recommend).performClick();
        waitFor(add::isFinishing);

        HonoraryCcertificateActivity again = Robolectric.buildActivity(HonoraryCcertificateActivity.class, open).setup().get();
        RecyclerView rv2 = again.findViewById(R.id.recyclerView);
        // The reopened list must hold exactly one row more than the baseline.
        waitFor(() -> rv2.getAdapter() != null && rv2.getAdapter().getItemCount() == listed + 1);
        // the added certificate's picture: its stored path on its file host
        String added = ((ImagePicCertificateAdapter) rv2.getAdapter()).getImages().stream().map(i -> i.path)
                .filter(p -> !p.endsWith("stu_certificate.png")).findFirst().get();
        // The new row is the one whose path does not end in stu_certificate.png, and its picture
        // URL must also answer 200.
        assertEquals(added, 200, ((HttpURLConnection) new URL(added).openConnection()).getResponseCode());
        // Rows exist as child views only after measure and layout, so getChildAt(0) needs these
        // two calls.
        rv2.measure(0, 0);
        rv2.layout(0, 0, 1080, 1920);
        rv2.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        // Deleting the first row brings the count back to the baseline; the deleted row need not
        // be the one just added.
        waitFor(() -> rv2.getAdapter().getItemCount() == listed);
    }
}
