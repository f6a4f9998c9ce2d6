/*
 * Robolectric test of MainActivity's handling of an expired token. It switches to the recruit tab,
 * stores a token and userId, then posts a "token过期" CountBean on the default EventBus. It checks
 * that both preferences are emptied and that a dialog shows the bean's content. Tapping that
 * dialog's confirm button must start LoginActivity.
 */
package com.quavovel.com.studentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quavovel.com.studentapp.activity.login.LoginActivity;
import com.quavovel.com.studentapp.bean.CountBean;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;

/** MainActivity's tab switches and the expired-token event. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void expiredTokenClearsTheSessionAndOffersLogin() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.setSelectRecruit();
        // The radio button must be checked right after setSelectRecruit, with no looper run
        // between.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_recruit)).isChecked());
        SharedPreferencesUtils.setParam(main, "token", "t1");
        SharedPreferencesUtils.setParam(main, "userId", "7");

        CountBean bean = new CountBean();
        bean.setCbString("token过期");
        bean.setContent("登录已过期");
        // The checks below follow with no looper run, so they rely on MainActivity's handler
        // having finished during this post.
        EventBus.getDefault().post(bean);

        assertEquals("", SharedPreferencesUtils.getParam(main, "token", ""));
        assertEquals("", SharedPreferencesUtils.getParam(main, "userId", ""));
        // The most recent dialog shown is taken to be the one the event opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("登录已过期", ((TextView) dialog.findViewById(R.id.tv_public_content)).getText().toString());
        dialog.findViewById(R.id.tv_public_ok).performClick();
        // getNextStartedActivity returns the intent started by the confirm click, and its
        // component must name LoginActivity.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Destroying the activity ends its lifecycle before the next test builds a new one.
        controller.destroy();
    }
}
