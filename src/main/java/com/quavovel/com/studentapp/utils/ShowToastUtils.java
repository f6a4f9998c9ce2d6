/*
 * Shows a short toast through the application context, so the toast never holds the calling
 * activity.
 */
package com.quavovel.com.studentapp.utils;

import android.content.Context;
import android.widget.Toast;

public class ShowToastUtils {

    public static void showToastMsg(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
