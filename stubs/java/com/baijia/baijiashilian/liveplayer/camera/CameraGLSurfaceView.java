// Stand-in for the native AV engine's camera preview surface.
package com.baijia.baijiashilian.liveplayer.camera;

import android.content.Context;
import android.view.SurfaceView;

public class CameraGLSurfaceView extends SurfaceView {
    public CameraGLSurfaceView(Context context) {
        super(context);
    }
}
