/*
 * Captures camera frames with the android.hardware.Camera API, shows them in an OpenGL preview and
 * feeds them to the live encoder. The flow is as follows. init stores the requested size and the
 * output size. private_init opens the camera, sets its parameters and installs a preview callback.
 * initGL builds a renderer whose onReady attaches the camera to its texture, and start then begins
 * preview. Each frame is converted from NV21 to planar YUV and may be scaled and smoothed by
 * native code. It is then drawn, copied, rotated and scaled to the output size, and passed to
 * onGetYuvFrame. stop detaches the callback, and release frees the device and forces full size
 * negotiation on the next open.
 */
package com.baijiayun.teamedialive;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceView;

import com.baijiayun.player.DLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements Handler.Callback so that a posted INIT_MSG can reopen the camera with the saved size
 * and position.
 */
public class TeaMediaCamera implements Handler.Callback {

	private static TeaMediaCamera instance = null;

	private Camera camera = null;
	private final String TAG = "TeaMediaCamera";

	public final int BACK_CAMERA = 0;
	public final int FRONT_CAMERA = 1;

	/**
	 * Last position passed to init; handleMessage reuses it when reopening.
	 */
	private int camera_position = BACK_CAMERA;

	/**
	 * Requested camera size; picture and preview size negotiation accepts only an exact match with
	 * these values.
	 */
	private int preview_width = 0, preview_height = 0;
	/**
	 * Encoder output size read from the live info; every frame is rotated and scaled to this size
	 * before encoding.
	 */
	private int pic_width = 0, pic_height = 0;
	/**
	 * Width at or above which preview frames are first scaled down to pic_height x pic_width
	 * before beauty and display.
	 */
	private int max_width = 640;
	/**
	 * Preview size chosen on the first negotiation; later opens reuse it, and it sizes the frame
	 * buffers.
	 */
	private Camera.Size vsize = null;
    private int imgFormat;
	private SurfaceView mSurfaceview = null;

	private GLSurfaceView mGLSurfaceView;
	private GLRenderer mRenderer;
	private int cameraOrientation;
	/**
	 * Encoder color format code; 20 or 21 makes onGetBeautyVideoFrame convert frames to NV12.
	 */
	private int vcolor = 0;
	/**
	 * Set by start and subtracted from wall-clock time in microseconds when frames are stamped.
	 */
	public long baseTime = 0;
	private byte[] scaleData;
	static int x = 0;

	private YuvDataCallback callback = null;
	/**
	 * Holds Camera.CameraInfo facing values, 0 for back and 1 for front; it also picks the rotate
	 * flag for each frame.
	 */
	private int cameraFacing = 0;
	/**
	 * True once sizes have been negotiated, so later opens skip the search and reuse vsize;
	 * release clears it.
	 */
	private boolean isSetParameters = false;

	private Activity mActivity = null;

	public void setActivity(Activity activity) {
		mActivity = activity;
	}

	public interface YuvDataCallback {
		int OnYuvData(byte[] data, long timestamp);
	}

	public void setCallback(YuvDataCallback yuvDataCallback) {
		callback = yuvDataCallback;
	}

	private boolean mIsMirrorMode = false;
	private boolean mIsShowBeautyFace;
	private Camera.CameraInfo mCameraInfo = new Camera.CameraInfo();

	private Handler myHandler = null;
	private final int INIT_MSG = 0x01;
	/**
	 * Returning false lets the Handler also run its own handleMessage after this one.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case INIT_MSG:
			private_init(preview_width, preview_height, camera_position);
			break;
		default:
			break;
		}

		return false;
	}


	public TeaMediaCamera() {

	}

	/**
	 * Lazily creates the shared instance; synchronized so that concurrent first calls build only
	 * one.
	 */
	public static synchronized TeaMediaCamera getInstance() {
		if (instance == null) {
			instance = new TeaMediaCamera();
		}

		return instance;
	}

	/**
	 * Returns 0 on success or -1 when no camera matches, a size is unsupported or setting
	 * parameters fails; on -1 no GL setup happens.
	 */
	public int init(int preview_width, int preview_height, int position,
			SurfaceView preview) {
		DLog.e(TAG, "init, w:" + preview_width + ", h:" + preview_height
				+ ", position:" + position);
		this.preview_width = preview_width;
		this.preview_height = preview_height;
		this.camera_position = position;
		pic_width = TeaMediaLive.getInstance().getLiveInfo().videoWidth;
		pic_height = TeaMediaLive.getInstance().getLiveInfo().videoHeight;

        // Switching to a different view drops the renderer so that initGL builds a new one bound
        // to this view.
        if(mGLSurfaceView != preview){
            mGLSurfaceView = null;
            mRenderer = null;
        }
        // The view must be a GLSurfaceView, or this cast throws ClassCastException.
        mGLSurfaceView = (GLSurfaceView) preview;

		int nErrorCode = private_init(this.preview_width, this.preview_height,
				this.camera_position);
		// GL setup runs only once a camera is open, so the texture can be attached to a live
		// camera either now or in onReady.
		if (nErrorCode == 0) {
            initGL();
		}

		return nErrorCode;
	}

	private int private_init(int width, int height, int position) {
		DLog.e(TAG, "private_init");
        // 先释放Camera, 避免重复创建Camera
        if(camera != null){
            release();
        }

		// position 1 为后置摄像头, 2 为前置摄像头
		if (position == 1) {
			cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
		} else if (position == 2) {
			cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		}

		// The loop opens each camera with the wanted facing, so cameraId ends as the last match.
		// With no match the camera stays null and the result is -1. A position other than 1 or 2
		// keeps the previous cameraFacing.
		int cameraId = 0;
		if (Build.VERSION.SDK_INT >= 9) {
			int nCameraNums = Camera.getNumberOfCameras();

			for (int i = 0; i < nCameraNums; i++) {
				Camera.CameraInfo info = new Camera.CameraInfo();
				Camera.getCameraInfo(i, info);

				if (info.facing == cameraFacing) {
					camera = Camera.open(i);
					cameraId = i;
				}
			}

		}

		if (camera == null) {
			return -1;
		}
		Camera.getCameraInfo(cameraId, mCameraInfo);

		// On the first open both size searches run; a failed search has already released the
		// camera before -1 is returned.
		if (false == isSetParameters) {
			Camera.Parameters parameters = null;
			parameters = camera.getParameters();

			setCameraFlashMode(parameters);

			setCameraWhiteBalance(parameters);

			setCameraSceneMode(parameters);

			setCameraFocusMode(parameters);

			if (setCameraPictureSize(parameters) == null) {
				return -1;
			}

			Camera.Size tempsize = setCametaPreviewSize(parameters);

			if (tempsize == null) {
				return -1;
			}
			vsize = tempsize;

            // 15 * 1000 is 15 fps in the API's thousandths-of-a-frame unit.
            chooseFixedPreviewFps(parameters, 15 * 1000);

			parameters.setRecordingHint(true);
			try{
				camera.setParameters(parameters);
			} catch (Exception e) {
				DLog.e(TAG, "camera.setParameters failed.");
				e.printStackTrace();
				// Releases the camera so a half-configured one is not kept; isSetParameters stays
				// false, so the next attempt searches sizes again.
				release();
				return -1;
			}

			isSetParameters = true;
		} else {
			// On later opens the earlier vsize is reused for both picture and preview size, with
			// no search.
			Camera.Parameters parameters = null;
			parameters = camera.getParameters();

			setCameraFlashMode(parameters);

			setCameraWhiteBalance(parameters);

			setCameraSceneMode(parameters);

			setCameraFocusMode(parameters);

			parameters.setPictureSize(vsize.width, vsize.height);
			parameters.setPreviewSize(vsize.width, vsize.height);

            chooseFixedPreviewFps(parameters, 15 * 1000);

			parameters.setRecordingHint(true);
			try{
				camera.setParameters(parameters);
			} catch (Exception e) {
				DLog.e(TAG, "camera.setParameters failed.");
				e.printStackTrace();
				release();
				return -1;
			}
		}
		if(mActivity != null){
			setCameraDisplayOrientation2(mCameraInfo);
		}

		// Buffers are allocated once at 4:2:0 size, width*height*3/2 bytes; 640x480 gives 460800.
		// Only stop clears beautyBuffer, so the other buffers keep their first size.
		if(beautyBuffer == null){
			beautyBuffer = ByteBuffer.allocate(vsize.width * vsize.height * 3 / 2);
		}
		if(yuv420Buffer == null){
			yuv420Buffer = ByteBuffer.allocate(vsize.width * vsize.height * 3 / 2);
		}

		if(viewBuffer == null){
			viewBuffer = ByteBuffer.allocate(pic_width * pic_height * 3 / 2);
		}

		// Target encode rate that the measured preview rate is compared against.
		encodeFrameFPS = TeaMediaLive.getInstance().getLiveInfo().frameRate;

		camera.setPreviewCallback(new Camera.PreviewCallback() {
			@Override
			public void onPreviewFrame(final byte[] data, Camera camera) {
				// 记录预览完成帧数
				previewFrameTimes++;

				// Measures the preview rate once per 15 frames. If frame 1 and frame 15 arrive 600
				// ms apart, 15 / 0.6 gives 25 fps, and the counter restarts.
				if(previewFrameTimes == 1){
					firstPreviewTime = System.currentTimeMillis();
				} else if(previewFrameTimes == 15){
					lastPreviewTime = System.currentTimeMillis();
					long tempTime = lastPreviewTime - firstPreviewTime;
					double elapsedMillis = (double)tempTime;
					double elapsedSeconds = elapsedMillis * 1.0 / 1000;
					double frameCount = (double)previewFrameTimes;
					int previewFrameFPS = (int)(frameCount / elapsedSeconds);

					DLog.e(TAG, "onPreviewFrame.previewFrameFPS:" + previewFrameFPS);
					previewFrameTimes = 0;

					// 预览帧率不高于编码帧率时使用默认值
					if(previewFrameFPS > encodeFrameFPS){
						// For example, 25 fps preview against 15 fps encode gives 25 / (25 - 15) =
						// 2; the default applies when the preview is not faster.
						dropPreviewTimesBase = previewFrameFPS / (previewFrameFPS - encodeFrameFPS);
					} else {
						dropPreviewTimesBase = DROP_PREVIEW_DEFAULT_TIMES_BASE;
					}
				}

				// 记录参与编码的帧数
				willEncodeFrameTimes++;
                // Same 15-frame measurement for frames entering the encode path; the result is
                // only logged.
                if(willEncodeFrameTimes == 1){
                    firstWillEncodeTime = System.currentTimeMillis();
                } else if(willEncodeFrameTimes == 15){
                    lastWillEncodeTime = System.currentTimeMillis();
                    long tempTime = lastWillEncodeTime - firstWillEncodeTime;
                    double elapsedMillis = (double)tempTime;
                    double elapsedSeconds = elapsedMillis * 1.0 / 1000;
                    double frameCount = (double)willEncodeFrameTimes;
                    int willEncodeFrameFPS = (int)(frameCount / elapsedSeconds);

                    DLog.e(TAG, "onPreviewFrame.willEncodeFrameFPS:"+willEncodeFrameFPS);
                    willEncodeFrameTimes = 0;
                }

				if(isUseOurBeauty){

					// Converts the camera's NV21 frame into planar YUV in yuv420Buffer; all later
					// steps work on planar data.
					TeaMediaCamera.NV21_YUV420P(data, yuv420Buffer.array(), vsize.width, vsize.height);

					// 先缩放美颜
					ByteBuffer tmpBuffer;
					// Large frames are scaled to pic_height x pic_width, with width and height
					// swapped, matching the size initGL gave the renderer. Smaller frames pass
					// through at camera size.
					if(vsize.width >= max_width) {
						TeaMediaCamera.ScaleYV12(yuv420Buffer.array(),
								viewBuffer.array(), vsize.width, vsize.height,
								pic_height, pic_width);
						tmpBuffer = viewBuffer;
						viewBufferWidth = pic_height;
						viewBufferHeight = pic_width;
					} else {
						tmpBuffer = yuv420Buffer;
						viewBufferWidth = vsize.width;
						viewBufferHeight = vsize.height;
					}

					// When beauty is on, the smoothed result in beautyBuffer replaces the frame
					// for both display and encoding.
					if(mIsShowBeautyFace){
						TeaMediaCamera.Beauty_Full_Image(tmpBuffer.array(), beautyBuffer.array(), viewBufferWidth, viewBufferHeight, beautySigema);
						tmpBuffer = beautyBuffer;
					}

					mRenderer.getPreview().updateNV21Buffer(tmpBuffer, viewBufferWidth, viewBufferHeight);

					// 复制一份数据再送去编码
					byte[] tempEncodeBuf = new byte[tmpBuffer.array().length];
					System.arraycopy(tmpBuffer.array(), 0, tempEncodeBuf, 0, tempEncodeBuf.length);
					onGetBeautyVideoFrame(tempEncodeBuf, viewBufferWidth, viewBufferHeight);
				}
			}
		});

		DLog.e(TAG, String.format("start to preview video"));
		return 0;
	}

	private int encodeFrameFPS;
	/**
	 * Large value used when the preview is not faster than the encode rate.
	 */
	public final int DROP_PREVIEW_DEFAULT_TIMES_BASE = 10000;
	private int previewFrameTimes = 0;
	private long firstPreviewTime = 0;
	private long lastPreviewTime = 0;
	private int dropPreviewTimesBase = DROP_PREVIEW_DEFAULT_TIMES_BASE;

	private int willEncodeFrameTimes = 0;
	private long firstWillEncodeTime = 0;
	private long lastWillEncodeTime = 0;

	/**
	 * Copies the Y plane, then splits the interleaved pairs after it. The first byte of each pair
	 * goes to the plane right after Y, and the second byte goes to the last plane. For 4x2, bytes
	 * 8 and 10 go to the first plane and bytes 9 and 11 go to the second. result must be
	 * width*height*3/2 bytes.
	 */
	public void nv21ToI420(byte[] data, byte[] result, int width, int height) {

		int y_size = width * height;

		ByteBuffer buffer = ByteBuffer.wrap(result, 0, y_size);

		ByteBuffer u = ByteBuffer.wrap(result, y_size, y_size / 4);
		ByteBuffer v = ByteBuffer.wrap(result, y_size + y_size / 4, y_size / 4);

		buffer.put(data, 0, y_size);

		for (int i = y_size; i < result.length; i += 2) {
			u.put(data[i]);
			v.put(data[i + 1]);
		}
	}


	/**
	 * Rotates planar YUV clockwise into dst, which becomes srcHeight wide and srcWidth tall. Each
	 * source column is read from bottom to top; for a 4x2 Y plane, dst starts src[4], src[0],
	 * src[5], src[1]. Each chroma plane is handled the same way at half size.
	 */
	public void YUV420pRotate90(byte[] dst, byte[] src, int srcWidth,
			int srcHeight) {
		int wh = srcWidth * srcHeight;
		int uvWidth = srcWidth / 2;
		int uvHeight = srcHeight / 2;
		int k = 0;
		for (int i = 0; i < srcWidth; i++) {
			for (int j = srcHeight - 1; j >= 0; j--) {
				dst[k] = src[srcWidth * j + i];
				k++;
			}
		}
		for (int i = 0; i < uvWidth; i++) {
			for (int j = uvHeight - 1; j >= 0; j--) {
				dst[k] = src[wh + uvWidth * j + i];
				k++;
			}
		}

		for (int i = 0; i < uvWidth; i++) {
			for (int j = uvHeight - 1; j >= 0; j--) {
				dst[k] = src[wh + wh / 4 + uvWidth * j + i];
				k++;
			}
		}
	}

	/**
	 * Clockwise rotation for semi-planar data. The Y plane is walked column by column from the
	 * last row upward. Chroma is walked one two-byte pair per step, so each interleaved pair keeps
	 * its order. Zero dimensions make every loop empty.
	 */
	public void YUV420spRotate90(byte[] dst, byte[] src, int srcWidth,
			int srcHeight) {
		int wh = 0;
		int uvHeight = 0;
		if (srcWidth != 0 && srcHeight != 0) {
			wh = srcWidth * srcHeight;
			uvHeight = srcHeight >> 1; // uvHeight = height / 2
		}

		int k = 0;
		for (int i = 0; i < srcWidth; i++) {
			int nPos = (srcHeight - 1) * srcWidth;
			for (int j = 0; j < srcHeight; j++) {
				dst[k] = src[nPos + i];
				k++;
				nPos -= srcWidth;
			}
		}
		for (int i = 0; i < srcWidth; i += 2) {
			int nPos = wh + (uvHeight - 1) * srcWidth;
			for (int j = 0; j < uvHeight; j++) {
				dst[k] = src[nPos + i];
				dst[k + 1] = src[nPos + i + 1];
				k += 2;
				nPos -= srcWidth;
			}
		}
	}

	/**
	 * Counter-clockwise rotation of planar YUV. Each pass takes one source column, starting from
	 * the rightmost one, and reads it from top to bottom. The two chroma planes follow at half
	 * width and half height.
	 */
	public void YUV420pRotateNegative90(byte[] dst, byte[] src, int srcWidth,
			int srcHeight) {

		int wh = 0;
		if (srcWidth != 0 && srcHeight != 0) {
			wh = srcWidth * srcHeight;
		}
		int k = 0;
		for (int i = 0; i < srcWidth; i++) {
			for (int j = 0, nPos = srcWidth - 1; j < srcHeight; j++) {
				dst[k] = src[nPos - i];
				k++;
				nPos += srcWidth;
			}
		}

		for (int i = 0; i < srcWidth/2; i++) {
			for (int j = 0, nPos = wh+srcWidth/2 - 1; j < srcHeight/2; j++) {
				dst[k] = src[nPos - i];
				k++;
				nPos += (srcWidth /2);
			}
		}

		for (int i = 0; i < srcWidth/2; i++) {
			for (int j = 0, nPos = wh+wh/4+srcWidth/2 - 1; j < srcHeight/2; j++) {
				dst[k] = src[nPos - i];
				k++;
				nPos += (srcWidth /2);
			}
		}

	}


	// 选择与目标帧率一致的固定预览帧率
	public int chooseFixedPreviewFps(Camera.Parameters parameters, int desiredThousandFps) {
		// Applies only a fixed range equal to the target. Otherwise nothing is set and a value
		// derived from the current range is returned; a current range of 7000-30000 gives 15000.
		List<int[]> supportedPreviewFpsRanges = parameters.getSupportedPreviewFpsRange();
		for (int[] entry : supportedPreviewFpsRanges) {
            if ((entry[0] == entry[1]) && (entry[0] == desiredThousandFps)) {
				parameters.setPreviewFpsRange(entry[0], entry[1]);
				return entry[0];
			}
		}

		int[] tmp = new int[2];
		parameters.getPreviewFpsRange(tmp);
		int guess;
		if (tmp[0] == tmp[1]) {
			guess = tmp[0];
		} else {
			guess = tmp[1] / 2;
		}
		DLog.e(TAG, "Couldn't find match for " + desiredThousandFps + ", using " + guess);
		return guess;
	}

	/**
	 * Combines the sensor angle with display rotation. A front camera at 270 with the display at
	 * 90 gives (270+90)%360 = 0, mirrored to 0. A back camera at 90 with the display at 0 gives
	 * 90.
	 */
	public void setCameraDisplayOrientation(Activity activity, int cameraId,
                                            Camera camera) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);
		int rotation = activity.getWindowManager().getDefaultDisplay()
				.getRotation();
		int degrees = 0;
		switch (rotation) {
		case Surface.ROTATION_0:
			degrees = 0;
			break;
		case Surface.ROTATION_90:
			degrees = 90;
			break;
		case Surface.ROTATION_180:
			degrees = 180;
			break;
		case Surface.ROTATION_270:
			degrees = 270;
			break;
		}

		int result = 0;
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			result = (info.orientation + degrees) % 360;
			result = (360 - result) % 360;
		} else {
			result = (info.orientation - degrees + 360) % 360;
		}
		cameraOrientation = result;
		camera.setDisplayOrientation(cameraOrientation);
	}

	/**
	 * Uses only the sensor angle and ignores display rotation; a back camera at 90 gives 90, and a
	 * front camera at 270 gives 90.
	 */
	public void setCameraDisplayOrientation2(Camera.CameraInfo info) {
		int result = 0;
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			result = 360 - info.orientation;
		} else {
			result = info.orientation;
		}
		camera.setDisplayOrientation(result);
	}

	/**
	 * The time must be in the same units as new Date().getTime()*1000, because onGetYuvFrame
	 * subtracts it from that value.
	 */
	public int start(long time) {
		if (camera == null) {
			DLog.w(TAG, "start-- camera is null");
			return -1;
		} else {
			DLog.e(TAG, "start-- base time:" + time);
			baseTime = time;
			camera.startPreview();
		}

		return 0;
	}

	/**
	 * Detaches the frame callback before stopping the preview so that no frame is processed
	 * mid-stop.
	 */
	public int stop() {
		DLog.e(TAG, "stop start");
		if (camera == null) {
			DLog.e(TAG, "stop-- camera is null");
			return -1;
		} else {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			// Needs the renderer built by initGL; this stops the preview from drawing.
			mRenderer.getPreview().willDraw = false;
            // Dropped so that the next private_init allocates it again.
            beautyBuffer = null;
		}

        DLog.e(TAG, "stop end");
		return 0;
	}

	/**
	 * Clearing isSetParameters makes the next open repeat the exact-size search.
	 */
	public int release() {
		if (camera != null) {
			camera.release();
			camera = null;
			isSetParameters = false;
		}

		return 0;
	}

	/**
	 * Keeps the Y plane and builds one interleaved chroma plane. Each pair takes its first byte
	 * from the second source chroma plane and its second byte from the first.
	 */
	private byte[] YV12toYUV420PackedSemiPlanar(final byte[] input,
			final byte[] output, final int width, final int height) {
		final int frameSize = width * height;
		final int qFrameSize = frameSize / 4;

		System.arraycopy(input, 0, output, 0, frameSize); // Y
		// Y的数量为width*height

		for (int i = 0; i < qFrameSize; i++) {
			output[frameSize + i * 2] = input[frameSize + i + qFrameSize]; // Cb
																			// (U)
			output[frameSize + i * 2 + 1] = input[frameSize + i]; // Cr (V)
		}
		return output;
	}

	/**
	 * Writes the two source chroma planes into output in swapped order, then copies them back into
	 * input's chroma region.
	 */
	private byte[] YV12toYUV420Planar(final byte[] input, final byte[] output,
			final int width, final int height) {
		final int frameSize = width * height;
		final int qFrameSize = frameSize / 4;

		System.arraycopy(input, frameSize, output, frameSize + qFrameSize, // Y的数量为width*height
				qFrameSize);
		System.arraycopy(input, frameSize + qFrameSize, output, frameSize,
				qFrameSize);
		System.arraycopy(output, frameSize, input, frameSize, qFrameSize);
		System.arraycopy(output, frameSize + qFrameSize, input, frameSize
				+ qFrameSize, qFrameSize);
		return output;
	}

	/**
	 * Sets auto scene mode only when the device lists it.
	 */
	public void setCameraSceneMode(Camera.Parameters parameters) {
		if (parameters.getSupportedSceneModes() != null) {
			if (parameters.getSupportedSceneModes().contains(
					Camera.Parameters.SCENE_MODE_AUTO)) {
				parameters.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);
			}
		}
	}

	/**
	 * Sets auto white balance only when the device lists it.
	 */
	public void setCameraWhiteBalance(Camera.Parameters parameters) {
		if (parameters.getSupportedWhiteBalance() != null) {
			if (parameters.getSupportedWhiteBalance().contains(
					Camera.Parameters.WHITE_BALANCE_AUTO)) {
				parameters
						.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
			}
		}
	}

	/**
	 * Turns the flash off when the device supports that mode; devices with no flash list are left
	 * alone.
	 */
	public void setCameraFlashMode(Camera.Parameters parameters) {
		if (parameters.getSupportedFlashModes() != null) {
			if(parameters.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_OFF)){
				parameters
						.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			}
		}
	}

	/**
	 * Logs the supported formats, then uses NV21 for one listed device model and YV12 for every
	 * other model.
	 */
	public void setCameraPreviewFormat(Camera.Parameters parameters) {
		List<?> list = parameters.getSupportedPreviewFormats();
        for (int i = 0; i < list.size(); i++) {
            DLog.e(TAG, "Supported Preview Format :" + (Integer) list.get(i));
        }
        String deviceModel = TeaMediaLive.getInstance().getDeviceModel();
        if (deviceModel.equals("M355")) {
            imgFormat = ImageFormat.NV21;
            DLog.e(TAG, "device:" + deviceModel + " set NV21 Preview Format");
            parameters.setPreviewFormat(imgFormat);
        } else {
            imgFormat = ImageFormat.YV12;
            parameters.setPreviewFormat(imgFormat);
        }
	}

	/**
	 * Keeps the last supported picture size exactly equal to the requested size. With no match it
	 * releases the camera and returns null.
	 */
	public Camera.Size setCameraPictureSize(Camera.Parameters parameters) {
		List<Camera.Size> list = parameters.getSupportedPictureSizes();
		Camera.Size tempsize = null;

		for (int i = 0; i < list.size(); i++) {
			Camera.Size size = list.get(i);
			DLog.e(TAG, String.format("camera supported picture size %dx%d",
					size.width, size.height));

			if (size.height == preview_height && size.width == preview_width) {
				tempsize = size;
			}
		}
		if (tempsize == null) {
			DLog.i(TAG, String.format("find supported picture size %dx%d failed",
					preview_width, preview_height));
			release();
			return tempsize;
		} else {
			parameters.setPictureSize(tempsize.width, tempsize.height);
			DLog.e(TAG, String.format("set the picture size in %dx%d",
					tempsize.width, tempsize.height));
		}

		return tempsize;
	}

	/**
	 * Same exact-match rule as the picture size; private_init stores the result as vsize.
	 */
	public Camera.Size setCametaPreviewSize(Camera.Parameters parameters) {
		List<Camera.Size> list = parameters.getSupportedPreviewSizes();
		Camera.Size tempsize = null;

		for (int i = 0; i < list.size(); i++) {
			Camera.Size size = list.get(i);
			DLog.e(TAG, String.format("camera supported preview size %dx%d",
					size.width, size.height));

			if (size.height == preview_height && size.width == preview_width) {
				tempsize = size;
			}
		}
		if (tempsize == null) {
			DLog.e(TAG, String.format("find supported preview size %dx%d failed",
					preview_width, preview_height));
			release();
			return tempsize;
		} else {
			parameters.setPreviewSize(tempsize.width, tempsize.height);
			DLog.e(TAG, String.format("set the preview size in %dx%d",
					tempsize.width, tempsize.height));
		}

		return tempsize;
	}

	/**
	 * Walks the ranges, raising the minimum to the first one at or above 15000 and lowering the
	 * maximum while it is at or above 15000. For [7000,30000],[15000,15000], min goes 7000 then
	 * 15000 and max goes 30000 then 15000.
	 */
	public void setCameraPreviewFpsRange(Camera.Parameters parameters)
	{
		int findMinFps = 0;
		int findMaxFps = 0;
		List<int[]> list = parameters.getSupportedPreviewFpsRange();
		for(int[] i: list){
			DLog.e(TAG, "camera preview fps is min "+ i[0]+"  max  "+i[1]);
			if(findMinFps == 0){
				findMinFps = i[0];
			}

			if(findMaxFps == 0){
				findMaxFps = i[1];
			}

			if(findMinFps < (15 * 1000) && i[0] >= (15 * 1000)){
				findMinFps = i[0];
			}

			if(findMaxFps >= (15 * 1000) && i[1] < findMaxFps){
				findMaxFps = i[1];
			}
		}
		DLog.e(TAG, "choose camera preview fps is min "+ findMinFps+"  max  "+findMaxFps);
		parameters.setPreviewFpsRange(findMinFps, findMaxFps);
	}

	/**
	 * Prefers continuous-video focus, then continuous-picture focus; otherwise the focus mode is
	 * left unchanged.
	 */
	public void setCameraFocusMode(Camera.Parameters parameters) {
		if (parameters.getSupportedFocusModes() != null
				&& parameters.getSupportedFocusModes().contains(
						Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
		} else if(parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)){
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
	}

	/**
	 * Reads the live preview size, so the camera must be open.
	 */
	public Camera.Size getResolution() {
		Camera.Parameters params = camera.getParameters();
		return params.getPreviewSize();
	}

	public int getPic_width() {
		return this.pic_width;
	}

	public int getPic_height() {
		return this.pic_height;
	}

	/**
	 * Flips the beauty flag, which the preview callback reads on every frame, and switches the
	 * renderer's preview.
	 */
	public void toggleFilterMode() {
		mIsShowBeautyFace = !mIsShowBeautyFace;
		mRenderer.getPreview().changePreview();
	}

	/**
	 * Switches to single auto focus on one area with the maximum weight 1000, used for both focus
	 * and metering. Any failure, including no open camera, is caught and logged.
	 */
	public void focusOnTouch(Rect focusRect){
		try {
			List<Camera.Area> focusList = new ArrayList<Camera.Area>();
			Camera.Area focusArea = new Camera.Area(focusRect, 1000);

			focusList.add(focusArea);
			Camera.Parameters param = camera.getParameters();
			param.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			param.setFocusAreas(focusList);
			param.setMeteringAreas(focusList);
			camera.setParameters(param);
			camera.autoFocus(mAutoFocusCallback);
		} catch (Exception exception) {
			exception.printStackTrace();
			DLog.i(TAG, "unable to autofocus");
		}
	}

	/**
	 * Cancelling after a successful focus releases the focus lock.
	 */
	Camera.AutoFocusCallback mAutoFocusCallback = new Camera.AutoFocusCallback() {
		@Override
		public void onAutoFocus(boolean success, Camera camera) {
			if (success) {
				TeaMediaCamera.this.camera.cancelAutoFocus();
			}
		}
	};

	private int clamp(int x, int min, int max) {
		if (x > max) {
			return max;
		}

		if (x < min) {
			return min;
		}

		return x;
	}

	/**
	 * Maps a tap in preview pixels onto the -1000..1000 area space. With x=320 on a 640-wide
	 * preview, centerX is 0, and a coefficient of 1 gives left -150 and right 150.
	 */
	private Rect calculateTapArea(float x, float y, float coefficient) {
		final int focusAreaSize = 300;
		int areaSize = Float.valueOf(focusAreaSize * coefficient).intValue();
		int centerX = (int) (x / getResolution().width * 2000 - 1000);
		int centerY = (int) (y / getResolution().height * 2000 - 1000);
		int left = clamp(centerX - areaSize / 2, -1000, 1000);
		int right = clamp(left + areaSize, -1000, 1000);
		int top = clamp(centerY - areaSize / 2, -1000, 1000);
		int bottom = clamp(top + areaSize, -1000, 1000);
		return new Rect(left, top, right, bottom);
	}


	// 美颜处理的YUV420P缓冲区
	private ByteBuffer beautyBuffer;
    // Nv21转Yuv420P的缓冲区
    private ByteBuffer yuv420Buffer;
	// 美颜处理的YUV420P缓冲区宽度、高度
	private int viewBufferWidth;
	private int viewBufferHeight;
	// 缩放后显示的缓冲区
    private ByteBuffer viewBuffer;
	/**
	 * Smoothing strength passed to Beauty_Full_Image.
	 */
	private int beautySigema = 190; //2 * 95

	/**
	 * When false, the preview callback skips all processing, so no frames reach the encode path
	 * from here.
	 */
	private boolean isUseOurBeauty = true;
	public void setUseOurBeauty(boolean isUse) {
		isUseOurBeauty = isUse;
		Preview.isRenderYuvBuffer = isUseOurBeauty;
	}

	/**
	 * Encoder entry used when asynchronous encoding is off.
	 */
	public static native void OnYuvData(byte[] yuv, int isScreenShot, long timestamp);

	private static native void ScaleYV12(byte[] input, byte[] output,
								 int srcWidth, int srcHeight, int dstWidth, int dstHeight);

	private static native void RotateScale420P(byte[] yuv, byte[] output,
										  int srcWidth, int srcHeight, int dstWidth, int dstHeight, int rotate);

    private static native void YUV420P_NV12(byte[] yuv, byte[] output,
                                    int width, int height);

    private static native void YUV420P_NV21(byte[] yuv, byte[] output,
                                    int width, int height);

    private static native void NV21_YUV420P(byte[] yuv, byte[] output,
                                    int width, int height);

	private static native void Beauty_Full_Image(byte[] input,
									  byte[] output, int width, int height, float sigma);

	/**
	 * The timestamp is microseconds since baseTime; it is divided by 1000 before being queued as
	 * message type 2 or passed to native code.
	 */
	private void onGetYuvFrame(byte[] yuvData){
		long timestamp = (new Date().getTime()) * 1000 -baseTime;
		if(TeaMediaLive.getInstance().getAsyncEncode()){
			TeaMediaLiveMessage msg = new TeaMediaLiveMessage();
			msg.type = 2;
			msg.buffer = yuvData;
			msg.pts = timestamp / 1000;
			msg.len = yuvData.length;
			TeaMediaLive.getInstance().getMediaThread().sendData(msg);
		}
		else{
			TeaMediaCamera.OnYuvData(yuvData, yuvData.length, timestamp / 1000);
		}
	}

	/**
	 * Rotates and scales each frame into scaleData at pic_width*pic_height*3/2 bytes, using flag 0
	 * for the back camera and 1 for the front. The clone gives the encoder its own array. For
	 * color codes 20 and 21 that array is rewritten as NV12; otherwise it stays planar.
	 */
	public void onGetBeautyVideoFrame(byte[] data, int width, int height) {
		if(scaleData == null)
		{
			scaleData = new byte[pic_width*pic_height*3/2];
		}

		int rotateFlag = -1;
		if(cameraFacing == 0)
		{
			rotateFlag = 0;
		}
		else if (cameraFacing == 1) {
			rotateFlag = 1;
		}
        TeaMediaCamera.RotateScale420P(data, scaleData, width, height, pic_height, pic_width, rotateFlag);
		byte[] encodeData = scaleData.clone();

		if(vcolor == 21 || vcolor == 20)
		{
			TeaMediaCamera.YUV420P_NV12(scaleData, encodeData, pic_width, pic_height);
		}

		// 做视频编码
		onGetYuvFrame(encodeData);

	}

	/**
	 * Size of a 16-aligned planar buffer. For 360x640 the stride is 368, giving 235520 for Y, and
	 * the chroma stride is 192, giving 61440 per plane, so 358400 in total.
	 */
	private int getYuvBuffer(int width, int height) {
		// stride = ALIGN(width, 16)
		int stride = (int) Math.ceil(width / 16.0) * 16;
		// y_size = stride * height
		int y_size = stride * height;
		// c_stride = ALIGN(stride/2, 16)
		int c_stride = (int) Math.ceil(width / 32.0) * 16;
		// c_size = c_stride * height/2
		int c_size = c_stride * height / 2;
		// size = y_size + c_size * 2
		return y_size + c_size * 2;
	}

	/**
	 * Returns early without an activity. The first call builds the renderer, whose onReady
	 * attaches the camera once the GL surface exists. Later calls resize and attach at once,
	 * because that surface already exists.
	 */
	private void initGL(){
        if(mActivity == null){
            return;
        }

        if (mRenderer == null) {
            mRenderer = new GLRenderer(mActivity);

            mRenderer.setRenderListener(new GLRenderer.RenderListener() {
                @Override
                public void onReady(SurfaceTexture st) {
                    DLog.e(TAG, "mRenderer onReady");
                    DLog.e(TAG, "mCameraInfo.orientation:"+mCameraInfo.orientation);
                    setCameraPreviewTexture();
                    mRenderer.adjustImageRotation(mCameraInfo.orientation);
                }
            });


            // These must come before setRenderer: GLES 2.0 with RGBA8888 and a 16-bit depth
            // buffer.
            mGLSurfaceView.setEGLContextClientVersion(2);
            mGLSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            mGLSurfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
            mRenderer.initEngine(mActivity);

            if(preview_width >= max_width) {
                mRenderer.setPreviewSize(pic_height, pic_width);
            } else {
                mRenderer.setPreviewSize(preview_width, preview_height);
            }

            mGLSurfaceView.setRenderer(mRenderer);
            mGLSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        } else {
            if(preview_width >= max_width) {
                mRenderer.setPreviewSize(pic_height, pic_width);
            } else {
                mRenderer.setPreviewSize(preview_width, preview_height);
            }

            mRenderer.adjustImageRotation(mCameraInfo.orientation);
            setCameraPreviewTexture();
        }
	}


	/**
	 * Does nothing until the camera, renderer and texture all exist; it is called from both
	 * onReady and initGL, so whichever comes last makes the attachment.
	 */
	public void setCameraPreviewTexture(){
		try {

			if (camera == null
					|| mRenderer == null
					|| mRenderer.getTexture() == null) {
				return;
			}

			camera.setPreviewTexture(mRenderer.getTexture());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void setMirrorMode(boolean isMirror) {
		mRenderer.getPreview().setMirrorMode(isMirror);
	}

	/**
	 * Debug dump that treats data as a 1280x720 frame. It converts the frame, deletes any old file
	 * and writes 1382400 bytes.
	 */
	public void writeFile(byte[] data){
		byte[] yuv = new byte[data.length];
		nv21ToI420(data, yuv, 1280, 720);
		String path = "/sdcard/data_1280x720.nv21";
		File file = new File(path);
		if(file.exists()){

			file.delete();
		}

		@SuppressWarnings("resource")
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(path, true);

			fos.write(yuv, 0, 1280 * 720 * 3 / 2);

			fos.flush();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}


	}

	public void setDefaultMirrorMode(boolean mirrorMode) {
		Preview.setIsMirrorMode(mirrorMode);
	}

	/**
	 * Sets both this class's flag, read per frame, and the preview's static flag.
	 */
	public void setShowBeautyFace(boolean mIsShowBeautyFace) {
		this.mIsShowBeautyFace = mIsShowBeautyFace;
		Preview.setIsShowBeautyFace(this.mIsShowBeautyFace);
	}

	public void setColor(int color) {
		vcolor = color;

	}

    /**
     * Turns on torch mode when it is supported and not yet on; otherwise switches to off when that
     * mode is supported and not already set.
     */
    public void toggleCameraFlashLight(){
        if(camera == null){
			return;
		}

		Camera.Parameters params = camera.getParameters();
		if(params == null){
			return;
		}

        List<String> flashModes = params.getSupportedFlashModes();
		// Check if camera flash exists
		if(flashModes == null){
			return;
		}

        String flashMode = params.getFlashMode();
        if(!Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)
                && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)){
            // Turn on the flash
            params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			camera.setParameters(params);
			return;
        }
        if(!Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)
                && flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)){
            // Turn off the flash
            params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			camera.setParameters(params);
        }
    }

    /**
     * Stops and frees the camera, then reruns init with the new facing value and restarts the
     * preview only on success. baseTime is kept, so timestamps continue.
     */
    public void rotateCamera() {
        stop();
        camera.release();
        camera = null;
        if(cameraFacing == 0){
            cameraFacing = 2;
        }
        else if(cameraFacing == 1){
            cameraFacing = 1;
        }
        int ret = init(preview_width, preview_height, cameraFacing, mGLSurfaceView);
        if(ret == 0){
            camera.startPreview();
        }
    }
}
