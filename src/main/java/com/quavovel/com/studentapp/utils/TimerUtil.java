/*
 * Keeps one process-wide countdown that posts its remaining seconds as CommonBean events through
 * EventBusUtils and flips isType while it runs. setTime starts a countdown only when none is
 * active, and onFinish drops the reference so the next setTime can start a new one.
 */
package com.quavovel.com.studentapp.utils;

import android.os.CountDownTimer;

import com.quavovel.com.studentapp.bean.CommonBean;

public class TimerUtil {
    private MyCountDownTimer myCountDownTimer;

    private static TimerUtil instance;
    private static final Object LOCK = new Object();
    /**
     * Holds false while ticks are arriving, and true before the first tick and after the finish;
     * volatile so other threads see the latest value.
     */
    public volatile boolean isType = true;

    /**
     * The instance is created lazily under LOCK, so concurrent first calls share one instance.
     */
    public static TimerUtil I() {
        synchronized (LOCK) {
            if (instance == null)  {
                instance = new TimerUtil();
            }
        }
        return instance;
    }

    /**
     * time is the total length and time1 the tick interval, both in milliseconds as CountDownTimer
     * expects. Calls made while a countdown is running are ignored.
     */
    public void setTime(long time, long time1) {
        if (myCountDownTimer == null) {
            myCountDownTimer = new MyCountDownTimer(time, time1);
            myCountDownTimer.start();
        }
    }

    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            try {
                isType = false;
                CommonBean commonBean = new CommonBean();
                commonBean.setCbString("倒计时开始");
                // Remaining milliseconds are divided by 1000 and truncated, so 59,500 ms shows as
                // 59.
                commonBean.setContent(l/1000 + "s 后");
                EventBusUtils.post(commonBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFinish() {
            try {
                isType = true;
                CommonBean commonBean = new CommonBean();
                commonBean.setCbString("倒计时结束");
                commonBean.setContent("获取验证码");
                EventBusUtils.post(commonBean);
                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                }
                // Clearing the field is what allows setTime to start a fresh countdown.
                myCountDownTimer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onDestroy() {
    }





}
