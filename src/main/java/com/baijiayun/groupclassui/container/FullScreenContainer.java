/*
 * Wraps a FullScreenLayer that fills this view and forwards calls to it: fetching its toolbar
 * window, registering a layout-params listener and starting its subscriptions. Every constructor
 * path ends in init, so the layer exists once construction finishes.
 */
package com.baijiayun.groupclassui.container;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.baijiayun.groupclassui.layer.FullScreenLayer;
import com.baijiayun.groupclassui.widget.DragLinearLayout;
import com.baijiayun.groupclassui.window.toolbar.ToolbarWindow;

public class FullScreenContainer extends FrameLayout {
    private FullScreenLayer mFullScreenLayer;

    public FullScreenContainer(@NonNull Context context) {
        this(context, null);
    }

    public FullScreenContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FullScreenContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mFullScreenLayer = new FullScreenLayer(getContext());
        addView(mFullScreenLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns null instead of throwing when the layer is absent.
     */
    public ToolbarWindow getToolBarVindow() {
        if (mFullScreenLayer == null) {
            return null;
        }
        return mFullScreenLayer.getToolBarVindow();
    }

    /**
     * Ignores the listener if the layer is absent; nothing is stored here to apply later.
     */
    public void setOnUpdateLayoutParamsListener(DragLinearLayout.OnUpdateLayoutParamsListener onUpdateLayoutParamsListener) {
        if (mFullScreenLayer == null) {
            return;
        }
        mFullScreenLayer.setOnUpdateLayoutParamsListener(onUpdateLayoutParamsListener);
    }

    /**
     * Delegates to the layer's subsrcirbe and does nothing if the layer is absent. This class
     * never calls it itself, so the owner must.
     */
    public void subscribe() {
        if (mFullScreenLayer != null) {
            mFullScreenLayer.subsrcirbe();
        }
    }
}
