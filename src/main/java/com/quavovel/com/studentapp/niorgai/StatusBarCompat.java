/*
 * Colours the window's status bar on API 21 and newer. It sets both scrims of the collapsing
 * layout to the same colour on every version, so the bar and the collapsed header match.
 */
package com.quavovel.com.studentapp.niorgai;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Status bar colouring for screens with a collapsing header: the status bar and the collapsed
 * header take statusColor.
 */
public class StatusBarCompat {

    public static void setStatusBarColorForCollapsingToolbar(Activity activity, AppBarLayout appBarLayout,
                                                             CollapsingToolbarLayout collapsingToolbarLayout,
                                                             Toolbar toolbar, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag is cleared and the system-bar drawing flag added because the
            // window only paints setStatusBarColor with these two flags in that state.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusColor);
        }
        // These calls sit outside the version check, so the collapsed header is tinted even where
        // the window colour cannot be set.
        collapsingToolbarLayout.setStatusBarScrimColor(statusColor);
        collapsingToolbarLayout.setContentScrimColor(statusColor);
    }
}
