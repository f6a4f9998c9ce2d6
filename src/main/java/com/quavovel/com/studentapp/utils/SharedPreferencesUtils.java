/*
 * Reads and writes typed values in the private "share_date" preferences file. The typed put or get
 * is chosen from the runtime type of the value or the default. The shift-time pair uses a separate
 * file. Every write uses apply, so it is saved in the background while reads in this process see
 * it at once.
 */
package com.quavovel.com.studentapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences. getParam returns the stored value in the type of its default
 * (String, Integer, Boolean, Float or Long).
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "share_date";
    private static final String FILE_TIME = "share_time";

    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        // Any value that is not Integer, Boolean, Float or Long is stored as its toString,
        // including Double. Storing null removes the key.
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    /**
     * The default's type must match the stored type. For example, "status" is written as the int
     * -1, so reading it with a "" default throws ClassCastException.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null or String default reaches this line. Any other unlisted type, such as Double,
        // fails on the cast.
        return sp.getString(key, (String) defaultObject);
    }

    /** Shift times, kept apart from the session so that logging out keeps them. */
    public static void setParamATime(Context context, String key, String value) {
        context.getSharedPreferences(FILE_TIME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getParamATime(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(FILE_TIME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
