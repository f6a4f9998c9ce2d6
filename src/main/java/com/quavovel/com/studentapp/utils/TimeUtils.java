/*
 * Provides a second set of date helpers with different label choices. It converts "h:m:s" strings
 * to seconds and seconds back to HH:mm:ss, builds relative labels for messages and shares, parses
 * and compares date strings, counts whole days between two Dates, and formats the previous month.
 * As in TimeUtil, "now" is read from the device clock on every call, and Date's deprecated getters
 * read fields in the default time zone.
 */
package com.quavovel.com.studentapp.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    /**
     * 计算秒数
     */
    public static long formatTurnSecond(String miss) {
        // Expects exactly two colons. For example, "01:02:05" yields 3600 + 120 + 5 = 3725. With
        // fewer colons, substring throws StringIndexOutOfBoundsException, and non-numeric parts
        // throw NumberFormatException.
        int minute = Integer.parseInt(miss.substring(0, miss.indexOf(":"))) * 60 * 60
                + Integer.parseInt(miss.substring(miss.indexOf(":") + 1, miss.indexOf(":", miss.indexOf(":") + 1))) * 60
                + Integer.parseInt(miss.substring(miss.indexOf(":", miss.indexOf(":") + 1) + 1, miss.length()));
        return minute;

    }

    /**
     * 获取时间表
     *
     * @param miss 秒
     */
    public static String FormatMiss(int miss) {
        // Each part is padded to two digits, but hours are not capped: 3725 gives "01:02:05" and
        // 360000 gives "100:00:00".
        String hh = miss / 3600 > 9 ? miss / 3600 + "" : "0" + miss / 3600;
        String mm = (miss % 3600) / 60 > 9 ? (miss % 3600) / 60 + "" : "0" + (miss % 3600) / 60;
        String ss = (miss % 3600) % 60 > 9 ? (miss % 3600) % 60 + "" : "0" + (miss % 3600) % 60;

        return hh + ":" + mm + ":" + ss;
    }

    /**
     * 获取日期，yyyy/MM/dd格式
     */
    public static String DateformatTime(Date createAt) {
        SimpleDateFormat monthAndDayFormat = new SimpleDateFormat("HH:mm");
        createAt.getTime();
        if (isThisYear(createAt)) {// 如果是今年的时间
            if (isToday(createAt)) {// 如果是当天
                return monthAndDayFormat.format(createAt);// 直接显示时间
            } else {
                // Unlike TimeUtil.DateformatTime, every date that is not today shows the full
                // yyyy/MM/dd.
                return new SimpleDateFormat("yyyy/MM/dd").format(createAt);
            }
        }
        return new SimpleDateFormat("yyyy/MM/dd").format(createAt);// 如果非当年时间直接显示年月日
    }

    /**
     * 消息，给的10:13，长度更长
     */
    public static String MessageDateformatTime(Date createAt) {
        SimpleDateFormat monthAndDayFormat = new SimpleDateFormat("HH:mm");
        if (isThisYear(createAt)) {// 如果是今年的时间
            if (isToday(createAt)) {// 如果是当天
                return monthAndDayFormat.format(createAt);// 直接显示时间
            } else {
                // Other days this year show only MM/dd; other years show yyyy/MM/dd, with no time
                // in either case.
                return new SimpleDateFormat("MM/dd").format(createAt);
            }
        }
        return new SimpleDateFormat("yyyy/MM/dd").format(createAt);// 如果非当年时间直接显示年月日
    }

    /**
     * 分享时间显示
     */
    public static String ShareDateformatTime(Date createAt) {
        // Today shows HH:mm, yesterday shows the fixed "昨天" with no time, earlier days this year
        // show MM/dd, and other years show the full date and time.
        SimpleDateFormat monthAndDayFormat = new SimpleDateFormat("HH:mm");
        createAt.getTime();
        if (isThisYear(createAt)) {// 如果是今年的时间
            if (isToday(createAt)) {// 如果是当天
                return monthAndDayFormat.format(createAt);// 直接显示时间
            } else if (isYestYesterday(createAt)) {
                return "昨天";
            } else {
                return new SimpleDateFormat("MM/dd").format(createAt);
            }
        }
        return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(createAt);// 如果非当年时间直接显示年月日时间
    }

    private static int minutesAgo(long timestamp) {
        long from = timestamp;
        long now = System.currentTimeMillis();
        return (int) ((now - from) / (60 * 1000));
    }

    private static boolean isToday(Date createAt) {
        Date today = new Date();
        Date myCreateDate = createAt;

        return myCreateDate.getYear() == today.getYear()
                && myCreateDate.getMonth() == today.getMonth()
                && myCreateDate.getDate() == today.getDate();
    }

    /**
     * getYear counts from 1900, so 1900 is added back before comparing with Calendar.YEAR; months
     * are 0-based on both sides.
     */
    private static boolean isYestYesterday(Date createAt) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        Date YestDate = createAt;

        return YestDate.getYear() + 1900 == yesterday.get(Calendar.YEAR)
                && YestDate.getMonth() == yesterday.get(Calendar.MONTH)
                && YestDate.getDate() == yesterday.get(Calendar.DAY_OF_MONTH);
    }

    private static boolean isThisWeek(Date createAt) {
        Date today = new Date();
        Date myCreateDate = createAt;

        return myCreateDate.getYear() == today.getYear()
                && myCreateDate.getMonth() == today.getMonth()
                && today.getDay() - myCreateDate.getDay() < today.getDay()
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
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Returns null when the text does not start with the yyyy-MM-dd HH:mm layout.
        Date dt = formatter.parse(sdate, new ParsePosition(0));
        return dt;
    }


    public static boolean isDateBefore(String date1, String date2) {

        try {

            DateFormat df = DateFormat.getDateTimeInstance();
            // Both strings must match the default locale's date-time format; an unparseable string
            // prints the message and returns false.
            return df.parse(date1).before(df.parse(date2));
        } catch (ParseException e) {

            System.out.println(e.getMessage());
        }
        return false;
    }

    /**
     * 比较两个日期
     * @param pattern 日期格式
     * @param DATE1 日期 1
     * @param DATE2 日期 2
     * @return DATE1>DATE2 返回 1, DATE1<DATE2 返回 -1,DATE1=DATE2 返回 0
     */
    public static int compare_date(String pattern , String DATE1, String DATE2) {

        // A parse failure is caught and also returns 0.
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
     * 获取相隔天数
     */
    public static int differentDaysByMillisecond(Date date1, Date date2) {

        // The millisecond difference is divided by 86,400,000 and truncated, so 47 hours gives 1,
        // and a date2 earlier than date1 gives a negative count.
        int days = (int) ((date2.getTime() - date1.getTime()) / (1000 * 60 * 60 * 24));
        return days;

    }


    /**
     * 获得当前日期的字符串格式
     * @param format 格式化的格式，如：HH:mm
     */
    public static String getCurrentDate(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    /**
     * 获取上一个月
     */
    public static String getLastDate() {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月");// 设置日期格式
        Calendar c = Calendar.getInstance();
        //上月，-1
        c.setTime(new Date());
        // Calendar.add rolls January back into December of the previous year before formatting as
        // year and month.
        c.add(Calendar.MONTH, -1);
        return sdf1.format(c.getTime());
    }
}
