package com.quavovel.com.studentapp.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** The installed app's own version. */
public class UIUtils {

    /** versionCode of the installed app, 0 if it cannot be read. */
    public static int getLocalVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** versionName of the installed app, "" if it cannot be read. */
    public static String getLocalVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
