/*
 * Writes debug messages to the java.util.logging logger "SAEngine", but only while debugEnabled is
 * set; it defaults to the SDK's develop-mode flag.
 */
package app.mockserver;

import com.baijiayun.BJYPlayerSDK;

import java.util.logging.Logger;

public class SignalLog {
    public static boolean debugEnabled = BJYPlayerSDK.IS_DEVELOP_MODE;

    public static Logger getLogger() {
        return Logger.getLogger("SAEngine");
    }

    public static void log(String msg) {
        if (debugEnabled) {
            getLogger().info(msg == null ? "" : msg);
        }
    }
}
