/*
 * FrameLayout base for the screen's stacked layers, hosting window views and tying itself to the
 * hosting activity. Every constructor runs init(), which takes the router and registers for
 * lifecycle events, but only when the context is a GroupClassActivity. ON_DESTROY then calls
 * onDestroy(), which unregisters and drops the router. Subclasses override both methods and call
 * super first.
 */
package com.baijiayun.groupclassui.layer;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.window.IWindow;

public class BaseLayer extends FrameLayout implements ILayer, LifecycleObserver {
  protected IRouter router;
  private Lifecycle lifecycle;

  public BaseLayer(@NonNull Context context) {
    super(context);
    init();
  }

  public BaseLayer(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public BaseLayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public BaseLayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  @Override
  public void addWindow(IWindow window) {
    // Default placement wraps the window's view to its content, at the top-left of the frame.
    addView(window.getView(), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  @Override
  public void addWindow(IWindow window, ViewGroup.LayoutParams params) {
    addView(window.getView(), params);
  }

  @Override
  public void addWindow(IWindow window, FrameLayout.LayoutParams params) {
    addView(window.getView(), params);
  }

  @CallSuper
  protected void init() {
    // Any other context, such as a wrapper, leaves router and lifecycle null.
    if (getContext() instanceof GroupClassActivity) {
      GroupClassActivity activity = (GroupClassActivity) getContext();
      router = activity.getRouter();
      lifecycle = activity.getLifecycle();
      lifecycle.addObserver(this);
    }
  }

  @Override
  public ViewGroup getViewGroup() {
    return this;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  @CallSuper
  public void onDestroy() {
    if (lifecycle != null) {
      lifecycle.removeObserver(this);
    }
    lifecycle = null;
    router = null;
  }

  @Override
  public void removeWindow(IWindow window) {
    removeView(window.getView());
  }
}
