package com.baijiayun.bjyrtcengine.iPlayer;

import android.content.Context;
import android.view.SurfaceView;

/**
 * The SurfaceView a pulled stream is shown in.
 */
public class SurfaceRenderView extends SurfaceView implements IRenderView {
    /**
     * It has only the Context constructor, so it cannot be inflated from a layout; create it in
     * code.
     */
    public SurfaceRenderView(Context context) {
        super(context);
    }
}
