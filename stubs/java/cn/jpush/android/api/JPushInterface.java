/*
 * Stand-in for the JPush Android SDK (cn.jpush.android.api, not served): a push service that is
 * not connected to anything. It keeps what the app sets (push stopped or not, the alias) in the
 * app's own preferences, so the settings screen shows what the user chose; no message ever
 * arrives. Only the members the app calls.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;

public class JPushInterface {
    private static final String PREFS = "jpush_standin";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    /** No push registration exists: always "". */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static String getUdid(Context context) {
        return "";
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).putInt("sequence", sequence).apply();
    }

    /** The alias last set ("" if none); the SDK answers through a receiver, which this stand-in has not. */
    public static String getAlias(Context context, int sequence) {
        return prefs(context).getString("alias", "");
    }

    /** Opens the system's notification settings of the app. */
    public static void goToAppNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
