/*
 * Wraps one of three video views: a WebRTC SurfaceViewRenderer, a TextureViewRenderer, or a
 * SurfaceView passed in by the caller. As a VideoSink, it forwards each frame to whichever
 * renderer exists. init, the mirror, scaling and scaler setters, screenshots and dispose all act
 * on that renderer too, so they do nothing when only a caller's SurfaceView is held. A debug dump
 * can also be switched on. saveVideoFrameToYuvData sets a flag, and onFrame then appends up to
 * MAX_DUMP_FRAME_COUNT frames to a raw I420 file, after which it closes the file and clears the
 * flag.
 */
package com.baijiayun.bjyrtcsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;

import com.baijiayun.bjyrtcsdk.Stream.AbstractStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.webrtc.EglBase;
import org.webrtc.EglRenderer;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class VideoPlayer implements VideoSink {
	private static final String TAG = "bjyrtc-BJYRtcVideoPlayer";

	/**
	 * Number of frames appended per dump before the file is closed and dumping switches off.
	 */
	private final static int MAX_DUMP_FRAME_COUNT = 100;
	private RendererCommon.RendererEvents mRenderEvents;

	private SurfaceViewRenderer mSurfaceViewRenderer;
	private TextureViewRenderer mTextureViewRenderer;
	private SurfaceView mDirectVideoView;
	/**
	 * Fixed at construction; getRenderView uses it to choose which renderer to return.
	 */
	private boolean mUseSurfaceView = true;
	private Context mCtx ;

	/**
	 * Dump state shared by onFrame and saveFrameToYuvFile. A null mYuvFile means the next dumped
	 * frame opens a new file.
	 */
	private boolean bDumpVideoFrameToFile = false ;
	private int mDumpFrameCount ;
	private File mYuvFile ;
	private FileOutputStream mOutputStream ;

	public VideoPlayer(Context ctx, AttributeSet attrs, boolean useSurfaceView) {
		mCtx = ctx ;
		mUseSurfaceView = useSurfaceView;
		if (mUseSurfaceView) {
			mSurfaceViewRenderer = new SurfaceViewRenderer(ctx, attrs);
		} else {
			mTextureViewRenderer = new TextureViewRenderer(ctx, attrs);
		}
	}

	public VideoPlayer(Context ctx, boolean useSurfaceView) {
		mCtx = ctx ;
		mUseSurfaceView = useSurfaceView;
		if (mUseSurfaceView) {
			mSurfaceViewRenderer = new SurfaceViewRenderer(ctx);
		} else {
			mTextureViewRenderer = new TextureViewRenderer(ctx);
		}
	}

	public VideoPlayer(SurfaceView surfaceView) {
		mDirectVideoView = surfaceView;
	}

	/**
	 * Copies a plane's remaining bytes into an array, allocating one of exactly that size when buf
	 * is null or too small. For example, a plane with 921600 bytes remaining and buf null gives a
	 * new 921600-byte array. The callers pass null, so each plane gets a fresh array.
	 */
	private static byte[] bufferToArray( byte[] buf , ByteBuffer dataBuffer){
		int rem  = dataBuffer.remaining() ;
		int capacity = rem ;
		if(buf == null || rem > buf.length){
			capacity = rem ;
			buf= new byte[capacity];
		}
		dataBuffer.get( buf,0, buf.length);
		return buf ;
	}

	/**
	 * Appends one frame as planar I420: the Y rows cut to the frame width, then the U and V rows cut
	 * to the chroma width.
	 */
	private void saveFrameToYuvFile(VideoFrame videoFrame) {
		if(!bDumpVideoFrameToFile){
			return;
		}
		// Holds an extra frame reference while the planes are copied. It is dropped once the
		// output file is open, or on the path where opening fails.
		videoFrame.retain();
		VideoFrame.I420Buffer buffer = videoFrame.getBuffer().toI420();
		byte[] yData =  null ;
		byte[] uData =  null ;
		byte[] vData =  null ;
		yData = bufferToArray(yData , buffer.getDataY());
		uData = bufferToArray(uData , buffer.getDataU());
		vData = bufferToArray(vData , buffer.getDataV());
		int w = buffer.getWidth() ;
		int h = buffer.getHeight() ;
		// Chroma size rounds up for odd dimensions, so a 641x481 frame has 321x241 chroma planes.
		int wc = (w+1) /2;
		int hc = (h+1) /2;

		// The file name carries the size of the first dumped frame, and later frames are appended
		// to that same file.
		if(mYuvFile == null){
			mYuvFile = new File("/sdcard/bjy_yuv420p_"+w +"x"+h+".yuv");
			try {
				if(mOutputStream!=null){
					mOutputStream.close();
					mOutputStream = null ;
				}
				mOutputStream = new FileOutputStream(mYuvFile);
			} catch (IOException e) {
				e.printStackTrace();
				mYuvFile = null ;
				buffer.release();
				videoFrame.release();
				return;
			}
		}
        // The planes are already copied into arrays, so the frame reference can go. The I420
        // buffer is still needed for its strides and is released in finally.
        videoFrame.release();

		try {
			int yOffset = 0 ;
			// Each row writes only w bytes but advances by the stride, which leaves row padding
			// out of the file.
			for(int i = 0 ; i < h ; i++){
				mOutputStream.write(yData , yOffset , w);
				yOffset += buffer.getStrideY();
			}
			int uvOffset = 0 ;
			for(int i = 0 ; i < hc ; i++){
				mOutputStream.write(uData , uvOffset , wc);
				uvOffset += buffer.getStrideU();
			}

			uvOffset = 0 ;
			for(int i = 0 ; i < hc ; i++){
				mOutputStream.write(vData , uvOffset , wc);
				uvOffset += buffer.getStrideV();
			}

			mOutputStream.flush();
			// Counts only frames written in full; onFrame compares this count against
			// MAX_DUMP_FRAME_COUNT.
			mDumpFrameCount ++ ;
		} catch (IOException e) {
			e.printStackTrace();
			return;
		} finally {
			buffer.release();
		}
	}

	/**
	 * Releases the renderers; a caller-supplied SurfaceView is left untouched.
	 */
	public void dispose() {
		if (mRenderEvents != null) {
			mRenderEvents = null;
		}
		if (mSurfaceViewRenderer != null) {
			mSurfaceViewRenderer.release();
			mSurfaceViewRenderer = null;
		}
		if (mTextureViewRenderer != null) {
			mTextureViewRenderer.release();
			mTextureViewRenderer = null;
		}
	}

	/**
	 * A caller-supplied SurfaceView takes priority; otherwise the constructor's flag picks the
	 * renderer.
	 */
	public View getRenderView() {
		if (mDirectVideoView != null) {
			return mDirectVideoView;
		} else {
			return mUseSurfaceView ? mSurfaceViewRenderer : mTextureViewRenderer;
		}
	}

	/**
	 * Passes the shared EGL context and event callbacks to whichever renderer was created.
	 */
	public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
		mRenderEvents = rendererEvents;

		if (mSurfaceViewRenderer != null) {
			mSurfaceViewRenderer.init(sharedContext, mRenderEvents);
		}

		if (mTextureViewRenderer != null) {
			mTextureViewRenderer.init(sharedContext, mRenderEvents);
		}
	}

	@Override
	public void onFrame(VideoFrame videoFrame) {
		// The frame that reaches the limit is not dumped. Instead, the stream is closed and the
		// count and file are reset, so a later saveVideoFrameToYuvData starts a new file.
		if(bDumpVideoFrameToFile){
			if(mDumpFrameCount < MAX_DUMP_FRAME_COUNT){
				saveFrameToYuvFile(videoFrame);
			}else{
				bDumpVideoFrameToFile = false ;
				mDumpFrameCount = 0 ;
				mYuvFile = null ;
				try {
					if(mOutputStream !=null){
						mOutputStream.flush();
						mOutputStream.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Only one renderer exists per instance, so at most one branch runs.
		if (mSurfaceViewRenderer != null) {
			mSurfaceViewRenderer.onFrame(videoFrame);
		} else if(mTextureViewRenderer != null) {
			mTextureViewRenderer.onFrame(videoFrame);
		}
	}

	/**
	 * The listener hands the rendered frame's bitmap, at scale 1.0f, to the callback. With a
	 * direct SurfaceView, no listener is registered.
	 */
	public void saveScreenshot(final AbstractStream.CaptureCallback captureCallback) {
		if (mSurfaceViewRenderer != null) {
			mSurfaceViewRenderer.addFrameListener(new EglRenderer.FrameListener() {
				@Override
				public void onFrame(Bitmap bitmap) {
					captureCallback.onCapture(bitmap);
				}
			}, 1.0f);
		}

		if (mTextureViewRenderer != null) {
			mTextureViewRenderer.addFrameListener(new EglRenderer.FrameListener() {
				@Override
				public void onFrame(Bitmap bitmap) {
					captureCallback.onCapture(bitmap);
				}
			}, 1.0f);
		}
	}

	/**
	 * Only raises the flag; the file is opened lazily on the next frame that reaches onFrame.
	 */
	public void saveVideoFrameToYuvData(){
		bDumpVideoFrameToFile = true ;
	}

	/**
	 * Like the other setters below, this forwards to whichever renderer exists and is ignored in
	 * direct SurfaceView mode.
	 */
	public void setEnableHardwareScaler(boolean enabled) {
		if (mSurfaceViewRenderer != null) {
			mSurfaceViewRenderer.setEnableHardwareScaler(enabled);
		}

		if (mTextureViewRenderer != null) {
			mTextureViewRenderer.setEnableHardwareScaler(enabled);
		}
	}

	public void setMirror(boolean mirror) {
		if (mSurfaceViewRenderer != null) {
			mSurfaceViewRenderer.setMirror(mirror);
		}

		if (mTextureViewRenderer != null) {
			mTextureViewRenderer.setMirror(mirror);
		}
	}

	public void setMirrorVertically(boolean mirrorVertically) {
		if (mSurfaceViewRenderer != null) {
			mSurfaceViewRenderer.setMirrorVertically(mirrorVertically);
		}

		if (mTextureViewRenderer != null) {
			mTextureViewRenderer.setMirrorVertically(mirrorVertically);
		}
	}

	public void setScalingType(RendererCommon.ScalingType scalingType) {
		if (mSurfaceViewRenderer != null) {
			mSurfaceViewRenderer.setScalingType(scalingType);
		}

		if (mTextureViewRenderer != null) {
			mTextureViewRenderer.setScalingType(scalingType);
		}
	}

}
