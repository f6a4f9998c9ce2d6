package com.quavovel.com.studentapp.utils;

import android.content.Context;

/**
 * WeChat login, share and mini-program launch.
 * TEMPORARY form, until com.tencent.mm.opensdk:wechat-sdk-android:6.8.0 is on the class path:
 * WeChat counts as not installed, so every caller takes its "没有安装微信!" path. The form that
 * uses the SDK replaces this file then.
 */
public class WechatShareTools {

    private static String appId;

    public enum SharePlace {
        /** 微信好友 */
        Friend,
        /** 朋友圈 */
        Zone
    }

    public static void init(Context context, String wxAppId) {
        appId = wxAppId;
    }

    public static String getAppId() {
        return appId;
    }

    /**
     * true when WeChat is NOT installed.
     */
    public static boolean iswx() {
        return true;
    }

    /** 微信登录 (not reached while iswx() is true). */
    public static void login() {
    }

    /** A link card to a friend or to Moments (not reached while iswx() is true). */
    public static void shareURL(WechatShareModel model, SharePlace place) {
    }

    /** A mini-program card to a friend (not reached while iswx() is true). */
    public static void shareURLProgram(WechatShareModel model) {
    }

    /** Opens a page of a mini program (not reached while iswx() is true). */
    public static void minipro(String userName, String path, int type) {
    }
}
