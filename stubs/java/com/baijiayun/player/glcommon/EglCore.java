// Stand-in for the native engine's EGL core (not served): draws nothing.
package com.baijiayun.player.glcommon;

import android.opengl.EGLContext;

/**
 * Stand-in for the EGL display and context holder of the screen recorder (a renderer, not
 * rebuilt).
 */
public class EglCore {

    public EglCore(EGLContext sharedContext, int flags) {
    }

    public void release() {
    }
}
