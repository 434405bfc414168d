/*
 * Covers the layer with a blurred, half-black overlay and then adds a single ToolboxWindow that
 * fills the layer. Unlike the overlay in GroupLayer, this blur view has no touch listener, so init
 * leaves it without the consume-every-touch handling.
 */
package com.baijiayun.groupclassui.layer;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.widget.GaussianBlurView;
import com.baijiayun.groupclassui.window.toolbox.ToolboxWindow;

public class ToolboxLayer extends BaseLayer {

    public ToolboxLayer(@NonNull Context context) {
        super(context);
    }

    public ToolboxLayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolboxLayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ToolboxLayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init() {
        super.init();
        // Added before the window, so it is the first child in this layer.
        GaussianBlurView gaussianBlurView = new GaussianBlurView(getContext());
        gaussianBlurView.setOverlayColor(ContextCompat.getColor(getContext(), R.color.interactive_class_half_black));
        gaussianBlurView.setBlurRadius(20);
        addView(gaussianBlurView);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The toolbox window fills the layer in both directions; a new instance is created on each
        // init call.
        addWindow(new ToolboxWindow(getContext()), layoutParams);
    }
}
