/*
 * Mutable holder for one bar of AnswererBarChart: its data value, its pixel height, its final
 * pixel bounds, and the top edge it has grown to so far. The chart's onLayout fills every field,
 * and its onDraw moves currentTop from bottom toward top frame by frame.
 */
package com.baijiayun.groupclassui.widget.barchart;

public class AnswererBarEntry {

  private float value;
  private float transformedValue; // 转化后的value，绘制出的高度
  private int left;
  private int top;
  private int right;
  private int bottom;
  /**
   * Always between top and bottom; it starts at bottom and stops at top.
   */
  private int currentTop;

  public int getBottom() {
    return bottom;
  }

  public int getCurrentTop() {
    return currentTop;
  }

  public int getLeft() {
    return left;
  }

  public int getRight() {
    return right;
  }

  public int getTop() {
    return top;
  }

  public float getTransformedValue() {
    return transformedValue;
  }

  public float getValue() {
    return value;
  }

  /**
   * Edges are exclusive. It tests the final top, not currentTop, so the hit area is the full bar
   * even while it is still growing.
   */
  public boolean isInside(float x, float y) {
    return x > left && x < right && y > top && y < bottom;
  }

  public void setBottom(int bottom) {
    this.bottom = bottom;
  }

  public void setCurrentTop(int currentTop) {
    this.currentTop = currentTop;
  }

  public void setLeft(int left) {
    this.left = left;
  }

  public void setRight(int right) {
    this.right = right;
  }

  public void setTop(int top) {
    this.top = top;
  }

  public void setTransformedValue(float transformedValue) {
    this.transformedValue = transformedValue;
  }

  public void setValue(float value) {
    this.value = value;
  }
}
