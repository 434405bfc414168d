// Stand-in for the raw-data plugin's native hook into the Agora engine: keeps the plugin that receives the engine's frames.
package io.agora.rtc.plugin.rawdata;

import java.nio.ByteBuffer;

public class MediaPreProcessing {
    private static MediaDataObserverPlugin callback;

    public static void setCallback(MediaDataObserverPlugin plugin) {
        callback = plugin;
    }

    public static void setVideoCaptureByteBuffer(ByteBuffer buffer) {
    }

    /** The plugin the engine hands its frames to, if one is set. */
    public static MediaDataObserverPlugin getCallback() {
        return callback;
    }
}
