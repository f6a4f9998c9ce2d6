package com.quavovel.com.studentapp.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rest days for leave requests: the official public holidays, and the weekdays outside the
 * student's attendance group.
 */
public class OfficialholidayUtil {

    /** The public holidays of 2026 as the State Council announced them ("yyyy-MM-dd"). */
    private static final String[] HOLIDAYS_2026 = {
            "2026-01-01", "2026-01-02", "2026-01-03",
            "2026-02-15", "2026-02-16", "2026-02-17", "2026-02-18", "2026-02-19", "2026-02-20", "2026-02-21",
            "2026-02-22", "2026-02-23",
            "2026-04-04", "2026-04-05", "2026-04-06",
            "2026-05-01", "2026-05-02", "2026-05-03", "2026-05-04", "2026-05-05",
            "2026-06-19", "2026-06-20", "2026-06-21",
            "2026-09-25", "2026-09-26", "2026-09-27",
            "2026-10-01", "2026-10-02", "2026-10-03", "2026-10-04", "2026-10-05", "2026-10-06", "2026-10-07"};

    public static List<String> getHolidayList() {
        return new ArrayList<>(Arrays.asList(HOLIDAYS_2026));
    }

    /**
     * Whether date is a rest day: a public holiday in holidays, or a weekday missing from
     * workWeekdays (the group's attendance days, 0 = Sunday … 6 = Saturday). An empty
     * workWeekdays leaves the weekdays unjudged.
     */
    public static boolean isHoliday(Date date, List<String> holidays, List<Integer> workWeekdays) {
        if (holidays.contains(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date))) {
            return true;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int weekday = c.get(Calendar.DAY_OF_WEEK) - 1;
        return !workWeekdays.isEmpty() && !workWeekdays.contains(weekday);
    }
}
