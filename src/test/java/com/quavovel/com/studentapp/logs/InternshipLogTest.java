/*
 * Exercises the internship log flow reached from the home grid, with AttendSupport.Places
 * shadowing location and each next screen built from the intent RecruitJobsTest.started finds. The
 * writer test sets a location, feeds a generated PNG back as the camera result and checks the
 * form's required fields in order. It then submits, finds the log under its template's tab, reads
 * the stored record through the app's HTTP client, and posts a comment. The second test checks
 * that a template without place or pictures hides both and requests no permission. The home
 * controller is kept in a field so @After can destroy it.
 */
package com.quavovel.com.studentapp.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.MainActivity;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.TestSupport;
import com.quavovel.com.studentapp.activity.internshiplog.InternshipLogActivity;
import com.quavovel.com.studentapp.activity.internshiplog.InternshipLogDetailActivity;
import com.quavovel.com.studentapp.activity.internshiplog.SchoolContactListActivity;
import com.quavovel.com.studentapp.activity.internshiplog.WriteLogActivity;
import com.quavovel.com.studentapp.attend.AttendSupport;
import com.quavovel.com.studentapp.recruit.RecruitJobsTest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import javax.imageio.ImageIO;


import org.json.JSONObject;
import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Internship logs from the home grid: write a log from a template (with the place and a camera
 * picture where the template asks for them), find it under its model, comment on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AttendSupport.Places.class)
public class InternshipLogTest {

    /**
     * Set by openLogs; it stays null in a test that never opens home, which destroyMain checks.
     */
    private ActivityController<MainActivity> main;

    /** A MainActivity left alive would count as running for the tests after this one. */
    @After
    public void destroyMain() {
        if (main != null) main.destroy();
    }

    /**
     * Idling the main looper after the click lets the handlers and activity starts it posts finish
     * before the caller checks.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A measure spec of 0 is UNSPECIFIED on both axes. The 1000 by 4000 layout then creates the
     * children, so getChildAt(i) is the i-th laid-out row.
     */
    static View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(i);
    }

    /** The home grid's log item (with the student's kindergarten once the home tab has it). */
    private ActivityController<InternshipLogActivity> openLogs() {
        // Only the controller last stored in main is destroyed after the test, so openLogs runs at
        // most once per test.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = main.get();
        // Grid item 2 is tapped only once the home status field reads 6.
        TestSupport.waitFor(() -> home.status == 6);
        click(row(home.findViewById(R.id.horsrollRecycle), 2));
        return Robolectric.buildActivity(InternshipLogActivity.class, RecruitJobsTest.started(InternshipLogActivity.class)).setup();
    }

    /** The templates page: taps template i and opens the editor it starts, waiting for its entries. */
    private static WriteLogActivity write(InternshipLogActivity logs, int i, int entries) {
        ((androidx.viewpager.widget.ViewPager) logs.findViewById(R.id.vp_log)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Page 1 of the pager is the templates page, and its list is taken from the second
        // fragment the fragment manager holds.
        RecyclerView models = logs.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> models.getAdapter().getItemCount() == 2);
        click(row(models, i));
        WriteLogActivity writer = Robolectric.buildActivity(WriteLogActivity.class, RecruitJobsTest.started(WriteLogActivity.class)).setup().get();
        LinearLayout rows = writer.findViewById(R.id.ll_entries);
        // entries is the number of input rows the chosen template builds: 1 for template 1 and 2
        // for template 0 in these tests.
        TestSupport.waitFor(() -> rows.getChildCount() == entries);
        return writer;
    }

    /**
     * Each entry row is a LinearLayout whose child at index 2 is the text field; entry counts rows
     * from 0.
     */
    private static void fill(WriteLogActivity writer, int entry, String text) {
        ((EditText) ((LinearLayout) ((LinearLayout) writer.findViewById(R.id.ll_entries)).getChildAt(entry)).getChildAt(2)).setText(text);
    }

    /** Default receivers: all the school's teachers, picked in the contact list. */
    private static void pickAllTeachers(WriteLogActivity writer) {
        click(writer.findViewById(R.id.ll_receivers));
        SchoolContactListActivity contacts = Robolectric.buildActivity(SchoolContactListActivity.class, RecruitJobsTest.started(SchoolContactListActivity.class)).setup().get();
        RecyclerView teachers = contacts.findViewById(R.id.recycler_view);
        // The adapter is null until the teachers load, hence the null check; two teachers are
        // expected.
        TestSupport.waitFor(() -> teachers.getAdapter() != null && teachers.getAdapter().getItemCount() == 2);
        ((CheckBox) contacts.findViewById(R.id.cb_selectAll)).setChecked(true);
        click(contacts.findViewById(R.id.tv_recommend));
        // Confirming with select-all checked finishes the contact list; the writer's receiver
        // label is checked by the caller.
        assertTrue(contacts.isFinishing());
    }

    /** The log's record as the server answers the detail page (practiceLogInfo), through the app's client. */
    private static JSONObject stored(Intent detail) throws Exception {
        // Builds the request from student 1 plus the log and model ids on the detail intent (0
        // when an extra is absent), posts it through TestSupport.post, and takes
        // data.practiceLogInfo from the JSON reply.
        HashMap<String, String> p = new HashMap<>();
        p.put("studentUserId", "1");
        p.put("practiceLogInfoId", detail.getIntExtra("practiceLogInfoId", 0) + "");
        p.put("modelId", detail.getIntExtra("modelId", 0) + "");
        return new JSONObject(TestSupport.post(Constant.SCHOOLPRACTICELOGINFOSELECTSELECTSTULOGDETAIL, p, false)).getJSONObject("data").getJSONObject("practiceLogInfo");
    }

    @Test
    public void writeALogWithPlaceAndPhotoFindItUnderItsModelAndComment() throws Exception {
        // The fixed coordinates IN_LAT and IN_LNG set here are compared later with the latitude
        // and longitude in the stored record.
        Application app = AttendSupport.locate(AttendSupport.IN_LAT, AttendSupport.IN_LNG, true);
        ActivityController<InternshipLogActivity> host = openLogs();
        InternshipLogActivity logs = host.get();
        RecyclerView list = logs.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // "实习周记" asks for the place and for pictures taken on the spot
        WriteLogActivity writer = write(logs, 1, 1);
        TextView place = writer.findViewById(R.id.tv_location);
        // The location label is polled until the shadowed position has been turned into the
        // expected address.
        TestSupport.waitFor(() -> "浙江省杭州市西湖区文二路88号".equals(place.getText().toString()));
        RecyclerView photos = writer.findViewById(R.id.recycler_view);
        click(row(photos, 0));
        ShadowActivity.IntentForResult camera = shadowOf(writer).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The photo tile asks the image picker for a result with the TAKE extra set to true.
        assertTrue(camera.intent.getBooleanExtra("TAKE", false));
        File photo = File.createTempFile("log", ".png");
        // A real 40 by 30 PNG is written with ImageIO, so the file handed back is a valid image to
        // upload.
        ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Delivers the picker's reply with the picker's own result code and extra key, as if one
        // picture came back.
        shadowOf(writer).receiveResult(camera.intent, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        // One added picture plus the add tile makes two items.
        assertEquals(2, photos.getAdapter().getItemCount()); // the picture and the add tile

        click(writer.findViewById(R.id.tv_recommend));
        // Submit checks the required fields in order: the summary entry first, then the receivers.
        assertEquals("请填写本周小结", ShadowToast.getTextOfLatestToast());
        fill(writer, 0, "熟悉了班级常规");
        click(writer.findViewById(R.id.tv_recommend));
        assertEquals("请选择默认发给谁", ShadowToast.getTextOfLatestToast());
        pickAllTeachers(writer);
        // The two names may come back in either order, so the reversed order is rewritten before
        // comparing.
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
        // Tab 2 is the template the log was written with, and it shows only the new log.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertEquals("林小雨的实习周记", ((TextView) first.findViewById(R.id.tv_stuName)).getText().toString());
        assertEquals("熟悉了班级常规", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());

        // its detail shows the picture; the log carries the place and the uploaded picture's key
        click(first);
        Intent detailIntent = RecruitJobsTest.started(InternshipLogDetailActivity.class);
        InternshipLogDetailActivity detail = Robolectric.buildActivity(InternshipLogDetailActivity.class, detailIntent).setup().get();
        TextView count = detail.findViewById(R.id.tv_commotCount);
        // 评论(0) shows the detail has loaded, with no comments yet.
        TestSupport.waitFor(() -> "评论(0)".equals(count.getText().toString()));
        View pictures = detail.findViewById(R.id.layout_nine_grid);
        assertEquals(View.VISIBLE, pictures.getVisibility());
        // A single child in the nine-grid is the one uploaded picture.
        assertEquals(1, ((android.view.ViewGroup) pictures).getChildCount());
        JSONObject info = stored(detailIntent);
        // The pattern allows no ';' in the key part, so exactly one key is stored; the key doubles
        // as the failure message.
        assertTrue(info.getString("logPic"), info.getString("logPic").matches("quavovel/upload/[^;]+\\.png"));
        assertEquals("浙江省杭州市西湖区文二路88号", info.getString("address"));
        // The coordinates are stored as strings, so they are parsed and compared within 0.01
        // degrees.
        assertEquals(AttendSupport.IN_LAT, Double.parseDouble(info.getString("latitude")), 0.01);
        assertEquals(AttendSupport.IN_LNG, Double.parseDouble(info.getString("longitude")), 0.01);

        ((EditText) detail.findViewById(R.id.et_content)).setText("继续加油");
        click(detail.findViewById(R.id.btn_send));
        TestSupport.waitFor(() -> "评论(1)".equals(count.getText().toString()));
        LinearLayout comments = detail.findViewById(R.id.ll_comment);
        // Sending raises the count to 1, and the new comment is the first child of ll_comment.
        assertEquals("继续加油", ((TextView) comments.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aTemplateWithoutThemAsksForNeitherPlaceNorPicture() {
        // This test logs in itself, because it never calls locate.
        TestSupport.login(RuntimeEnvironment.getApplication());
        WriteLogActivity writer = write(openLogs().get(), 0, 2); // "实习日志"
        assertEquals(View.GONE, writer.findViewById(R.id.tv_location).getVisibility());
        assertEquals(View.GONE, writer.findViewById(R.id.recycler_view).getVisibility());
        // No permission request at all means neither location nor camera access was asked for with
        // this template.
        assertNull(shadowOf(writer).getLastRequestedPermission());
        fill(writer, 0, "带孩子们做手工");
        fill(writer, 1, "耐心很重要");
        pickAllTeachers(writer);
        click(writer.findViewById(R.id.tv_recommend));
        TestSupport.waitFor(writer::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
