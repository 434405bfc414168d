/*
 * A bar chart with one vertical bar per data value. Each bar has its label under a horizontal axis
 * line and its value shown above as a whole-number percentage. A count text sits at the left end
 * of the line and a rate text at the right. The setters only store values; onLayout turns them
 * into AnswererBarEntry geometry, so they must be set before layout runs. onLayout builds one
 * entry per data value, and onDraw indexes the labels with the same index. onDraw animates growth:
 * each frame raises every bar by BAR_GROWTH_STEP pixels and reschedules itself every DELAY ms
 * until the tallest bar reaches its final top.
 */
package com.baijiayun.groupclassui.widget.barchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.baijiayun.livecore.utils.LPLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AnswererBarChart extends View {

  /**
   * Pixels each bar rises per frame.
   */
  public static final int BAR_GROWTH_STEP = 15;
  /**
   * Milliseconds between animation frames.
   */
  public static final int DELAY = 10;

  /**
   * Becomes true in onDraw once the tallest bar reaches its final top, which stops further frames.
   */
  private boolean canStop;

  private String mCountString = "";
  private String mRateString = "";
  private String[] mHorizontalAxis;
  private List<String> mSelectedAxis;

  private Paint mBarPaint;
  private Paint mXAxisPaint;
  private Paint mXAxisLabelPaint;
  private Paint mXAxisSelectedLabelPaint;
  private Paint mYAxisValuePaint;

  private float[] mDataList;
  /**
   * Data value mapped to the full plot height; with 100, a value of 50 fills half of it.
   */
  private float mMax = 100;
  /**
   * How far the axis line extends past the first and last bar centres, as a fraction of half a
   * step on each side. setRatio caps it at 1.
   */
  private float mRatio = 0.7f;

  private List<AnswererBarEntry> mBars = new ArrayList<>();

  /**
   * Gradient stops spread evenly from each bar's bottom-left corner to its top-right corner.
   */
  private int[] mColors = {0xFF1795FF, 0xFF1795FF, 0xFF1795FF, 0xFF1795FF, 0xFF63B8FF, 0xFFFFFFFF};

  private Rect mTextRect;
  private Rect mValueRect;
  private Rect mCountRect;
  private Rect mRateRect;

  private RectF mBarRectF;
  private RectF mClipRectF;

  private int mBarWidth;
  private int mGap;
  /**
   * Half the bar width. It is used both as the corner radius and as the offset from a bar's left
   * edge to its centre.
   */
  private int mRadius;
  /**
   * Horizontal distance between neighbouring bars, set in onLayout.
   */
  private int mStep;

  public AnswererBarChart(Context context) {
    this(context, null);
  }

  public AnswererBarChart(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AnswererBarChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {

    mXAxisLabelPaint = new Paint();
    mXAxisLabelPaint.setColor(0xFFFFFFFF);
    mXAxisLabelPaint.setAntiAlias(true);
    mXAxisLabelPaint.setTextSize(dip2px(context, 11));
    mXAxisLabelPaint.setTextAlign(Paint.Align.CENTER);

    mXAxisSelectedLabelPaint = new Paint();
    mXAxisSelectedLabelPaint.setAntiAlias(true);
    mXAxisSelectedLabelPaint.setTextSize(dip2px(context, 11));
    mXAxisSelectedLabelPaint.setColor(0xFF00FF00);
    mXAxisSelectedLabelPaint.setTextAlign(Paint.Align.CENTER);

    mYAxisValuePaint = new Paint();
    mYAxisValuePaint.setColor(0xFFFFFFFF);
    mYAxisValuePaint.setAntiAlias(true);
    mYAxisValuePaint.setTextSize(dip2px(context, 9));
    mYAxisValuePaint.setTextAlign(Paint.Align.CENTER);

    mBarPaint = new Paint();
    mBarPaint.setColor(mColors[1]);
    mBarPaint.setAntiAlias(true);

    mXAxisPaint = new Paint();
    mXAxisPaint.setColor(0xFFFFFFFF);
    mXAxisPaint.setAntiAlias(true);
    mXAxisPaint.setStrokeWidth(2f);

    mTextRect = new Rect();
    mValueRect = new Rect();
    mCountRect = new Rect();
    mRateRect = new Rect();

    mBarRectF = new RectF();
    mClipRectF = new RectF();

    mBarWidth = dip2px(context, 10);
    mGap = dip2px(context, 4);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Nothing is drawn until onLayout has built bars.
    if (mBars == null || mBars.size() == 0)
      return;
    LPLogger.d("canStop:" + canStop);
    // Reset every frame; only the tallest bar reaching its top sets it again.
    canStop = false;
    AnswererBarEntry firstBar = mBars.get(0);
    int firstLeft = firstBar.getLeft() + mRadius;
    int firstBottom = firstBar.getBottom();
    AnswererBarEntry lastBar = mBars.get(mBars.size() - 1);
    int lastRight = lastBar.getRight() - mRadius;
    int lastBottom = lastBar.getBottom();
    canvas.drawLine(
      firstLeft - mStep * 0.5f * mRatio,
      (float) firstBottom,
      lastRight + mStep * 0.5f * mRatio,
      (float) lastBottom,
      mXAxisPaint
    );

    Paint.FontMetrics fontMetrics = mXAxisLabelPaint.getFontMetrics();
    // Baseline that centres the labels vertically on the axis line. For ascent -30 and descent 8,
    // it is 38 / 2 - 8 = 11 below the line, so the text spans 19 above and 19 below.
    float baseLine = firstBottom + Math.abs(fontMetrics.ascent - fontMetrics.descent) / 2 - Math.abs(fontMetrics.descent);

    // 绘制人数
    float leftTextX = firstLeft - mGap - mCountRect.width() * 0.5f - mStep * 0.5f * mRatio;
    // 绘制比例
    float rightTextX = lastRight + mGap + mRateRect.width() * 0.5f + mStep * 0.5f * mRatio;
    // Each end text is centre-aligned, half its width plus mGap beyond the extended line end.
    canvas.drawText(mCountString, leftTextX, baseLine, mXAxisLabelPaint);
    canvas.drawText(mRateString, rightTextX, baseLine, mXAxisLabelPaint);

    // Loops over the data length and indexes mBars and mHorizontalAxis with the same index.
    for (int index = 0, size = mDataList.length; index < size; index++) {
      AnswererBarEntry bar = mBars.get(index);
      String axis = mHorizontalAxis[index];

      float xAxisCenterX = bar.getLeft() + mRadius;
      float xAxisY = bar.getBottom() + mGap + mTextRect.height();
      if (mSelectedAxis == null || mSelectedAxis.size() == 0 || !mSelectedAxis.contains(axis)) {
        canvas.drawText(axis, xAxisCenterX, xAxisY, mXAxisLabelPaint);
      } else {
        canvas.drawText(axis, xAxisCenterX, xAxisY, mXAxisSelectedLabelPaint);
      }

      // 绘制bar
      bar.setCurrentTop(bar.getCurrentTop() - BAR_GROWTH_STEP);
      // For a bottom of 300 and a top of 200, currentTop goes 285, 270 and so on; the seventh
      // frame gives 195, which is snapped to 200.
      if (bar.getCurrentTop() <= bar.getTop()) {
        bar.setCurrentTop(bar.getTop());
        // All bars share one bottom, so the bar with the smallest top is the tallest and finishes
        // last. Only it ends the animation.
        if (bar.getCurrentTop() == getMaxDataTop(mBars)) {
          canStop = true;
        }
      }
      // The drawn rect extends mRadius below the bottom and is clipped at the bottom, so only the
      // top corners appear rounded.
      mBarRectF.set(bar.getLeft(), bar.getCurrentTop(), bar.getRight(), bar.getBottom() + mRadius);
      mClipRectF.set(bar.getLeft(), bar.getCurrentTop(), bar.getRight(), bar.getBottom());

      // The value label sits just above currentTop, so it rises with the bar; only the integer
      // part is shown.
      canvas.drawText(String.valueOf((int) bar.getValue()).concat("%"),
        xAxisCenterX, bar.getCurrentTop() - mGap, mYAxisValuePaint);

      // A new gradient is built each frame over the bar's final rect, so the colours stay fixed
      // while the bar grows into them.
      LinearGradient linearGradient = new LinearGradient(
        bar.getLeft(), bar.getBottom(), bar.getRight(), bar.getTop(), mColors, null, Shader.TileMode.CLAMP);
      mBarPaint.setShader(linearGradient);
      canvas.save();
      canvas.clipRect(mClipRectF);
      canvas.drawRoundRect(mBarRectF, mRadius, mRadius, mBarPaint);
      canvas.restore();
    }
    if (!canStop) {
      postInvalidateDelayed(DELAY);
    }
  }

  /**
   * Returns the smallest top, which is the tallest bar because y grows downward. The list must not
   * be empty.
   */
  private int getMaxDataTop(List<AnswererBarEntry> bars) {
    int top = bars.get(0).getTop();
    for (AnswererBarEntry bar : bars) {
      if (top > bar.getTop()) {
        top = bar.getTop();
      }
    }
    return top;
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Cleared first, so without labels onDraw finds no bars and draws nothing.
    mBars.clear();
    if (mHorizontalAxis == null || mHorizontalAxis.length == 0) {
      return;
    }
    // The first label's height is used as the label-row height for every bar.
    mXAxisLabelPaint.getTextBounds(mHorizontalAxis[0], 0, mHorizontalAxis[0].length(), mTextRect);
    mYAxisValuePaint.getTextBounds(mHorizontalAxis[0], 0, mHorizontalAxis[0].length(), mValueRect);
    mXAxisLabelPaint.getTextBounds(mCountString, 0, mCountString.length(), mCountRect);
    mXAxisLabelPaint.getTextBounds(mRateString, 0, mRateString.length(), mRateRect);
    // Width left for bars after the count and rate texts and one gap beside each.
    int totalWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight()
      - (mCountRect.width() + mRateRect.width() + 2 * mGap);
    int totalHeight = getMeasuredHeight() - getPaddingBottom() - getPaddingTop();
    // For a total width of 300 and 5 values, each step is 60. An empty data list makes this
    // integer division throw.
    mStep = totalWidth / (mDataList.length);
    mRadius = mBarWidth / 2;
    // The first bar is centred in the first step, to the right of the count text and gap.
    int currentLeft = getPaddingLeft() + mStep / 2 - mRadius + mCountRect.width() + mGap;
    // Plot height after reserving two text rows and two gaps, one row for the labels below and one
    // for the values above.
    float yAxis = totalHeight - mTextRect.height() * 2 - mGap * 2;
    // For a plot height of 200 and mMax 100, each unit is 2 px.
    float scale = yAxis / mMax;
    for (float yValue : mDataList) {
      AnswererBarEntry bar = new AnswererBarEntry();
      bar.setValue(yValue);
      bar.setTransformedValue(bar.getValue() * scale);
      bar.setLeft(currentLeft);
      // A value of 40 gives 80 px, so the top is 80 px above the shared bottom computed next.
      bar.setTop((int) (getPaddingTop() + yAxis - bar.getTransformedValue() + mTextRect.height() + mGap));
      bar.setRight(bar.getLeft() + mBarWidth);
      bar.setBottom((int) (getPaddingTop() + yAxis + mTextRect.height() + mGap));
      // Each bar starts with zero height; onDraw grows it up to top.
      bar.setCurrentTop(bar.getBottom());
      mBars.add(bar);
      currentLeft += mStep;
    }
  }

  private static int dip2px(Context context, float dipValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    // Adding 0.5 before truncating rounds to the nearest pixel for positive values.
    return (int) (dipValue * scale + 0.5f);
  }

  public void setCountString(String countString) {
    mCountString = countString;
  }

  public void setDataList(float[] dataList) {
    mDataList = dataList;
  }

  public void setHorizontalAxis(String[] horizontalAxis) {
    mHorizontalAxis = horizontalAxis;
  }

  public void setMax(float max) {
    mMax = max;
  }

  public void setRateString(String rateString) {
    mRateString = rateString;
  }

  public void setRatio(float ratio) {
    // Values above 1 are capped to 1; all others are kept as given.
    if (ratio > 1)
      mRatio = 1;
    else
      mRatio = ratio;
  }

  public void setSelectedAxis(String[] selectedAxis) {
    // Arrays.asList gives a fixed-size list backed by the passed array.
    mSelectedAxis = Arrays.asList(selectedAxis);
  }

  public void setHorizontalAxis(List<String> horizontalAxis) {
    mHorizontalAxis = horizontalAxis.toArray(new String[horizontalAxis.size()]);
  }

  public void setSelectedAxis(List<String> selectedAxis) {
    mSelectedAxis = selectedAxis;
  }
}
