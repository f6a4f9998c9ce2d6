package com.quavovel.com.studentapp.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * QQ login and share through Tencent's SDK. init() must run first; it keeps one Tencent instance
 * for the app id.
 */
public class QQShareTools {

    private static Tencent mTencent;

    public interface OnQQListener {
        void onContent(String icon, String nickname);
    }

    public static void init(Context context, String appId) {
        if (mTencent == null) {
            mTencent = Tencent.createInstance(appId, context.getApplicationContext());
        }
    }

    public static Tencent getmTencent() {
        return mTencent;
    }

    /**
     * true when QQ is NOT installed (or init has not run).
     */
    public static boolean isqq(Context context) {
        return mTencent == null || !mTencent.isQQInstalled(context);
    }

    /**
     * Fetches the QQ profile of a logged-in user and hands its head image and nickname to
     * listener. If the profile cannot be read, both come back empty so the caller still goes on
     * with the openid it has.
     */
    public static void getQQInfo(Activity activity, String token, String expires, String openid, final OnQQListener listener) {
        mTencent.setAccessToken(token, expires);
        mTencent.setOpenId(openid);
        UserInfo userInfo = new UserInfo(activity, mTencent.getQQToken());
        userInfo.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object o) {
                String icon = "";
                String nickname = "";
                if (o instanceof JSONObject) {
                    JSONObject json = (JSONObject) o;
                    icon = json.optString("figureurl_qq_2", json.optString("figureurl_qq_1"));
                    nickname = json.optString("nickname");
                }
                if (listener != null) {
                    listener.onContent(icon, nickname);
                }
            }

            @Override
            public void onError(UiError uiError) {
                LogUtil.e("QQ userinfo: " + uiError);
                if (listener != null) {
                    listener.onContent("", "");
                }
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onContent("", "");
                }
            }
        });
    }

    /**
     * 分享给QQ好友: a link card with title, summary and image (URL or local path).
     */
    public static void onShare(Activity activity, String url, String title, String summary, String imageUrl, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", url);
        params.putString("imageUrl", imageUrl);
        mTencent.shareToQQ(activity, params, listener);
    }

    /**
     * 分享到QQ空间: the same card in Qzone.
     */
    public static void onShareQZ(Activity activity, String url, String title, String summary, String imageUrl, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", url);
        ArrayList<String> images = new ArrayList<>();
        images.add(imageUrl);
        params.putStringArrayList("imageUrl", images);
        mTencent.shareToQzone(activity, params, listener);
    }
}
