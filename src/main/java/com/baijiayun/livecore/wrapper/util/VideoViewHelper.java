package com.baijiayun.livecore.wrapper.util;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

/** Finds the surface a video view renders into: the view itself or its first surface child. */
public class VideoViewHelper {

    public static boolean isSurfaceView(View view) {
        return getSurfaceView(view) != null;
    }

    public static SurfaceView getSurfaceView(View view) {
        if (view instanceof SurfaceView) {
            return (SurfaceView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Only direct children are searched, and the first SurfaceView wins. A surface nested
            // deeper is not found.
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof SurfaceView) {
                    return (SurfaceView) group.getChildAt(i);
                }
            }
        }
        // Any other view gets null, a TextureView included.
        return null;
    }
}
