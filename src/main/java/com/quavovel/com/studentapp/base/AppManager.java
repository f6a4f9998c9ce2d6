package com.quavovel.com.studentapp.base;

import android.app.Activity;

import com.quavovel.com.studentapp.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of running activities: BaseActivity adds each one on create and removes it on destroy.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Whether MainActivity is running. */
    public boolean isMain() {
        for (Activity activity : activities) {
            if (activity instanceof MainActivity && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every running activity of the given class. */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
