package com.quavovel.com.studentapp.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quavovel.com.studentapp.TestSupport;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.TimerUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Small shared steps of the account tests. */
final class AccountSupport {
    private AccountSupport() {
    }

    static String pref(String key) {
        return (String) SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), key, "");
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /**
     * Taps a view as a user would, after a pause, and runs the main looper: several screens drop
     * taps that come within 1 s of the last one (ToolsUtils.isFastClick, wall clock; the pause is
     * stood for by forgetting the last tap), and ButterKnife's click
     * listeners ignore further taps (in this and later tests) until the main looper has run
     * their re-enabling message.
     */
    static void click(Activity a, int id) {
        TestSupport.forgetLastTap();
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The most recently started activity, or null. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * TimerUtil is one for the whole JVM: a countdown started in an earlier test never ends once
     * that test's looper is gone, and would block sending codes here. Starts with none running.
     */
    static void resetCountdown() {
        try {
            TimerUtil timer = TimerUtil.I();
            java.lang.reflect.Field running = TimerUtil.class.getDeclaredField("myCountDownTimer");
            running.setAccessible(true);
            running.set(timer, null);
            timer.isType = true;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the 100 s SMS-code countdown (TimerUtil, one for the app) run out, so the next screen may send a code. */
    static void finishCountdown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(101));
    }
}
