/*
 * Tests PhotoActivity opened in two ways. From InvitationActivity, a picture tap sends the URL
 * list and a start index; a long press then opens a sheet whose save item writes the file into the
 * app's external download folder. Started directly with three URLs, index 1 and three bounds
 * rectangles, the pager and its "position/total" counter follow page changes, and transformOut
 * finishes the activity.
 */
package com.quavovel.com.studentapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.TestSupport;
import com.quavovel.com.studentapp.activity.InvitationActivity;
import com.quavovel.com.studentapp.activity.kndergard.PhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

/** Invite friends opens the photo viewer, which pages, saves a picture and closes on a tap. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewerTest {

    @Test
    public void invitationPictureOpensTheViewerAndSavesIt() {
        Application app = RuntimeEnvironment.getApplication();
        // The server must be running for the invitation screen and for the picture download.
        TestSupport.startServer();
        InvitationActivity invitation = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        assertEquals("邀请好友", ((TextView) invitation.findViewById(R.id.title)).getText().toString());
        CompanionTest.click(invitation.findViewById(R.id.iv_android));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), open.getComponent().getClassName());
        // The viewer receives the URLs as a String array under "imgUrls"; here the first entry is
        // the invitation picture.
        String[] urls = open.getStringArrayExtra("imgUrls");
        assertTrue(urls[0].endsWith("/quavovel/upload/app-apk/Android-student.png"));
        // The default of -1 makes a missing "index" extra fail rather than match 0.
        assertEquals(0, open.getIntExtra("index", -1));

        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, open).setup().get();
        android.widget.ImageView picture = photo.findViewById(R.id.iv_photo);
        // The picture loads asynchronously; the long press only reaches the zoom handler once a
        // drawable is set.
        TestSupport.waitFor(() -> picture.getDrawable() != null);
        // the picture's zoom handler sees the long press: hold a finger on it
        picture.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("保存相册", ((TextView) sheet.findViewById(R.id.tv_gaode)).getText().toString());
        // The sheet's first row is relabelled for saving, and the second row is hidden.
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_baidu).getVisibility());
        sheet.findViewById(R.id.tv_gaode).performClick();
        // the picture lands in the app's download folder (Robolectric cannot decode it for the gallery after that)
        File saved = new File(app.getExternalFilesDir(null), "download/quavovel/Android-student.png");
        // The download is asynchronous; the test waits until the file holds more than 8 bytes.
        TestSupport.waitFor(() -> saved.length() > 8);
    }

    @Test
    public void viewerStartsAtTheIndexPagesAndClosesOnTap() {
        // One rectangle per URL, stacked 100 px squares: i = 0 gives (0, 0, 100, 100) and i = 2
        // gives (0, 200, 100, 300).
        ArrayList<Rect> bounds = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            bounds.add(new Rect(0, i * 100, 100, i * 100 + 100));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class)
                .putExtra("imgUrls", new String[]{"a.png", "b.png", "c.png"})
                .putExtra("index", 1)
                .putExtra("bounds", bounds);
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        ViewPager pager = photo.findViewById(R.id.vp_photo);
        TextView index = photo.findViewById(R.id.tv_index);
        assertEquals(1, pager.getCurrentItem());
        // The counter shows the pager position plus one over the URL count, so index 1 of 3 reads
        // "2/3".
        assertEquals("2/3", index.getText().toString());
        pager.setCurrentItem(2);
        // setCurrentItem on the pager alone updates the counter, so the text follows page changes.
        assertEquals("3/3", index.getText().toString());
        photo.transformOut();
        // transformOut ends by finishing the activity, which the test waits for.
        TestSupport.waitFor(photo::isFinishing);
    }
}
