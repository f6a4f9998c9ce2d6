package com.quavovel.com.studentapp.view.schoolcalender;

import java.util.HashSet;
import java.util.Set;

/**
 * The marks CalendarView draws, shared by the screens that fill them: the days of the shown month
 * that are normal (punched or signed in), those that are abnormal, and the selected day.
 * dayIntArray holds every possible day number of a month (1-31); the screens take a month's days
 * from it.
 */
public class DayManager {

    public static final Set<Integer> normalDays = new HashSet<>();
    public static final Set<Integer> abnormalDays = new HashSet<>();
    public static final Integer[] dayIntArray = new Integer[31];

    static {
        for (int i = 0; i < dayIntArray.length; i++) {
            dayIntArray[i] = i + 1;
        }
    }

    private static int select = -1;

    public static void addNomalDays(int day) {
        normalDays.add(day);
    }

    public static void setSelect(int day) {
        select = day;
    }

    public static int getSelect() {
        return select;
    }

    /** Forgets every mark and the selection. */
    public static void clearData() {
        normalDays.clear();
        abnormalDays.clear();
        select = -1;
    }
}
