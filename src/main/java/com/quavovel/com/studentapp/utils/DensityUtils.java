/*
 * Converts dp to whole pixels by multiplying by screen density and rounding positive values to
 * nearest.
 */
package com.quavovel.com.studentapp.utils;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
