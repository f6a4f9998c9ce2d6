package com.quavovel.com.studentapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * What the job tests share: the server stand-in, started once in this JVM on a free loopback
 * port, with the app pointed at it through the settings studentapp.server and studentapp.host.* (the
 * file hosts); a logged-in session;
 * waiting for the app's asynchronous requests.
 */
public final class TestSupport {

    /** The seeded student (stubs/server/seed.json). */
    public static final String USER = StubServer.SEED_USER;
    public static final String PASSWORD = StubServer.SEED_PASSWORD;

    private static StubServer server;

    private TestSupport() {
    }

    /**
     * Starts the server stand-in unless it runs already, and points the app and its file hosts at it; a running one
     * goes back to its seed data, so that each test starts from the same data.
     */
    public static void startServer() {
        if (server == null && System.getProperty("studentapp.server") == null) {
            server = StubServer.start(0);
            System.setProperty("studentapp.server", server.root());
            for (String host : new String[]{"files", "oss", "images", "media", "storage", "bucket", "oss-bucket", "media-oss",
                    "oss-studentapp", "share-files", "media-store", "media-campus-app", "cdn", "assets", "static", "files-campus-app",
                    "campus-portal"}) {
                System.setProperty("studentapp.host." + host, server.root() + "/");
            }
        } else if (server != null) {
            server.reset();
        }
    }

    /** Runs the main looper until condition holds (10 s at most); requests answer on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One request of a test's own set-up or check, through the app's client (HttpUtils): a form
     * (post) or, with json, a JSON body (postJson); waits for and returns the reply ("" when it
     * failed).
     */
    public static String post(String url, java.util.Map<String, ?> body, boolean json) {
        String[] reply = {null};
        com.quavovel.com.studentapp.utils.BaseCallback<String> keep = new com.quavovel.com.studentapp.utils.BaseCallback<String>() {
            @Override public void onRequestBefore() { }
            @Override public void onFailure(okhttp3.Request request, Exception e) { reply[0] = ""; }
            @Override public void onSuccess(okhttp3.Response response, String s) { reply[0] = s; }
            @Override public void onError(okhttp3.Response response, int errorCode, Exception e) { reply[0] = ""; }
        };
        com.quavovel.com.studentapp.utils.HttpUtils http = com.quavovel.com.studentapp.utils.HttpUtils.getinstance(org.robolectric.RuntimeEnvironment.getApplication());
        if (json) {
            http.postJson(url, body, keep);
        } else {
            java.util.Map<String, String> form = new java.util.HashMap<>();
            body.forEach((k, v) -> form.put(k, String.valueOf(v)));
            http.post(url, form, keep);
        }
        waitFor(() -> reply[0] != null);
        return reply[0];
    }

    /**
     * No request of the app's client (HttpUtils) is queued or in flight, and what their answers
     * posted to the main thread has run: the screen has heard every answer it asked for.
     */
    public static boolean answered() {
        try {
            java.lang.reflect.Field instance = com.quavovel.com.studentapp.utils.HttpUtils.class.getDeclaredField("mOkHttpUtilsInstance");
            java.lang.reflect.Field client = com.quavovel.com.studentapp.utils.HttpUtils.class.getDeclaredField("mClientInstance");
            instance.setAccessible(true);
            client.setAccessible(true);
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(instance.get(null))).dispatcher();
            if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) return false;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /**
     * View id of screen a once it stands in the layout: while the screen's own request is in
     * flight, its loading view (StatusLayoutManager) takes the content's place.
     */
    public static <T extends android.view.View> T shown(android.app.Activity a, int id) {
        waitFor(() -> a.findViewById(id) != null);
        return a.findViewById(id);
    }

    /**
     * Starts from the seed data and logs the seeded student in through the login screen (account,
     * password, agreement, submit); waits for the session.
     */
    public static void login(Context context) {
        startServer();
        org.robolectric.android.controller.ActivityController<com.quavovel.com.studentapp.activity.login.LoginActivity> login =
                org.robolectric.Robolectric.buildActivity(com.quavovel.com.studentapp.activity.login.LoginActivity.class).setup();
        android.app.Activity screen = login.get();
        ((android.widget.EditText) screen.findViewById(R.id.et_name)).setText(USER);
        ((android.widget.EditText) screen.findViewById(R.id.et_passWord)).setText(PASSWORD);
        ((android.widget.CheckBox) screen.findViewById(R.id.cb_isGreen)).setChecked(true);
        screen.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> !"".equals(SharedPreferencesUtils.getParam(context, "userId", "")));
        login.destroy();
        forgetLastTap();
    }

    /** Lets the next tap pass the app's 1 s repeated-tap check (ToolsUtils.isFastClick, wall clock). */
    public static void forgetLastTap() {
        try {
            java.lang.reflect.Field last = com.quavovel.com.studentapp.utils.ToolsUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
