// Stand-in for the vendor's file logger (not served): writes files/bjy_log/bjy.log.
package com.baijiayun.log;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the vendor's file logger (not served): between start and stop, each line goes to
 * files/bjy_log/bjy.log with its time, level and class.
 */
public class BJFileLog {

    private static Writer writer;

    public static synchronized void start(Context context) {
        if (writer != null) {
            return;
        }
        File dir = new File(context.getFilesDir(), "bjy_log");
        dir.mkdirs();
        try {
            writer = new FileWriter(new File(dir, "bjy.log"), true);
        } catch (IOException e) {
            writer = null;
        }
    }

    public static synchronized void stop() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
            }
            writer = null;
        }
    }

    public static void d(Class<?> source, String message) {
        write("D", source, message);
    }

    public static void e(Class<?> source, String message) {
        write("E", source, message);
    }

    private static synchronized void write(String level, Class<?> source, String message) {
        if (writer == null) {
            return;
        }
        try {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            writer.write(time + " " + level + "/" + source.getSimpleName() + ": " + message + "\n");
            writer.flush();
        } catch (IOException ignored) {
        }
    }
}
