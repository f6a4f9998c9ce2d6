/*
 * Turns Date objects and epoch-millisecond strings into short display labels relative to the
 * current day. It also parses and compares date strings, counts whole months between two dates,
 * and renders second counts as clock strings. Each relative check builds a fresh "now" from the
 * device clock and compares fields read with Date's deprecated getters in the default time zone,
 * so the same input can give different labels depending on when it runs. The string-parsing
 * helpers other than LongFormatTime return null, false or 0 on unparseable text instead of
 * throwing.
 */
package com.quavovel.com.studentapp.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Description: 时间工具类
 */
public class TimeUtil {

    /**
     * 获取日期，yyyy/MM/dd格式
     */
    public static String DateformatTime(Date createAt) {
        // Today's dates show only HH:mm, other dates this year show MM/dd, and dates from other
        // years show the full yyyy/MM/dd.
        SimpleDateFormat monthAndDayFormat = new SimpleDateFormat("HH:mm");
        createAt.getTime();
        if (isThisYear(createAt)) {// 如果是今年的时间
            if (isToday(createAt)) {// 如果是当天
                return monthAndDayFormat.format(createAt);// 直接显示时间
            } else {
                return new SimpleDateFormat("MM/dd").format(createAt);
            }
        }
        return new SimpleDateFormat("yyyy/MM/dd").format(createAt);// 如果非当年时间直接显示年月日
    }

    /**
     * 消息，给的10:13，长度更长
     */
    public static String MessageDateformatTime(Date createAt) {
        // Same-day dates show only HH:mm; every other date, whether from this year or not, gets
        // the full date and time.
        SimpleDateFormat monthAndDayFormat = new SimpleDateFormat("HH:mm");
        createAt.getTime();
        if (isThisYear(createAt)) {// 如果是今年的时间
            if (isToday(createAt)) {// 如果是当天
                return monthAndDayFormat.format(createAt);// 直接显示时间
            } else {
                return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(createAt);
            }
        }
        return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(createAt);// 如果非当年时间直接显示年月日
    }

    /**
     * 获取时间
     */
    public static String LongFormatTime(String createAt) {
        // createAt must be decimal epoch milliseconds; a non-numeric string throws
        // NumberFormatException out of this method. Today's labels: 0 or 1 minute old gives "刚刚",
        // 5 minutes gives "5分钟前", and 60 minutes or more gives HH:mm.
        Date timeData = new Date();
        timeData.setTime(Long.parseLong(createAt));

        if (isThisYear(timeData)) {
            SimpleDateFormat monthAndDayFormat = new SimpleDateFormat("HH:mm");

            if (isToday(timeData)) {// 如果是当天
                // minutesAgo truncates, so 119 seconds counts as 1 minute. A future timestamp
                // gives a negative value and also lands in the "刚刚" branch.
                int miss = minutesAgo(Long.parseLong(createAt));

                if (miss < 60) {
                    if (miss <= 1) {
                        return "刚刚";
                    } else {
                        return miss + "分钟前";
                    }
                } else {
                    return monthAndDayFormat.format(timeData);// 直接显示时间
                }

            } else if (isYestYesterday(timeData)) {
                return "昨天" + " " + monthAndDayFormat.format(timeData);
            } else if (isThisWeek(timeData)) {
                // This branch is reached only for dates before yesterday. getDay numbers Sunday as
                // 0 through Saturday as 6, so every value maps to exactly one label.
                String week = null;


                if (timeData.getDay() == 1) {
                    week = "周一";
                }
                if (timeData.getDay() == 2) {
                    week = "周二";
                }
                if (timeData.getDay() == 3) {
                    week = "周三";
                }
                if (timeData.getDay() == 4) {
                    week = "周四";
                }
                if (timeData.getDay() == 5) {
                    week = "周五";
                }
                if (timeData.getDay() == 6) {
                    week = "周六";
                }
                if (timeData.getDay() == 0) {
                    week = "周日";
                }
                return week + " " + monthAndDayFormat.format(timeData);
            } else {
                return new SimpleDateFormat("MM-dd HH:mm").format(timeData);
            }
        } else {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timeData);
        }
    }

    /**
     * Returns whole minutes between the timestamp and now, truncated toward zero and negative for
     * future times.
     */
    private static int minutesAgo(long timestamp) {
        long from = timestamp;
        long now = System.currentTimeMillis();
        return (int) ((now - from) / (60 * 1000));
    }

    /**
     * Compares year, month and day of month in the default time zone; getYear counts years from
     * 1900 on both sides, so the offset cancels.
     */
    private static boolean isToday(Date createAt) {
        Date today = new Date();
        Date myCreateDate = createAt;

        return myCreateDate.getYear() == today.getYear()
                && myCreateDate.getMonth() == today.getMonth()
                && myCreateDate.getDate() == today.getDate();
    }

    /**
     * Matches the calendar day before today. Calendar.add rolls the month and year back as needed,
     * so on the first of a month it matches the last day of the previous month.
     */
    private static boolean isYestYesterday(Date createAt) {
        Calendar yesterdayCal = Calendar.getInstance();
        yesterdayCal.add(Calendar.DATE, -1);
        Date yesterday = yesterdayCal.getTime();
        Date YestDate = createAt;

        return YestDate.getYear() == yesterday.getYear()
                && YestDate.getMonth() == yesterday.getMonth()
                && YestDate.getDate() == yesterday.getDate();
    }

    /**
     * (getDay() + 6) % 7 re-indexes the week so Monday is 0 and Sunday is 6. The date must fall
     * earlier in the current Monday-to-Sunday week, in the same month, and 1 to 6 days back.
     * Example: today is a Thursday (index 3), so the Monday three days earlier (index 0) passes.
     */
    private static boolean isThisWeek(Date createAt) {
        Date today = new Date();
        Date myCreateDate = createAt;

        return myCreateDate.getYear() == today.getYear()
                && myCreateDate.getMonth() == today.getMonth()
                && (myCreateDate.getDay() + 6) % 7 < (today.getDay() + 6) % 7
                && today.getDate() - myCreateDate.getDate() > 0
                && today.getDate() - myCreateDate.getDate() < 7;
    }

    private static boolean isThisYear(Date createAt) {
        Date today = new Date();
        Date createDate = createAt;

        return createDate.getYear() == today.getYear();
    }

    /**
     * 将字符串转为日期
     */
    public static Date strToDateLong(String sdate) {
        // Parsing with a ParsePosition does not throw; text that does not start with the
        // yyyy-MM-dd HH:mm layout yields null.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dt = formatter.parse(sdate, new ParsePosition(0));
        return dt;
    }


    public static boolean isDateBefore(String date1, String date2) {

        try {

            // Both strings must match the default locale's date-time format; an unparseable string
            // prints the message and returns false.
            DateFormat df = DateFormat.getDateTimeInstance();
            return df.parse(date1).before(df.parse(date2));
        } catch (ParseException e) {

            System.out.println(e.getMessage());
        }
        return false;
    }

    /**
     * 比较两个日期
     *
     * @param pattern 日期格式
     * @param DATE1   日期 1
     * @param DATE2   日期 2
     * @return DATE1>DATE2 返回 1, DATE1<DATE2 返回 -1,DATE1=DATE2 返回 0
     */
    public static int compare_date(String pattern, String DATE1, String DATE2) {

        // A parse failure is caught and also returns 0, so 0 alone does not prove the dates are
        // equal.
        DateFormat df = new SimpleDateFormat(pattern);
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            } else {
                dt1.getTime();
                dt2.getTime();
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * 比较两个日期
     *
     * @param pattern 日期格式
     * @param DATE1   日期 1
     * @param DATE2   日期 2
     * @return DATE1>DATE2 返回 1, DATE1<DATE2 返回 -1,DATE1=DATE2 返回 0
     */
    public static int compare_date2(String pattern, String DATE1, String DATE2) {

        // Equal dates fall through to the final return 0, as do parse failures.
        DateFormat df = new SimpleDateFormat(pattern);
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }
    /**
     * 获得当前日期的字符串格式
     *
     * @param format 格式化的格式，如：HH:mm
     */
    public static String getCurrentDate(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    /**
     * 计算月份之差
     *
     * @param dayFirst  String
     * @param daySecond String
     * @return int
     */
    public static int getMonthDiff(String dayFirst, String daySecond) {
        // Counts whole months between two yyyy-MM-dd strings, in either order. A month counts only
        // once its day of month is reached: from day 31 of one month to day 15 two months later,
        // nM = 12 + 2 − 1 = 13, then 13 % 12 = 1, giving 1. Unparseable input returns 0.
        int iMonth = 0;
        int yearFirst = 1;
        int yearSecond = 1;
        int monthFirst = 1;
        int monthSecond = 1;
        int dayFirstInt = 1;
        int daySecondInt = 1;
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar d1 = Calendar.getInstance();
        Calendar d2 = Calendar.getInstance();
        try {
            d1.setTime(myFormatter.parse(dayFirst));
            d2.setTime(myFormatter.parse(daySecond));
            // The later date is swapped into d1 so that the year and month subtraction below
            // starts from the later date.
            if (d1.before(d2)) {
                Calendar tmp = d1;
                d1 = d2;
                d2 = tmp;
            }
            yearFirst = d1.get(Calendar.YEAR);
            yearSecond = d2.get(Calendar.YEAR);
            monthFirst = d1.get(Calendar.MONTH);
            monthSecond = d2.get(Calendar.MONTH);
            dayFirstInt = d1.get(Calendar.DATE);
            daySecondInt = d2.get(Calendar.DATE);
            int nY = yearFirst - yearSecond;
            // A year is borrowed when the later date's month and day have not yet reached the
            // earlier one's; for example, December day 10 to the next January day 10 gives nY = 0.
            if (monthFirst < monthSecond || (monthFirst == monthSecond && dayFirstInt < daySecondInt)) {
                nY = nY - 1;
            }
            int nM = 12 + monthFirst - monthSecond;
            if (dayFirstInt < daySecondInt) {
                nM = nM - 1;
            }
            // The modulo drops the 12 added above when the months already ran forward; months
            // across full years come from nY * 12.
            nM = nM % 12;
            iMonth = Math.abs(nY * 12 + nM);
            return iMonth;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 125 gives "02:05" and 3725 gives "01:02:05". From 360000 seconds (100 hours) up, the fixed
     * "99:59:59" is returned, and zero or negative input returns "00:00".
     */
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                //爆仓了
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Pads 0–9 to two digits; negative numbers and numbers of 10 or more are printed as they are.
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }
}
