// Stand-in for the native AV engine's remote video renderer on a SurfaceView.
package com.baijia.baijiashilian.liveplayer.render;

import android.content.Context;
import android.view.SurfaceView;

public class ViESurfaceViewRenderer {
    public static SurfaceView CreateRenderer(Context context, boolean useOpenGLES2) {
        return new SurfaceView(context);
    }
}
