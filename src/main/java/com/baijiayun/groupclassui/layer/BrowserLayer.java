/*
 * Layer with no code of its own beyond BaseLayer's constructors, so windows added to it get
 * BaseLayer's placement and lifecycle handling.
 */
package com.baijiayun.groupclassui.layer;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class BrowserLayer extends BaseLayer {
  /**
   * Each constructor reaches BaseLayer.init() through super.
   */
  public BrowserLayer(@NonNull Context context) {
    super(context);
  }

  public BrowserLayer(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public BrowserLayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * The four-argument FrameLayout constructor exists only from API 21, hence the annotation.
   */
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public BrowserLayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }
}
