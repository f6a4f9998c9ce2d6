package com.luck.picture.lib.tools;

/**
 * Stand-in for PictureSelector 2.x's date helper.
 */
public class DateUtils {

    /** A length in milliseconds as "mm:ss". */
    public static String timeParse(long duration) {
        long seconds = Math.round(duration / 1000.0);
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }
}
