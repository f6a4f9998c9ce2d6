package com.quavovel.com.studentapp.base;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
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

    private static HttpProxyCacheServer proxy;

    /** The video cache proxy the players stream through (one for the app). */
    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }
}
