package com.quavovel.com.studentapp.base;

import com.quavovel.com.studentapp.TestSupport;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The application Robolectric runs in tests (it takes the class named Test + the manifest's
 * application class): points the app at the server stand-in, back at its seed data, before
 * anything reads Constant's addresses; and lets views bound by ButterKnife take taps again (its
 * listeners stay shut after a tap until the main looper runs, and an earlier test's looper is gone).
 */
public class TestAPPApplication extends APPApplication {

    @Override
    public void onCreate() {
        TestSupport.startServer();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }
}
