/*
 * Renders player frames into an offscreen EGL surface on a dedicated looper thread that shares the
 * caller's GL context. init builds or reuses a static OffLineRender, starts the thread, waits
 * until its handler exists, then asks it to create the EGL objects. frameAvailable posts each
 * texture, timestamp and transform to that thread for drawing and buffer swapping. uninit stores
 * the player handle and posts a teardown message. The thread then releases EGL, leaves its loop,
 * resets its state and calls SRStop with that handle.
 */
package com.baijiayun.player;

import android.opengl.EGLContext;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.baijiayun.player.glcommon.EglCore;
import com.baijiayun.player.glcommon.OffscreenSurface;

import java.lang.ref.WeakReference;

public class BJYScreenEncode implements Runnable {
    private static final String TAG = "ScreenEncode";
    private BJYInternalMediaPlayer srplayer = null;
    private int gop;
    private int colorFormat;
    private int width;
    private int height;
    private int fps;
    private int bitRate;
    private EglCore eglCore = null;
    private OffscreenSurface windowSurface = null;
    /**
     * Static, so one renderer is shared by all instances and kept until a new context replaces it.
     */
    public static OffLineRender mRender = null;
    /**
     * Hash of the last shared context a renderer was built for; starts at 0.
     */
    private static int contextHash = 0;
    public boolean isInited = false;
    private int phandle = -1;
    private volatile EncoderHandler handler;
    private boolean mRunning = false;
    private Object mReadyFence = new Object();
    private boolean mReady = false;

    private Surface mInputSurface;
    private String codec_name = "";

    private static final String MSG_DATA_TRANSFORM = "transform";
    private static final String MSG_DATA_TIMESTAMP = "timestamp";
    private static final String MSG_DATA_TEXTUREID = "texture_id";

    private static final int MSG_GET_EGLCONTEXT = 0;
    private static final int MSG_FRAME_AVAILABLE = 1;
    private static final int MSG_UNINIT_EGLCONTEXT = 3;
    private static final int MSG_QUIT = 4;

    public BJYScreenEncode(BJYInternalMediaPlayer player, int w, int h) {
        width = w;
        height = h;
        srplayer = player;
    }

    /**
     * Bound to the looper of the thread that creates it in run, so all handled messages run on
     * that thread.
     */
    private static class EncoderHandler extends Handler {
        /**
         * Weak, so queued messages do not keep the encoder alive; once it is collected, messages
         * are dropped with a log.
         */
        private WeakReference<BJYScreenEncode> mWeakEncode;

        public EncoderHandler(BJYScreenEncode encode) {
            mWeakEncode = new WeakReference<BJYScreenEncode>(encode);
        }

        @Override
        public void handleMessage(Message inputMessage) {
            int what = inputMessage.what;
            Object obj = inputMessage.obj;
            BJYScreenEncode encode = mWeakEncode.get();
            if (encode == null) {
                DLog.e(TAG, "handler can not get SohuScreenEncode handle");
                return;
            }
            switch (what) {
                case MSG_GET_EGLCONTEXT:
                    encode.handleGetEGLContext((EGLContext) obj);
                    break;
                case MSG_FRAME_AVAILABLE:
                    Bundle bundle = inputMessage.getData();
                    int textureId = bundle.getInt(MSG_DATA_TEXTUREID);
                    long bundleStamp = bundle.getLong(MSG_DATA_TIMESTAMP);
                    float[] matrix = bundle.getFloatArray(MSG_DATA_TRANSFORM);
                    encode.handleFrameAvailable(matrix, textureId, bundleStamp, false);
                    break;
                case MSG_UNINIT_EGLCONTEXT:
                    DLog.e(TAG, "recv uninit eglcontext");
                    encode.handleUninitEGLContext();
                    // Ends Looper.loop in run after the EGL objects are released, letting run
                    // finish its teardown.
                    Looper.myLooper().quit();
                    break;
                default:
                    throw new RuntimeException("Unhandled msg what=" + what);
            }
        }
    }

    private void handleFrameAvailable(float[] transform, int textureId, long timestamp, boolean isFromUser) {
        if (!isInited) {
            DLog.e("synctest", "is stop don't handle frame message");
        }
        if (windowSurface == null) {
            DLog.e(TAG, "no egl surface, drop frame");
            return;
        }
        // Draws with the EGL context made current in handleGetEGLContext, then swaps the offscreen
        // surface's buffers.
        mRender.drawFrame(this.srplayer, transform, textureId, isFromUser);
        windowSurface.swapBuffers();
    }

    private void handleGetEGLContext(EGLContext context) {
        try {
            // Runs on the encoder thread. A failure before windowSurface is assigned leaves it
            // null, so frames are then dropped.
            eglCore = new EglCore(context, 1);
            windowSurface = new OffscreenSurface(eglCore, width, height);
            windowSurface.makeCurrent();
            DLog.e(TAG, "SohuScreenEncode : handle get elg context");
        } catch (Exception e) {
            e.printStackTrace();
            DLog.e(TAG, "handle get elg context exception");
        }
    }

    private void handleUninitEGLContext() {
        DLog.e(TAG, "ScreenEncode : handle uninit egl context");
        // The surface is released before the EGL core it was created from.
        if (windowSurface != null) {
            windowSurface.release();
            windowSurface = null;
        }
        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }
    }

    private void initGLRender(EGLContext context) {
        DLog.e(TAG, "share egl context from render thread");
        synchronized (mReadyFence) {
            // A second call while the thread is running returns without sending another context.
            if (mRunning) {
                DLog.w(TAG, "ScreenEncode thread is alreay running");
                return;
            }
            mRunning = true;
            new Thread(this, "SohuScreenEncode").start();
            // Waits until run has created the handler and set mReady, so handler is set before the
            // send below.
            while (!mReady) {
                try {
                    mReadyFence.wait();
                } catch (InterruptedException e) {
                    DLog.e(TAG, "init gl render error");
                }
            }
        }
        handler.sendMessage(handler.obtainMessage(MSG_GET_EGLCONTEXT, context));
    }

    private void uninitGLRender() {
        DLog.e(TAG, "enter uninitGLRender");
        if (handler != null) {
            DLog.e(TAG, "send uninit message");
            handler.sendMessage(handler.obtainMessage(MSG_UNINIT_EGLCONTEXT));
        }
    }

    public void frameAvailable(float[] transform, long timestamp, int textureID) {
        if (!isInited) {
            DLog.e("synctest", "is stop don't send frame message");
        }
        EncoderHandler h;
        synchronized (mReadyFence) {
            if (!mReady || handler == null) {
                DLog.e(TAG, "mReady is false");
                return;
            }
            // Copied under the lock, so a thread exit that nulls handler cannot affect the send
            // below.
            h = handler;
        }
        // A zero timestamp is only logged; the frame is still sent.
        if (timestamp == 0) {
            DLog.e(TAG, "got surfacetexture with timestamp of zero");
        }
        Message m = h.obtainMessage();
        Bundle b = new Bundle();
        m.what = MSG_FRAME_AVAILABLE;
        b.putInt(MSG_DATA_TEXTUREID, textureID);
        b.putLong(MSG_DATA_TIMESTAMP, timestamp);
        b.putFloatArray(MSG_DATA_TRANSFORM, transform);
        m.setData(b);
        h.sendMessage(m);
    }

    public void init(EGLContext shareContext) {
        DLog.e(TAG, "init with shared context hash code: " + (shareContext != null ? shareContext.hashCode() : 0));
        // Runs only when not yet initialised and given a non-null context; otherwise it just logs
        // if already running.
        if (!isInited && null != shareContext) {
            // Same context as last time: reuse the static renderer, creating it only if none
            // exists.
            if (shareContext.hashCode() == contextHash) {   //share the same context
                if (mRender == null) {
                    mRender = new OffLineRender(width, height);
                    mRender.init();
                }
            } else {
                // New context: record its hash and build a fresh renderer in both branches,
                // replacing any existing one.
                if (mRender == null) {
                    contextHash = shareContext.hashCode();
                    mRender = new OffLineRender(width, height);
                    mRender.init();
                } else {
                    contextHash = shareContext.hashCode();
                    mRender = new OffLineRender(width, height);
                    mRender.init();
                }
            }
            initGLRender(shareContext);
            isInited = true;
        } else {
            if (isInited) {
                DLog.e(TAG, "gl screen record is already running");
            }
        }
    }

    @Override
    public void run() {
        Looper.prepare();
        DLog.e(TAG, "run: prepare");
        synchronized (mReadyFence) {
            handler = new EncoderHandler(this);
            // Set under the lock and followed by notify, releasing initGLRender's wait.
            mReady = true;
            mReadyFence.notify();
        }
        DLog.e(TAG, "run: loop");
        Looper.loop();
        DLog.e(TAG, "Encoder Thread exiting");
        synchronized (mReadyFence) {
            // Cleared once the loop ends, so frameAvailable returns early from then on.
            mReady = mRunning = false;
            handler = null;
        }

        DLog.e(TAG, "truly exit runable");
        isInited = false;
        // Uses the handle that uninit stored before posting the teardown message.
        srplayer.SRStop(phandle);
        srplayer = null;
    }

    public void uninit(int handle) {
        if (!isInited) {
            return;
        }
        // Stored before the message is posted, so run reads it after the loop quits.
        phandle = handle;
        DLog.e(TAG, "enter uninit");
        uninitGLRender();
        DLog.e(TAG, "send uninit gl render message done");
    }
}
