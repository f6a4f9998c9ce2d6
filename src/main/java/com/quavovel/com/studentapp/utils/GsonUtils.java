package com.quavovel.com.studentapp.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The Gson of the app's replies; dates travel as "yyyy-MM-dd HH:mm", as HttpUtils sends them.
 */
public class GsonUtils {

    private static final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm").create();

    public static Gson getGson() {
        return gson;
    }
}
