package com.quavovel.com.studentapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.base.APPApplication;
import com.quavovel.com.studentapp.view.CustomDialog;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers shared by the screens: the request signature, logging out and the local session.
 */
public class ToolsUtils {

    public interface OnListener {
        void onData(String data);

        void onError();
    }

    /** The request signature: the MD5 of the signed text, 32 lower-case hex digits. */
    public static String encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }

    /** Ends the session on the server (LOGOUTURL with the stored token). */
    public static void isLogOUt(Activity activity, final OnListener listener) {
        HttpUtils.getinstance(activity).post(Constant.LOGOUTURL, new HashMap<String, String>(), new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                listener.onError();
            }

            @Override
            public void onSuccess(Response response, String s) {
                listener.onData(s);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                listener.onError();
            }
        });
    }

    /** Clears the local session, the same keys as logging out in SettingActivity. */
    public static void appClear(Activity activity) {
        for (String key : new String[]{"user", "id", "userId", "schoolId", "schoolPracticeId", "token",
                "username", "isAllEnterprises", "servicephone", "listphones", "cellphone"}) {
            SharedPreferencesUtils.setParam(activity, key, "");
        }
        SharedPreferencesUtils.setParam(activity, "status", -1);
        SharedPreferencesUtils.setParam(activity, "statusAduit", -1);
    }

    private static long lastClickTime;

    /**
     * true when the click may go ahead: at least 1 s has passed since the last accepted one;
     * false for a repeated tap.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 1000) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /** Opens this app's page in the system settings (to grant a refused permission). */
    public static void goToSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static String serviceTelephone = "";
    private static String serviceTeleName = "";

    /**
     * Keeps the venue's service contact from the home tab's reply (its "users" array): the first
     * user's cellphone and name (realName, else nickName). A null or empty array keeps the last one.
     */
    public static void setServiceTelephone(org.json.JSONArray users) {
        if (users == null || users.length() == 0) {
            return;
        }
        org.json.JSONObject user = users.optJSONObject(0);
        if (user == null) {
            return;
        }
        serviceTelephone = user.optString("cellphone", "");
        String name = user.optString("realName", "");
        serviceTeleName = name.isEmpty() || "null".equals(name) ? user.optString("nickName", "") : name;
    }

    /** The service phone kept by setServiceTelephone ("" until the home tab has loaded it). */
    public static String getserviceTelephone() {
        return serviceTelephone;
    }

    /** The name that goes with the service phone. */
    public static String getserviceTeleName() {
        return serviceTeleName;
    }

    /** dp to pixels on the screen of context. */
    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Opens the dialer with number filled in (the user places the call). */
    public static void call(Activity activity, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Hands an Alipay payment request to the Alipay app (its scan-to-pay page); false when no
     * Alipay app is installed to take it.
     */
    public static boolean startAlipayClient(Activity activity, String payInfo) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?saId=10000007&qrcode="
                    + java.net.URLEncoder.encode(payInfo == null ? "" : payInfo, "UTF-8")));
            activity.startActivity(intent);
            return true;
        } catch (android.content.ActivityNotFoundException | java.io.UnsupportedEncodingException e) {
            return false;
        }
    }

    /** The app's drawable or mipmap resId as a Bitmap (a shape is drawn at 100x100). */
    public static android.graphics.Bitmap getBitmap(Context context, int resId) {
        android.graphics.drawable.Drawable d = androidx.core.content.ContextCompat.getDrawable(context, resId);
        if (d instanceof android.graphics.drawable.BitmapDrawable) {
            return ((android.graphics.drawable.BitmapDrawable) d).getBitmap();
        }
        int w = d == null || d.getIntrinsicWidth() <= 0 ? 100 : d.getIntrinsicWidth();
        int h = d == null || d.getIntrinsicHeight() <= 0 ? 100 : d.getIntrinsicHeight();
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888);
        if (d != null) {
            android.graphics.Canvas canvas = new android.graphics.Canvas(bmp);
            d.setBounds(0, 0, w, h);
            d.draw(canvas);
        }
        return bmp;
    }

    /** The bitmap compressed in format (the share thumbnails). */
    public static byte[] bitmap2Bytes(android.graphics.Bitmap bitmap, android.graphics.Bitmap.CompressFormat format) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(format, 100, out);
        return out.toByteArray();
    }

    /**
     * Downloads the image at url off the main thread and posts it to handler as message what 0
     * with the Bitmap in obj; a failed download posts nothing.
     */
    public static void imgUrl(final String url, final android.os.Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Response response = new okhttp3.OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    if (response.isSuccessful() && response.body() != null) {
                        android.graphics.Bitmap bmp = android.graphics.BitmapFactory.decodeStream(response.body().byteStream());
                        if (bmp != null) {
                            handler.sendMessage(handler.obtainMessage(0, bmp));
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e("imgUrl", String.valueOf(e.getMessage()));
                }
            }
        }).start();
    }

    /** Shows first and second in textView, the first in the theme colour. */
    public static void setTextFullColor(android.widget.TextView textView, Context context, String first, String second) {
        android.text.SpannableString text = new android.text.SpannableString(first + " " + second);
        text.setSpan(new android.text.style.ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, com.quavovel.com.studentapp.R.color.appBarColor)),
                0, first.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }

    /** Hears upDataImg: onRequestBefore as it starts, then onDataList with every picture uploaded, or onError. */
    public interface onUpPicListener {
        void onDataList(java.util.ArrayList<com.lzy.imagepicker.bean.ImageItem> dataList);

        void onRequestBefore();

        void onError();
    }

    /**
     * Uploads, one after another, the pictures of images that have no stored key yet
     * (UPLOADUPLOADFILE) and sets each one's urlPath to its key; then hands the list back.
     */
    public static void upDataImg(final Activity activity, final java.util.ArrayList<com.lzy.imagepicker.bean.ImageItem> images, final onUpPicListener listener) {
        listener.onRequestBefore();
        uploadNext(activity, images, 0, listener);
    }

    private static void uploadNext(final Activity activity, final java.util.ArrayList<com.lzy.imagepicker.bean.ImageItem> images, final int index, final onUpPicListener listener) {
        if (index >= images.size()) {
            listener.onDataList(images);
            return;
        }
        final com.lzy.imagepicker.bean.ImageItem item = images.get(index);
        if (!android.text.TextUtils.isEmpty(item.urlPath)) {
            uploadNext(activity, images, index + 1, listener);
            return;
        }
        java.util.List<java.io.File> files = new java.util.ArrayList<>();
        files.add(new java.io.File(item.path));
        HttpUtils.getinstance(activity).uploadFiles("file", com.quavovel.com.studentapp.Constant.UPLOADUPLOADFILE, new java.util.HashMap<String, String>(), files, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(okhttp3.Request request, Exception e) {
                listener.onError();
            }

            @Override
            public void onSuccess(okhttp3.Response response, String result) {
                try {
                    org.json.JSONObject json = new org.json.JSONObject(result);
                    if (!"200".equals(json.getString("rescode"))) {
                        listener.onError();
                        return;
                    }
                    item.urlPath = StringUtils.getString(json.getJSONObject("data").getString("url"));
                } catch (Exception e) {
                    listener.onError();
                    return;
                }
                uploadNext(activity, images, index + 1, listener);
            }

            @Override
            public void onError(okhttp3.Response response, int errorCode, Exception e) {
                listener.onError();
            }
        });
    }

    /** Whether a location provider (GPS or network) is on. */
    public static boolean isLocServiceEnable(android.content.Context context) {
        android.location.LocationManager lm = (android.location.LocationManager) context.getSystemService(android.content.Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER));
    }

    /** Opens the system's location (GPS) settings. */
    public static void goToSetGps(Activity activity) {
        activity.startActivity(new android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /** What upVideoNew reports: the stored key of the video, the bytes sent, or a failure. */
    public interface OnCallback {
        void onSuccess(String name);

        default void onProgress(long current, long total) {
        }

        void onError();
    }

    /**
     * Uploads the video at path (UPLOADUPLOADFILE) and hands back its stored key. Every report
     * comes on the main thread; progress is reported once the whole file is sent.
     */
    public static void upVideoNew(final Context context, final String path, final OnCallback callback) {
        final java.io.File file = new java.io.File(path);
        if (!file.isFile()) {
            callback.onError();
            return;
        }
        java.util.List<java.io.File> files = new java.util.ArrayList<>();
        files.add(file);
        HttpUtils.getinstance(context).uploadFiles("file", Constant.UPLOADUPLOADFILE, new HashMap<String, String>(), files, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                callback.onError();
            }

            @Override
            public void onSuccess(Response response, String result) {
                String name;
                try {
                    org.json.JSONObject json = new org.json.JSONObject(result);
                    if (!"200".equals(json.getString("rescode"))) {
                        callback.onError();
                        return;
                    }
                    name = StringUtils.getString(json.getJSONObject("data").getString("url"));
                } catch (Exception e) {
                    callback.onError();
                    return;
                }
                callback.onProgress(file.length(), file.length());
                callback.onSuccess(name);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                callback.onError();
            }
        });
    }

    /**
     * Uploads files (UPLOADUPLOADFILE) and hands the stored key of the first one to onData, or
     * calls onError.
     */
    public static void uploadFiles(final Activity activity, final java.util.List<java.io.File> files, final OnListener listener) {
        HttpUtils.getinstance(activity).uploadFiles("file", Constant.UPLOADUPLOADFILE, new HashMap<String, String>(), files, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                listener.onError();
            }

            @Override
            public void onSuccess(Response response, String result) {
                String path;
                try {
                    org.json.JSONObject json = new org.json.JSONObject(result);
                    if (!"200".equals(json.getString("rescode"))) {
                        listener.onError();
                        return;
                    }
                    path = StringUtils.getString(json.getJSONObject("data").getString("url"));
                } catch (Exception e) {
                    listener.onError();
                    return;
                }
                listener.onData(path);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                listener.onError();
            }
        });
    }

    /**
     * Lets go of an uploaded picture. The app's server has no call that removes an upload, so the
     * picture is only dropped from the form: onSuccess gets its key back, off the UI thread as the
     * callers expect.
     */
    public static void deleImg(Activity activity, final String url, final OnCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(url);
            }
        }).start();
    }

    /**
     * Asks the server to text a login/registration code to cellphone (SENDSMSCODE) and starts the
     * 100 s countdown that TimerUtil posts; in the test environment the server hands the code back
     * and it is filled into codeView.
     */
    public static void sendSmsCode(final Activity activity, final CustomDialog dialog, String cellphone, final TextView codeView) {
        Map<String, String> params = new HashMap<>();
        params.put("cellphone", cellphone);
        HttpUtils.getinstance(activity).post(Constant.SENDSMSCODE, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                dialog.show();
                dialog.setTitle("验证码获取中");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                dialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String s) throws JSONException {
                dialog.dismiss();
                JSONObject jsonobject = new JSONObject(s);
                ShowToastUtils.showToastMsg(activity, jsonobject.optString("resMessage"));
                if ("200".equals(jsonobject.optString("rescode"))) {
                    if (APPApplication.ISTEST == 1) {
                        codeView.setText(jsonobject.optString("data"));
                    }
                    TimerUtil.I().setTime(100000L, 1000L);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                dialog.dismiss();
            }
        });
    }

    /** Shows all in textView with the first occurrence of part in the theme colour. */
    public static void setTxtColor(TextView textView, Context context, String all, String part) {
        android.text.SpannableString text = new android.text.SpannableString(all);
        int start = all.indexOf(part);
        if (start >= 0) {
            text.setSpan(new android.text.style.ForegroundColorSpan(context.getResources().getColor(com.quavovel.com.studentapp.R.color.colorTheme)),
                    start, start + part.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
    }
}
