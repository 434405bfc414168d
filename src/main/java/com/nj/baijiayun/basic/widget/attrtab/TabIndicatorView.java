/*
 * Row of tab header views built from TabItem objects, with the selected tab tracked by array
 * index. setTabs must be called before clicks do anything. It creates each header, sizes it by
 * weight, tags it with its index, and wires its click to onTabClicked and its close listener to
 * unselectCurrentTab. A click builds the tab's content panel on demand, then either toggles that
 * tab or moves the selection, and locked tabs resist being deselected.
 */
package com.nj.baijiayun.basic.widget.attrtab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * <pre>
 *
 * 附属于某个Tab部件之下的状态部件
 * </pre>
 */

public class TabIndicatorView extends LinearLayout {
    private TabItem[] tabs;
    /**
     * -1 means nothing is selected, and hasSelection and resetSelection depend on this value.
     */
    private int selectedIndex = -1;


    /**
     * Zero width plus a per-tab weight splits the row by weight; for example, weights 1, 1 and 2
     * give a quarter, a quarter and a half.
     */
    LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);

    public TabIndicatorView(Context context) {
        this(context, null);
    }

    public TabIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void unselectCurrentTab() {
        // A locked tab ignores the close request and stays selected.
        if (null != getCurrentSelectTab() && !getCurrentSelectTab().isSelectionLocked()) {
            getCurrentSelectTab().setSelected(false);
            resetSelection();
        }
    }

    private boolean hasSelection() {
        return selectedIndex > -1;
    }

    private void resetSelection() {
        selectedIndex = -1;
    }

    private TabItem getCurrentSelectTab() {
        if (hasSelection()) {
            return tabs[selectedIndex];
        }
        return null;
    }


    /**
     * 注意 host内部没有对tabs进行保护性的判断，所以需要外部进一步保护。
     * <p>
     * 根据tabs生成头部view 同时添加到自身布局中
     *
     * @param tabs
     */

    public void setTabs(TabItem[] tabs) {
        this.tabs = tabs;
        for (int i = 0; i < this.tabs.length; i++) {
            View view = this.tabs[i].createView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tabParams.width, tabParams.height, this.tabs[i].getWeight());
            view.setLayoutParams(params);
            addView(view);
            bindTab(i, view);
        }
    }

    private void selectTab(int index) {
        if (index < 0) {
            return;
        }
        tabs[index].setSelected(true);
        selectedIndex = index;
    }

    private void bindTab(int index, View view) {
        // The tag carries the index back to the click listener, so onTabClicked knows which tab
        // was hit.
        view.setTag(index);
        tabs[index].setCloseListener(() -> unselectCurrentTab());
        view.setOnClickListener(clicked -> onTabClicked((Integer) clicked.getTag()));
    }

    public void onTabClicked(int index) {
        if (null == tabs) {
            return;
        }
        // A negative index skips panel creation, and selectTab returns early for it as well.
        if (index > -1) {
            if (tabs[index].getContentView() == null) {
                tabs[index].createContentPanel(getContext());
                tabs[index].init();
            }
        }
        // Same tab clicked again: a locked tab gets setSelected(true) once more, and an unlocked
        // one is deselected and the index reset to -1.
        if (index == selectedIndex) {// 如果选中的是加锁tab则被点击无作用，除非加锁被解除
            if (tabs[index].isSelectionLocked()) {
                selectTab(index);
            } else {
                tabs[index].setSelected(false);
                resetSelection();
            }

        } else {
            // A locked previous tab is not told to deselect, yet selectedIndex still moves to the
            // new tab.
            if (hasSelection()) {
                if (!tabs[selectedIndex].isSelectionLocked()) {
                    tabs[selectedIndex].setSelected(false);
                }
            }
            selectTab(index);
        }
    }
}
