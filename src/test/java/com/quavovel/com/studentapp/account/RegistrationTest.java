/*
 * Walks one new phone number through the four-step registration screen opened from the login
 * screen, then logs in with it under Robolectric. Step 1 takes phone, SMS code, password and name;
 * step 2 takes school and major; step 3 takes student number and name; step 4 shows the done text.
 * School and major are posted as Contact events on EventBus rather than chosen in the picker
 * screens. Each step change is polled on stepView, because moving on waits for the server. The
 * final login checks that the saved user record carries the chosen school and student number.
 */
package com.quavovel.com.studentapp.account;

import static com.quavovel.com.studentapp.TestSupport.startServer;
import static com.quavovel.com.studentapp.TestSupport.waitFor;
import static com.quavovel.com.studentapp.account.AccountSupport.click;
import static com.quavovel.com.studentapp.account.AccountSupport.finishCountdown;
import static com.quavovel.com.studentapp.account.AccountSupport.pref;
import static com.quavovel.com.studentapp.account.AccountSupport.started;
import static com.quavovel.com.studentapp.account.AccountSupport.text;
import static com.quavovel.com.studentapp.account.AccountSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.MySchoolActivity;
import com.quavovel.com.studentapp.activity.RegistKindActivity;
import com.quavovel.com.studentapp.activity.login.LoginActivity;
import com.quavovel.com.studentapp.view.slidecontact.bean.Contact;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Registration in four steps from the login screen, then logging in with the new account. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @Test
    public void registerInFourStepsThenLogIn() throws Exception {
        // This test has no setUp, so it starts the server and resets the countdown itself before
        // building any screen.
        startServer();
        AccountSupport.resetCountdown();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // On this screen the tv_fogetPassWord id opens registration, as the assertion below
        // checks.
        click(login, R.id.tv_fogetPassWord);
        Intent open = started();
        assertEquals(RegistKindActivity.class.getName(), open.getComponent().getClassName());
        RegistKindActivity regist = Robolectric.buildActivity(RegistKindActivity.class, open).setup().get();

        // 1: phone, SMS code, password, name
        assertEquals(1, regist.stepView.getStep());
        type(regist, R.id.et_cellphone, "13800000077");
        click(regist, R.id.tv_smsCode);
        // The test server returns the SMS code and the screen fills it in; six characters mean it
        // is there.
        waitFor(() -> text(regist, R.id.et_smsCode).length() == 6);
        type(regist, R.id.et_passWord, "reg12345");
        type(regist, R.id.et_passWord_comfirm, "reg12345");
        type(regist, R.id.et_studentName, "新同学");
        click(regist, R.id.btn_one);
        // btn_one sends step 1; stepView reaches 2 only after the reply.
        waitFor(() -> regist.stepView.getStep() == 2);

        // 2: school (from the school picker), venue (first one preselected), major; registers
        click(regist, R.id.tv_school);
        Intent picker = started();
        assertEquals(MySchoolActivity.class.getName(), picker.getComponent().getClassName());
        // The picker is opened with fromRegist true. It is never built here; the test posts the
        // pick itself.
        assertTrue(picker.getBooleanExtra("fromRegist", false));
        Contact school = new Contact();
        school.setId(1);
        school.setName("江南师范学院");
        school.setPinyin("fromRegist");
        EventBus.getDefault().post(school);
        // The school's project title showing up means the school Contact was taken.
        waitFor(() -> "2026届学前教育顶岗实习".equals(text(regist, R.id.tv_project)));
        Contact major = new Contact();
        major.setId(11);
        major.setName("学前教育");
        major.setSchoolId(1);
        major.setUrl("专业");
        EventBus.getDefault().post(major);
        // btn_two submits step 2, where registration happens.
        click(regist, R.id.btn_two);
        waitFor(() -> regist.stepView.getStep() == 3);

        // 3: student number and name; 4: done
        type(regist, R.id.et_studentnum, "20269999");
        type(regist, R.id.et_studentName, "新同学");
        // The same btn_two id also submits step 3.
        click(regist, R.id.btn_two);
        waitFor(() -> regist.stepView.getStep() == 4);
        // The done step names the registered phone.
        assertTrue(text(regist, R.id.tv_regist_done).contains("13800000077"));
        // Ends the SMS countdown started in step 1.
        finishCountdown();

        click(regist, R.id.btn_regist_login);
        Intent back = started();
        // The done button returns to the login screen with the new phone in the "cellphone" extra.
        assertEquals("13800000077", back.getStringExtra("cellphone"));
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, back).setup().get();
        type(again, R.id.et_name, "13800000077");
        type(again, R.id.et_passWord, "reg12345");
        ((CheckBox) again.findViewById(R.id.cb_isGreen)).setChecked(true);
        click(again, R.id.btnSubmit);
        waitFor(() -> !pref("userId").isEmpty());
        JSONObject user = new JSONObject(pref("user"));
        assertEquals("江南师范学院", user.getString("schoolName"));
        // optString gives an empty string instead of throwing if stuNumber is absent, so a missing
        // field fails here as a plain mismatch.
        assertEquals("20269999", user.optString("stuNumber"));
    }
}
