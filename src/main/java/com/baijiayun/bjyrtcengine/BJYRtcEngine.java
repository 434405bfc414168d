/*
 * Defines the abstract facade for real-time audio and video. It holds a lazily created
 * process-wide BJYRtcEngineImpl, the engine type chosen by initEngine, and abstract operations
 * that concrete engines implement for preview, publishing, subscribing, playing, muting,
 * resolution and diagnostics. getInstance creates the single instance and records the application
 * context. initEngine then selects the engine type that getEngineType reports. getZipLogFile
 * forwards log-archive results from LogUtil to a caller's listener. BJYVideoCanvas wraps the
 * rendering view for one of three engine types, and BJYVideoResolution is a plain width and height
 * pair.
 */
package com.baijiayun.bjyrtcengine;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcengine.iPlayer.IRenderView;
import com.baijiayun.bjyrtcsdk.Common.Errors;
import com.baijiayun.bjyrtcsdk.Util.LogUtil;
import com.baijiayun.bjyrtcsdk.VideoPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.agora.rtc.RtcEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.webrtc.RendererCommon;

public abstract class BJYRtcEngine {
    /**
     * 音视频SDK单例
     */
    private static BJYRtcEngineImpl mInstance = null;

    /**
     * 上下文
     */
    protected static WeakReference<Context> mContext;

    /**
     * 是否调用了init
     */
    protected boolean mInit;

    /**
     * sdk回调
     */
    protected BJYRtcEventObserver mObserver = null;

    /**
     * 音视频SDK引擎
     */
    private BJYRtcCommon.BJYEngineType mEngineType = BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_BJY;

    /**
     * SDK个业务代理(内部使用)
     */
    protected BaseAdapter mEngineAdapter = null;


    /**
     * 获取打包日志的回调
     */
    public interface ZipFileListener {

        /**
         * 获取日志压缩文件成功
         */
        void onZipFileReady(String[] filePathString);

        /**
         * 获取日志压缩文件出错
         */
        void onHandleLogError(Errors error, Exception ex);
    }

    /**
     * Returns BJY_ENGINE_TYPE_BJY until initEngine stores a different type taken from its map.
     */
    public BJYRtcCommon.BJYEngineType getEngineType() {
        return mEngineType;
    }

    /**
     * 获取音视频SDK实例(懒汉式单例)
     *
     * @return BJYRtcEngineImpl 引擎实例对象(单例)
     */
    public static BJYRtcEngineImpl getInstance(Context context) {
        // Double-checked lazy creation: the outer check skips locking once the instance exists,
        // and the inner one stops two racing threads from each creating it. The application
        // context is stored weakly and is refreshed only while no instance exists, so contexts
        // passed later are ignored. context must not be null while the instance is still missing,
        // because getApplicationContext is called on it.
        if (null == mInstance) {
            synchronized (BJYRtcEngineImpl.class) {
                mContext = new WeakReference<>(context.getApplicationContext());
                if (null == mInstance) {
                    mInstance = new BJYRtcEngineImpl();
                }
            }
        }
        return mInstance;
    }

    /**
     * 读取打包的日志文件
     *
     * @param context  上下文
     * @param callback 回调
     */
    public static void getZipLogFile(Context context, final ZipFileListener callback) {
        // Adapts LogUtil's listener to this class's ZipFileListener by forwarding both callbacks
        // unchanged. callback is touched only when LogUtil calls back, so a null callback fails
        // then rather than here.
        LogUtil.getZipLogFile(context, new LogUtil.ZipFileListener() {

            @Override
            public void onZipFileReady(String[] filePathString) {
                callback.onZipFileReady(filePathString);
            }

            @Override
            public void onHandleLogError(Errors error, Exception ex) {
                callback.onHandleLogError(error, ex);
            }
        });
    }

    /**
     * 引擎初始化(主要用于选择引擎)
     *
     * @param args 部署参数
     * @return boolean 调用结果
     */
    public boolean initEngine(final Map<String, Object> args) {
        // args must not be null. An empty map returns false and keeps the current type. Otherwise
        // the value under engine_type is cast and stored, and true is returned even if the key is
        // missing, in which case the type becomes null. A value of another type throws
        // ClassCastException. A map holding only engine_type mapped to BJY_ENGINE_TYPE_AGORA
        // switches getEngineType to Agora.
        if (args.isEmpty()) {
            return false;
        }

        mEngineType = (BJYRtcCommon.BJYEngineType) args.get("engine_type");
        return true;
    }

    public abstract String getSdkVersion();

    /**
     * 切换声音的播放模式
     */
    public abstract int enableSpeakerphone(boolean isEnable);

    /**
     * 创建用于渲染音视频SDK输出的视频画面的视图
     *
     * @param isBackSurface true-- 创建的SurfaceView位于video view下方, false--创建的SurfaceView位于video view上方
     * @return 视频画布
     */
    public abstract BJYVideoCanvas createVideoCanvas(boolean isBackSurface);

    /**
     * 停止本地预览
     */
    public abstract void stopPreview();

    /**
     * 切换前后摄像头
     *
     * @return 返回前后摄像头状态, < 0 failed
     */
    public abstract int switchCamera();

    /**
     * 是否使用前置摄像头
     *
     * @return boolean true-前置摄像头, false-后置摄像头
     */
    public abstract boolean isFrontCamera();

    /**
     * 开始本地预览
     */
    public abstract void startPreview(BJYVideoCanvas videocanvas);

    /**
     * 停止本地视频音频采集以及播放
     */
    public abstract void unpublish();

    /**
     * 发布本地音视频流
     */
    public abstract void publish(boolean hasAudio, boolean hasVideo);

    /**
     * 订阅指定id用户的音视频流
     *
     * @param peerId  远端用户id
     * @param isAudio 是否订阅音频，true：订阅，false：不订阅
     * @param isVideo 是否订阅视频，true：订阅，false：不订阅
     */
    public abstract void subscribe(String peerId, boolean isAudio, boolean isVideo, int streamType);

    /**
     * 取消订阅
     */
    public abstract void unsubscribe(String peerId, int streamType);

    /**
     * 播放指定的流
     */
    public abstract void play(String streamID, BJYVideoCanvas videoCanvas, int type);

    public abstract void playAV(String streamID, String server, boolean hasAudio, boolean hasVideo, IRenderView videoPlayer, int type);

    public abstract void playAVClose(String streamID, int type);

    /**
     * 加入房间
     *
     * @param args 入会参数
     * @return 错误code
     */
    public abstract int joinRoom(Map<String, Object> args);

    /**
     * @param mute  true 关闭摄像头 false 打开摄像头
     * @return 错误code
     */
    public abstract int muteLocalCamera(boolean mute);

    public abstract int muteLocalMic(boolean muted);

    public abstract boolean getRemoteStreamStatus(String peerId, int type);

    /**
     * 设置事件回调
     *
     * @param eventObserver 事件回调
     */
    public abstract void setRtcEngineObserver(BJYRtcEventObserver eventObserver);

    public abstract void dispose();

    public abstract void setRtcLagConfigs(int frame, int loss, int frameDomain, int lossDomain);


    /**
     * 暂停指定的远程用户的音频流
     *
     * @param peerId  远程用户ID
     * @param muted 是否暂停此用户的音频流, true-- 是, false--否,
     */
    public abstract void muteRemoteAudio(String peerId, boolean muted,int streamType);

    /**
     * 暂停指定的远程用户的视频流
     *
     * @param peerId  远程用户ID
     * @param muted 是否暂停此用户的视频流, true-- 是, false--否,
     */
    public abstract void muteRemoteVideo(String peerId, boolean muted,int streamType);

    /**
     * 恢复指定的远程用户的视频流并渲染到画布
     */
    public abstract void unmuteRemoteVideo(String peerId, BJYVideoCanvas videoCanvas, int streamType);

    /**
     * 暂停所有的远程用户的音频流
     */
    public abstract void muteAllRemoteAudio(boolean muted);

    /**
     * 暂停所有的远程用户的视频流
     */
    public abstract void muteAllRemoteVideo(boolean muted);

    /**
     * 设置本地视频镜像
     */
    public abstract void setLocalVideoMirror(boolean mirrored);

    /**
     * 设置编码分辨率
     */
    public abstract void setVideoResolution(int resolution);

    /**
     * 设置编码分辨率
     *
     * @param width  宽
     * @param height 高
     */
    public abstract void setVideoResolution(int width, int height);

    /**
     * 当前视频分辨率
     *
     * @return 当前视频分辨率
     */
    public abstract BJYVideoResolution getVideoResolution();

    /**
     * 日志白名单上传
     */
    public abstract void enableLogReport(boolean enable);

    /**
     * do rtc simple test
     */
    public abstract boolean doTest();

    public abstract String getMediaServers();

    public abstract void switchMediaServer(String server);

    public abstract boolean checkH264VideoCodecSupported();

    /**
     * 保存当前渲染屏幕帧
     *
     * @param path 保存的文件名全路径名
     * @param type 图片类型
     */
    public abstract void saveScreenshot(String path, int type);

    public abstract void setDisplayMode(int displayMode);

    /**
     * 是否有声音数据
     */
    public abstract boolean isAudioAttached();

    /**
     * 是否有音画数据
     */
    public abstract boolean isVideoAttached();

    /**
     * 是否在发布流
     */
    public abstract boolean isPublished();

    /**
     * 开启或关闭双流模式
     */
    public abstract int enableDualStreamMode(boolean enable);

    /**
     * 设置指定用户的视频订阅流类型，如标清，高清
     *
     * @param peerId 指定的用户ID
     * @param type   订阅流类型
     */

    public abstract int setRemoteVideoStreamType(String peerId, int streamType, BJYRtcCommon.DualStreamType type);

    /**
     * 默认订阅码流类型
     *
     * @param type 订阅流类型
     */
    public abstract int setRemoteDefaultVideoStreamType(BJYRtcCommon.DualStreamType type);


    /**
     * 使用sdk的画布来渲染
     */
    public static class BJYVideoCanvas {

        /**
         * Set only by addVideoRenderModeChangedListener and called without a null check when a
         * Tencent canvas changes render mode, so it must be added before setRenderMode on such a
         * canvas.
         */
        private onVideoRenderModeChangedListener mListener;

        /**
         * 可见的渲染源属性
         */
        protected VideoPlayer mRenderView;
        /**
         * Outer view returned by getCanvas; the constructor leaves it null for the BJY engine
         * type.
         */
        protected View mCanvas;
        private int sessionType = 0;
        private BJYRtcCommon.BJYRtcRenderMode renderMode;
        /**
         * Stored by setEnableHardwareScaler and applied to the player only on the next
         * setRenderMode call.
         */
        private boolean enableFixedSize = false;

        public BJYVideoCanvas(Context context, boolean surfaceView, BJYRtcCommon.BJYEngineType engineType) {
            // At most one branch matches. BJY builds a VideoPlayer from the context and the
            // surfaceView flag, with mCanvas left null. Agora wraps a renderer view from RtcEngine
            // and uses that same view as mCanvas. Tencent creates a TXCloudVideoView as mCanvas
            // and wraps its inner SurfaceView. Any other type leaves both views null.
            if (engineType == BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_BJY) {
                mRenderView = new VideoPlayer(context, surfaceView);
            }
            if (engineType == BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_AGORA) {
                mRenderView = new VideoPlayer(RtcEngine.CreateRendererView(context));
                mCanvas = mRenderView.getRenderView();
            }
            if (engineType == BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_TENCENT) {
                mCanvas = new TXCloudVideoView(context);
                SurfaceView surfaceView1 = ((TXCloudVideoView) mCanvas).getSurfaceView();
                mRenderView = new VideoPlayer(surfaceView1);
            }
        }

        /**
         * 可见渲染源
         */
        public View getCanvas() {
            return mCanvas;
        }

        /**
         * 可见的渲染源
         */
        public View getRenderView() {
            // Throws NullPointerException when no constructor branch matched, since mRenderView is
            // then null.
            return mRenderView.getRenderView();
        }

        /**
         * 返回sessionType
         */
        public int getSessionType() {
            // Defaults to 0 until setSessionType is called; the value is only stored and returned
            // here.
            return sessionType;
        }

        protected void setEnableHardwareScaler(boolean isEnable) {
            this.enableFixedSize = isEnable;
        }

        /**
         * 设置流类型
         *
         * @param sessionType 流类型
         */
        public void setSessionType(int sessionType) {
            this.sessionType = sessionType;
        }

        public BJYRtcCommon.BJYRtcRenderMode getRenderMode() {
            return renderMode;
        }

        /**
         * 设置渲染画面的比例
         *
         * @param renderMode 画面渲染比例，如铺满或适应
         */
        public void setRenderMode(BJYRtcCommon.BJYRtcRenderMode renderMode) {
            // Returns before recording renderMode when either view is null, so for a BJY-type
            // canvas with mCanvas unset the call has no effect.
            if (mCanvas == null || mRenderView == null)
                return;
            this.renderMode = renderMode;
            // BJYRtcRenderModeFit maps to SCALE_ASPECT_FIT; every other mode, including null,
            // keeps SCALE_ASPECT_BALANCED.
            RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
            if (renderMode == BJYRtcCommon.BJYRtcRenderMode.BJYRtcRenderModeFit) {
                scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
            }
            if (mRenderView != null && (mRenderView instanceof VideoPlayer)) {
                VideoPlayer player = mRenderView;
                // The hardware-scaler flag is applied before the scaling type, so a flag set
                // earlier by setEnableHardwareScaler takes effect here.
                player.setEnableHardwareScaler(enableFixedSize);
                player.setScalingType(scalingType);
            }
            // A Tencent canvas gets the scaling on its wrapped SurfaceView player and is also
            // reported to the listener with the new mode.
            if (mCanvas != null && (mCanvas instanceof TXCloudVideoView)) {
                mListener.onRenderModeChanged(this, renderMode);
            }
        }

        public void dispose() {

            if (mRenderView != null) {
                mRenderView.dispose();
            }
            // mRenderView is disposed but not cleared, while mCanvas is set to null, so getCanvas
            // returns null afterwards.
            mCanvas = null;
        }

        public void addVideoRenderModeChangedListener(onVideoRenderModeChangedListener listener) {
            mListener = listener;
        }

        public interface onVideoRenderModeChangedListener {
            void onRenderModeChanged(BJYVideoCanvas player, BJYRtcCommon.BJYRtcRenderMode mode);
        }
    }

    /**
     * Plain mutable width and height pair with no validation.
     */
    public static class BJYVideoResolution {
        public int width;
        public int height;

        public BJYVideoResolution(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
