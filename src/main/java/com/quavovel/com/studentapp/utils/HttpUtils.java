/*
 * Wraps a single shared OkHttp client that sends GET, POST, PUT, DELETE, JSON and multipart
 * requests, each signed with the same header scheme. Every signed method follows one path: gather
 * "key+value" strings from the parameters or the top-level JSON fields, add appId, timestamp,
 * nonce and requestUrl entries, sort them, join them, and pass the result through
 * ToolsUtils.encrypt into a "sign" header. Each request also carries the stored cookie and token.
 * Nearly all calls then go through request(), which enqueues the call and hands every outcome to
 * callbackSuccess, callbackError or callbackFailure. Those three post to the main thread through
 * one Handler. getinstance must run first, because it sets the static context that the constructor
 * and every request read.
 */
package com.quavovel.com.studentapp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.base.APPApplication;
import com.quavovel.com.studentapp.bean.CountBean;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpUtils {
    /**
     * Sent as the appId header, and added as "appId" plus this value to every signed string except
     * uploadVideo's, so client and server must agree on it.
     */
    private static final String APP_ID = "123456";
    /**
     * Parses response bodies in request() into callback.mType. It is separate from the per-call
     * Gson that the JSON methods use for request bodies.
     */
    private Gson mGson;
    /**
     * Bound to the main looper, so every BaseCallback method that callbackSuccess, callbackError
     * or callbackFailure triggers runs on the UI thread.
     */
    private Handler mHandler;
    /**
     * One client shared by all requests. The cancel methods walk its dispatcher to find running
     * and queued calls.
     */
    OkHttpClient mClientInstance;
    /**
     * Static and replaced on every getinstance call, so shared preferences, request tags, the
     * network check, toasts and download paths all use whichever context was passed last.
     */
    private static Context mContext;
    /**
     * Volatile so the double-checked locking in getinstance never publishes a half-built instance
     * to another thread.
     */
    private static volatile HttpUtils mOkHttpUtilsInstance;

    /**
     * Media type for the putJson, postJson and postTagJson bodies.
     */
    public MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    enum HttpMethodType {
        GET, POST

    }

    private HttpUtils() {
        // Runs only from getinstance, after mContext has been set. If opening the asset throws
        // IOException, the catch leaves mClientInstance, mGson and mHandler unset.
        try {
            InputStream cer = mContext.getAssets().open("tomcat.keystore");
            HttpsUtils.getSslSocketFactory(cer);
            // Reads and connects time out after 15 seconds, while writes get 100 seconds, which
            // covers multipart bodies that take longer to send.
            mClientInstance = new OkHttpClient.Builder()
                    .readTimeout(15, TimeUnit.SECONDS)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(100, TimeUnit.SECONDS).build();
            mGson = GsonUtils.getGson();
            mHandler = new Handler(Looper.getMainLooper());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 获取OkHttpUtils单例对象
    public static HttpUtils getinstance(Context context) {
        // The context is stored before the null check, so later calls still replace it even after
        // the singleton exists.
        mContext = context;
        // 初始化bugly
        BulyLogUtils.initBulyContext(context);
        // Double-checked locking: the unsynchronized check skips the lock once the instance
        // exists, and the inner check stops two threads that both passed the first one from each
        // building an instance.
        if (mOkHttpUtilsInstance == null) {
            synchronized (HttpUtils.class) {
                if (mOkHttpUtilsInstance == null) {
                    mOkHttpUtilsInstance = new HttpUtils();
                }
            }
        }
        return mOkHttpUtilsInstance;
    }

    /**
     * Removes every occurrence of the public base URL, chosen by APPApplication.ISTEST, so the
     * signed requestUrl is the relative path. For example, base + "user/list" becomes "user/list".
     * A url without the base comes back unchanged.
     */
    private String urlnew(String url) {
        return url.replace(Constant.urlPublic(APPApplication.ISTEST), "");
    }

    /**
     * Cancels every call, both those in progress and those waiting in the dispatcher queue.
     */
    public void cancelAll() {
        for (Call call : mClientInstance.dispatcher().runningCalls()) {
            call.cancel();
        }
        for (Call call : mClientInstance.dispatcher().queuedCalls()) {
            call.cancel();
        }
    }

    /**
     * Cancels only calls already running. Queued calls stay in the dispatcher queue and will still
     * run.
     */
    public void cancelRunning() {
        for (Call call : mClientInstance.dispatcher().runningCalls()) {
            call.cancel();
        }
    }

    /**
     * Matches on the request tag, which the request builders here set to mContext.toString().
     * Passing a context's toString() therefore cancels the calls built while that context was
     * current. The action must not be null.
     */
    public void cancelRunning(String action) {
        for (Call call : mClientInstance.dispatcher().runningCalls()) {
            if (action.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mClientInstance.dispatcher().queuedCalls()) {
            if (action.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    //无参数Get请求
    public void get(String url, BaseCallback callback) {
        // Millisecond timestamp sent both as a header and inside the signed string. The UUID nonce
        // makes each signature unique even when two timestamps are equal.
        String times = System.currentTimeMillis() + "";
        String uuid = UUID.randomUUID().toString();
        String sign = "";
        try {
            List<String> emList = new ArrayList<>();
            // Takes everything after the first '?' as the query. For "a?x=1&y=2" that is
            // "x=1&y=2", and a URL without '?' gives "".
            String query = url.indexOf("?") < 0 ? "" : url.substring(url.indexOf("?") + 1, url.length());
            Log.e("url", "strings1:" + query);
            if (!TextUtils.isEmpty(query)) {
                String[] split = query.split("&");
                for (int i = 0; i < split.length; i++) {
                    // The -1 limit keeps empty trailing pieces. So "k=" splits to ["k",""] and is
                    // signed as "k", while a bare "k" with no '=' gives one piece and is left out.
                    // Values are signed exactly as they appear in the URL, with no decoding.
                    String[] pair = split[i].split("=", -1);
                    if (pair.length > 1) {
                        emList.add(pair[0] + pair[1]);
                    }
                }
            }
            emList.add("appId" + APP_ID);
            // 13位时间戳
            emList.add("timestamp" + times);
            emList.add("nonce" + uuid);
            // Only the part before '?' is signed as the requestUrl, because the query pairs are
            // already in the list.
            emList.add("requestUrl" + urlnew(url.indexOf("?") < 0 ? url : url.substring(0, url.indexOf("?"))));
            // Lexicographic sort, so the signature does not depend on parameter order. For
            // example, "b2","a1" plus the fixed entries sort to a1, appId…, b2, nonce…,
            // requestUrl…, timestamp…, since '1' sorts before 'p'.
            Collections.sort(emList);
            sign = "";
            for (String em : emList) {
                sign += em;
            }
            // 签名
            sign = ToolsUtils.encrypt(sign);
            LogUtil.e("url~~sign:" + sign);
            LogUtil.e("url" + url);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cookie and token come from shared preferences with "" as the default. Appending ""
        // turns the stored Object into a String.
        Request request = new Request.Builder()
                .header("cookie", "JSESSIONID=" + SharedPreferencesUtils.getParam(mContext, "cookie", ""))
                .addHeader("token", SharedPreferencesUtils.getParam(mContext, "token", "") + "")
                .addHeader("appId", APP_ID)
                .addHeader("timestamp", times)
                .addHeader("nonce", uuid)
                .addHeader("sign", sign)
                .url(url)
                .tag(mContext.toString())
                .build();
        request(request, callback);
    }

    public void getMap(String url, Map<String, String> params, final BaseCallback callback) {
        String times = System.currentTimeMillis() + "";
        String uuid = UUID.randomUUID().toString();
        String sign = "";
        String fullUrl = url;
        Request request = null;
        try {
            StringBuilder stringBuilder = new StringBuilder();
            List<String> emList = new ArrayList<>();
            for (String key : params.keySet()) {
                // Values are URL-encoded as UTF-8, and '+' is replaced by "%20", because
                // URLEncoder encodes a space as '+'. For example, {q:"a b"} gives "q=a%20b&". A
                // null value is written as the text "null" but left out of the signature.
                stringBuilder.append(key + "=" + (params.get(key) == null ? null : URLEncoder.encode(params.get(key), "UTF-8").replace("+", "%20")) + "&");
                if (params.get(key) != null) {
                    // The signature uses the raw value, not the encoded one, so the server must
                    // decode before verifying.
                    emList.add(key + params.get(key));
                }
            }
            String query = stringBuilder.toString();
            // Drops the trailing '&'. With an empty map the query stays "" and the URL gets no
            // '?'.
            if (params.size() > 0) {
                query = query.substring(0, query.length() - 1);
            }
            if (!TextUtils.isEmpty(query)) {
                fullUrl = url + "?" + query;
            }
            emList.add("appId" + APP_ID);
            // 13位时间戳
            emList.add("timestamp" + times);
            emList.add("nonce" + uuid);
            // The query string is not part of requestUrl, because each parameter is already signed
            // as its own key+value entry.
            emList.add("requestUrl" + urlnew(url));
            Collections.sort(emList);
            sign = "";
            for (String em : emList) {
                sign += em;
            }
            // 签名
            sign = ToolsUtils.encrypt(sign);
            LogUtil.e("urltag=:" + fullUrl + "?" + stringBuilder.toString() + "~~sign:" + sign);

        } catch (Exception e) {
            e.printStackTrace();
        }
        request = new Request.Builder()
                .header("cookie", "JSESSIONID=" + SharedPreferencesUtils.getParam(mContext, "cookie", ""))
                .addHeader("token", SharedPreferencesUtils.getParam(mContext, "token", "") + "")
                .addHeader("appId", APP_ID)
                .addHeader("timestamp", times)
                .addHeader("nonce", uuid)
                .addHeader("sign", sign)
                .url(fullUrl)
                .tag(mContext.toString())
                .build();
        request(request, callback);
    }

    public void post(String url, Map<String, String> params, BaseCallback callback) {
        String times = System.currentTimeMillis() + "";
        String uuid = UUID.randomUUID().toString();
        String sign = "";
        try {
            StringBuilder stringBuilder = new StringBuilder();
            List<String> emList = new ArrayList<>();
            for (String key : params.keySet()) {
                // This string only feeds the log line. The real body comes from buildRequestBody.
                stringBuilder.append(key + "=" + params.get(key) + "&");
                if (params.get(key) != null) {
                    emList.add(key + params.get(key));
                }
            }
            emList.add("appId" + APP_ID);
            // 13位时间戳
            emList.add("timestamp" + times);
            emList.add("nonce" + uuid);
            emList.add("requestUrl" + urlnew(url));
            // 字典排序,进行签名
            Collections.sort(emList);
            sign = "";
            for (String em : emList) {
                sign += em;
            }
            LogUtil.e("urltag~~sign:" + sign);
            // 签名
            sign = ToolsUtils.encrypt(sign);
            LogUtil.e("urltag=:" + url + "?" + stringBuilder.toString() + "~~sign:" + sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Request request = new Request.Builder()
                .header("cookie", "JSESSIONID=" + SharedPreferencesUtils.getParam(mContext, "cookie", ""))
                .addHeader("token", SharedPreferencesUtils.getParam(mContext, "token", "") + "")
                .addHeader("appId", APP_ID)
                .addHeader("timestamp", times)
                .addHeader("nonce", uuid)
                .addHeader("sign", sign)
                .post(buildRequestBody(params))
                .tag(mContext.toString())
                .url(url)
                .build();
        request(request, callback);
    }

    public void put(String url, Map<String, String> params, BaseCallback callback) {
        String times = System.currentTimeMillis() + "";
        String uuid = UUID.randomUUID().toString();
        String sign = "";
        try {
            List<String> emList = new ArrayList<>();
            StringBuilder stringBuilder = new StringBuilder();
            for (String key : params.keySet()) {
                // Used for logging only. PUT sends the same form body that POST builds.
                stringBuilder.append(key + "=" + params.get(key) + "&");
                if (params.get(key) != null) {
                    emList.add(key + params.get(key));
                }
            }
            emList.add("appId" + APP_ID);
            // 13位时间戳
            emList.add("timestamp" + times);
            emList.add("nonce" + uuid);
            emList.add("requestUrl" + urlnew(url));
            Collections.sort(emList);
            sign = "";
            for (String em : emList) {
                sign += em;
            }
            // 签名
            sign = ToolsUtils.encrypt(sign);

            LogUtil.e("puturltag=:" + url + "?" + stringBuilder.toString() + "~~sign:" + sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Request request = new Request.Builder()
                .header("cookie", "JSESSIONID=" + SharedPreferencesUtils.getParam(mContext, "cookie", ""))
                .addHeader("token", SharedPreferencesUtils.getParam(mContext, "token", "") + "")
                .addHeader("appId", APP_ID)
                .addHeader("timestamp", times)
                .addHeader("nonce", uuid)
                .addHeader("sign", sign)
                .put(buildRequestBody(params))
                .tag(mContext.toString())
                .url(url)
                .build();
        request(request, callback);
    }

    /*
        带tag的post请求
     */
    public void postTag(String url, String tagUrl, Map<String, String> params, BaseCallback callback) {
        String times = System.currentTimeMillis() + "";
        String uuid = UUID.randomUUID().toString();
        String sign = "";
        try {
            StringBuilder stringBuilder = new StringBuilder();
            Set<String> strings = params.keySet();
            List<String> emList = new ArrayList<>();
            for (String key : strings) {
                stringBuilder.append(key + "=" + params.get(key) + "&");
                if (params.get(key) != null) {
                    emList.add(key + params.get(key));
                }
            }
            emList.add("appId" + APP_ID);
            // 13位时间戳
            emList.add("timestamp" + times);
            emList.add("nonce" + uuid);
            // Both the signature and the destination use tagUrl.
            emList.add("requestUrl" + urlnew(tagUrl));
            Collections.sort(emList);
            sign = "";
            for (String em : emList) {
                sign += em;
            }
            sign = ToolsUtils.encrypt(sign);
            LogUtil.e("posturltag=:" + tagUrl + "?" + stringBuilder.toString() + "~~sign:" + sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Request request = new Request.Builder()
                .header("cookie", "JSESSIONID=" + SharedPreferencesUtils.getParam(mContext, "cookie", ""))
                .addHeader("token", SharedPreferencesUtils.getParam(mContext, "token", "") + "")
                .addHeader("appId", APP_ID)
                .addHeader("timestamp", times)
                .addHeader("nonce", uuid)
                .addHeader("sign", sign)
                .post(buildRequestBody(params))
                .url(tagUrl)
                .tag(mContext.toString())
                .build();
        request(request, callback);
    }

    public void putJson(String url, Object object, BaseCallback callback) {
        // A new Gson per call with the "yyyy-MM-dd HH:mm" date format, so Date fields are signed
        // and sent in the same text form.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm").create();
        String times = System.currentTimeMillis() + "";
        String uuid = UUID.randomUUID().toString();
        String sign = "";
        try {
            String json = gson.toJson(object);
            LogUtil.e("url" + url + "gson.toJson(object):" + json);
            List<String> emList = new ArrayList<>();
            // Only top-level keys are signed. A nested object or array is signed as its JSON text
            // through toString(). If the object does not serialize to a JSON object, this
            // constructor throws and the sign header is sent empty.
            JSONObject jsonObject = new JSONObject(json);
            Iterator<?> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                String value = jsonObject.get(key).toString();
                Log.e("url", "key:" + key + "=====value:" + value);
                if (value != null) {
                    emList.add(key + value);
                }
            }
            emList.add("appId" + APP_ID);
            // 13位时间戳
            emList.add("timestamp" + times);
            emList.add("nonce" + uuid);
            emList.add("requestUrl" + urlnew(url));
            Collections.sort(emList);
            sign = "";
            for (String em : emList) {
                sign += em;
            }
            // 签名
            sign = ToolsUtils.encrypt(sign);
            LogUtil.e("url~~sign:" + sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Serialized a second time with the same Gson, which gives the same text that was parsed
        // for the signature.
        RequestBody requestBody = RequestBody.create(JSON, gson.toJson(object));
        Request request = new Request.Builder()
                .url(url)
                .header("cookie", "JSESSIONID=" + SharedPreferencesUtils.getParam(mContext, "cookie", ""))
                .addHeader("token", SharedPreferencesUtils.getParam(mContext, "token", "") + "")
                .addHeader("appId", APP_ID)
                .addHeader("timestamp", times)
                .addHeader("nonce", uuid)
                .addHeader("sign", sign)
                .put(requestBody)
                .tag(mContext.toString())
                .build();
        request(request, callback);
    }

    public void postJson(String url, Object object, BaseCallback callback) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm").create();
        String times = System.currentTimeMillis() + "";
        String uuid = UUID.randomUUID().toString();
        String sign = "";
        try {
            String json = gson.toJson(object);
            LogUtil.e("url" + url + "gson.toJson(object):" + json);
            List<String> emList = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(json);
            Iterator<?> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                // As in putJson, nested values are signed as their JSON text and top-level keys
                // come in JSONObject iteration order, which the sort makes irrelevant.
                String value = jsonObject.get(key).toString();
                if (value != null) {
                    emList.add(key + value);
                }
            }
            emList.add("appId" + APP_ID);
            // 13位时间戳
            emList.add("timestamp" + times);
            emList.add("nonce" + uuid);
            emList.add("requestUrl" + urlnew(url));
            Collections.sort(emList);
            sign = "";
            for (String em : emList) {
                sign += em;
            }
            LogUtil.e("url~~sign:" + sign);
            // 签名
            sign = ToolsUtils.encrypt(sign);
            LogUtil.e("url~~sign:" + sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, gson.toJson(object));
        Request request = new Request.Builder()
                .url(url)
                .header("cookie", "JSESSIONID=" + SharedPreferencesUtils.getParam(mContext, "cookie", ""))
                .addHeader("token", SharedPreferencesUtils.getParam(mContext, "token", "") + "")
                .addHeader("appId", APP_ID)
                .addHeader("timestamp", times)
                .addHeader("nonce", uuid)
                .addHeader("sign", sign)
                .post(requestBody)
                .tag(mContext.toString())
                .build();
        request(request, callback);
    }

    /*
        带tag的post请求
    */
    public void postTagJson(String url, String tagUrl, Object object, BaseCallback callback) {
        // Same flow as postJson, but the signature and the destination URL both come from tagUrl.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm").create();
        String times = System.currentTimeMillis() + "";
        String uuid = UUID.randomUUID().toString();
        String sign = "";
        try {
            String json = gson.toJson(object);
            LogUtil.e("url" + tagUrl + "gson.toJson(object):" + json);
            List<String> emList = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(json);
            Iterator<?> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                String value = jsonObject.get(key).toString();
                Log.e("url", "key:" + key + "=====value:" + value);
                if (value != null) {
                    emList.add(key + value);
                }
            }
            emList.add("appId" + APP_ID);
            // 13位时间戳
            emList.add("timestamp" + times);
            emList.add("nonce" + uuid);
            emList.add("requestUrl" + urlnew(tagUrl));
            Collections.sort(emList);
            sign = "";
            for (String em : emList) {
                sign += em;
            }
            // 签名
            sign = ToolsUtils.encrypt(sign);
            LogUtil.e("url~~sign:" + sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, gson.toJson(object));
        Request request = new Request.Builder()
                .url(tagUrl)
                .tag(mContext.toString())
                .header("cookie", "JSESSIONID=" + SharedPreferencesUtils.getParam(mContext, "cookie", ""))
                .addHeader("token", SharedPreferencesUtils.getParam(mContext, "token", "") + "")
                .addHeader("appId", APP_ID)
                .addHeader("timestamp", times)
                .addHeader("nonce", uuid)
                .addHeader("sign", sign)
                .post(requestBody)
                .build();
        request(request, callback);
    }

    public void deleMap(String url, Map<String, String> params, BaseCallback callback) {
        String times = System.currentTimeMillis() + "";
        String uuid = UUID.randomUUID().toString();
        String sign = "";
        String fullUrl = url;
        Request request = null;
        try {
            StringBuilder stringBuilder = new StringBuilder();
            List<String> emList = new ArrayList<>();
            for (String key : params.keySet()) {
                // Values go into the URL unencoded, unlike getMap. For example, {id:"5"} gives
                // "url?id=5".
                stringBuilder.append(key + "=" + params.get(key) + "&");
                if (params.get(key) != null) {
                    emList.add(key + params.get(key));
                }
            }
            String query = stringBuilder.toString();
            if (params.size() > 0) {
                query = query.substring(0, query.length() - 1);
            }
            // The '?' is always added, so an empty map gives a URL that ends in "?".
            fullUrl = url + "?" + query;
            emList.add("appId" + APP_ID);
            // 13位时间戳
            emList.add("timestamp" + times);
            emList.add("nonce" + uuid);
            emList.add("requestUrl" + urlnew(url));
            Collections.sort(emList);
            sign = "";
            for (String em : emList) {
                sign += em;
            }
            // 签名
            sign = ToolsUtils.encrypt(sign);

            LogUtil.e("urltag=:" + fullUrl + "?" + stringBuilder.toString() + "~~sign:" + sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        request = new Request.Builder()
                .header("cookie", "JSESSIONID=" + SharedPreferencesUtils.getParam(mContext, "cookie", ""))
                .addHeader("token", SharedPreferencesUtils.getParam(mContext, "token", "") + "")
                .addHeader("appId", APP_ID)
                .addHeader("timestamp", times)
                .addHeader("nonce", uuid)
                .addHeader("sign", sign)
                .delete(buildRequestBody(params))
                .url(fullUrl)
                .tag(mContext.toString())
                .build();
        LogUtil.e("urltag deleMap request.toString():" + request.toString());
        request(request, callback);
    }

    /**
     * @param url
     * @param params    请求参数
     * @param fileKey
     * @param files
     * @param callback
     */

    public void uploadFiles(String fileKey, String url, Map<String, String> params, List<File> files,
                            BaseCallback callback) {
        List<String> emList = new ArrayList<>();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // With null params only the files are added. Otherwise text fields come first, then files,
        // all in one multipart form.
        if (params == null) {
            for (File file : files) {
                // A missing file is skipped with no error, so the request can go out with fewer
                // parts than the list has.
                if (file.exists()) {
                    builder.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                }
            }
        } else {
            for (String key : params.keySet()) {
                builder.addFormDataPart(key, params.get(key));
                if (params.get(key) != null) {
                    emList.add(key + params.get(key));
                }
            }
            for (File file : files) {
                if (file.exists()) {
                    builder.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                }
            }
        }
        // Unlike the other signed methods, this signing has no try/catch, so an exception from
        // ToolsUtils.encrypt reaches the caller and nothing is sent.
        String times = System.currentTimeMillis() + "";
        String uuid = UUID.randomUUID().toString();
        emList.add("appId" + APP_ID);
        // 13位时间戳
        emList.add("timestamp" + times);
        emList.add("nonce" + uuid);
        emList.add("requestUrl" + urlnew(url));
        Collections.sort(emList);
        String sign = "";
        for (String em : emList) {
            sign += em;
        }
        // 签名
        sign = ToolsUtils.encrypt(sign);
        LogUtil.e("urltag=:" + url + "~~sign:" + sign);
        MultipartBody requestBody = builder.build();
        //构建请求
        Request request = new Request.Builder()
                .header("cookie", "JSESSIONID=" + SharedPreferencesUtils.getParam(mContext, "cookie", ""))
                .addHeader("token", SharedPreferencesUtils.getParam(mContext, "token", "") + "")
                .addHeader("appId", APP_ID)
                .addHeader("timestamp", times)
                .addHeader("nonce", uuid)
                .addHeader("sign", sign)
                .url(url)
                .post(requestBody)
                .tag(mContext.toString())
                .build();
        request(request, callback);
    }

    /**
     * Runs the call synchronously with execute(), so it blocks the calling thread. On Android it
     * must not run on the main thread. It also skips the network check that request() does.
     */
    public void uploadFilesNew(String fileKey, String url, File file, BaseCallback callback) throws IOException {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        String times = System.currentTimeMillis() + "";
        String uuid = UUID.randomUUID().toString();
        List<String> emList = new ArrayList<>();
        // Only the fixed appId, timestamp, nonce and requestUrl entries are signed, because this
        // upload has no form fields.
        emList.add("appId" + APP_ID);
        // 13位时间戳
        emList.add("timestamp" + times);
        emList.add("nonce" + uuid);
        emList.add("requestUrl" + urlnew(url));
        Collections.sort(emList);
        String sign = "";
        for (String em : emList) {
            sign += em;
        }
        // 签名
        sign = ToolsUtils.encrypt(sign);
        LogUtil.e("urltag=:" + url + "~~sign:" + sign);
        MultipartBody requestBody = builder.build();
        //构建请求
        final Request request = new Request.Builder()
                .header("Authorization", "" + SharedPreferencesUtils.getParam(mContext, "cookie", ""))
                .addHeader("token", SharedPreferencesUtils.getParam(mContext, "token", "") + "")
                .addHeader("appId", APP_ID)
                .addHeader("timestamp", times)
                .addHeader("nonce", uuid)
                .addHeader("sign", sign)
                .url(url)
                .post(requestBody)
                .tag(mContext.toString())
                .build();
        // Called on the caller's thread, while success and error are still posted to the main
        // thread.
        callback.onRequestBefore();
        mClientInstance.newCall(request);
        Response response = mClientInstance.newCall(request).execute();
        // A success passes the raw body string whatever callback.mType is, and IOException from
        // execute() or body reading is thrown to the caller rather than sent to onFailure.
        if (response.isSuccessful()) {
            String string = response.body().string();
            LogUtil.e(request.tag() + "---" + string);
            callbackSuccess(response, string, callback);
        } else {
            callbackError(response, callback, null);
            response.body().close();
        }
    }

    /**
     * @param url
     * @param files
     * @param fileKey
     * @param callback
     */
    public void uploadVideo(String fileKey, String url, List<File> files, BaseCallback callback) {
        // Sends only the cookie header, with no token, appId, timestamp, nonce or sign, so it
        // stands outside the signing scheme. Missing files are skipped.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (File file : files) {
            if (file.exists()) {
                builder.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("video/*"), file));
            }
        }
        MultipartBody requestBody = builder.build();
        //构建请求
        Request request = new Request.Builder()
                .header("cookie", "JSESSIONID=" + SharedPreferencesUtils.getParam(mContext, "cookie", ""))
                .url(url)
                .post(requestBody)
                .tag(mContext.toString())
                .build();
        request(request, callback);
    }

    /**
     * A null map or null values give an empty or shorter form body. The keys keep the map's
     * iteration order.
     */
    private RequestBody buildRequestBody(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        try {
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (entry.getValue() != null) {
                        builder.add(entry.getKey(), entry.getValue());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.build();
    }

    public void request(final Request request, final BaseCallback callback) {
        //判断网络连接是否可用
        if (NetWorkUtils.isNetworkConnected(mContext)) {
            callback.onRequestBefore();
            // Enqueued calls report back on OkHttp's worker threads, so every outcome is passed
            // through mHandler before it reaches the callback.
            mClientInstance.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    callbackFailure(request, callback, e);
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    if (response.isSuccessful()) {
                        // The body can be read only once, so this string serves both the rescode
                        // check and the final parsing.
                        String string = response.body().string();
                        try {
                            if (!TextUtils.isEmpty(string)) {
                                JSONObject jsonObject = new JSONObject(string);
                                String rescode = jsonObject.getString("rescode");
                                // A body like {"rescode":"401","resMessage":"…"} is treated as an
                                // expired token, even on an HTTP 2xx. A CountBean is posted on
                                // EventBus with the message, onError runs with the real HTTP code,
                                // and parsing stops.
                                if (rescode.equals("401")) {
                                    String resMessage = jsonObject.getString("resMessage");
                                    CountBean countBean = new CountBean();
                                    countBean.setCbString("token过期");
                                    countBean.setContent(resMessage);
                                    EventBus.getDefault().post(countBean);
                                    callbackError(response, callback, null);
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A callback typed as String gets the raw text. Any other mType is parsed
                        // by Gson, and a JsonParseException becomes onError with that exception.
                        if (callback.mType == String.class) {
                            callbackSuccess(response, string, callback);
                        } else {
                            try {
                                Object o = mGson.fromJson(string, callback.mType);
                                callbackSuccess(response, o, callback);
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                                callbackError(response, callback, e);
                            }
                        }
                    } else {
                        // For non-2xx responses, onError gets the response code with a null
                        // exception, and the body is closed because it is never read.
                        callbackError(response, callback, null);
                        response.body().close();
                    }
                }
            });
        } else {
            ShowToastUtils.showToastMsg(mContext, "请检测网络是否可用");
        }
    }


    private void callbackSuccess(final Response response, final Object o,
                                 final BaseCallback callback) {
        // Posted to the main looper. An exception thrown by onSuccess is caught and logged through
        // BulyLogUtils, so it does not crash the UI thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onSuccess(response, o);
                } catch (Exception e) {
                    e.printStackTrace();
                    BulyLogUtils.setBulyLog("callbackSuccess:response:" + response.toString(), e);
                    LogUtil.e("---" + e);
                }
            }
        });
    }

    private void callbackError(final Response response, final BaseCallback callback,
                               final Exception e) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Needs a non-null response, because it reads response.code(). Every caller
                    // here passes the response it received.
                    callback.onError(response, response.code(), e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    BulyLogUtils.setBulyLog("callbackError:response:" + response.toString(), e1);
                    LogUtil.e("---" + e1);
                }
            }
        });
    }

    private void callbackFailure(final Request request, final BaseCallback callback,
                                 final Exception e) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Network-level failures such as timeouts, cancellations and unreachable hosts
                    // arrive here with the original request.
                    callback.onFailure(request, e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    LogUtil.e("---" + e1);
                }
            }
        });
    }

    public void downAsynFile(final String downFileName, String url, BaseCallback callback) {
        // No cookie, token, sign or tag is set, so cancelRunning(String) never matches a download.
        final Request request = new Request.Builder()
                .url(url)
                .build();
        // onRequestBefore is called with no network check, unlike in request().
        callback.onRequestBefore();
        mClientInstance.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackFailure(request, callback, e);
            }


            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // The early return still runs the finally block, which closes nothing here
                    // because neither stream was opened yet.
                    if (!response.isSuccessful()) {
                        callbackError(response, callback, null);
                        response.body().close();
                        return;
                    }
                    is = response.body().byteStream();
                    String fileName = "";
                    // With no name given, a timestamped name is built, such as "IMG_" +
                    // yyyyMMdd_HHmmss + ".png".
                    if (TextUtils.isEmpty(downFileName)) {
                        fileName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date(System
                                .currentTimeMillis())) + ".png";
                    } else {
                        fileName = downFileName;
                    }
                    String path = "";
                    // From API 30, files go to the app-specific external directory, because scoped
                    // storage limits direct writes to shared external storage. Both branches add
                    // /download/quavovel/.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        path = mContext.getExternalFilesDir(null).getPath();
                        path = path + "/download/quavovel/";
                    } else {
                        path = Environment.getExternalStorageDirectory().getAbsolutePath();
                        path = path + "/download/quavovel/";
                    }
                    File dir = new File(path);
                    // mkdirs creates any missing parent directories under the chosen base path.
                    if (!dir.exists()) dir.mkdirs();
                    File file = new File(dir, fileName);
                    fos = new FileOutputStream(file);
                    // Copies the body in 2048-byte chunks until read returns -1 at the end of the
                    // stream.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    // Registers the saved file in the MediaStore images collection under fileName,
                    // so the file is treated as an image whatever was downloaded.
                    MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), fileName, null);
                    Uri uri = Uri.fromFile(dir);// 指定地址;
                    // Asks the media scanner to rescan the download directory, so gallery apps
                    // notice the new file.
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    callbackSuccess(response, response.body().toString(), callback);
                } catch (IOException e) {
                    e.printStackTrace();
                    callbackError(response, callback, e);
                } finally {
                    // Both streams are closed here on every path, and a failure to close is only
                    // printed.
                    try {
                        if (fos != null) fos.close();
                        if (is != null) is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Log.d("123", "文件下载成功");
            }
        });
    }
}
