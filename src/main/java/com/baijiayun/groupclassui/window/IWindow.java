/*
 * Contract for a window held in an ILayer, covering its view, its stacking order, repositioning,
 * reordering, moving between layers, resizing and filling the parent.
 */
package com.baijiayun.groupclassui.window;

import android.view.View;

import com.baijiayun.groupclassui.layer.ILayer;

public interface IWindow {
    View getView();

    boolean controllable();

    /**
     * 返回所在视图组中的层级，由视图组决定。
     */
    int getOrderInLayer();

    void moveTo(int x, int y, int orderInLayer);

    void moveTo(int x, int y);

    /**
     * 如果当前视图组与目标视图组相等，则调用{@link #moveTo(int, int)}
     */
    void moveTo(ILayer layer, int x, int y);


    void moveTo(ILayer layer);

    void scaleTo(int width, int height);

    void maximize();

}
