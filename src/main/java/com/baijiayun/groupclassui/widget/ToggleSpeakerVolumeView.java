/*
 * A pill-shaped volume bar for the voice-call audio stream. It shows the stream level as a filled
 * portion and lets the user change it by dragging or with the volume keys. init reads max and
 * current from AudioManager, and from then on current is the shared state. onDraw renders it,
 * touch moves set it and write it to the stream, and key presses step it together with the stream.
 * Only touch changes are reported to the listener.
 */
package com.baijiayun.groupclassui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.AudioManager;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;

public class ToggleSpeakerVolumeView extends View {

  /**
   * All three stay 0 when no AudioManager is available.
   */
  private int max;
  private int min;
  private int current;
  private Paint paint;

  // 填充矩形唯一即可
  private RectF rect;

  private AudioManager mAudioManager;

  @ColorInt
  private int bgColor;
  @ColorInt
  private int curColor;

  private OnTouchSpeakVolumeChangeListener listener;

  public ToggleSpeakerVolumeView(Context context) {
    this(context, null);
  }

  public ToggleSpeakerVolumeView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ToggleSpeakerVolumeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public ToggleSpeakerVolumeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  private void init() {
    setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    bgColor = ContextCompat.getColor(getContext(), R.color.interactive_class_half_black);
    curColor = ContextCompat.getColor(getContext(), R.color.interactive_class_blue);

    mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    if (mAudioManager != null) {
      max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
      min = 0;
      // Read once here; later changes to the stream made elsewhere are not reflected until this
      // view sets current again.
      current = mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
    }

    rect = new RectF();
    // Left and top stay 0; onDraw only moves right and bottom.
    rect.top = 0;
    rect.left = 0;

    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int width = getWidth();
    int height = getHeight();
    rect.right = width;
    rect.bottom = height;
    paint.setColor(bgColor);
    // A corner radius of half the height turns the full-width background into a pill.
    canvas.drawRoundRect(rect, height / 2, height / 2, paint);
    // The fill width is proportional to the level. For max 7, current 3 and a width of 140, the
    // fill ends at 60.
    rect.right = (float) current / (float) max * (float) width;
    paint.setColor(curColor);
    canvas.drawRoundRect(rect, height / 2, height / 2, paint);
    // Between the limits, a square rect from height/2 to the fill end covers the rounded right
    // cap, so the fill ends flat at the level. At min or max the rounded ends remain.
    if (current > min && current < max) {
      canvas.drawRect(height / 2, 0, rect.right, height, paint);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (null == mAudioManager)
      return super.onKeyDown(keyCode, event);
    switch (keyCode) {
      case KeyEvent.KEYCODE_VOLUME_DOWN:
        mAudioManager.adjustStreamVolume(
          AudioManager.STREAM_VOICE_CALL,
          AudioManager.ADJUST_LOWER,
          0);
        // current is stepped by one to mirror the stream adjustment rather than read back from the
        // stream.
        current--;
        invalidate();
        // Returning true consumes the key, so the default key handling does not also run.
        return true;
      case KeyEvent.KEYCODE_VOLUME_UP:
        mAudioManager.adjustStreamVolume(
          AudioManager.STREAM_VOICE_CALL,
          AudioManager.ADJUST_RAISE,
          0);
        current++;
        invalidate();
        return true;
      default:
        return super.onKeyDown(keyCode, event);
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Only ACTION_MOVE changes the level; a plain tap does nothing. Every event returns true so
    // the gesture keeps arriving.
    if (event.getAction() == MotionEvent.ACTION_MOVE) {
      float x = event.getX();
      // For a width of 200, max 7 and x 130, the result is 4.55, truncated to 4. Drags beyond
      // either edge are bounded to min..max on the next line.
      int touchedLevel = (int) (x / getWidth() * max);
      int level = Math.max(min, Math.min(max, touchedLevel));
      // With an unchanged level there is no redraw, stream write or callback, so the listener
      // hears only real changes.
      if (current == level)
        return true;
      current = level;
      invalidate();
      // Flags 0 sets the stream volume without showing the system volume UI.
      if (mAudioManager != null) mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, current, 0);
      if(listener != null) listener.onVolumeChange(current, min, max);
    }
    return true;
  }

  public void setListener(OnTouchSpeakVolumeChangeListener listener) {
    this.listener = listener;
  }


  @FunctionalInterface
  public interface OnTouchSpeakVolumeChangeListener {

    void onVolumeChange(int current, int min, int max);

  }


}
