package com.quavovel.com.studentapp.utils;

import android.text.TextUtils;

/**
 * Picture fields hold one or more stored paths joined by ';'. getString gives the first one, the
 * path that stands for the whole field (a cover or head image), or "" when there is none.
 */
public class StringUtils {

    public static String getString(String paths) {
        if (TextUtils.isEmpty(paths)) {
            return "";
        }
        for (String path : paths.split(";")) {
            if (!TextUtils.isEmpty(path.trim())) {
                return path.trim();
            }
        }
        return "";
    }
}
