/*
 * Checks how the app's HTTP client handles a request whose token the server rejects. After logging
 * in and building MainActivity, the test overwrites the stored token, posts to GETALLCOUNT through
 * HttpUtils and counts onError calls on its callback. Once onError has run exactly once, both the
 * token and userId preferences must be empty and the latest dialog must show the expiry message.
 */
package com.quavovel.com.studentapp.account;

import static com.quavovel.com.studentapp.TestSupport.login;
import static com.quavovel.com.studentapp.TestSupport.waitFor;
import static com.quavovel.com.studentapp.account.AccountSupport.pref;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.MainActivity;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A request with a session the server no longer knows ends in the expiry dialog, and the session is cleared. */
@RunWith(RobolectricTestRunner.class)
public class TokenExpiryTest {

    @Test
    public void aRequestWithAnExpiredTokenShowsTheServersMessageAndClearsTheSession() {
        login(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Replaces the token saved by login, so the next request carries one the server rejects.
        SharedPreferencesUtils.setParam(main.get(), "token", "expired-token");
        // A one-element array lets the anonymous callback count, since a captured local must be
        // effectively final.
        final int[] errors = {0};
        Map<String, String> params = new HashMap<>();
        params.put("studentUserId", pref("userId"));
        HttpUtils.getinstance(main.get()).post(Constant.GETALLCOUNT, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, String s) {
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                errors[0]++;
            }
        });
        // The count must hit exactly 1; a second onError before the check would leave this wait
        // unmet.
        waitFor(() -> errors[0] == 1);
        assertEquals("", pref("token"));
        assertEquals("", pref("userId"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("登录已过期,请重新登录", ((TextView) dialog.findViewById(R.id.tv_public_content)).getText().toString());
        main.destroy();
    }
}
