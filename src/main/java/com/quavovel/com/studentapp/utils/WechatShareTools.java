package com.quavovel.com.studentapp.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login, share and mini-program launch through the WeChat SDK. init() must run first.
 * WeChat answers a login in wxapi.WXEntryActivity, which posts the CommonBean "微信登录".
 */
public class WechatShareTools {

    private static IWXAPI api;
    private static String appId;

    public enum SharePlace {
        /** 微信好友 */
        Friend,
        /** 朋友圈 */
        Zone
    }

    public static void init(Context context, String wxAppId) {
        appId = wxAppId;
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), wxAppId, true);
        api.registerApp(wxAppId);
    }

    public static IWXAPI getApi() {
        return api;
    }

    public static String getAppId() {
        return appId;
    }

    /**
     * true when WeChat is NOT installed (or init has not run).
     */
    public static boolean iswx() {
        return api == null || !api.isWXAppInstalled();
    }

    /**
     * 微信登录: asks WeChat for an authorization code.
     */
    public static void login() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }

    /**
     * A link card to a friend or to Moments.
     */
    public static void shareURL(WechatShareModel model, SharePlace place) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = model.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = model.getTitle();
        msg.description = model.getDescription();
        msg.thumbData = model.getThumbData();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = place == SharePlace.Zone ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * A mini-program card to a friend; the link is the fallback for old WeChat versions.
     */
    public static void shareURLProgram(WechatShareModel model) {
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = model.getUrl();
        program.userName = model.getUserName();
        program.path = model.getPath();
        WXMediaMessage msg = new WXMediaMessage(program);
        msg.title = model.getTitle();
        msg.description = model.getDescription();
        msg.thumbData = model.getThumbData();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Opens a page of a mini program. type: 0 release, 1 test, 2 preview.
     */
    public static void minipro(String userName, String path, int type) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = type;
        api.sendReq(req);
    }
}
