package com.quavovel.com.studentapp.base;

import android.app.Application;
import android.content.Context;

import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;

/**
 * The application: keeps the context for code that has none and picks the server environment.
 */
public class APPApplication extends Application {

    /** Server environment, 1 线下测试 … 6 (pref urlTest, written by the hidden switch in SettingActivity). */
    public static int ISTEST = 1;
    /** True in a release build: the environment switch is then hidden. */
    public static boolean isUp = false;

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ISTEST = (int) SharedPreferencesUtils.getParam(this, "urlTest", ISTEST);
    }

    public static Context getContext() {
        return context;
    }
}
