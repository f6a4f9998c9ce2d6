/*
 * Drives the résumé screen and the screens it opens, for a student logged in before every test:
 * sending a changed section for audit, replacing the head photo, and picking, previewing,
 * compressing and uploading a video. Each screen is opened by taking the intent the previous one
 * started and building it with Robolectric. Results from the pickers and the clip screen are fed
 * back with receiveResult. tap idles the main looper after every click, and pause clears the
 * double-tap guard between taps that come close together. stored reads the server's copy back, and
 * media become readable once metadata and a frame are registered with
 * ShadowMediaMetadataRetriever.
 */
package com.quavovel.com.studentapp.activity;

import static com.quavovel.com.studentapp.TestSupport.login;
import static com.quavovel.com.studentapp.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavovel.com.studentapp.MainActivity;
import com.quavovel.com.studentapp.TestSupport;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.headportrait.ClipImageActivity;
import com.quavovel.com.studentapp.home.MyTabTest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;


/** My résumé (MyPersonalActivity): send a change for audit, the head photo, the video résumé. */
@RunWith(RobolectricTestRunner.class)
public class MyResumeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        login(app);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A tap; ButterKnife takes the next tap (in any test) only once the main looper has run. */
    private static void tap(Object on, int id) {
        (on instanceof Activity ? ((Activity) on).findViewById(id) : ((Dialog) on).findViewById(id)).performClick();
        // Idling runs whatever the click posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the 1 s double-tap guard (ToolsUtils.isFastClick, wall clock) pass the next tap. */
    private static void pause() {
        TestSupport.forgetLastTap();
    }

    /**
     * Returns once tv_status has text, the sign that the résumé reply has been shown.
     */
    private static ActivityController<MyPersonalActivity> openResume() {
        ActivityController<MyPersonalActivity> c = Robolectric.buildActivity(MyPersonalActivity.class).setup();
        waitFor(() -> !text(c.get(), R.id.tv_status).isEmpty());
        return c;
    }

    /** The latest start of the screen (class name) or the action named what (earlier starts are dropped). */
    private static Intent started(Activity from, String what) {
        // Takes started intents in order until one matches by action or class name. Every skipped
        // intent is lost, and an empty queue fails the test.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (what.equals(i.getAction()) || i.getComponent() != null && what.equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError(what + " not started");
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type.getName())).setup().get();
    }

    /** The student's résumé as the server now holds it, asked for through the app's client. */
    private JSONObject stored() throws Exception {
        Map<String, String> p = new HashMap<>();
        // Asks for student 1, the id the seeded login stores.
        p.put("studentUserId", "1");
        p.put("flag", "false");
        return new JSONObject(TestSupport.post(Constant.STUDENTRESUMEDETAILTWO, p, false)).getJSONObject("data").getJSONObject("studentUserInfoBean");
    }

    @Test
    public void changedSectionIsSentForAuditFromTheBackPrompt() throws Exception {
        ActivityController<MyPersonalActivity> c = openResume();
        MyPersonalActivity me = c.get();
        // The personal information section already reads 完善 before any edit.
        assertEquals("完善", text(me, R.id.tv_personalInformation));
        tap(me, R.id.rl_contactWay);
        Activity form = next(me, ContactWayActivity.class);
        ((EditText) form.findViewById(R.id.et_urgentContact)).setText("林建华");
        tap(form, R.id.tv_recommend);
        waitFor(form::isFinishing);
        // After the pause and resume, the send-for-audit button is polled until the changed
        // section enables it.
        c.pause().resume();
        waitFor(() -> me.findViewById(R.id.tv_sendCheck).isEnabled());
        assertEquals("待提交审核", text(me, R.id.tv_sendCheck));

        // Back with an unsent change opens a prompt instead of closing the screen.
        tap(me, R.id.back);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("信息已变更,需要发送审核吗?", ((TextView) prompt.findViewById(R.id.content)).getText().toString());
        // The previous tap was only moments ago, so the guard is cleared before submit.
        pause();
        tap(prompt, R.id.submit);
        waitFor(() -> "待审核".equals(text(me, R.id.tv_status)));
        assertFalse(me.findViewById(R.id.tv_sendCheck).isEnabled());
        // With nothing left to send, back now closes the screen.
        tap(me, R.id.back);
        assertTrue(me.isFinishing());
    }

    @Test
    public void headPhotoUploadedFromTheResumeIsLoadedFromItsFileHost() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MyTabTest.myPage(main.get()).findViewById(R.id.rl_mySample).performClick();
        MyPersonalActivity me = next(main.get(), MyPersonalActivity.class);
        waitFor(() -> !text(me, R.id.tv_status).isEmpty());
        tap(me, R.id.iv_headImage);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_camera).performClick();
        // The camera button starts ImageGridActivity with TAKE set to true.
        Intent take = started(me, ImageGridActivity.class.getName());
        assertTrue(take.getBooleanExtra("TAKE", false));
        File photo = File.createTempFile("head", ".png");
        // Writes a real 300 by 200 PNG, so the clip screen has an image it can decode.
        ImageIO.write(new java.awt.image.BufferedImage(300, 200, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Delivers the result the way ImagePicker does, with the photo in EXTRA_RESULT_ITEMS.
        shadowOf(me).receiveResult(take, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));

        Intent clipIntent = started(me, ClipImageActivity.class.getName());
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, clipIntent).setup().get();
        tap(clip, R.id.bt_ok);
        // Hands the clip screen's result code and intent back to the résumé screen, which then
        // uploads the photo.
        shadowOf(me).receiveResult(clipIntent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // the résumé shows the stored head photo from its file host: the loader's copy is what was uploaded
        String head = stored().getString("headPic");
        assertTrue(head, head.startsWith("quavovel/upload/"));
        String url = Constant.filesHost + head;
        // The disk cache has a file only after the loader has downloaded the URL, so both its
        // presence and isFile are polled.
        waitFor(() -> ImageLoader.getInstance().getDiskCache().get(url) != null && ImageLoader.getInstance().getDiskCache().get(url).isFile());
        File loaded = ImageLoader.getInstance().getDiskCache().get(url);
        // The clipped file's bytes must equal the cached download, so what the host serves is
        // exactly what was uploaded.
        assertArrayEquals(Files.readAllBytes(new File(shadowOf(clip).getResultIntent().getData().getPath()).toPath()),
                Files.readAllBytes(loaded.toPath()));
        main.destroy();

        // the my tab shows it too (the image loader keeps it in its memory cache)
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MyTabTest.myPage(main.get());
        // The loader's memory cache keys begin with the URL and an underscore, so a prefix match
        // finds the entry whatever follows.
        String mine = System.getProperty("studentapp.server") + "/" + head + "_";
        waitFor(() -> ImageLoader.getInstance().getMemoryCache().keys().stream().anyMatch(k -> k.startsWith(mine)));
        main.destroy();
    }

    /** A video file the platform can read a frame from (the media retriever of the test runtime). */
    private static File video(long bytes, boolean readable) throws Exception {
        File f = File.createTempFile("intro", ".mp4");
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
            // setLength gives the file its size without writing any content.
            r.setLength(bytes);
        }
        // An unreadable file has no metadata or frame registered; the compression test uses this
        // to make compression fail.
        if (readable) {
            readable(f);
        }
        return f;
    }

    private static void readable(File f) {
        // Registers width 72, height 90, a 30000 ms duration and a frame at 15,000,000
        // microseconds (15 s) under the file's path.
        ShadowMediaMetadataRetriever.addMetadata(f.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "72");
        ShadowMediaMetadataRetriever.addMetadata(f.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "90");
        ShadowMediaMetadataRetriever.addMetadata(f.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "30000");
        ShadowMediaMetadataRetriever.addFrame(f.getAbsolutePath(), 15_000_000L, Bitmap.createBitmap(72, 90, Bitmap.Config.ARGB_8888));
    }

    private static File compressed(MyVideoActivity screen) {
        // Finds the compression output by size alone: a file in download/quavovel/video exactly 60
        // × 1024 × 1024 = 62,914,560 bytes long. Returns null while none exists.
        File[] done = new File(screen.getExternalFilesDir(null), "download/quavovel/video").listFiles(f -> f.length() == 60L * 1024 * 1024);
        return done == null || done.length == 0 ? null : done[0];
    }

    private static void pick(MyVideoActivity screen, File video) throws InterruptedException {
        Thread.sleep(850); // PictureSelector ignores a second opening within 800 ms
        tap(screen, R.id.tv_myvidoe_type);
        // The photo button in the popup opens the gallery, PictureSelectorActivity.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_photo).performClick();
        Intent gallery = started(screen, PictureSelectorActivity.class.getName());
        LocalMedia media = new LocalMedia();
        media.setPath(video.getAbsolutePath());
        media.setMimeType("video/mp4");
        media.setDuration(30_000);
        // putIntentResult builds the result intent the screen reads the picked list from: one mp4
        // lasting 30000 ms.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Runs what the screen posted after receiving the pick, before the test checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void videoIsPickedPreviewedUploadedAndMarksTheSectionComplete() throws Exception {
        ActivityController<MyPersonalActivity> c = openResume();
        MyPersonalActivity me = c.get();
        tap(me, R.id.rl_oneself);
        MyVideoActivity screen = next(me, MyVideoActivity.class);
        File video = video(2_000_000, true);
        pick(screen, video);
        // A readable 2 MB video is shown at once.
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.iv_firecirc_video).getVisibility());

        pause();
        tap(screen, R.id.fr_firecirc_video);
        VideoActivity player = next(screen, VideoActivity.class);
        // The player gets the local path of the picked file in "localfile".
        assertEquals(video.getAbsolutePath(), player.getIntent().getStringExtra("localfile"));
        tap(player, R.id.tv_back);
        assertTrue(player.isFinishing());

        pause();
        tap(screen, R.id.tv_recommend);
        waitFor(screen::isFinishing);
        // Upload is done once the screen finishes; the server's videoSrc must lie under
        // quavovel/upload/.
        String src = stored().getString("videoSrc");
        assertTrue(src, src.startsWith("quavovel/upload/"));
        // After the pause and resume, the self-introduction row shows 完善 once reloaded.
        c.pause().resume();
        waitFor(() -> "完善".equals(text(me, R.id.tv_tv_oneselftype)));
    }

    @Test
    public void largeVideoIsCompressedAndAFailedCompressionClosesItsDialog() throws Exception {
        MyVideoActivity screen = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        // A 60 MiB file with nothing registered can't be read. Its busy dialog must still close,
        // and no video is shown.
        pick(screen, video(60L * 1024 * 1024, false));
        Dialog busy = ShadowDialog.getLatestDialog();
        waitFor(() -> !busy.isShowing());
        assertNotEquals(android.view.View.VISIBLE, screen.findViewById(R.id.iv_firecirc_video).getVisibility());

        pick(screen, video(60L * 1024 * 1024, true));
        // the compressed copy is a readable video too; the main looper hands its path on only once idled
        File[] out = new File[1];
        // Polls for the output file every 20 ms, for up to 10 seconds.
        long end = System.currentTimeMillis() + 10_000;
        while ((out[0] = compressed(screen)) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // The output can be registered only once it exists; the screen then reads it and shows the
        // video.
        readable(out[0]);
        waitFor(() -> screen.findViewById(R.id.iv_firecirc_video).getVisibility() == android.view.View.VISIBLE);
    }
}
