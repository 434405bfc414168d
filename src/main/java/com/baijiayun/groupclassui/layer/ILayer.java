/*
 * Contract for a container that hosts IWindow instances: add them with or without layout params,
 * remove them, and expose the backing ViewGroup.
 */
package com.baijiayun.groupclassui.layer;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baijiayun.groupclassui.window.IWindow;

public interface ILayer {

    void addWindow(IWindow IWindow);

    void addWindow(IWindow IWindow, ViewGroup.LayoutParams layoutParams);

    void addWindow(IWindow IWindow, FrameLayout.LayoutParams layoutParams);

    void removeWindow(IWindow IWindow);

    ViewGroup getViewGroup();
}
