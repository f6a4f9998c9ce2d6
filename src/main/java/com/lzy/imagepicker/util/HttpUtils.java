/*
 * Wraps one shared OkHttp client in a process-wide singleton that signs and sends GET, POST, PUT
 * and DELETE requests, plus a file download, and hands results to a BaseCallback on the main
 * thread. Every request method follows the same path: it gathers key+value strings from the
 * parameters or the JSON body, adds the fixed appId, a millisecond timestamp, a random nonce and
 * the server-relative request path, sorts and concatenates them, and passes the result through
 * ToolsUtils.encrypt to get the sign header. It then builds an OkHttp Request tagged with mTag and
 * hands it to request(), which enqueues it and routes the outcome through callbackSuccess,
 * callbackError or callbackFailure via a main-looper Handler. getinstance must run before any
 * other member, because the constructor reads an asset through the static context it sets.
 */
package com.lzy.imagepicker.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 网络请求帮助类，单例模式
 */
public class HttpUtils {

    enum HttpMethodType {
        GET,
        POST
    }

    /**
     * Media type for the bodies that putJson, postJson and postTagJson build from the Gson output.
     */
    public MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The one client behind every call; the cancel methods walk its dispatcher's running and
     * queued calls.
     */
    OkHttpClient mClientInstance;
    /**
     * Bound to the main looper, so every BaseCallback method except onRequestBefore runs on the UI
     * thread, not on OkHttp's worker threads.
     */
    private Handler mHandler;
    private static HttpUtils mOkHttpUtilsInstance;
    /**
     * Application context, held statically; the constructor opens the keystore asset through it
     * and downAsynFile uses it for the MediaStore insert and the scan broadcast.
     */
    private static Context mContext;
    /**
     * Tag attached to every request except downloads; it is the toString() of the last context
     * passed to getinstance.
     */
    private static String mTag;

    //===============================单例加载=====================================
    private HttpUtils() {

        // Opening the asset comes first, so if it throws IOException the client and handler are
        // never assigned.
        try {
            HttpsUtils.getSslSocketFactory(mContext.getAssets().open("tomcat.keystore"));
            // Read and connect time out after 15 seconds each, while writing a request body may
            // take up to 100 seconds.
            mClientInstance = new OkHttpClient.Builder()
                    .readTimeout(15, TimeUnit.SECONDS)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(100, TimeUnit.SECONDS)
                    .build();

            mHandler = new Handler(Looper.getMainLooper());
        } catch (IOException e) {
            e.printStackTrace();

        }

    }
    /**
     * 取消所有的网络请求
     */
    public void cancelAll() {
        // Cancels both calls already executing and calls still waiting in the dispatcher queue,
        // whatever their tag.
        for (Call call : mClientInstance.dispatcher().runningCalls()) {
            call.cancel();
        }

        for (Call call : mClientInstance.dispatcher().queuedCalls()) {
            call.cancel();
        }
    }

    /**
     * 取消所有正在执行的请求
     */
    public void cancelRunning() {
        // Queued calls are left alone here and will still start once a running slot frees up.
        for (Call call : mClientInstance.dispatcher().runningCalls()) {
            call.cancel();
        }

    }
    /**
     * 取消特定标记的请求
     */
    public void cancelRunning(String tag) {
        // Both loops are needed: a call tagged with this string may be running or still waiting in
        // the queue.
        for (Call call : mClientInstance.dispatcher().runningCalls()) {
            // Every request here is tagged with the calling context's toString(), so pass that string to cancel
            // one screen's calls. Downloads carry no tag and are never matched.
            if (tag.equals(call.request().tag()))
                call.cancel();
        }

        for (Call call : mClientInstance.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag()))
                call.cancel();
        }

    }
    // 单例模式
    public static HttpUtils getinstance(Context context) {
        // 单例模式，同步代码块，保证只加载一次
        mTag=context.toString();
        mContext=context.getApplicationContext();
        // mContext is assigned before the instance exists because the constructor reads the asset
        // through it. Every call replaces mTag, so request tags always use the most recent
        // caller's context.
        if (mOkHttpUtilsInstance == null) {
            // Double-checked locking: the second null test inside the lock stops two threads that
            // both passed the first test from each building a client.
            synchronized (HttpUtils.class) {
                if (mOkHttpUtilsInstance == null) {
                    mOkHttpUtilsInstance = new HttpUtils();
                }
            }
        }
        // Later calls return the same instance; only mTag and mContext are refreshed.
        return mOkHttpUtilsInstance;
    }

    //===============================公用方法=====================================

    /**
     * get 请求,使用String.class
     */
    public void get(String url, final BaseCallback callback) {
        // The same timestamp and nonce strings go into both the signature and the headers, so the
        // server can rebuild the signed string from what it receives.
        String timestamp= System.currentTimeMillis()+"";
        String nonce= UUID.randomUUID()+"";

        // If anything inside the try throws, sign stays an empty string and the request is still
        // sent with it.
        String sign="";
        //参数签名
        try{
            List<String> paramsList=new ArrayList<>();
            // Everything after the first '?' is the query; a URL without '?' yields an empty
            // string and contributes no parameters.
            String strings = url.indexOf("?") >= 0 ? url.substring(url.indexOf("?") + 1, url.length()) : "";
            Log.e("url","strings1:"+strings);
            if (!TextUtils.isEmpty(strings)){
                // Each pair becomes key followed by value with no separator, e.g. "a=1" gives "a1"
                // and a bare "flag" gives "flag". Values are used as they appear in the URL, still
                // percent-encoded.
                String[] split1=strings.split("&");
                for (int index=0;index<split1.length;index++){
                    String[] split2=split1[index].split("=");
                    if (split2.length>0){
                        // Split on every '=', so "a=1=2" keeps only "a1"; text after a second '='
                        // is left out of the signature.
                        paramsList.add(split2[0]+(split2.length>1?split2[1]:""));
                    }

                }
            }

            // appId, timestamp, nonce and requestUrl are signed like ordinary parameters, so the
            // sort mixes them with the query keys.
            paramsList.add("appId"+123456);
            paramsList.add("timestamp"+timestamp);
            paramsList.add("nonce"+nonce);
            // When url has no '?', the whole url is used as the request path.
            String url1 = urlnew(url.indexOf("?") >= 0 ? url.substring(0, url.indexOf("?")) : url);
            // Example: for "/api/list?b=2&a=1" the list sorts by whole string to "a1",
            // "appId123456", "b2", "nonce…", "requestUrl/api/list", "timestamp…"; "a1" precedes
            // "appId…" because '1' sorts before 'p'.
            paramsList.add("requestUrl"+url1);
            //按字母排序
            Collections.sort(paramsList);
            // Concatenation has no delimiter, so the sorted order alone defines the string passed
            // to encrypt.
            for (String tag2:paramsList){
                sign+=tag2;
            }
            sign=ToolsUtils.encrypt(sign);

            Log.e("TAG", "url~~sign:"+sign);
            Log.e("TAG", "url"+url);

        }catch (Exception e){
            e.printStackTrace();
        }

        // The URL is sent exactly as given, query included; the token header is always empty here.
        Request request = new Request.Builder()
                .header("token", "")
                .addHeader("appId",123456+"")
                .addHeader("timestamp",timestamp)
                .addHeader("nonce",nonce)
                .addHeader("sign",sign)
                .url(url)
                .tag(mTag)
                .build();
        request(request,callback);
    }
    /**
     * get 请求,使用String.class
     */
    public void getMap(String url, Map<String, String> params, final BaseCallback callback) {
        // Same signing scheme as get, but the query string is built from a map instead of being
        // parsed out of the URL.
        StringBuilder builder=null;
        String timestamp= System.currentTimeMillis()+"";
        String nonce= UUID.randomUUID()+"";
        String sign="";
        String fullUrl = url;
        //url拼接与参数签名
        try{
            builder=new StringBuilder();
            List<String> paramsList=new ArrayList<>();
            // Keys follow the map's own iteration order here; only the later sort makes the
            // signature order-independent.
            for (String key:params.keySet()){
                // A null value is left out of both the query and the signature.
                if (params.get(key)!=null){
                    // The query uses Uri-encoded keys and values, while the signature uses the raw
                    // key+value, so the server has to sign the decoded form.
                    builder.append(Uri.encode(key)+"="+Uri.encode(params.get(key))+"&");
                    paramsList.add(key+params.get(key));
                }

            }
            String paramStr = builder.toString();
            // Drops the trailing '&' left by the loop; e.g. "a=1&b=2&" becomes "a=1&b=2".
            if (paramStr.length()>0){
                paramStr = paramStr.substring(0, paramStr.length() - 1);
            }
                // With an empty map, or one holding only null values, no '?' is appended and the
                // URL goes out unchanged.
                if (!TextUtils.isEmpty(paramStr)) {
                    fullUrl = url + "?" + paramStr;
                }
                paramsList.add("appId"+123456);
            paramsList.add("timestamp"+timestamp);
            paramsList.add("nonce"+nonce);
            // requestUrl is taken from the URL before the query is attached, so query parameters
            // are signed only as key+value entries.
            String url1 = urlnew(url);
            paramsList.add("requestUrl"+url1);


            //按字母排序

            Collections.sort(paramsList);


            for (String tag2:paramsList){
                sign+=tag2;
            }
             sign=ToolsUtils.encrypt(sign);
            Log.e("TAG", "urltag=:"+fullUrl+"?"+builder.toString()+"~~sign:"+sign);

        }catch (Exception e){
            e.printStackTrace();
        }



        Request request = new Request.Builder()
                .header("token", "")
                .addHeader("appId",123456+"")
                .addHeader("timestamp",timestamp)
                .addHeader("nonce",nonce)
                .addHeader("sign",sign)
                .url(fullUrl)
                .tag(mTag)
                .build();
        request(request, callback);
    }



    /**
     * post 请求
     */
    public void post(String url, Map<String, String> params, final BaseCallback callback) {
        // Sends params as a form body; the signature covers every non-null entry plus the four
        // fixed entries, while the builder text serves only the log line.
        StringBuilder builder=null;
        String timestamp= System.currentTimeMillis()+"";
        String nonce= UUID.randomUUID()+"";
        String sign="";
        //参数签名
        try{
            builder=new StringBuilder();
            List<String> paramsList=new ArrayList<>();
            // Keys with null values are excluded from the signature list here.
            for (String key:params.keySet()){
                builder.append(key+"="+params.get(key)+"&");

                if (params.get(key)!=null){
                    paramsList.add(key+params.get(key));
                }

            }


            paramsList.add("appId"+123456);
            paramsList.add("timestamp"+timestamp);
            paramsList.add("nonce"+nonce);
            String url1 = urlnew(url);
            paramsList.add("requestUrl"+url1);
            //按字母排序

            Collections.sort(paramsList);

            for (String tag2:paramsList){
                sign+=tag2;
            }
            Log.e("TAG", "urltag~~sign:"+sign);

                 sign=ToolsUtils.encrypt(sign);
            Log.e("TAG", "urltag=:"+url+"?"+builder.toString()+"~~sign:"+sign);

        }catch (Exception e){
            e.printStackTrace();
        }
        // The form body comes from the whole map through buildRequestBody, and the request path is
        // signed without a query.
        Request request = new Request.Builder()
                .header("token", "")
                .addHeader("appId",123456+"")
                .addHeader("timestamp",timestamp)
                .addHeader("nonce",nonce)
                .addHeader("sign",sign)
                .post(buildRequestBody(params))
                .tag(mTag)
                .url(url)
                .build();
        request(request, callback);
    }
    /**
     * put 请求
     */
    public void put(String url, Map<String, String> params, final BaseCallback callback) {
        // Same as post but with the PUT method; signing and body building are identical.
        StringBuilder builder=null;
        String timestamp= System.currentTimeMillis()+"";
        String nonce= UUID.randomUUID()+"";
        String sign="";
        //参数签名
        try{
            List<String> paramsList=new ArrayList<>();

            builder=new StringBuilder();
            for (String key:params.keySet()){
                builder.append(key+"="+params.get(key)+"&");

                if (params.get(key)!=null){
                    paramsList.add(key+params.get(key));
                }

            }
            paramsList.add("appId"+123456);
            paramsList.add("timestamp"+timestamp);
            paramsList.add("nonce"+nonce);
            String url1 = urlnew(url);
            paramsList.add("requestUrl"+url1);
            //按字母排序

            Collections.sort(paramsList);
            for (String tag2:paramsList){
                sign+=tag2;
            }
             sign=ToolsUtils.encrypt(sign);
            Log.e("TAG", "puturltag=:"+url+"?"+builder.toString()+"~~sign:"+sign);

        }catch (Exception e){
            e.printStackTrace();
        }


        // Request tagged with mTag, so cancelRunning(tag) can stop it.
        Request request = new Request.Builder()
                .header("token", "")
                .addHeader("appId",123456+"")
                .addHeader("timestamp",timestamp)
                .addHeader("nonce",nonce)
                .addHeader("sign",sign)
                .put(buildRequestBody(params))
                .tag(mTag)
                .url(url)
                .build();

        request(request, callback);
    }

    /**
     * post 请求
     */
    public void postTag(String url, String urlTag, Map<String, String> params, final BaseCallback callback) {
        // Like post, but the signature's requestUrl and the target address both come from urlTag.
        StringBuilder builder=null;
        String timestamp= System.currentTimeMillis()+"";
        String nonce= UUID.randomUUID()+"";
        String sign="";
        //参数签名
        try{
            builder=new StringBuilder();
            Set<String> stringSet=params.keySet();
            List<String> paramsList=new ArrayList<>();
            for (String key:stringSet){
                builder.append(key+"="+params.get(key)+"&");
                if (params.get(key)!=null){
                    paramsList.add(key+params.get(key));
                }

            }
          paramsList.add("appId"+123456);
              paramsList.add("timestamp"+timestamp);
            paramsList.add("nonce"+nonce);
            // The signed path is derived from urlTag, which must match the address the request is
            // sent to for the server to verify it.
            String url1 = urlnew(urlTag);
            paramsList.add("requestUrl" + url1);
            //按字母排序

            Collections.sort(paramsList);
            for (String tag2:paramsList){
                sign+=tag2;
            }
            sign=ToolsUtils.encrypt(sign);
            Log.e("TAG", "posturltag=:"+urlTag+"?"+builder.toString()+"~~sign:"+sign);

        }catch (Exception e){
            e.printStackTrace();
        }
        // Target address is urlTag, with the form body built from params.
        Request request = new Request.Builder()
                .header("token", "")
                .addHeader("appId",123456+"")
                .addHeader("timestamp",timestamp)
                .addHeader("nonce",nonce)
                .addHeader("sign",sign)
                .post(buildRequestBody(params))
                .url(urlTag)
                .tag(mTag)
                .build();
        request(request, callback);
    }

    /**
     * put json
     */
    public void putJson(String url, Object object, final BaseCallback callback) {
        // Dates in the object are serialized as "yyyy-MM-dd HH:mm", both for the signature and for
        // the body, since the same Gson is used for both.
        Gson moreGson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm")
                .create();
        String timestamp= System.currentTimeMillis()+"";
        String nonce= UUID.randomUUID()+"";
        String sign="";
        //参数签名
        try{

            String toJsonStr = moreGson.toJson(object).toString();
            Log.e("TAG", "url" + url + "gson.toJson(object):" + toJsonStr);
            //json对象转map集合
            List<String> paramsList=new ArrayList<>();
            // The JSON text is reparsed so its top-level keys can feed the signature the same way
            // a form map would.
            JSONObject json = new JSONObject(toJsonStr);
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                // Each value is flattened by toString(): numbers and booleans give their literal
                // text and a nested object or array gives its compact JSON text, e.g.
                // {"a":{"b":1}} signs as "a{"b":1}".
                String value = json.get(key).toString();
                Log.e("url", "key:" + key + "=====value:" + value);
                if (value != null){
                    paramsList.add(key+value);
                }

            }

            paramsList.add("appId"+123456);
                paramsList.add("timestamp"+timestamp);
            paramsList.add("nonce"+nonce);
            String url1 = urlnew(url);
            paramsList.add("requestUrl" + url1);
            //按字母排序

            Collections.sort(paramsList);
            for (String tag2:paramsList){
                sign+=tag2;
            }
            sign=ToolsUtils.encrypt(sign);
            Log.e("TAG", "url~~sign:"+sign);

        }catch (Exception e){
            e.printStackTrace();
        }
        // The body is produced by serializing the object a second time with the same Gson, so it
        // matches what was signed.
        RequestBody body = RequestBody.create(JSON, moreGson.toJson(object));
        Request request = new Request.Builder()
                .url(url)
                .header("token", "")
                .addHeader("appId",123456+"")
                .addHeader("timestamp",timestamp)
                .addHeader("nonce",nonce)
                .addHeader("sign",sign)
                .put(body)
                .tag(mTag)
                .build();
        request(request, callback);
    }

    /**
     * post json
     */
    public void postJson(String url, Object object, final BaseCallback callback) {
        // POST counterpart of putJson: signs the top-level JSON fields, then sends the serialized
        // object as the JSON body.
        Gson moreGson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm")
                .create();
        String timestamp= System.currentTimeMillis()+"";
        String nonce = UUID.randomUUID() + "";
        String sign = "";
        //参数签名
        try {

            String toJsonStr = moreGson.toJson(object).toString();
            Log.e("TAG", "url" + url + "gson.toJson(object):" + toJsonStr);
            //json对象转map集合
            List<String> paramsList = new ArrayList<>();
            JSONObject json = new JSONObject(toJsonStr);
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                String value = json.get(key).toString();

                if (value != null) {
                    paramsList.add(key + value);
                }

            }

                paramsList.add("appId" + 123456);
                paramsList.add("timestamp" + timestamp);
            paramsList.add("nonce" + nonce);
            String url1 = urlnew(url);
            paramsList.add("requestUrl" + url1);
            //按字母排序

            Collections.sort(paramsList);
            for (String tag2 : paramsList) {
                sign += tag2;
            }
            // The first log shows the concatenated string before encryption, the second the
            // resulting sign.
            Log.e("TAG", "url~~sign:" + sign);
            sign = ToolsUtils.encrypt(sign);
            Log.e("TAG", "url~~sign:" + sign);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Serialized again from the same object with the same date format, so body and signature
        // agree.
        RequestBody body = RequestBody.create(JSON, moreGson.toJson(object));
        Request request = new Request.Builder()
                .url(url)
                .header("token", "")
                .addHeader("appId",123456+"")
                .addHeader("timestamp",timestamp)
                .addHeader("nonce",nonce)
                .addHeader("sign",sign)
                .post(body)
                .tag(mTag)
                .build();
        request(request, callback);
    }

    /**
     * post json
     */
    public void postTagJson(String url, String urlTag, Object object, final BaseCallback callback) {
        // JSON variant of postTag: urlTag is both the signed path and the address the request goes
        // to.
        Gson moreGson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm")
                .create();
        String timestamp= System.currentTimeMillis()+"";
        String nonce= UUID.randomUUID()+"";
        String sign="";
        //参数签名
        try{


            String toJsonStr = moreGson.toJson(object).toString();
            Log.e("TAG", "url" + urlTag + "gson.toJson(object):" + toJsonStr);
            //json对象转map集合
            List<String> paramsList=new ArrayList<>();
            JSONObject json = new JSONObject(toJsonStr);
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                String value = json.get(key).toString();
                Log.e("url", "key:" + key + "=====value:" + value);
                if (value != null){
                    paramsList.add(key+value);
                }

            }

            paramsList.add("appId"+123456);
                paramsList.add("timestamp"+timestamp);
            paramsList.add("nonce"+nonce);
            // The signed path comes from urlTag, matching the address used in the builder below.
            String url1 = urlnew(urlTag);
            paramsList.add("requestUrl" + url1);
            //按字母排序

            Collections.sort(paramsList);
            for (String tag2:paramsList){
                sign+=tag2;
            }
            sign=ToolsUtils.encrypt(sign);
            Log.e("TAG", "url~~sign:"+sign);

        }catch (Exception e){
            e.printStackTrace();
        }
        // Body built from the object with the same Gson settings used for the signature.
        RequestBody body = RequestBody.create(JSON, moreGson.toJson(object));
        Request request = new Request.Builder()
                .url(urlTag)
                .tag(mTag)
                .header("token", "")
                .addHeader("appId",123456+"")
                .addHeader("timestamp",timestamp)
                .addHeader("nonce",nonce)
                .addHeader("sign",sign)
                .post(body)
                .build();
        request(request, callback);
    }



    /**
     * 去掉服务器地址，得到参与签名的请求路径
     * */
    public static String urlnew(String url1){
        // Strips each of three fixed server prefixes anywhere in the string, leaving only the path
        // that goes into the signature; a URL matching none of them is returned unchanged.
        String url = null;

        // e.g. a URL made of one of these prefixes followed by "/api/list" becomes "/api/list". A
        // null argument throws NullPointerException.
        url = url1.replace("http://service.example", "").replace("https://portal.example", "").replace("http://203.0.113.5:9090", "");

        return url;
    }

    /**
     * 删除
     *
     * @param url
     * @param params
     * @param callback
     */
    public void deleMap(String url, Map<String, String> params, String token, final BaseCallback callback) {
        // Unlike the other methods, this one sends the caller's token header and puts the
        // parameters both in the query string and in a form body.
        StringBuilder builder=null;
        String timestamp= System.currentTimeMillis()+"";
        String nonce= UUID.randomUUID()+"";
        String sign="";
        String fullUrl = url;
        //url拼接与参数签名
        try{
            builder=new StringBuilder();
            List<String> paramsList=new ArrayList<>();
            for (String key:params.keySet()){
                // Query values are appended raw, with no URL encoding, unlike getMap.
                builder.append(key+"="+params.get(key)+"&");

                if (params.get(key)!=null){
                    paramsList.add(key+params.get(key));
                }

            }
            String paramStr = builder.toString();
            // Trims the trailing '&' only when the map has entries.
            if (params.size()>0){
                paramStr = paramStr.substring(0, paramStr.length() - 1);
            }
            // '?' is always appended, so an empty map gives a URL ending in a bare '?'.
            fullUrl = url + "?" + paramStr;
            paramsList.add("appId"+123456);
            paramsList.add("timestamp"+timestamp);
            paramsList.add("nonce"+nonce);
            String url1 = urlnew(url);
            paramsList.add("requestUrl"+url1);
            //按字母排序

            Collections.sort(paramsList);
            for (String tag2:paramsList){
                sign+=tag2;
            }
              sign=ToolsUtils.encrypt(sign);
            Log.e("TAG", "urltag=:"+fullUrl+"?"+builder.toString()+"~~sign:"+sign);

        }catch (Exception e){
            e.printStackTrace();
        }

        // ""+token turns a null token into the text "null" instead of throwing.
        Request request = new Request.Builder()
                .header("token", ""+token)
                .addHeader("appId",123456+"")
                .addHeader("timestamp",timestamp)
                .addHeader("nonce",nonce)
                .addHeader("sign",sign)
                .delete(buildRequestBody(params))
                .url(fullUrl)
                .tag(mTag)
                .build();

        // Logs the finished request, including method and URL, before it is enqueued.
        Log.e("TAG", "urltag deleMap request.toString():"+request.toString());
        request(request, callback);
    }

    /**
     * 构建表单请求体
     */
    private RequestBody buildRequestBody(Map<String, String> params) {
        // A null map yields an empty form body rather than no body.
        FormBody.Builder builder = new FormBody.Builder();
        try {
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Entries are added in the map's iteration order; the server sees them in that
                    // order, not the sorted signing order.
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.build();
    }


    /**
     * 公用方法，异步提交请求
     */
    public void request(final Request request, final BaseCallback callback) {

        // Runs synchronously on the caller's thread before enqueueing, unlike the other callbacks,
        // which go through the handler.
        callback.onRequestBefore(); //请求开始前回调


        // Enqueued asynchronously; OkHttp invokes onFailure or onResponse on its own worker
        // thread.
        mClientInstance.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network-level failures such as timeouts, refused connections or cancellation end
                // up in BaseCallback.onFailure.
                callbackFailure(request, callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {


                // isSuccessful means a 2xx status; anything else goes to onError with a null
                // exception.
                if (response.isSuccessful()) {
                    // The body is read fully into memory as a string here, on the worker thread.
                    String resultStr = response.body().string();
                    Log.e("TAG", request.tag()+"---"+resultStr);
                    // When the callback expects String, the raw text is passed through without
                    // parsing.
                    if (callback.mType == String.class) {
                        callbackSuccess(response, resultStr, callback);
                    } else {
                        try {
                            // Any other mType is parsed with a default Gson; e.g. mType =
                            // User.class yields a User instance handed to onSuccess.
                            Object o = new Gson().fromJson(resultStr, callback.mType);
                            callbackSuccess(response, o, callback);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                            // A body that does not match mType is reported as onError with the 2xx
                            // response and the parse exception.
                            callbackError(response, callback, e);
                        }
                    }
                } else {
                    callbackError(response, callback, null);
                }
            }
        });
    }

    /**
     * Each of these three helpers posts to the main looper and catches any exception thrown by the
     * callback, so a faulty handler is logged instead of escaping into the message loop.
     */
    private void callbackSuccess(final Response response, final Object obj, final BaseCallback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onSuccess(response, obj);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("TAG", "---"+e);
                }

            }
        });
    }

    private void callbackError(final Response response, final BaseCallback callback, final Exception e) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The status code is passed separately so handlers need not inspect the
                    // response themselves.
                    callback.onError(response, response.code(), e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    Log.e("TAG", "---"+e1);
                }
            }
        });
    }

    private void callbackFailure(final Request request, final BaseCallback callback, final Exception e) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Receives the original Request, since no Response exists for a transport
                    // failure.
                    callback.onFailure(request, e);

                } catch (Exception e1) {
                    e1.printStackTrace();
                    Log.e("TAG", "---"+e1);
                }
            }
        });
    }


    /**
     * Streams a URL to a file under external storage and registers it in the gallery; success
     * delivers the file's absolute path as a String.
     */
    public void downAsynFile(final String downFileName, String url, final BaseCallback callback) {
        // Built without signature headers or a tag, so the tag-based cancel methods never match
        // downloads, while cancelAll and cancelRunning() still do.
        final Request request = new Request.Builder().url(url).build();
        callback.onRequestBefore();

        mClientInstance.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackFailure(request, callback, e);

            }

            @Override
            public void onResponse(Call call, final Response response) {
                // A non-2xx status closes the response and reports onError without creating any
                // file.
                if (!response.isSuccessful()) {
                    response.close();
                    callbackError(response, callback, null);
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;

                try {
                    is = response.body().byteStream();
                    String fileName = downFileName;
                    // A null or empty name falls back to a timestamped PNG name, e.g.
                    // "IMG_20240101_120000.png" for that local time.
                    if (TextUtils.isEmpty(fileName)) {
                        Calendar calendar = Calendar.getInstance();
                        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
                        Date date = new Date(System.currentTimeMillis());
                        String time = dataFormat.format(date);
                        fileName = "IMG_" + time + ".png";
                    }

                    // 保存到外部存储下的目录
                    String fileParentPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/appdownload/";
                    // Creates the download directory on first use; an existing file with the same
                    // name is overwritten by the stream below.
                    File fileParent = new File(fileParentPath);
                    if (!fileParent.exists()) {
                        fileParent.mkdirs();
                    }
                    File file = new File(fileParent, fileName);
                    fos = new FileOutputStream(file);
                    // Copies in 2048-byte chunks until read returns -1 at end of stream.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    // Inserts a copy into MediaStore images under fileName, then the broadcast
                    // asks the media scanner to index the parent directory.
                    MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), fileName, null);
                    final Uri uri = Uri.fromFile(fileParent);
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

                    // Success is reported only after the file is fully written and registered.
                    callbackSuccess(response, file.getAbsolutePath(), callback);

                } catch (IOException e) {
                    e.printStackTrace();
                    // I/O errors while writing or registering are reported through onError with
                    // the original response.
                    callbackError(response, callback, e);
                } finally {
                    // Both streams are closed whether or not the copy succeeded; a failure while
                    // closing is only printed.
                    try {
                        if (fos != null)
                            fos.close();
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Log.d("123", "文件下载成功");

            }
        });

    }



}
