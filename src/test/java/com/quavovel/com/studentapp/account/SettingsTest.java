/*
 * Exercises the settings screen of a student logged in through TestSupport.login before every
 * test: the shown phone, cache and version, a password change, unbinding QQ, logging out and
 * cancelling an account. Tests build SettingActivity with Robolectric, click its rows, confirm in
 * the latest dialog where one opens, and poll with waitFor for server replies. Events records the
 * last CountBean string, used to catch the logout broadcast. The cancellation test registers an
 * account of its own through request and removes that one, not the seeded student.
 */
package com.quavovel.com.studentapp.account;

import static com.quavovel.com.studentapp.TestSupport.USER;
import static com.quavovel.com.studentapp.TestSupport.login;
import static com.quavovel.com.studentapp.TestSupport.waitFor;
import static com.quavovel.com.studentapp.account.AccountSupport.click;
import static com.quavovel.com.studentapp.account.AccountSupport.pref;
import static com.quavovel.com.studentapp.account.AccountSupport.started;
import static com.quavovel.com.studentapp.account.AccountSupport.text;
import static com.quavovel.com.studentapp.account.AccountSupport.toast;
import static com.quavovel.com.studentapp.account.AccountSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.TestSupport;
import com.quavovel.com.studentapp.activity.ModityPwdAcitivity;
import com.quavovel.com.studentapp.activity.OtherLoginActivity;
import com.quavovel.com.studentapp.activity.SettingActivity;
import com.quavovel.com.studentapp.activity.UpVersionActivity;
import com.quavovel.com.studentapp.activity.login.LoginActivity;
import com.quavovel.com.studentapp.bean.CountBean;
import com.quavovel.com.studentapp.utils.HttpUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.HashMap;
import java.util.Map;


import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen of a logged-in student, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Keeps only the latest CountBean string, enough for a test that expects a single broadcast.
     */
    public static class Events {
        String last;

        @Subscribe
        public void on(CountBean bean) {
            last = bean.getCbString();
        }
    }

    /**
     * resetCountdown runs first, then login stores a session for the seeded USER, so every screen
     * opens logged in.
     */
    @Before
    public void setUp() {
        AccountSupport.resetCountdown();
        login(RuntimeEnvironment.getApplication());
    }

    private SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void showsPhoneCacheVersionAndUnreadBadge() {
        SettingActivity s = settings();
        assertEquals(USER, text(s, R.id.tv_cellphone));
        assertFalse(text(s, R.id.tv_remove_cache).isEmpty());
        // The version line and the unread badge both depend on replies, so each is polled.
        waitFor(() -> text(s, R.id.tv_versionCode).equals("当前版本:v1.0.0"));
        waitFor(() -> s.findViewById(R.id.tv_number).getVisibility() == View.VISIBLE);
        click(s, R.id.rl_update);
        Intent up = started();
        assertEquals(UpVersionActivity.class.getName(), up.getComponent().getClassName());
        // The version code is passed on as the string "1".
        assertEquals("1", up.getStringExtra("versionCode"));
        UpVersionActivity page = Robolectric.buildActivity(UpVersionActivity.class, up).setup().get();
        assertEquals("已是最新版本", text(page, R.id.tv_newVersion));
    }

    @Test
    public void changingThePasswordChecksTheOldOne() {
        // The first submit, with a wrong old password, is refused by the server, so its toast is
        // polled. The same screen is then submitted again with the right old password, and it
        // closes.
        click(settings(), R.id.modity_password);
        ModityPwdAcitivity pwd = Robolectric.buildActivity(ModityPwdAcitivity.class, started()).setup().get();
        type(pwd, R.id.et_oldPassWord, "not-the-password");
        type(pwd, R.id.et_passWord, "stub123456");
        type(pwd, R.id.et_passWord_comfirm, "stub123456");
        click(pwd, R.id.btn_submit);
        waitFor(() -> "原密码错误".equals(toast()));
        type(pwd, R.id.et_oldPassWord, "stub123456");
        click(pwd, R.id.btn_submit);
        waitFor(pwd::isFinishing);
        assertEquals("密码修改成功", toast());
    }

    @Test
    public void aBoundQqAccountIsUnboundAfterConfirming() {
        // Bind a QQ account to the student the way the app does after a QQ sign-in.
        Intent bind = new Intent().putExtra("openid", "qq-openid-1").putExtra("clickCurrent", "2").putExtra("isType", 2);
        // Built from the extras a QQ sign-in hands over: openid, clickCurrent "2" and isType 2.
        OtherLoginActivity other = Robolectric.buildActivity(OtherLoginActivity.class, bind).setup().get();
        type(other, R.id.et_cellphone, USER);
        click(other, R.id.tv_smsCode);
        waitFor(() -> text(other, R.id.et_smsCode).length() == 6);
        click(other, R.id.tv_bind);
        // The phone belongs to a registered student, so binding finishes this screen rather than
        // going on to school registration.
        waitFor(other::isFinishing);
        AccountSupport.finishCountdown();

        SettingActivity s = settings();
        // The QQ row reads 解除绑定 only once the bound state has loaded; the WeChat row stays
        // unbound.
        waitFor(() -> "解除绑定".equals(text(s, R.id.tv_info_qq)));
        assertEquals("立即绑定", text(s, R.id.tv_info_wx));
        click(s, R.id.tv_info_qq);
        // Tapping unbind first asks for confirmation; tv_sendmsg_ok in that dialog confirms.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sendmsg_ok).performClick();
        waitFor(() -> "立即绑定".equals(text(s, R.id.tv_info_qq)));
        assertEquals("解除成功", toast());
    }

    @Test
    public void logOutClearsTheSession() {
        Events events = new Events();
        // Registered before the click, because the logout broadcast is posted while the click is
        // handled.
        EventBus.getDefault().register(events);
        SettingActivity s = settings();
        click(s, R.id.exit_app);
        EventBus.getDefault().unregister(events);
        assertEquals("退出登录", events.last);
        assertEquals("", pref("token"));
        assertEquals("", pref("userId"));
        assertTrue(s.isFinishing());
        // Logged out, the password row leads to the login screen.
        click(settings(), R.id.modity_password);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void cancellingTheAccountRemovesIt() throws Exception {
        // A new account of its own (SMS code, then registration), logged in through the login screen.
        String phone = "13800000066";
        // The test server returns the SMS code in "data", which is then used as verifyCode for
        // registration.
        String code = new JSONObject(request(Constant.SENDSMSCODE, "cellphone", phone)).getString("data");
        JSONObject account = new JSONObject().put("cellphone", phone).put("password", "cancel123")
                .put("verifyCode", code).put("studentName", "注销测试");
        request(Constant.REGISTURL, "requestData", account.toString());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_name, phone);
        type(login, R.id.et_passWord, "cancel123");
        ((CheckBox) login.findViewById(R.id.cb_isGreen)).setChecked(true);
        click(login, R.id.btnSubmit);
        // Waits for a userId that is set and is not the seeded "1", so the session belongs to the
        // new account.
        waitFor(() -> !"1".equals(pref("userId")) && !pref("userId").isEmpty());

        SettingActivity s = settings();
        // This Events keeps every string, so a later "token过期" can be looked for among several
        // broadcasts.
        LoginJobsTest.Events events = new LoginJobsTest.Events();
        EventBus.getDefault().register(events);
        click(s, R.id.rl_cancellation);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_public_close).performClick(); // 确认注销
        waitFor(s::isFinishing);
        assertEquals("注销成功", toast());
        assertEquals("", pref("token"));
        // the app's logout call that follows ends the session: no "登录已过期" once it has come back
        java.lang.reflect.Field client = HttpUtils.class.getDeclaredField("mClientInstance");
        client.setAccessible(true);
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(HttpUtils.getinstance(s))).dispatcher();
        // Waiting until no call is running means the logout reply has come back, so the check for
        // "token过期" below is not made too early.
        waitFor(() -> calls.runningCallsCount() == 0);
        EventBus.getDefault().unregister(events);
        assertFalse(events.seen.contains("token过期"));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(again, R.id.et_name, phone);
        type(again, R.id.et_passWord, "cancel123");
        ((CheckBox) again.findViewById(R.id.cb_isGreen)).setChecked(true);
        click(again, R.id.btnSubmit);
        // The cancelled account is gone, so logging in again is refused.
        waitFor(() -> "账号不存在".equals(toast()));
    }

    /** One request of the test's own set-up, through the app's HTTP client; returns the reply. */
    private static String request(String url, String key, String value) {
        // Wraps one key and value into the map that TestSupport.post takes, and returns the raw
        // reply string.
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        return TestSupport.post(url, params, false);
    }
}
