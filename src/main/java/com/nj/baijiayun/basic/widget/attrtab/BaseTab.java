/*
 * Abstract TabItem that stores the close and state listeners and gives defaults: no content panel,
 * a weight of 1 and a null content view. setSelected passes the new state to the state listener,
 * so subclasses still have to implement createView, init and isSelectionLocked.
 */
package com.nj.baijiayun.basic.widget.attrtab;

import android.content.Context;
import android.view.View;

/**
 * <pre>
 *
 * 提供tab视口初始化
 * </pre>
 */

public abstract class BaseTab implements TabItem {
    protected TabStateListener stateListener;
    /**
     * Package-private, so TabIndicatorView.bindTab can set it to a callback that clears the host's
     * selection.
     */
    TabCloseListener closeListener;

    @Override
    public void setCloseListener(TabCloseListener listener) {
        this.closeListener = listener;
    }

    public TabCloseListener getCloseListener() {
        return closeListener;
    }

    public TabStateListener getStateListener() {
        return stateListener;
    }

    @Override
    public void setSelected(boolean selected) {
        // With no state listener set, a selection change is silently dropped.
        if (null != getStateListener()) {
            getStateListener().onStateChanged(selected);
        }
    }

    public void setStateListener(TabStateListener listener) {
        stateListener = listener;
    }

    @Override
    public View createContentPanel(Context context) {
        return null;
    }

    @Override
    public int getWeight() {
        return 1;
    }

    @Override
    public View getContentView() {
        // A null content view makes TabIndicatorView call createContentPanel and init again on every
        // click.
        return null;
    }
}
