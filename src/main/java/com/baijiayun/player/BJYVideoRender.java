/*
 * Carries decoded video frames from native code to an OpenGL surface. Native code reports a
 * frame's pixel format and size through repaint, which sizes a frame buffer to match and asks for
 * a render. The GL thread then calls onNativeDrawFrame, which hands that buffer to native paint
 * and draws it through BJYGLRender. In hardware-surface mode the byte buffer is skipped and
 * drawing comes from BJY360Surface. Most of the shared state is read and written under the lock on
 * this object.
 */
package com.baijiayun.player;

import android.opengl.GLES20;
import android.os.Build;
import android.view.Surface;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class BJYVideoRender {
	/**
	 * Native overloads that take the handle, the surface size and a frame buffer;
	 * onNativeDrawFrame passes the byte[] form the same array it draws right after.
	 */
	static native boolean paint(int handle,int width,int height,byte[] data);
	static native  boolean paint(int handle,int width,int height,ByteBuffer data);
	private RenderCallback renderCallback;
	/**
	 * Identifies this renderer to the native paint calls.
	 */
	public int handle;
    private boolean isHardwareSurface;

	private boolean isOverall = false;
	/**
	 * The int values are the pixFormat codes that repaint receives and compares against.
	 */
	enum PicFormat{
		TEA_PIX_FORMAT_INVALID(-1),
		TEA_PIX_FORMAT_DEFAULT(0),
		TEA_PIX_FORMAT_YUV420P(1),
		TEA_PIX_FORMAT_RGBA8888(2),
		TEA_PIX_FORMAT_BGRA8888(3);
		
		
		private PicFormat(int value){
			this.value = value;
		}
		private int value = 0;
		public int value() {
			return this.value;
		}
		/**
		 * Any code outside 0 to 3, including -1, falls to the default and maps to
		 * TEA_PIX_FORMAT_INVALID.
		 */
		public static PicFormat valueOf(int value) {    //  手写的从int到enum的转换函数
			switch (value) {
			case 0:
				return TEA_PIX_FORMAT_DEFAULT;
			case 1:
				return TEA_PIX_FORMAT_YUV420P;
			case 2:
				return TEA_PIX_FORMAT_RGBA8888;
			case 3:
				return TEA_PIX_FORMAT_BGRA8888;
			default:
				return TEA_PIX_FORMAT_INVALID;
			}
		}
	}
	public interface RenderCallback{
		void requestRender();
	}
	/**
	 * Starts at -1 so the first repaint with a real format always counts as a change and allocates
	 * a buffer.
	 */
	private int pixFormat = -1;
	/**
	 * After each reallocation in repaint exactly one of these two is non-null, and
	 * onNativeDrawFrame prefers byteBuffer.
	 */
	private ByteBuffer byteBuffer = null;
	private byte[] nativeBuffer = null;
	private int pixWidth = 0;
	private int pixHeight = 0;
	
	private int	surfaceWidth = 0;
	private int surfaceHeight = 0;
	private boolean enableRender = false;
	private BJYGLRender glRender = null;
	private BJY360Surface glSurface = null;
	public BJYVideoRender(){
		glRender = new BJYGLRender();
		// Below API 15 glSurface stays null, so getSurface returns null and the hardware-surface
		// path has no surface.
		if (Build.VERSION.SDK_INT >= 15)      //控制支持的版本
		{
			glSurface = new BJY360Surface();
		}
	}
    /**
     * Returns false and leaves the flag unchanged below API 15, which matches the case where no
     * glSurface was built.
     */
    public boolean enableHardwareSurface(boolean enable){
        if (Build.VERSION.SDK_INT >= 15)
        {
            isHardwareSurface = enable;
            return true;
        }else {
            return false;
        }
    }
	void enableRender(boolean enable){
		synchronized (this) {
			enableRender = enable;
		}
	}
	public int getScreenWidth() {
		return surfaceWidth;
	}
	public Surface getSurface() {
		synchronized (this) {
			if (null == glSurface) {
				return null;
			}
			DLog.v("GLSurface", "setSurface1");
			return glSurface.getSurface();
		}
	}
	/*获取Java层UI线程回调传入的高 */
	public int getSurfaceHeight() {
		return surfaceHeight;
	}
	/*RENDER界面是否可用 */
	boolean isEnableRender() {
		return enableRender;
	}
    public boolean isHardwareSurface(){
        return  isHardwareSurface;
    }
	/*native层回调可用区域 */
	void onNativeDrawFrame() {
		synchronized (this) {
			if (enableRender) {
                // Hardware mode ignores the pixel buffers: it passes format 0 with the surface
                // size and a null array.
                if(isHardwareSurface){
                    glRender.setRenderMode(0, surfaceWidth, surfaceHeight,isOverall,isHardwareSurface);
                    glRender.render(surfaceWidth, surfaceHeight, null,isHardwareSurface?glSurface:null);
                }else {
                    // Draws nothing until repaint has allocated a buffer, for example right after
                    // reset.
                    if (byteBuffer != null || nativeBuffer != null) {
                        byte[] bytes;
                        glRender.setRenderMode(pixFormat, pixWidth, pixHeight,isOverall,isHardwareSurface);
                        if (byteBuffer != null) {
                            bytes = byteBuffer.array();
                            paint(handle, surfaceWidth, surfaceHeight, bytes);
                        } else {
                            bytes = nativeBuffer;
                            paint(handle, surfaceWidth, surfaceHeight, nativeBuffer);
                        }
                        glRender.render(surfaceWidth, surfaceHeight, bytes,isHardwareSurface?glSurface:null);
                    }
                }
			}
		}
	}
	/*刚进入RENDER界面 */
	void onSurfaceCreated(GL10 gl, EGLConfig config) {
		synchronized (this) {
			DLog.v("GLSurface", "createSurface");
			// Drops GL state tied to any earlier context before the new surface is built on the
			// fresh one.
			glRender.release();
			if (null != glSurface) {
				glSurface.createSurface();
			}
		}
	}
	public void release(){
		synchronized (this) {
            if(glSurface != null){
                glSurface.releaseSurface();
                // Once this is null, getSurface returns null and later surface calls are skipped.
                glSurface = null;
            }
		}
	}
	/* JNI调用 传输时的微调宽 高*/
	void repaint(int pixFormat,int pixWidth,int pixHeight)
	{
		synchronized (this) {
			DLog.v("GLSurface", "repaint");
			// Reallocates only when format or size changes; a repeated call with the same values
			// keeps the buffer and just requests a render.
			if (this.pixFormat != pixFormat || pixWidth != this.pixWidth || pixHeight != this.pixHeight) {
				this.pixWidth = pixWidth;
				this.pixHeight = pixHeight;
				this.pixFormat = pixFormat;
				if (pixFormat == PicFormat.TEA_PIX_FORMAT_DEFAULT.value() || pixFormat == PicFormat.TEA_PIX_FORMAT_YUV420P.value())
				{
					// YUV420P takes 1.5 bytes per pixel, so 640x480 gives 460800 bytes; the RGBA
					// and BGRA branch below takes 4 bytes per pixel, giving 1228800.
					byteBuffer = ByteBuffer.allocateDirect(this.pixWidth * this.pixHeight * 3 / 2);
				}else {
					byteBuffer = ByteBuffer.allocateDirect(this.pixWidth * this.pixHeight * 4);
				}
				// A direct buffer may have no reachable backing array; when array() throws, a heap
				// byte array of the same capacity replaces it.
				try {
					byteBuffer.array();
				} catch (UnsupportedOperationException e) {
					e.printStackTrace();
					DLog.v("GLSurface", "allocat buff at fuck");
					nativeBuffer = new byte[byteBuffer.capacity()];
					byteBuffer = null;
				}
			}
            // Runs on every repaint, changed or not, so each new frame schedules a draw.
            if(renderCallback != null) {
                renderCallback.requestRender();
            }
		}
	}
	void reset() {
		synchronized (this) {
			// pixFormat is kept, but zeroing the dimensions makes the next repaint with a nonzero
			// size reallocate.
			enableRender = false;
			surfaceWidth = 0;
			surfaceHeight = 0;
			pixWidth = 0;
			pixHeight = 0;
			nativeBuffer = null;
			byteBuffer = null;
			renderCallback = null;
		}
	}
	/*改变RENDER时的宽 高*/
	void resize(int width, int height) {
		synchronized (this) {
			surfaceWidth = width;			
			surfaceHeight = height;
			// Applies to the GL context current on the calling thread, so this belongs on the
			// render thread.
			GLES20.glViewport(0, 0, width, height);
			if (null != glSurface) {
				glSurface.resize(width, height);
			}
		}
	}

	/*  是否开启360模式  */
	public void set360Model(boolean isOverall){
		this.isOverall=isOverall;
	}

	public void setAngleXYZ( float[] xyz){
		synchronized (this) {
            glRender.setOverallRenderMatrix(xyz);
		}
	}

	void setRenderCallback(RenderCallback callback){
		this.renderCallback = callback;
	}
    public void setScreenShot(){
        glRender.setScreenshot();
    }

    public void starScreenRecord(BJYInternalMediaPlayer mPlayer,int videoWidth, int videoHeight,int bit_rate){
        // Reads the texture and SurfaceTexture from glSurface, so it needs glSurface to exist,
        // which means API 15 or later and no prior release.
        glRender.startScreenRecord(mPlayer, glSurface.getSurfaceTexture(), glSurface.getTextureid(), videoWidth, videoHeight, bit_rate);
    }
    public void stopScreenRecord(int check){
        glRender.stopScreenRecord(check);
    }

}
