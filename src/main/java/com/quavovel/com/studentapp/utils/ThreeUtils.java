/*
 * Runs the WeChat sign-in chain through HttpUtils. getAccessToken exchanges an authorization code
 * for an access token and openid. isThreeLogin then asks the app's own server whether that openid
 * is already linked to an account; for a linked account, getWXUserInfo fetches the nickname and
 * avatar before the caller's OnListener hears back. Each step reports through callbacks, so
 * nothing is returned directly, and every HTTP failure, empty body or unusable reply ends in
 * OnListener.onError. The openid, nickname and headimgurl fields are written along the way and are
 * shared by all calls made on one instance.
 */
package com.quavovel.com.studentapp.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.bean.WXAccessTokenBean;
import com.quavovel.com.studentapp.bean.WXUserInfoBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 功能：第三方登录调取类
 */

public final class ThreeUtils {
    /**
     * Passed to HttpUtils.getinstance for every request, and used by isThreeLogin to show the
     * server's message as a toast.
     */
    private Activity mactivity;
    /**
     * Overwritten with the openid of the most recent successful token exchange.
     */
    private String openid = "";
    /**
     * Filled from the profile reply in getWXUserInfo, then handed to onSuccessWX.
     */
    private String nickname = "";
    private String headimgurl = "";

    public ThreeUtils(Activity activity){
        mactivity = activity;
    }
    /**
     * Internal callback for isThreeLogin: onSuccess means the openid is not linked yet,
     * onSuccessWX or onSuccessQQ means it is linked (chosen by the threeSideType passed in), and
     * onError covers transport, server and JSON errors.
     */
    public interface OnThreeListener{
        void onSuccess(String result);
        void onSuccessQQ(String result);
        void onSuccessWX(String result);
        void onError(String str);
    }
    /**
     * With no listener the method returns at once and sends no request. A reply carrying both
     * access_token and openid leads to isThreeLogin(openid, "1", ...), so the server check is
     * always made as the WeChat type.
     */
    public void getAccessToken(final String code, final OnListener listener) {

        if (listener == null){
            return;
        }
        String urlMsg =  "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET"
                + "&code=" + code + "&grant_type=authorization_code";
        // Success requires the body to parse into a bean with a non-empty access token and a
        // non-empty openid; anything else reaches the caller as onError.
        HttpUtils.getinstance(mactivity).get(urlMsg, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                listener.onError("");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                listener.onError("");
            }

            @Override
            public void onSuccess(Response response, final String result) throws JSONException {
                try{
                    if (!TextUtils.isEmpty(result)) {
                        try{
                            final WXAccessTokenBean bean = new Gson().fromJson(result, WXAccessTokenBean.class);
                            if (bean != null && !TextUtils.isEmpty(bean.getAccess_token())
                                    && !TextUtils.isEmpty(bean.getOpenid())){
                                final String access_token = bean.getAccess_token();
                                // The inner onSuccessWX uses a captured copy of the openid, so
                                // another getAccessToken on the same instance cannot change it.
                                final String wxOpenid = bean.getOpenid();
                                openid = wxOpenid;
                                final String unionid = bean.getUnionid();
                                // Passing "1" selects the WeChat branch in isThreeLogin, so a
                                // linked account arrives in onSuccessWX here and the onSuccessQQ
                                // override is not reached from this call.
                                isThreeLogin(wxOpenid, "1", new OnThreeListener() {
                                    @Override
                                    public void onSuccess(String result) {
                                        listener.onSuccess(result);
                                    }

                                    @Override
                                    public void onSuccessQQ(String result) {

                                    }

                                    @Override
                                    public void onSuccessWX(String result) {
                                        // result is the server's raw JSON from isThreeLogin; it
                                        // travels on as the code argument and comes back to the
                                        // caller unchanged as the first value of onSuccessWX.
                                        getWXUserInfo(result,access_token, wxOpenid, unionid, listener);
                                    }

                                    @Override
                                    public void onError(String error) {
                                        listener.onError("");

                                    }
                                });

                            }else {
                                listener.onError("");
                            }
                        }catch (Exception e){
                            // Gson parse failures reach the caller with the exception text, while
                            // the other error paths pass an empty string.
                            listener.onError(e.toString());
                        }

                    }else {
                        listener.onError("");
                    }
                }catch (Exception e){
                    listener.onError("");
                }
            }
        });
    }

    /**
     * Caller-facing callback of getAccessToken. onSuccessWX carries the server reply, the WeChat
     * nickname, the avatar URL, the openid and a fixed "1" as the last argument; onSuccess carries
     * the server reply for an openid that is not linked yet.
     */
    public interface OnListener{
        void onSuccessWX(String code,String nickname,String headimgurl,String openid,String Userid);
        void onSuccessQQ(String result);
        void onSuccess(String result);
        void onError(String str);
    }

    /**
     * Called only after isThreeLogin reports a linked WeChat account; it uses the token and openid
     * from the exchange to request the user's profile.
     */
    private void getWXUserInfo(final String code,String access_token,final String openid,final String userunionid,final OnListener listener) {

        if (listener == null){
            return;
        }
        String urlMsg =  "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        HttpUtils.getinstance(mactivity).get(urlMsg, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                listener.onError("");
            }

            @Override
            public void onSuccess(Response response, String result) throws JSONException {
                LogUtil.e(result);
                if (!TextUtils.isEmpty(result)) {
                    final WXUserInfoBean bean = new Gson().fromJson(result, WXUserInfoBean.class);
                    bean.getCountry();
                    bean.getProvince();
                    bean.getCity();
                    // Only the nickname and avatar URL are kept: they are stored on the instance
                    // and forwarded together with the unchanged code and openid.
                    nickname = bean.getNickname();
                    bean.getSex();
                    headimgurl = bean.getHeadimgurl();
                    listener.onSuccessWX(code,nickname, headimgurl, openid, "1");
                }else {
                    listener.onError("");
                }
            }
            @Override
            public void onError(Response response, int errorCode, Exception e) {
                listener.onError("");
            }
        });
    }

    //查询该用户是属于注册还是没注册
    public void isThreeLogin(final String openid, final String threeSideType, final OnThreeListener listener) {
        if (listener == null){
            return;
        }
        // The request is sent as form fields: the openid, the side type, and a fixed userType of
        // "1".
        Map<String,String> map = new HashMap<>();
        map.put("openId", openid);
        map.put("threeSideType", threeSideType);// 第三方类型,1微信
        map.put("userType", "1");
        HttpUtils.getinstance(mactivity).post(Constant.USERTHREESIDESELECTRELATIONTHREESIDE, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (listener != null){
                    listener.onError(String.valueOf(e));
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                if (listener != null){
                    listener.onError("");
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                LogUtil.e(result);
                try {
                    // rescode and resMessage must both be present, and a linked-account check also
                    // needs a data object; a missing key makes the getters throw, and the caller
                    // then gets onError with the exception text. With
                    // {"rescode":"200","data":{"isRelation":"1"},"resMessage":"ok"} and type "1",
                    // onSuccessWX fires. An absent isRelation becomes "" through optString and is
                    // treated as not linked.
                    JSONObject object = new JSONObject(result);
                    String resMessage = object.getString("resMessage");
                    if ("200".equals(object.getString("rescode"))){
                        if ("1".equals(object.getJSONObject("data").optString("isRelation"))){
                            if ("1".equals(threeSideType)) {
                                listener.onSuccessWX(result);
                            } else {
                                listener.onSuccessQQ(result);
                            }
                        }else {
                            listener.onSuccess(result);
                        }

                    }else {
                        // Any rescode other than "200" shows the server's resMessage as a toast
                        // before reporting an empty error.
                        ShowToastUtils.showToastMsg(mactivity,resMessage);
                        if (listener != null) {
                            listener.onError("");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (listener != null){
                        listener.onError(e.toString());
                    }
                }
            }
        });
    }
}
