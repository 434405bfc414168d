/*
 * Contract between TabIndicatorView and each tab: header and content panel creation, selection
 * notification, init, layout weight, and a lock that keeps a selected tab from being deselected.
 */
package com.nj.baijiayun.basic.widget.attrtab;

import android.content.Context;
import android.view.View;

/**
 * <pre>
 *
 * 同时提供TabItem的创建
 * </pre>
 */

public interface TabItem {
    void setCloseListener(TabCloseListener listener);

    /**
     * 创建在头部店铺栏的按钮
     *
     * @param context
     * @return
     */
    View createView(Context context);

    /**
     * 创建tab对应内容面板
     *
     * @param context
     * @return
     */
    View createContentPanel(Context context);

    void setSelected(boolean selected);

    void init();

    int getWeight();

    View getContentView();

    boolean isSelectionLocked();
}
