package com.quavovel.com.studentapp.utils;

import android.content.Context;
import android.util.Log;

/**
 * Error reports of the app. The crash-report service is not part of this build, so reports go to
 * the log under the tag "bugly".
 */
public class BulyLogUtils {

    private static Context context;

    public static void initBulyContext(Context ctx) {
        if (context == null && ctx != null) {
            context = ctx.getApplicationContext();
        }
    }

    public static void setBulyLog(String msg, Exception e) {
        Log.e("bugly", msg, e);
    }

    public static void setBulyLogin(String msg, Exception e) {
        Log.e("bugly", "login: " + msg, e);
    }
}
