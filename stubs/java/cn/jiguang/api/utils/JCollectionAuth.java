package cn.jiguang.api.utils;

import android.content.Context;

/**
 * Stand-in for the push service's data-collection switch (the push SDK is not served). It only
 * keeps whether collection is allowed.
 */
public class JCollectionAuth {

    private static boolean auth = true;

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }

}
