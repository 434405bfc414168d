/*
 * A horizontal progress bar that also draws the current value as a "%" label and a small downward
 * triangle marker. Both sit at the x position the progress has reached. init insets the bar
 * horizontally and reserves room on top for the label. onDraw uses the same horizontal inset to
 * map progress onto the track width, so the two must change together. The label and marker colours
 * can be set from a colour string, and the bar's progress layers can be tinted separately.
 */
package com.baijiayun.groupclassui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.util.DisplayUtils;

public class ProgressBarWithNumber extends ProgressBar {

  protected Paint mTextPaint;
  protected Paint trianglePaint;

  // 进度条文字大小 (sp)
  private static final int TEXT_SIZE_IN_SP = 14;
  /**
   * Horizontal inset on both sides; onDraw subtracts it twice from the width to get the track
   * length.
   */
  private static final int DEFAULT_PADDING_IN_DP = 20;
  /**
   * Top inset that leaves space for the percentage text drawn above the bar.
   */
  private static final int DEFAULT_PADDING_TOP_IN_DP = 18;
  // 底部凸起的三角形半宽
  private static final int DEFAULT_TRIANGLE_HALF_WIDTH = 3;
  // 底部凸起的三角形高
  private static final int DEFAULT_TRIANGLE_HEIGHT = 3;

  public ProgressBarWithNumber(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ProgressBarWithNumber(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public ProgressBarWithNumber(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  /**
   * Pixel value of DEFAULT_PADDING_IN_DP, kept so onDraw can place the label and marker on the
   * same track the bar uses.
   */
  private int padding;
  private Path trianglePath;
  private int triangleH;
  private int triangleHalfW;

  private void init() {
    mTextPaint = new Paint();
    mTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.interactive_class_blue));
    mTextPaint.setAntiAlias(true);
    mTextPaint.setTextSize(DisplayUtils.sp2px(getContext(), TEXT_SIZE_IN_SP));
    padding = DisplayUtils.dip2px(getContext(), DEFAULT_PADDING_IN_DP);
    setPadding(padding, DisplayUtils.dip2px(getContext(), DEFAULT_PADDING_TOP_IN_DP), padding, 0);
    trianglePaint = new Paint();
    trianglePaint.setColor(ContextCompat.getColor(getContext(), R.color.interactive_class_blue));
    trianglePaint.setAntiAlias(true);
    trianglePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    triangleH = DisplayUtils.dip2px(getContext(), DEFAULT_TRIANGLE_HEIGHT);
    triangleHalfW = DisplayUtils.dip2px(getContext(), DEFAULT_TRIANGLE_HALF_WIDTH);
    trianglePath = new Path();
    setLayerType(View.LAYER_TYPE_SOFTWARE, mTextPaint);
    setLayerType(View.LAYER_TYPE_SOFTWARE, trianglePaint);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Fraction of max reached, e.g. progress 30 of max 100 gives 0.3. With a max of 0 the float
    // division yields NaN or Infinity instead of throwing.
    float radio = getProgress() * 1.0f / getMax();
    // The raw progress number is shown, so it reads as a percentage only when max is 100.
    String text = getProgress() + "%";
    float textW = mTextPaint.measureText(text);
    // Ascent is negative and descent positive, so the negated sum is a positive y. For ascent -30
    // and descent 8 it gives 22, and the text baseline is drawn at y 24.
    float baseline = (mTextPaint.descent() + mTextPaint.ascent());
    // Track x of the marker. For a width of 400 and padding of 50, the track is 300, so at 0.3 the
    // marker is 90 px in, at x 140. The text is shifted left by half its width so it centres on
    // that x.
    float progressW = ((getWidth() - padding * 2) * radio);
    // 绘制进度文字
    canvas.drawText(text, padding + progressW - textW * 0.5f, -baseline + 2f, mTextPaint);
    // 绘制倒三角形
    // 指示三角形底部 y
    float triangleY = getHeight() - triangleH;
    // The path object is reused every frame, so the previous triangle must be cleared first.
    trianglePath.reset();
    // The tip sits triangleH above the bottom edge and the base another triangleH higher, spanning
    // 2 * triangleHalfW. The triangle therefore points down at the bar.
    trianglePath.moveTo(padding + progressW, triangleY);
    trianglePath.lineTo(padding + progressW - triangleHalfW, triangleY - triangleH);
    trianglePath.lineTo(padding + progressW + triangleHalfW, triangleY - triangleH);
    trianglePath.lineTo(padding + progressW, triangleY);
    trianglePath.close();
    canvas.drawPath(trianglePath, trianglePaint);
  }

  /**
   * A null or empty string restores the default blue for both. A string Color.parseColor rejects
   * is caught and printed, and it leaves both colours as they were.
   */
  public void setDescColor(String colorValue) {
    if (TextUtils.isEmpty(colorValue)) {
      mTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.interactive_class_blue));
      trianglePaint.setColor(ContextCompat.getColor(getContext(), R.color.interactive_class_blue));

    } else {
      try {
        mTextPaint.setColor(Color.parseColor(colorValue));
        trianglePaint.setColor(Color.parseColor(colorValue));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * An empty string reloads the default drawable. Otherwise the progress and secondaryProgress
   * layers are tinted with SRC_IN, keeping their shape but taking the new colour. This needs the
   * current drawable to be a LayerDrawable with both ids, and parse errors are not caught here.
   */
  public void setProgressBarColor(String colorValue) {
    if (TextUtils.isEmpty(colorValue)) {
      setProgressDrawable(getResources().getDrawable(R.drawable.interactive_progress_bar));
    } else {
      LayerDrawable progressDrawable = (LayerDrawable) getProgressDrawable();
      Drawable progress = (progressDrawable).findDrawableByLayerId(android.R.id.progress);
      Drawable secondProgress = progressDrawable.findDrawableByLayerId(android.R.id.secondaryProgress);
      progress.setColorFilter(Color.parseColor(colorValue), PorterDuff.Mode.SRC_IN);
      secondProgress.setColorFilter(Color.parseColor(colorValue), PorterDuff.Mode.SRC_IN);
    }
  }
}
