/*
 * Converts dp and sp values to pixels from the display density, reads the screen size through the
 * application context, and looks up the status bar height by reflection on the platform's internal
 * dimension resources.
 */
package com.quavovel.com.studentapp.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.quavovel.com.studentapp.base.APPApplication;

import java.lang.reflect.Field;

public class Utils {

	public static float dp2px(Resources resources, float dp) {
		final float scale = resources.getDisplayMetrics().density;
		// The added 0.5 makes a later int cast round instead of truncate; the float itself keeps
		// the offset, so 10 dp at density 2 returns 20.5.
		return dp * scale + 0.5f;
	}

	public static float sp2px(Resources resources, float sp) {
		final float scale = resources.getDisplayMetrics().scaledDensity;
		// scaledDensity also includes the user's font-size preference, so the result can differ
		// from dp2px for the same number.
		return sp * scale;
	}
	public static int dp2px(float dp) {
		// The int cast truncates, and there is no 0.5 offset as in the Resources overload.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, APPApplication.getContext().getResources().getDisplayMetrics());
	}


	/**
	 * 获取屏幕宽度
	 */
	public static int getScreenWidth() {
		DisplayMetrics dm = APPApplication.getContext().getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	/**
	 * 获取屏幕高度
	 */
	public static int getScreenHeight() {
		DisplayMetrics dm = APPApplication.getContext().getResources().getDisplayMetrics();
		return dm.heightPixels;
	}


	public static int calcStatusBarHeight(Context context) {
		try {
			// Reads the status_bar_height id from the internal R$dimen class. Any reflection or
			// lookup failure prints the stack trace and returns -1, so callers must be ready for
			// -1.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			return context.getResources().getDimensionPixelSize(x);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return -1;
	}
}
