package com.quavovel.com.studentapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.quavovel.com.studentapp.Constant;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Helpers shared by the screens: the request signature, logging out and the local session.
 */
public class ToolsUtils {

    public interface OnListener {
        void onData(String data);

        void onError();
    }

    /** The request signature: the MD5 of the signed text, 32 lower-case hex digits. */
    public static String encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }

    /** Ends the session on the server (LOGOUTURL with the stored token). */
    public static void isLogOUt(Activity activity, final OnListener listener) {
        HttpUtils.getinstance(activity).post(Constant.LOGOUTURL, new HashMap<String, String>(), new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                listener.onError();
            }

            @Override
            public void onSuccess(Response response, String s) {
                listener.onData(s);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                listener.onError();
            }
        });
    }

    /** Clears the local session, the same keys as logging out in SettingActivity. */
    public static void appClear(Activity activity) {
        for (String key : new String[]{"user", "id", "userId", "schoolId", "schoolPracticeId", "token",
                "username", "isAllEnterprises", "servicephone", "listphones", "cellphone"}) {
            SharedPreferencesUtils.setParam(activity, key, "");
        }
        SharedPreferencesUtils.setParam(activity, "status", -1);
        SharedPreferencesUtils.setParam(activity, "statusAduit", -1);
    }

    private static long lastClickTime;

    /**
     * true when the click may go ahead: at least 1 s has passed since the last accepted one;
     * false for a repeated tap.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 1000) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /** Opens this app's page in the system settings (to grant a refused permission). */
    public static void goToSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
