/*
 * Runtime permissions through a builder: with() keeps the Activity or Fragment, permissions() and
 * addRequestCode() fill in the request, and request() asks the system only for the permissions not
 * yet granted. The host must pass its own onRequestPermissionsResult on to the static method of
 * the same name. That method folds the grant results into one verdict. It then finds, by
 * reflection over the host class's declared methods, each method whose annotation carries the
 * request code.
 */
package com.quavovel.com.studentapp.utils.permissiongen;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: request(), then the result reaches onRequestPermissionsResult, which calls
 * the caller's method marked @PermissionSuccess or @PermissionFail with the same request code.
 * Permissions that are already granted call the success method at once.
 */
public class PermissionGen {

    private final Object target;
    /**
     * Empty by default, so request() without permissions() finds nothing denied and calls the
     * success method at once.
     */
    private String[] permissions = new String[0];
    private int requestCode;

    private PermissionGen(Object target) {
        this.target = target;
    }

    public static PermissionGen with(Activity activity) {
        return new PermissionGen(activity);
    }

    public static PermissionGen with(Fragment fragment) {
        return new PermissionGen(fragment);
    }

    public PermissionGen permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionGen addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void request() {
        // For a Fragment, the permission check runs against its host activity.
        Activity activity = target instanceof Fragment ? ((Fragment) target).getActivity() : (Activity) target;
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // Permissions already granted are not asked for again: with CAMERA granted and LOCATION
        // not, only LOCATION goes to the system, and the success or fail method waits for the
        // result. A Fragment target asks through the Fragment, so the result comes back to the
        // Fragment's own callback.
        if (denied.isEmpty()) {
            invoke(target, PermissionSuccess.class, requestCode);
        } else if (target instanceof Fragment) {
            ((Fragment) target).requestPermissions(denied.toArray(new String[0]), requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        result(activity, requestCode, grantResults);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        result(fragment, requestCode, grantResults);
    }

    private static void result(Object target, int requestCode, int[] grantResults) {
        // An empty grantResults counts as refused, and one denied entry among several turns the
        // whole request into a failure.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        invoke(target, granted ? PermissionSuccess.class : PermissionFail.class, requestCode);
    }

    private static void invoke(Object target, Class<? extends Annotation> type, int requestCode) {
        // Only methods declared on the host's own class are searched, private ones included. Each
        // one whose code matches is called with no arguments, and an exception it throws is
        // printed and swallowed.
        for (Method method : target.getClass().getDeclaredMethods()) {
            Annotation annotation = method.getAnnotation(type);
            if (annotation == null) {
                continue;
            }
            // The annotation found is of the type asked for, so the cast matches it.
            int code = annotation instanceof PermissionSuccess
                    ? ((PermissionSuccess) annotation).requestCode() : ((PermissionFail) annotation).requestCode();
            if (code == requestCode) {
                try {
                    method.setAccessible(true);
                    method.invoke(target);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
