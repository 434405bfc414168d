package com.nj.baijiayun.downloader.util;

import java.util.Locale;

public class FormatUtils {

    /**
     * A byte count in the largest unit that keeps it at 1 or more: "512B", "1.5KB", "2.0MB", "1.2GB".
     */
    public static String formatSize(long bytes) {
        // Below 1024 the count is shown whole, with no decimal.
        if (bytes < 1024) return bytes + "B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        // Starts at -1 so the first division lands on KB: 1536 gives "1.5KB". Above that, TB is
        // the largest unit.
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
