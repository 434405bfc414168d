/*
 * Blackboard layer that stacks a full-size background image under the blackboard window's view,
 * and forwards listener setup and scrolling to that window.
 */
package com.baijiayun.groupclassui.layer;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.baijiayun.groupclassui.window.blackboard.BlackImageWindow;
import com.baijiayun.groupclassui.window.blackboard.BlackboardListener;

public class BlackboardLayer extends BaseLayer implements BlackboardListener {

  private BlackImageWindow blackImageWindow;
  private ImageView bgLayout;

  public BlackboardLayer(@NonNull Context context) {
    super(context);
  }

  public ImageView getBgImageView() {
    return bgLayout;
  }

  @Override
  public BlackImageWindow getBlackImageWindow() {
    return blackImageWindow;
  }

  @Override
  protected void init() {
    super.init();
    // These fields are assigned during construction; they have no initializers, so the values set
    // here are kept.
    blackImageWindow = new BlackImageWindow(getContext());
    bgLayout = new ImageView(getContext());
    bgLayout.setScaleType(ImageView.ScaleType.CENTER_CROP);
    // Added first, so the background draws beneath the window view added next.
    addView(bgLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    addView(blackImageWindow.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
  }

  @Override
  public void initBlackboardListener() {
    blackImageWindow.initListener();
  }

  @Override
  public void onDestroy() {
    // Unregisters from the lifecycle before destroying the window; afterwards the window reference
    // is null.
    super.onDestroy();
    if (blackImageWindow != null) {
      blackImageWindow.onDestroy();
    }
    blackImageWindow = null;
  }

  @Override
  public void scrollTo(float scrollY) {
    blackImageWindow.scrollTo(scrollY);
  }


}
