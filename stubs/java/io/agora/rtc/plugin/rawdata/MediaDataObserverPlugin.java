// Stand-in for the raw-data plugin of Agora's samples: keeps the engine's last captured and rendered
// pictures and writes the one asked for as a PNG snapshot (at once, or when it first arrives).
package io.agora.rtc.plugin.rawdata;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MediaDataObserverPlugin {
    private static final MediaDataObserverPlugin INSTANCE = new MediaDataObserverPlugin();

    public final ByteBuffer byteBufferCapture = ByteBuffer.allocateDirect(1920 * 1080 * 3 / 2);
    private final Map<Integer, String> snapshots = new ConcurrentHashMap<>();
    private final Map<Integer, Bitmap> frames = new ConcurrentHashMap<>();

    public static MediaDataObserverPlugin the() {
        return INSTANCE;
    }

    public void addVideoObserver(MediaDataVideoObserver observer) {
    }

    public void removeVideoObserver(MediaDataVideoObserver observer) {
    }

    public void removeAllBuffer() {
        snapshots.clear();
        frames.clear();
    }

    public void saveCaptureVideoSnapshot(String path) {
        saveRenderVideoSnapshot(path, 0);
    }

    public void saveRenderVideoSnapshot(String path, int uid) {
        snapshots.put(uid, path);
        if (frames.containsKey(uid)) onVideoFrame(uid, frames.get(uid));
    }

    /** A picture of the local camera (uid 0) or of a remote user, as the engine has it. */
    public void onVideoFrame(int uid, Bitmap frame) {
        frames.put(uid, frame);
        String path = snapshots.remove(uid);
        if (path == null) return;
        try (FileOutputStream out = new FileOutputStream(path)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
