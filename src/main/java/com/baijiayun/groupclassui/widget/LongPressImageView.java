/*
 * An image view that turns touch gestures into three callbacks on one listener: long press, end of
 * long press, and tap. Every touch event is fed to a GestureDetectorCompat that reports into the
 * inner LongPressGesture, which forwards long presses and taps and raises a shared isLongPressed
 * flag. onTouchEvent reads and clears that flag when the gesture finishes, so each reported long
 * press is followed by one cancel callback.
 */
package com.baijiayun.groupclassui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.GestureDetectorCompat;

public class LongPressImageView extends AppCompatImageView {

  /**
   * Null until setOnLongPressListener is called; every callback checks for null, so events with no
   * listener are dropped.
   */
  private OnLongPressListener onLongPressListener;
  private GestureDetectorCompat gestureDetectorCompat;
  private LongPressGesture longPressGesture;


  public interface OnLongPressListener {
    void onLongPress(View view);

    void onCancelLongPress(View view);

    void onClick(View view);
  }

  public LongPressImageView(Context context) {
    this(context, null);
  }

  public LongPressImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LongPressImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    longPressGesture = new LongPressGesture();
    // onTouchEvent passes every event through this detector. The click listener set next makes the
    // view clickable, so super.onTouchEvent returns true on ACTION_DOWN and the rest of the
    // gesture keeps reaching this view.
    gestureDetectorCompat = new GestureDetectorCompat(getContext(), longPressGesture);
    // 空点击监听，使视图可点击
    this.setOnClickListener(v -> {

    });
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    gestureDetectorCompat.onTouchEvent(event);
    // The cancel callback fires on ACTION_UP or ACTION_CANCEL, whatever the visibility, so the
    // long-press state always ends with the gesture.
    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
      // Only a long press that was reported gets a cancel. The flag is cleared before the
      // callback, so the next gesture starts clean.
      if (longPressGesture.isLongPressed) {
        longPressGesture.isLongPressed = false;
        if (onLongPressListener != null) {
          onLongPressListener.onCancelLongPress(this);
        }
      }
    }
    // For this clickable view the base result is true, which keeps later events of the gesture
    // coming.
    return super.onTouchEvent(event);
  }

  /**
   * Bridges detector callbacks to the outer listener; isLongPressed is the only state it shares
   * with the outer onTouchEvent.
   */
  class LongPressGesture extends GestureDetector.SimpleOnGestureListener {

    boolean isLongPressed;

    @Override
    public void onLongPress(MotionEvent e) {
      super.onLongPress(e);
      if (onLongPressListener != null) {
        onLongPressListener.onLongPress(LongPressImageView.this);
      }
      // Set even when there is no listener, so onTouchEvent still resets it at the end of the
      // gesture.
      isLongPressed = true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
      if (onLongPressListener != null) {
        onLongPressListener.onClick(LongPressImageView.this);
      }
      return true;
    }
  }

  public void setOnLongPressListener(OnLongPressListener onLongPressListener) {
    this.onLongPressListener = onLongPressListener;
  }

}
