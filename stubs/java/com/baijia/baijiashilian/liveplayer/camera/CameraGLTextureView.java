// Stand-in for the native AV engine's camera preview texture.
package com.baijia.baijiashilian.liveplayer.camera;

import android.content.Context;
import android.view.TextureView;

public class CameraGLTextureView extends TextureView {
    public CameraGLTextureView(Context context) {
        super(context);
    }
}
