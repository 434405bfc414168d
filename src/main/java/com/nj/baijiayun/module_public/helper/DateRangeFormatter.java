/*
 * Formats a pair of Unix timestamps given in seconds into a Chinese date range string "start -
 * end". formatDateRangeWithTime picks a pattern for each end and shortens it when both ends fall
 * in the same year or on the same day. It converts the timestamps through toCalendar and
 * formatTimestamp, which both multiply seconds by 1000. formatDateRange shows "--" for an empty
 * result, and formatDateRangeCompact swaps the Chinese date markers for slashes.
 */
package com.nj.baijiayun.module_public.helper;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateRangeFormatter {

    public static String formatDateRange(long startTime, long endTime) {
        String dateRange = formatDateRangeWithTime(startTime, endTime, true);
        return TextUtils.isEmpty(dateRange) ? "--" : dateRange;
    }


    public static int getYear(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }

    public static int getMonth(Calendar calendar) {
        // Calendar.MONTH is zero-based, so January yields 1.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static String formatDateRangeCompact(long startTime, long endTime, boolean show_time, boolean compactFormat) {
        String dateRange = formatDateRangeWithTime(startTime, endTime, show_time);
        // The swap only runs when a year marker is present, turning "yyyy年MM月dd日" into
        // "yyyy/MM/dd". Same-year ranges use patterns without 年, so they keep their 月 and 日
        // markers.
        if (compactFormat && dateRange.contains("年")) {
            dateRange = dateRange.replace("年", "/").replace("月", "/").replace("日", "");
        }
        return dateRange;
    }

    public static String formatDateRangeWithTime(long startTime, long endTime, boolean show_time) {
        // Equal or zero timestamps yield "", which formatDateRange shows as "--".
        if (startTime == endTime || startTime == 0 || endTime == 0) {
            return "";
        }
        String startFormat, endFormat;
        String SHOW_DETAIL_DATE_TIME = "yyyy年MM月dd日HH:mm";
        if (show_time) {
            startFormat = SHOW_DETAIL_DATE_TIME;
        } else {
            startFormat = "yyyy年MM月dd日";
        }
        endFormat = startFormat;
        Calendar startDate = DateRangeFormatter.toCalendar(startTime);
        Calendar endDate = DateRangeFormatter.toCalendar(endTime);
        // Within one year the show_time choice is replaced. The same day gives "MM月dd日HH:mm -
        // HH:mm" in the current year, or full date-time then time in another year. Different days
        // give "MM月dd日 - MM月dd日" with no time.
        if (DateRangeFormatter.getYear(startDate) == DateRangeFormatter.getYear(endDate)) {
            boolean thisYear = DateRangeFormatter.getYear(startDate) == DateRangeFormatter.getYear(Calendar.getInstance());
            // Comparing DAY_OF_YEAR alone is enough because the years already match here.
            boolean thisDay = startDate.get(Calendar.DAY_OF_YEAR) == endDate.get(Calendar.DAY_OF_YEAR);
            if (thisDay) {
                endFormat = thisDay ? "HH:mm" : "MM月dd日HH:mm";
                if (thisYear) {
                    startFormat = "MM月dd日HH:mm";
                } else {
                    startFormat = SHOW_DETAIL_DATE_TIME;
                }
            } else {
                startFormat = "MM月dd日";
                endFormat = "MM月dd日";
            }

        }

        return formatTimestamp(startTime, startFormat) + " - " + formatTimestamp(endTime, endFormat);
    }

    private static String formatTimestamp(long timestamp, String format) {
        SimpleDateFormat timeFormat = new SimpleDateFormat(format);
        // Timestamps are in seconds, and SimpleDateFormat uses the default time zone and locale.
        return timeFormat.format(new Date(timestamp * 1000));
    }

    private static Calendar toCalendar(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp * 1000);
        return calendar;
    }
}
