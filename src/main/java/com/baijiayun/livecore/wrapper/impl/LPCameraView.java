package com.baijiayun.livecore.wrapper.impl;

import android.content.Context;
import android.util.AttributeSet;

/** The view the local camera previews into; the recorder puts the camera's own view inside. */
public class LPCameraView extends LPVideoView {

    /**
     * Both constructors only pass through to LPVideoView, so its setup applies unchanged.
     */
    public LPCameraView(Context context) {
        super(context);
    }

    public LPCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
