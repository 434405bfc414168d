/*
 * Declares what publishing the local camera and microphone offers: attaching and detaching audio
 * and video, setting the preview view, publishing and stopping, and camera controls such as
 * switching, flash and the beauty filter. The link type, upstream server and capture definition
 * can be changed. State is watched through Flowables of camera, microphone, volume, network
 * quality, packet loss, definition and screenshots. Raw audio arrives as byte arrays, and media
 * control messages arrive on a PublishSubject.
 */
package com.baijiayun.livecore.wrapper;

import android.hardware.Camera;
import android.text.TextUtils;
import android.view.View;
import com.baijia.baijiashilian.liveplayer.LivePlayer;
import com.baijia.baijiashilian.liveplayer.LivePlayerInfo;
import com.baijia.baijiashilian.liveplayer.camera.CameraGLSurfaceView;
import com.baijia.baijiashilian.liveplayer.camera.CameraGLTextureView;
import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.livecore.alilog.AliYunLogHelper;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPIpAddress;
import com.baijiayun.livecore.models.LPMediaPublishReqModel.LPMediaPublishReqDefinitionModel;
import com.baijiayun.livecore.models.LPMediaPublishReqModel;
import com.baijiayun.livecore.models.LPMediaResolutionModel;
import com.baijiayun.livecore.models.LPVideoScreenshot;
import com.baijiayun.livecore.models.roomresponse.LPResRoomLinkTypeChangeModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomMediaControlModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomMediaPublishResModel;
import com.baijiayun.livecore.utils.LPKVOSubject;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.debug.DebugPublishModel;
import com.baijiayun.livecore.viewmodels.debug.IDebugLink;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.baijiayun.livecore.wrapper.impl.*;
import com.baijiayun.livecore.wrapper.listener.LPAVListener;
import com.baijiayun.livecore.wrapper.model.LPMediaServerInfoModel;
import com.baijiayun.livecore.wrapper.util.PublishUrlBuilder;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public interface LPRecorder {

    void attachAVideo();

    void attachAudio();

    void attachVideo();

    void closeBeautyFilter();

    void closeFlashLight();

    void detachAVideo();

    void detachAudio();

    void detachVideo();

    int enableDualStreamMode(boolean shouldEnable);

    int getCameraCount();

    boolean getCameraOrientation();

    LPCameraView getCameraView();

    LPConstants.LPLinkType getLinkType();

    LPConstants.LPResolutionType getMaxVideoDefinition();

    /**
     * A PublishSubject, so subscribers see only the control messages that arrive after they
     * subscribe.
     */
    PublishSubject<LPResRoomMediaControlModel> getMediaControlModelPublishSubject();

    Observable<byte[]> getObservableOfAudioData();

    Flowable<Boolean> getObservableOfBeautyFilterChange();

    Flowable<Boolean> getObservableOfCameraOn();

    Flowable<LPConstants.LPLinkType> getObservableOfLinkType();

    Flowable<Boolean> getObservableOfMicOn();

    Flowable<LPConstants.MediaNetworkQuality> getObservableOfNetworkQuality();

    /**
     * Local upstream statistics from the RTC engine, delivered as LocalStreamStats values.
     */
    Flowable<BJYRtcEventObserver.LocalStreamStats> getObservableOfUpPacketLossRate();

    Flowable<LPConstants.LPResolutionType> getObservableOfVideoDefinition();

    /**
     * Screenshots requested with takeVideoScreenshot arrive here.
     */
    Flowable<LPVideoScreenshot> getObservableOfVideoScreenshot();

    Flowable<LPConstants.VolumeLevel> getObservableOfVolume();

    <T extends View> T getPreview();

    int getPublishIndex();

    String getPublishSession();

    LPMediaResolutionModel getResolution();

    int getStreamId();

    String getStreamName();

    LPIpAddress getUpLinkServer();

    LivePlayerInfo getUpStreamInfo(int streamId);

    LPConstants.LPResolutionType getVideoDefinition();

    void invalidVideo();

    boolean isAudioAttached();

    boolean isBeautyFilterOn();

    boolean isPublishing();

    boolean isVideoAttached();

    void openBeautyFilter();

    void openFlashLight();

    void publish();

    void release();

    /**
     * The LPError returned reports the outcome of capturing at the requested definition.
     */
    LPError setCaptureVideoDefinition(LPConstants.LPResolutionType lpResolutionType);

    void setLocalVideoMirror(boolean localVideoMirror);

    boolean setLinkType(LPConstants.LPLinkType linkType);

    /**
     * Sets the LPCameraView that the recorder puts the camera's own view into.
     */
    void setPreview(LPCameraView lpCameraView);

    boolean setTcpWithCdn(String cdn);

    void stopPublishing();

    void switchCamera();

    /**
     * Moves the UDP uplink to the given ip and port.
     */
    void switchUDPLink(String ip, int port);

    /**
     * The size string is passed on as it is; the result arrives on getObservableOfVideoScreenshot.
     */
    void takeVideoScreenshot(String size);
}
