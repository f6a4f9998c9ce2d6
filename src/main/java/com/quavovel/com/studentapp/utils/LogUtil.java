/*
 * Wraps Log.e, with either the fixed app tag or a tag the caller chooses.
 */
package com.quavovel.com.studentapp.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "studentapp";

    public static void e(Object msg) {
        // String.valueOf logs a null message as "null" instead of throwing.
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
