/*
 * Renders frames that arrive on a SurfaceTexture into a GLSurfaceView, letterboxed to keep the
 * preview's aspect ratio. On the GL thread, onSurfaceCreated builds a Preview, wraps its external
 * texture id in a SurfaceTexture and hands that to the RenderListener. onSurfaceChanged then sizes
 * the viewport, and each onDrawFrame latches the newest frame and lets the Preview draw it.
 * setPreviewSize and setRenderListener should run before the surface is created, because the size
 * is only cached until then and onReady fires only from onSurfaceCreated.
 */
package com.baijiayun.teamedialive;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;

import com.baijiayun.player.DLog;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLRenderer implements GLSurfaceView.Renderer {


    public interface RenderListener {
        void onReady(SurfaceTexture texture);
    }

    private static final String TAG = "TeaMediaGLRenderer";

    /**
     * Built in initEngine by the no-argument constructor, so it posts to the Looper of whichever
     * thread calls initEngine.
     */
    protected Handler mHandler;

    protected boolean mDebugFace = false;
    protected boolean mIsFrontCamera = true;

    private Context mContext;
    private Preview mPreview;
    private SurfaceTexture mSurfaceTexture;
    private RenderListener mListener;

    /**
     * Cached so that the Preview created later in onSurfaceCreated gets the size even when
     * setPreviewSize ran first.
     */
    private int mPreviewWidth;
    private int mPreviewHeight;

    private static final boolean DEBUG_LOG = false;
    protected int mScreenOrientation;

    public GLRenderer(Context context) {
        this.mContext = context;
    }

    /**
     * Fits the preview to the surface's shorter side and centers it along the other. Example: a
     * 640x480 preview gives aspect 1.333, so a 1080x1920 surface yields a 1080x1440 viewport at y
     * (1920-1440)/2 = 240, and a 1920x1080 surface yields 1440x1080 at x 240. It needs a nonzero
     * mPreviewHeight and an existing mPreview.
     */
    private void adjustViewPort(int width, int height) {
        float destWidth, destHeight;
        float previewAspect = mPreviewWidth / (float)mPreviewHeight;
        if (width < height ) {
            destWidth = width;
            destHeight = destWidth * previewAspect;
            GLES20.glViewport(0, (int)((height - destHeight) / 2 ), (int)destWidth, (int)destHeight);
        } else {
            destHeight = height;
            destWidth = destHeight * previewAspect;
            GLES20.glViewport((int)((width - destWidth) / 2 ), 0,(int)destWidth, (int)destHeight);
        }
        DLog.e("TeaMediaGLRenderer", "setOutputSize: outputWidth:" + destWidth + " outputHeight:" + destHeight);
        mPreview.setOutputSize((int)destWidth, (int)destHeight);
    }

    public void adjustImageRotation(int rotationMode) {
        mPreview.adjustImageRotation(rotationMode);
    }

    public void changePreview() {
        mPreview.changePreview();
    }

    public Preview getPreview() {
        return mPreview;
    }

    public RenderListener getRenderListener() {
        return mListener;
    }

    public SurfaceTexture getTexture() {
        return mSurfaceTexture;
    }

    public void initEngine(Context context) {
        mContext = context;
        mHandler = new Handler();
    }

    public void onDestroy() {
        if (mPreview != null) {
            mPreview.onDestroy();
        }
    }

    /**
     * Opengl ES 绘制图像以展示
     *
     * @param gl OpenGL GLContext GL过程环境
     */
    @SuppressLint("WrongCall")
    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // Latches the newest frame into the external texture before drawing; this must run on the
        // GL thread whose context owns that texture.
        mSurfaceTexture.updateTexImage();
        mPreview.onDraw();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        DLog.e("TeaMediaGLRenderer","onSurfaceChanged");
        adjustViewPort(width, height);
    }


    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        DLog.e("TeaMediaGLRenderer","onSurfaceCreated");
        GLES20.glClearColor(0, 0, 0, 1.0f);


        mPreview = new Preview(mContext);
        mPreview.setPreviewSize(mPreviewWidth, mPreviewHeight);
        mSurfaceTexture = new SurfaceTexture(mPreview.getExternalTextureId());
        if (mListener != null) {
            mListener.onReady(mSurfaceTexture);
        }
    }

    public void setIsFront(boolean isFront) {
        this.mIsFrontCamera = isFront;
    }

    public void setPreviewSize(int previewWidth, int previewHeight) {
        this.mPreviewWidth = previewWidth;
        this.mPreviewHeight = previewHeight;
        if (mPreview != null) {
            mPreview.setPreviewSize(mPreviewWidth, mPreviewHeight);
        }
    }

    public void setRenderListener(RenderListener listener) {
        this.mListener = listener;
    }


    public void setScreenOrientation(int screenOrientation) {
        this.mScreenOrientation = screenOrientation;
    }

}
