/*
 * Turns named periods such as today, this week, this quarter or last month into "yyyy-MM-dd" start
 * and end strings, and converts between date strings and millisecond timestamps. It also opens the
 * platform date picker limited to a window around today, and checks dates against today or a
 * 240-day horizon. Range results are returned as a two-item list and also pushed to an optional
 * listener with code 100. Most of the extra public methods only forward to these core ones.
 */
package com.fendenix.yaohs.tools;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;

import com.fendenix.yaohs.base.listener.OnAppListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.picker.listener.DateSelectListener;

public abstract class DateUtils {

    /**
     * An unmatched timeType leaves both strings empty, yet the list still holds two items and the
     * listener is still called. A null timeType throws NullPointerException at the switch.
     */
    public static ArrayList getDateRange(String timeType, OnAppListener.OnViewChangeListener listener) {
        //用于获取日期格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        //用于设置日期
        Calendar cal = Calendar.getInstance(Locale.CHINESE);
        // With Monday as the first day, setting DAY_OF_WEEK to SUNDAY below moves forward to the
        // end of the same week rather than back to the Sunday before it.
        cal.setFirstDayOfWeek(Calendar.MONDAY);//将每周第一天设为星期一，默认是星期天  

        int mYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get 1 to 12 for the quarter test below.
        int mMonth = cal.get(Calendar.MONTH) + 1;

        String firstDayStr = "";//开始时间
        String lastDayStr = "";//结束时间

        switch (timeType) {
            case "今日":
                firstDayStr = sdf.format(cal.getTime());
                lastDayStr = sdf.format(cal.getTime());
                break;
            case "本周":
                cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                firstDayStr = sdf.format(cal.getTime());//获取本周一的日期
                cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                lastDayStr = sdf.format(cal.getTime());//获取本周日的日期
                break;
            case "本月":
                cal.set(Calendar.DAY_OF_MONTH, 1); //把日期设置为本月第1天
                firstDayStr = sdf.format(cal.getTime());//获取本月第一天的日期
                cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));//获取本月最后一天
                lastDayStr = sdf.format(cal.getTime());//获取本月最后一天的日期
                break;
            case "本季":
                // Quarter bounds are built as literal strings, not with the Calendar. For example,
                // month 5 falls in the second branch and gives "-04-01" through "-06-30".
                if (mMonth <= 3) {
                    firstDayStr = mYear + "-01-01";
                    lastDayStr = mYear + "-03-31";
                } else if (mMonth <= 6) {
                    firstDayStr = mYear + "-04-01";
                    lastDayStr = mYear + "-06-30";
                } else if (mMonth <= 9) {
                    firstDayStr = mYear + "-07-01";
                    lastDayStr = mYear + "-09-30";
                } else {
                    firstDayStr = mYear + "-10-01";
                    lastDayStr = mYear + "-12-31";
                }

                break;
            case "本年":
                firstDayStr = mYear + "-01-01";
                lastDayStr = mYear + "-12-31";
                break;
            case "昨日":
                cal.add(Calendar.DATE, -1);
                firstDayStr = sdf.format(cal.getTime());
                lastDayStr = sdf.format(cal.getTime());
                break;
            case "上周":
                //获取上周一的日期
                cal.add(Calendar.WEEK_OF_YEAR, -1);//把日期设置为上周
                cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                firstDayStr = sdf.format(cal.getTime());//获取上周一的日期
                //获取上周日的日期
                cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                lastDayStr = sdf.format(cal.getTime());//获取上周日的日期
                break;
            case "上月":
                //获取上月第一天
                cal.set(Calendar.DAY_OF_MONTH, 1); //把日期设置为当月第一天
                // Day 1 is set before stepping back a month. Starting from the 31st, the date
                // becomes the 1st of this month, then the 1st of the previous month, so the
                // first-day string needs no further adjustment.
                cal.add(Calendar.MONTH, -1); //把日期设置为当月第一天，并且月份往前挪一位
                firstDayStr = sdf.format(cal.getTime());
                //获取上月最后一天
                cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));//获取上月最后一天
                lastDayStr = sdf.format(cal.getTime());
                break;
        }

        // Index 0 holds the start and index 1 the end. Both are inclusive dates with no time part.
        ArrayList<String> scheduleDate = new ArrayList<>();
        scheduleDate.add(firstDayStr);
        scheduleDate.add(lastDayStr);

        if (listener != null) {
            listener.onCallback(100, firstDayStr, lastDayStr);
        }
        return scheduleDate;
    }

    /**
     * 获取时间格式（年月日）
     *
     * @return 返回日期格式
     */
    public static String toDateOnly(String time) {
        if (TextUtils.isEmpty(time))
            return "";
        Date date;
        // Only the day is read, so "yyyy-MM-dd" with or without a time part gives that day.
        // parseTime falls back to the current time on a parse failure, so unparseable input yields
        // today's date.
        date = new Date(parseTime(time, "yyyy-MM-dd"));//将时间戳转换成时间
        return formatTime(date.getTime(), "yyyy-MM-dd");
    }

    /**
     * 显示时间
     *
     * @param timestamp 时间戳，单位：毫秒
     * @param template  显示时间的格式模版
     * @return 格式化后的时间字符串
     */
    public static String formatTime(long timestamp, String template) {
        Date date = new Date(timestamp);
        // Uses the device's default locale and time zone. A new formatter is built on each call,
        // so no formatter is shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat(template);
        return sdf.format(date);
    }

    /**
     * 将日期字符串转换为时间戳
     *
     * @param date     日期字符串
     * @param template 日期模版字符串
     * @return 返回时间戳
     */
    public static long parseTime(String date, String template) {
        // On a parse failure the exception is swallowed and the Date created just above keeps the
        // current time.
        SimpleDateFormat time = new SimpleDateFormat(template);
        Date format = new Date();
        try {
            format = time.parse(date);
        } catch (ParseException e) {
        }
        long timeStamp = format.getTime();
        return timeStamp;
    }

    //-------选择日期
    public static void showDatePicker(Context mContext, OnAppListener.OnViewChangeListener listener) {
        Calendar startCalendar = Calendar.getInstance();
        // The picker spans five years back to ten years ahead of the current moment.
        startCalendar.add(Calendar.YEAR, -5);//返回值:先减5年
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.YEAR, 10); //返回值:后加10年
        showPicker(mContext, startCalendar, endCalendar, new DayPickListener(listener));
    }

    /**
     * 日期筛选-月份为单位
     * isCycle (wheel wrap-around) has no counterpart in the platform picker.
     */
    public static void showDatePickerWithType(Context mContext, boolean isCycle, OnAppListener.OnViewChangeListener listener) {
        Calendar startCalendar = Calendar.getInstance();
        // The month-based picker allows ten years in each direction. The isCycle argument is not
        // passed on.
        startCalendar.add(Calendar.YEAR, -10);//返回值:先减10年
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.YEAR, 10); //返回值:后加10年
        showPicker(mContext, startCalendar, endCalendar, new MonthPickListener(listener));
    }

    /**
     * Shows the date picker at today, limited to start..end; the chosen day goes to listener.
     */
    private static void showPicker(Context context, Calendar start, Calendar end, DateSelectListener listener) {
        Calendar now = Calendar.getInstance();
        // DatePickerDialog reports a zero-based month, which Calendar.set takes unchanged. The
        // chosen day is set to midnight with milliseconds cleared, so the listener gets the start
        // of that day.
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar chosen = Calendar.getInstance();
            chosen.set(year, month, dayOfMonth, 0, 0, 0);
            chosen.set(Calendar.MILLISECOND, 0);
            listener.onDateSelected(chosen.getTime());
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // The min and max dates come from the two Calendars passed in. The dialog opens at today,
        // which lies inside both windows set by the callers.
        dialog.getDatePicker().setMinDate(start.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        dialog.show();
    }

    /**
     * The aliases below only forward: the picker ones go to the day or month picker, and the rest
     * to getDateRange, toDateOnly, formatTime or parseTime.
     */
    public static void showPicker(Context context, OnAppListener.OnViewChangeListener listener) {
        showDatePicker(context, listener);
    }

    public static void requestAction(Context context, boolean isCycle, OnAppListener.OnViewChangeListener listener) {
        showDatePickerWithType(context, isCycle, listener);
    }

    public static ArrayList getTimeRange(String timeType, OnAppListener.OnViewChangeListener listener) {
        return getDateRange(timeType, listener);
    }

    public static ArrayList showDateRange(String timeType, OnAppListener.OnViewChangeListener listener) {
        return getDateRange(timeType, listener);
    }

    public static ArrayList selectDate(String timeType, OnAppListener.OnViewChangeListener listener) {
        return getDateRange(timeType, listener);
    }

    public static String formatDate(String time) {
        return toDateOnly(time);
    }

    public static String formatDate(long timestamp, String template) {
        return formatTime(timestamp, template);
    }

    public static long parseDate(String date, String template) {
        return parseTime(date, template);
    }

    public static long parseToMillis(String date, String template) {
        return parseTime(date, template);
    }

    /** Whether the "yyyy-MM-dd" date is before today; empty or unreadable dates are not. */
    public static boolean isExpired(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return false;
        }
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd").parse(dateStr);
            Calendar today = Calendar.getInstance();
            // The time fields are cleared so the comparison is against midnight today. A date
            // equal to today is therefore not expired, and only earlier days are.
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            return d != null && d.getTime() < today.getTimeInMillis();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isNearExpiry(String dateStr) {
        return isWithin240Days(dateStr);
    }

    // 判断日期是否早于当前时间加240天
    public static boolean isWithin240Days(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return false;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = sdf.parse(dateStr);
            // The factor 1000L makes the product a long: 240*24*60*60 is 20,736,000, which still
            // fits an int, and then times 1000L gives 20,736,000,000 ms. Dates already in the past
            // also count as within the window.
            return d.getTime() < System.currentTimeMillis() + 240 * 24 * 60 * 60 * 1000L;
        } catch (Exception e) {
            return false;
        }
    }

    public static String formatTime(String time) {
        return toDateOnly(time);
    }
}
