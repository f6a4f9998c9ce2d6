/*
 * Drives the login screen and the account screens it leads to under Robolectric, against the local
 * server that startServer brings up, and judges each outcome by stored preferences, started
 * intents, toasts and view text. Each test builds activities with Robolectric, types and clicks
 * through the AccountSupport helpers, and polls with waitFor because the server's replies arrive
 * asynchronously. Events is registered on the default EventBus around a login to record the
 * CountBean strings the app posts. setUp runs startServer and resetCountdown before every test.
 * Every test that requests an SMS code calls finishCountdown before it ends.
 */
package com.quavovel.com.studentapp.account;

import static com.quavovel.com.studentapp.TestSupport.PASSWORD;
import static com.quavovel.com.studentapp.TestSupport.USER;
import static com.quavovel.com.studentapp.TestSupport.startServer;
import static com.quavovel.com.studentapp.TestSupport.waitFor;
import static com.quavovel.com.studentapp.account.AccountSupport.click;
import static com.quavovel.com.studentapp.account.AccountSupport.finishCountdown;
import static com.quavovel.com.studentapp.account.AccountSupport.pref;
import static com.quavovel.com.studentapp.account.AccountSupport.started;
import static com.quavovel.com.studentapp.account.AccountSupport.text;
import static com.quavovel.com.studentapp.account.AccountSupport.toast;
import static com.quavovel.com.studentapp.account.AccountSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quavovel.com.studentapp.MainActivity;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.ForgetPdActivity;
import com.quavovel.com.studentapp.activity.OtherLoginActivity;
import com.quavovel.com.studentapp.activity.OtherSchoActivity;
import com.quavovel.com.studentapp.activity.SplashActivity;
import com.quavovel.com.studentapp.activity.WebViewActivity;
import com.quavovel.com.studentapp.activity.login.LoginActivity;
import com.quavovel.com.studentapp.activity.login.LoginQuavovelActivity;
import com.quavovel.com.studentapp.bean.CountBean;
import com.quavovel.com.studentapp.home.MyTabTest;
import com.quavovel.com.studentapp.view.slidecontact.bean.Contact;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Account jobs from the login screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /** The second seeded student, whose password these tests may change. */
    private static final String OTHER = "13800000002";

    /**
     * Collects the getCbString value of every CountBean posted while registered. It keeps them in
     * a list, in order, so a test can look for one string among several; SettingsTest reuses it
     * for the same reason.
     */
    public static class Events {
        final List<String> seen = new ArrayList<>();

        @Subscribe
        public void on(CountBean bean) {
            seen.add(bean.getCbString());
        }
    }

    /**
     * Runs before every test, so each one starts after startServer and resetCountdown, before any
     * activity is built.
     */
    @Before
    public void setUp() {
        startServer();
        AccountSupport.resetCountdown();
    }

    /**
     * setup() runs create, start and resume, so the views and click listeners exist before submit
     * touches them.
     */
    private LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Types both fields, sets the agreement box and then presses submit, so the click reads the
     * values just typed. With agree false it exercises the agreement check. The same screen can be
     * submitted again with other values.
     */
    private void submit(LoginActivity a, String account, String password, boolean agree) {
        type(a, R.id.et_name, account);
        type(a, R.id.et_passWord, password);
        ((CheckBox) a.findViewById(R.id.cb_isGreen)).setChecked(agree);
        click(a, R.id.btnSubmit);
    }

    @Test
    public void passwordLoginStoresTheSessionAndOpensMain() throws Exception {
        // Registered before the screen is built so a CountBean posted during login is captured,
        // and unregistered right after the wait so this instance receives nothing from later
        // tests.
        Events events = new Events();
        EventBus.getDefault().register(events);
        LoginActivity a = loginScreen();
        submit(a, USER, PASSWORD, true);
        // The login reply is asynchronous; a non-empty userId marks the saved session, so the
        // assertions below run only after it.
        waitFor(() -> !pref("userId").isEmpty());
        EventBus.getDefault().unregister(events);

        // The seeded USER is the student with id 1 at the school below, and the "user" preference
        // holds that user's record as JSON.
        assertEquals("1", pref("id"));
        assertFalse(pref("token").isEmpty());
        assertEquals(USER, new JSONObject(pref("user")).getString("cellphone"));
        assertEquals("江南师范学院", pref("schoolName"));
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(events.seen.contains("登录逻辑"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void untickedAgreementEmptyFieldsAndWrongPasswordKeepTheScreen() {
        LoginActivity a = loginScreen();
        submit(a, USER, PASSWORD, false);
        assertEquals("请先同意服务协议", toast());
        // A blank-only account is refused with the same toast as an empty one.
        submit(a, " ", PASSWORD, true);
        assertEquals("请填写账号", toast());
        submit(a, USER, "", true);
        assertEquals("请填写密码", toast());
        submit(a, USER, "wrong-password", true);
        waitFor(() -> "账号或密码错误".equals(toast()));
        // After all four failures no token is stored, nothing was started and the screen stays
        // open.
        assertEquals("", pref("token"));
        assertNull(started());
        assertFalse(a.isFinishing());
    }

    @Test
    public void smsCodeLoginCountsDownAndLogsIn() {
        LoginActivity a = loginScreen();
        // Switches to code login, where the password field takes the SMS code, as the length-6
        // wait below shows.
        click(a, R.id.rb_verificationLogin);
        type(a, R.id.et_name, USER);
        click(a, R.id.tv_verviCode);
        // The test server environment (ISTEST 1) hands the code back and the screen fills it in.
        waitFor(() -> text(a, R.id.et_passWord).length() == 6);
        // While the countdown runs, the code button shows the remaining seconds, ending in "s 后".
        assertTrue(text(a, R.id.tv_verviCode).endsWith("s 后"));
        ((CheckBox) a.findViewById(R.id.cb_isGreen)).setChecked(true);
        click(a, R.id.btnSubmit);
        waitFor(() -> "1".equals(pref("userId")));
        // Runs the countdown to its end so the button returns to its idle label, asserted next.
        finishCountdown();
        assertEquals("获取验证码", text(a, R.id.tv_verviCode));
    }

    @Test
    public void autoLoginFromAnotherAppResetsThePasswordAndLogsIn() {
        // The intent another app would launch the splash screen with: account OTHER, an empty
        // pass, id 2 and isLoginType 1. It is reused for the second launch below.
        Intent outside = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("name", OTHER).putExtra("pass", "").putExtra("id", 2).putExtra("isLoginType", 1);
        Robolectric.buildActivity(SplashActivity.class, outside).setup();
        Intent next = started();
        assertEquals(LoginQuavovelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(OTHER, next.getStringExtra("name"));

        LoginQuavovelActivity auto = Robolectric.buildActivity(LoginQuavovelActivity.class, next).setup().get();
        // The automatic login screen fills in a password itself and disables the agreement box, so
        // the student cannot untick it.
        assertFalse(text(auto, R.id.et_passWord).isEmpty());
        assertFalse(auto.findViewById(R.id.cb_isGreen).isEnabled());
        // Moves the main looper clock three seconds ahead, so a step posted with a delay runs
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> "2".equals(pref("userId")));
        assertEquals(OTHER, pref("cellphone"));
        // the password set for the automatic login is this launch's own, not one the app holds
        submit(loginScreen(), OTHER, "yj123456", true);
        waitFor(() -> "账号或密码错误".equals(toast()));

        // The same account again: already logged in, straight to the main screen.
        while (started() != null) {
            // drop what the first launch started
        }
        // The loop above drains started() until it returns null, so the intent read next is the
        // one this second launch starts.
        Robolectric.buildActivity(SplashActivity.class, outside).setup();
        Intent main = started();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // this student has filled in no résumé details: the my tab still shows the résumé's status
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, main).setup();
        // The status text comes from a server reply after the tab is shown, so it is polled rather
        // than read once.
        TextView status = MyTabTest.myPage(c.get()).findViewById(R.id.tv_status);
        waitFor(() -> "已通过".equals(status.getText().toString()));
        c.destroy();
    }

    @Test
    public void wechatAndQqAnswerNotInstalledAndABindingLogsIn() {
        LoginActivity a = loginScreen();
        ((CheckBox) a.findViewById(R.id.cb_isGreen)).setChecked(true);
        // The test runtime has neither app installed, so each icon only shows its toast.
        click(a, R.id.iv_wx);
        assertEquals("没有安装微信!", toast());
        click(a, R.id.iv_qq);
        assertEquals("没有安装QQ!", toast());

        // A WeChat account not linked yet is bound to the phone of a registered student.
        Intent bind = new Intent().putExtra("openid", "wx-openid-2").putExtra("clickCurrent", "1")
                .putExtra("name", "微信用户").putExtra("isType", 1);
        // The screen is built straight from the extras a WeChat sign-in hands over: openid,
        // clickCurrent "1", display name and isType 1.
        ActivityController<OtherLoginActivity> c = Robolectric.buildActivity(OtherLoginActivity.class, bind).setup();
        OtherLoginActivity other = c.get();
        type(other, R.id.et_cellphone, OTHER);
        click(other, R.id.tv_smsCode);
        // The test server returns the code and the screen fills it in; six characters mean it has
        // arrived.
        waitFor(() -> text(other, R.id.et_smsCode).length() == 6);
        click(other, R.id.tv_bind);
        // OTHER is student 2, so userId "2" shows the binding logged in as that existing student.
        waitFor(() -> "2".equals(pref("userId")));
        assertFalse(pref("token").isEmpty());
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        finishCountdown();
        c.destroy();
    }

    @Test
    public void wechatOnANewPhoneRegistersThroughSchoolVenueAndMajor() throws Exception {
        Intent bind = new Intent().putExtra("openid", "wx-openid-new").putExtra("clickCurrent", "1")
                .putExtra("name", "新微信").putExtra("iconurl", "").putExtra("isType", 1);
        ActivityController<OtherLoginActivity> c = Robolectric.buildActivity(OtherLoginActivity.class, bind).setup();
        OtherLoginActivity other = c.get();
        // No student has this phone, so binding continues to school registration instead of
        // logging in.
        type(other, R.id.et_cellphone, "13800000055");
        type(other, R.id.et_realName, "王同学");
        click(other, R.id.tv_smsCode);
        waitFor(() -> text(other, R.id.et_smsCode).length() == 6);
        click(other, R.id.tv_bind);
        // Polls with peek so the intent stays queued for the started() call that follows.
        waitFor(() -> shadowOf(other).peekNextStartedActivity() != null);
        Intent next = started();
        assertEquals(OtherSchoActivity.class.getName(), next.getComponent().getClassName());
        c.destroy();

        OtherSchoActivity scho = Robolectric.buildActivity(OtherSchoActivity.class, next).setup().get();
        // The school screen takes a pick as a Contact posted on EventBus. This one is school 1,
        // with pinyin set to "fromRegist", the same as in RegistrationTest.
        Contact school = new Contact();
        school.setId(1);
        school.setName("江南师范学院");
        school.setPinyin("fromRegist");
        EventBus.getDefault().post(school);
        // Once the school is taken, its project title appears in tv_project; that text is the sign
        // to go on.
        waitFor(() -> text(scho, R.id.tv_project).equals("2026届学前教育顶岗实习"));
        // A second Contact, with schoolId 1 and url "专业", is taken as the major.
        Contact major = new Contact();
        major.setId(11);
        major.setName("学前教育");
        major.setSchoolId(1);
        major.setUrl("专业");
        EventBus.getDefault().post(major);
        click(scho, R.id.tv_bind);
        // A non-empty userId shows that registration and the login that follows have both
        // finished.
        waitFor(() -> !pref("userId").isEmpty());
        JSONObject user = new JSONObject(pref("user"));
        assertEquals("13800000055", user.getString("cellphone"));
        assertEquals("江南师范学院", user.getString("schoolName"));
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        finishCountdown();
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        LoginActivity a = loginScreen();
        click(a, R.id.tv_forgetPwd);
        Intent next = started();
        assertEquals(ForgetPdActivity.class.getName(), next.getComponent().getClassName());

        ForgetPdActivity forget = Robolectric.buildActivity(ForgetPdActivity.class, next).setup().get();
        type(forget, R.id.et_cellphone, OTHER);
        click(forget, R.id.tv_smsCode);
        waitFor(() -> text(forget, R.id.et_smsCode).length() == 6);
        type(forget, R.id.et_passWord, "newpass1");
        // The mismatched confirmation is refused on the screen with a toast, asserted at once
        // without polling.
        type(forget, R.id.et_passWord_comfirm, "newpass2");
        click(forget, R.id.btn_submit);
        assertEquals("两次输入的密码不一致", toast());
        type(forget, R.id.et_passWord_comfirm, "newpass1");
        click(forget, R.id.btn_submit);
        // The screen finishes only once the server accepts the reset.
        waitFor(forget::isFinishing);
        finishCountdown();

        // Logging in as student 2 with the new password proves the reset reached the server.
        submit(loginScreen(), OTHER, "newpass1", true);
        waitFor(() -> "2".equals(pref("userId")));
    }

    @Test
    public void agreementLinksShowTheirPages() {
        LoginActivity a = loginScreen();
        // Each link starts WebViewActivity with its title in the "user" extra. The page loads a
        // file bundled with the app.
        click(a, R.id.tv_user_yes);
        Intent user = started();
        assertEquals("用户服务协议", user.getStringExtra("user"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, user).setup().get();
        assertEquals("用户服务协议", text(page, R.id.title));
        assertEquals("file:///android_asset/agreement.html",
                shadowOf((WebView) page.findViewById(R.id.news_detail_wv)).getLastLoadedUrl());

        // The same login screen is used again; started() now returns the intent from the privacy
        // link.
        click(a, R.id.tv_sm_yes);
        WebViewActivity privacy = Robolectric.buildActivity(WebViewActivity.class, started()).setup().get();
        assertEquals("file:///android_asset/privacy.html",
                shadowOf((WebView) privacy.findViewById(R.id.news_detail_wv)).getLastLoadedUrl());
    }
}
