/*
 * Loads a subtitle file and pushes the cues that match the playback time to a listener. Decoding
 * and time lookups run as messages on a private HandlerThread, while listener calls are posted to
 * the main thread. setSource picks a decoder and queues a decode. Playing-time events from the
 * player queue time updates, which are dropped until a decode has set loaded and whenever
 * suspended is set. release stops both handlers and the thread.
 */
package app.player.subtitle;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.subtitle.OnCubChangeListener;
import com.baijiayun.videoplayer.subtitle.Subtitle;
import com.baijiayun.videoplayer.subtitle.SubtitleDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

public class SubtitleEngine {
  public OnCubChangeListener listener;
  public Handler handler;
  public Handler mainHandler;
  public String subtitlePath;
  public String extension = "vtt";
  public SubtitleDecoder decoder;
  public AtomicBoolean loaded = new AtomicBoolean(false);
  public AtomicBoolean suspended = new AtomicBoolean(false);
  public Subtitle subtitle = null;
  public IBJYVideoPlayer player;

  public HandlerThread handlerThread;

  public SubtitleEngine(IBJYVideoPlayer player) {

    this.player = player;
    addPlayerListeners();
    startThread();
    mainHandler = new Handler(Looper.getMainLooper());
  }

  private void clearCues() {
    listener.onCubChange(null);
  }

  public void setSource(String mediaUri) {

    // 未传入或者和之间的相同的文件 拒绝加载字幕
    if (TextUtils.isEmpty(mediaUri) || mediaUri.equals(subtitlePath)) {
      return;
    }
    // The extension is the text after the last dot, so "a/b.vtt" gives "vtt". A path with no dot,
    // or with only a leading dot, gives "" and is rejected.
    int index = mediaUri.lastIndexOf(".");
    String newExtension = index > 0 ? mediaUri.substring(index + 1) : "";
    if (!this.extension.equals(newExtension)) {
      // 只加载与解码器格式相同的字幕
      return;
    }
    // Cleared before the decode is queued, so time updates stop until the new subtitle is ready.
    this.loaded.set(false);
    this.subtitlePath = mediaUri;
    this.decoder = SubtitleDecoderFactory.createDecoder(extension);
    requestDecode();
  }

  public final void startThread() {
    handlerThread = new HandlerThread("SubtitleEngine");
    handlerThread.start();
    // handleMessage runs on this thread, so decoding and the file or network reads stay off the
    // main thread.
    handler = new Handler(handlerThread.getLooper(), this::handleMessage);
  }

  public void release() {
    player = null;
    listener = null;
    // Clearing both handlers before quitting discards any queued decode or pending cue delivery.
    handler.removeCallbacksAndMessages(null);
    mainHandler.removeCallbacksAndMessages(null);
    handlerThread.quit();
  }

  public final void requestDecode() {
    // Drops any decode still waiting, so repeated calls leave just one queued.
    this.handler.removeMessages(0);
    this.handler.sendEmptyMessage(0);
  }

  private static final int MSG_REQUEST_DECODE = 0;
  private static final int MSG_UPDATE_CURRENTTIME = 1;

  private boolean handleMessage(Message msg) {

    switch (msg.what) {
      case MSG_REQUEST_DECODE:
        if (decoder != null) {
          try {
            InputStream stream;

            if (this.subtitlePath.startsWith("http://") || this.subtitlePath.startsWith("https://")) {
              stream = new URL(this.subtitlePath).openStream();
            } else {
              stream = new FileInputStream(new File(subtitlePath));
            }
            this.subtitle = decoder.decode(stream);
            this.loaded.set(true);
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
        break;
      case MSG_UPDATE_CURRENTTIME:
        if (!loaded.get() || suspended.get()) {
          return false;
        }

        // The position is scaled by one million into microseconds, so 5 becomes 5,000,000.
        long currentTimeUs = msg.arg1 * 1000L * 1000;
        if (this.listener != null) {
          // Past the end of the last cue, the listener gets null to clear the display; otherwise
          // it gets the cues at that time.
          if (currentTimeUs > subtitle.getLastCueEndTime()) {
            mainHandler.post(this::clearCues);
          } else {
            mainHandler.post(() -> this.notifyCues(currentTimeUs));
          }
        }
        break;
      default:
        break;
    }
    return false;
  }

  private void notifyCues(long currentTimeUs) {
    this.listener.onCubChange(this.subtitle.getCues(currentTimeUs));
  }

  public final void addPlayerListeners() {

    player.addOnPlayerStatusChangeListener(playerStatus -> {
      switch (playerStatus) {
        case STATE_PLAYBACK_COMPLETED:
          break;
        case STATE_STARTED:
          break;
        case STATE_PAUSED:
          break;
        case STATE_ERROR:
          break;
      }
    });
    player.addOnSeekCompleteListener(this::onSeekComplete);

    player.addOnPlayingTimeChangeListener(this::postTimeChange);
  }

  private void onSeekComplete() {

  }

  private void postTimeChange(int position, int duration) {
    // Removes an earlier position that has not been handled yet, so only the newest one is
    // processed when the thread falls behind.
    this.handler.removeMessages(MSG_UPDATE_CURRENTTIME);
    Message message = this.handler.obtainMessage();
    message.what = MSG_UPDATE_CURRENTTIME;
    message.arg1 = position;
    this.handler.sendMessage(message);
  }

  public void setListener(OnCubChangeListener listener) {
    this.listener = listener;
  }

  /**
   * While this is true, time updates are discarded on the worker thread, but decoding still
   * proceeds.
   */
  public void setSuspended(boolean suspended) {

    this.suspended.set(suspended);
  }
}
