package com.nj.baijiayun.basic.widget;

import java.util.Locale;

public class TimeFormatUtil {

    /** A remaining time as "HH:mm:ss", with whole days before it: 90061000 ms gives "1天01:01:01". */
    public static String formatCountDown(long millis) {
        // Negative times show as zero; partial seconds are dropped.
        long seconds = Math.max(0, millis / 1000);
        long days = seconds / 86400;
        String time = String.format(Locale.US, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? days + "天" + time : time;
    }
}
