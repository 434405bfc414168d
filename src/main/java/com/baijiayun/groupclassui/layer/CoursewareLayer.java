/*
 * Courseware management layer: a blurred, half-black translucent backdrop, with the course manage
 * window filling the frame on top. Both are added during construction through init().
 */
package com.baijiayun.groupclassui.layer;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.widget.GaussianBlurView;
import com.baijiayun.groupclassui.window.coursewaremanage.CourseManageWindow;

public class CoursewareLayer extends BaseLayer {

  private CourseManageWindow courseManageWindow;

  public CoursewareLayer(@NonNull Context context) {
    super(context);
  }

  public CoursewareLayer(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public CoursewareLayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public CoursewareLayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  private void addCoursewareWindow() {
    // Reuses an existing window. Adding it again while its view still has a parent would make
    // addView throw, and init() is its only caller here.
    if (courseManageWindow == null) {
      courseManageWindow = new CourseManageWindow(getContext());
    }
    addWindow(courseManageWindow, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
  }

  @Override
  public void init() {
    super.init();
    // Added before the window, so it draws underneath; addView without params gives FrameLayout's
    // default match-parent size.
    GaussianBlurView blurView = new GaussianBlurView(getContext());
    blurView.setOverlayColor(ContextCompat.getColor(getContext(), R.color.interactive_class_half_black));
    // Radius 20 sets how strong the blur is, and the overlay color tints it.
    blurView.setBlurRadius(20f);
    addView(blurView);
    addCoursewareWindow();
  }
}
