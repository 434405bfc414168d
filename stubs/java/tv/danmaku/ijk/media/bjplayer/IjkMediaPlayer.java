// Stand-in for the ijkplayer fork (native, not served): the player, on the clock at the set speed.
package tv.danmaku.ijk.media.bjplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the ijkplayer fork's native player, which can't load on a JVM. It decodes nothing:
 * prepareAsync reads the file (local or http) on a worker thread and takes the duration and picture
 * size from its MP4 header (mvhd, tkhd); the position then runs on the clock at the set speed, and
 * the end of the file completes or loops. Events arrive on the thread that created the player, as
 * ijk's do. A missing local file throws from setDataSource; an unreadable stream reports
 * MEDIA_ERROR_IJK_PLAYER.
 */
public class IjkMediaPlayer implements IMediaPlayer {

    private final Handler handler;
    private String path;
    private boolean prepared;
    private boolean playing;
    private boolean renderingStarted;
    private boolean looping;
    private float speed = 1f;
    private long duration;
    private int videoWidth;
    private int videoHeight;
    private long bytes;
    /** Position at clockStart; the clock runs from there while playing. */
    private long basePosition;
    private long clockStart;
    private Thread prepareThread;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;

    private final Runnable endOfStream = this::onEndOfStream;

    public IjkMediaPlayer() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    @Override
    public void setDataSource(String path) throws IOException {
        if (!path.contains("://") && !new File(path).isFile()) {
            throw new FileNotFoundException(path);
        }
        this.path = path;
    }

    @Override
    public void prepareAsync() {
        final String source = path;
        prepareThread = new Thread(() -> {
            try {
                byte[] data = read(source);
                handler.post(() -> onRead(source, data));
            } catch (IOException e) {
                handler.post(() -> {
                    if (source.equals(path) && onErrorListener != null) {
                        onErrorListener.onError(this, MEDIA_ERROR_IJK_PLAYER, 0);
                    }
                });
            }
        }, "IjkMediaPlayer-prepare");
        prepareThread.start();
    }

    private static byte[] read(String source) throws IOException {
        InputStream in;
        if (source.startsWith("http://") || source.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            in = connection.getInputStream();
        } else {
            in = new FileInputStream(source.startsWith("file://") ? source.substring(7) : source);
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private void onRead(String source, byte[] data) {
        if (!source.equals(path)) {
            return;
        }
        long[] header = Mp4Header.parse(data);
        if (header == null) {
            if (onErrorListener != null) {
                onErrorListener.onError(this, MEDIA_ERROR_IJK_PLAYER, 0);
            }
            return;
        }
        duration = header[0];
        videoWidth = (int) header[1];
        videoHeight = (int) header[2];
        bytes = data.length;
        prepared = true;
        // ijk starts playing as soon as it is prepared; the app pauses it in onPrepared if it wants.
        basePosition = 0;
        setPlaying(true);
        // The whole file counts as buffered at once, because it was read in full before this
        // point; ijk instead reports the percentage as its buffer fills.
        if (onBufferingUpdateListener != null) {
            onBufferingUpdateListener.onBufferingUpdate(this, 100);
        }
        if (onVideoSizeChangedListener != null && videoWidth > 0) {
            onVideoSizeChangedListener.onVideoSizeChanged(this, videoWidth, videoHeight, 1, 1);
        }
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(this);
        }
    }

    private void setPlaying(boolean play) {
        basePosition = getCurrentPosition();
        clockStart = SystemClock.uptimeMillis();
        playing = play;
        handler.removeCallbacks(endOfStream);
        if (play) {
            handler.postDelayed(endOfStream, (long) Math.ceil((duration - basePosition) / speed));
        }
    }

    private void onEndOfStream() {
        if (looping) {
            basePosition = 0;
            setPlaying(true);
            return;
        }
        basePosition = duration;
        playing = false;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    @Override
    public void start() {
        if (!prepared) {
            return;
        }
        if (getCurrentPosition() >= duration) {
            basePosition = 0;
        }
        setPlaying(true);
        if (!renderingStarted) {
            renderingStarted = true;
            if (onInfoListener != null) {
                onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        }
    }

    @Override
    public void pause() {
        if (prepared) {
            setPlaying(false);
        }
    }

    @Override
    public void stop() {
        if (prepared) {
            setPlaying(false);
        }
        prepared = false;
    }

    @Override
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        path = null;
        prepared = false;
        playing = false;
        renderingStarted = false;
        duration = 0;
        basePosition = 0;
        videoWidth = 0;
        videoHeight = 0;
    }

    @Override
    public void release() {
        reset();
        onPreparedListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onSeekCompleteListener = null;
        onVideoSizeChangedListener = null;
        onBufferingUpdateListener = null;
    }

    @Override
    public void seekTo(long msec) {
        if (!prepared) {
            return;
        }
        basePosition = Math.max(0, Math.min(msec, duration));
        clockStart = SystemClock.uptimeMillis();
        setPlaying(playing);
        handler.post(() -> {
            if (onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete(this);
            }
        });
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) {
            return basePosition;
        }
        long position = basePosition + (long) ((SystemClock.uptimeMillis() - clockStart) * speed);
        return Math.min(position, duration);
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    public void setSpeed(float speed) {
        boolean wasPlaying = playing;
        basePosition = getCurrentPosition();
        clockStart = SystemClock.uptimeMillis();
        this.speed = speed;
        if (wasPlaying) {
            setPlaying(true);
        }
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    /**
     * The volume is ignored in this stub, unlike ijk, which applies it to its native audio output.
     */
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
    }

    /**
     * Nothing is drawn in this stub; ijk renders decoded frames to the given surface.
     */
    @Override
    public void setSurface(Surface surface) {
    }

    /**
     * The holder is ignored here, unlike ijk, which renders to the holder's surface.
     */
    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void setAudioStreamType(int streamType) {
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    /**
     * This method and getVideoSarDen always return 1, a square-pixel ratio, where ijk reports the
     * stream's own sample aspect ratio.
     */
    @Override
    public int getVideoSarNum() {
        return 1;
    }

    @Override
    public int getVideoSarDen() {
        return 1;
    }

    /** 0: no decoder runs in this stand-in. */
    public int getVideoDecoder() {
        return 0;
    }

    /**
     * The output and decode frame rates are always 0 in this stub, while ijk reports the rates it
     * measures.
     */
    public float getVideoOutputFramesPerSecond() {
        return 0;
    }

    public float getVideoDecodeFramesPerSecond() {
        return 0;
    }

    /** Everything is read at prepare, so the rest of the file counts as cached. */
    public long getVideoCachedDuration() {
        return duration - getCurrentPosition();
    }

    public long getAudioCachedDuration() {
        return getVideoCachedDuration();
    }

    public long getVideoCachedBytes() {
        return duration == 0 ? 0 : bytes * getVideoCachedDuration() / duration;
    }

    /**
     * Always 0 here; ijk reports the bytes of audio it has cached.
     */
    public long getAudioCachedBytes() {
        return 0;
    }

    /**
     * Always 0 here, since nothing streams after prepare; ijk reports its measured network read
     * speed.
     */
    public long getTcpSpeed() {
        return 0;
    }

    public long getBitRate() {
        return duration == 0 ? 0 : bytes * 8 * 1000 / duration;
    }

    public long getSeekLoadDuration() {
        return 0;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }
}
