package com.baijiayun.playback;

import android.os.Looper;

import com.baijiayun.BJYPlayerSDK;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.function.BooleanSupplier;

import stub.server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The recorded class on the stand-in server, and waiting for the room's background work.
 */
public final class PlaybackTestSupport {
    /**
     * CLASS_ID and TOKEN must match the recorded class the server serves.
     */
    public static final long CLASS_ID = 2026121401L;
    public static final String TOKEN = "pb-token-2026121401";

    private PlaybackTestSupport() {
    }

    /** Starts the SDK and the stand-in server, which points the video platform's hosts at itself. */
    public static ApiServer server() {
        // The SDK is built before the server starts. Every call repeats both steps.
        new BJYPlayerSDK.Builder(RuntimeEnvironment.getApplication()).build();
        return ApiServer.start();
    }

    /**
     * Fetches a path from the server into a file, creating its folders first. It calls server()
     * itself, so no earlier setup is needed.
     */
    public static File download(String path, File to) throws IOException {
        to.getParentFile().mkdirs();
        try (InputStream in = new URL(server().url(path)).openStream(); FileOutputStream out = new FileOutputStream(to)) {
            in.transferTo(out);
        }
        return to;
    }

    /** Runs the main looper until the condition holds, for at most thirty seconds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        idleUntil(condition, "");
    }

    public static void idleUntil(BooleanSupplier condition, Object state) throws InterruptedException {
        // The deadline uses wall-clock time. Each pass runs the main looper's pending work, then
        // sleeps 20 ms so background threads can move on.
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        // The state's toString is called only here, at timeout.
        throw new AssertionError("timed out: " + state);
    }
}
