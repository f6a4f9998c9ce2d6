package com.quavovel.com.studentapp.base;

import com.quavovel.com.studentapp.TestSupport;

import java.lang.reflect.Field;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;

/**
 * The application Robolectric runs in tests (it takes the class named Test + the manifest's
 * application class): points the app at the server stand-in, back at its seed data, before
 * anything reads Constant's addresses; lets views bound by ButterKnife take taps again (its
 * listeners stay shut after a tap until the main looper runs, and an earlier test's looper is gone)
 * and by the app's own repeated-tap check (ToolsUtils.isFastClick, on the wall clock);
 * and gives each test a new EventBus and an empty AppManager, so that an earlier test's screens,
 * still registered, neither take its events nor count as open.
 */
public class TestAPPApplication extends APPApplication {

    @Override
    public void onCreate() {
        TestSupport.startServer();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field screens = AppManager.class.getDeclaredField("activities");
            screens.setAccessible(true);
            ((List<?>) screens.get(AppManager.getAppManager())).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        TestSupport.forgetLastTap();
        super.onCreate();
    }
}
