/*
 * Shows one participant's media in a class window: the local camera preview through the recorder,
 * or a remote user's stream through the player. The constructor binds the views, installs the
 * touch handlers and event-bus subscriptions, and registers a process lifecycle observer.
 * setMediaModel then binds the window to a user, decides whether the window is local by comparing
 * user ids, and subscribes to volume, camera, mic and packet-loss streams. Shared flags such as
 * isAudioOn, isVideoOn and isVideoRemoteClose drive the placeholder, the mic icon and the menu
 * flag. onDestroy disposes the subscriptions and nulls the player and recorder, which many
 * handlers check before they act.
 */
package com.baijiayun.groupclassui.window.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.GestureDetectorCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventCode;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.model.LastLocalAVStateModel;
import com.baijiayun.groupclassui.model.VideoMenuControlModel;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.utils.CommonUtils;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.utils.LimitedQueue;
import com.baijiayun.livecore.viewmodels.debug.IDebugLink;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.baijiayun.livecore.wrapper.impl.LPCameraView;
import com.baijiayun.livecore.wrapper.impl.LPVideoView;
import com.baijiayun.livecore.wrapper.listener.LPPlayerListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 视频窗口
 */
public class VideoWindow extends BaseWindow implements Cloneable {

    /**
     * Log tag used by the lifecycle observer's debug lines.
     */
    private final String TAG = VideoWindow.class.getCanonicalName();
    /**
     * Holds the subscriptions made in subscribe and setMediaModel. It is created in subscribe
     * during construction, so it exists before setMediaModel adds to it, and onDestroy disposes
     * it.
     */
    private CompositeDisposable disposables;
    /**
     * Assigned only in setMediaModel, by comparing the bound user id with the current user's id.
     * It stays false until then.
     */
    private boolean isLocalVideo;
    /**
     * The menu tap point relative to the window's top-left corner, stored by showMenu(int, int)
     * and turned back into screen coordinates by getMenuPosition.
     */
    public int currentX;
    public int currentY;
    /**
     * Stored and returned as given. It starts at 15 until setGroupPosition is called.
     */
    private int groupPosition = 15; // 默认15
    private boolean isPlaying;
    private boolean isOverlay = false;
    /**
     * For remote windows these flags are the reported state. For local windows isAudioOn() and
     * isVideoOn() ask the recorder instead, but the fields still feed every saved
     * LastLocalAVStateModel.
     */
    private boolean isAudioOn = false;
    private boolean isVideoOn = false;
    /**
     * When true, the remote user's video is not pulled. The window plays audio only and shows the
     * audio placeholder.
     */
    private boolean isVideoRemoteClose = false;
    /**
     * Gates the single-tap menu in initListener. showMenu(boolean) writes it.
     */
    private boolean isShowMenu;

    private boolean isDrawAuthOn = false;
    private boolean isPPTAuthOn = false;
    private boolean isAssistCameraOn = false;
    private boolean isJoinBlackboard;
    private boolean isScreenShareOn = false;

    private LPPlayer mPlayer;
    private LPRecorder mRecorder;
    private IMediaModel iMediaModel;
    /**
     * Most recent average of the local upstream loss. For non-presenter remote windows, the
     * downlink handler compares its own loss against twice this value.
     */
    private double recorderAverageUpLinkLossRate;

    /**
     * Pending delayed camera reattach started by the observer's onResume. It is disposed on
     * destroy.
     */
    private Disposable timer;
    /**
     * Created and registered with the player on the first showLoading call only. It is removed in
     * onDestroy.
     */
    private LoadingListener loadingListener;
    private Animation loadingViewAnimation;

    private LPCameraView cameraView;
    private LPVideoView videoView;
    private ViewGroup placeHolderContainer;
    private AppCompatImageView ivMenu;
    private AppCompatImageView ivPlaceholder;
    private AppCompatImageView ivPlaceholderOnlyAudio;
    private AppCompatImageView ivSpeak;
    private AppCompatImageView ivSignal;
    private AppCompatImageView ivHandsUp;
    private LinearLayout llHandsUpControl;
    private AppCompatImageView ivDrawAuth;
    private AppCompatImageView ivPPTAuth;
    private AppCompatTextView awardTv;
    private ViewGroup clBottom;

    /**
     * Loss thresholds read from the partner config. handlerNetworkUI reads indexes 0 to 4, so the
     * list needs at least five entries, in ascending order for the branches to make sense.
     */
    private List<Integer> packetLossRateLevel;
    /**
     * Each queue is sized by packetLossDuration from the config, and its average smooths single
     * readings before they reach handlerNetworkUI.
     */
    private LimitedQueue<Double> upLossRateQueue;
    private LimitedQueue<Double> downLinkLossRateQueue;
    private LimitedQueue<Double> presenterUpLinkLossRateQueue;

    /**
     * Lets the owner react to a tap on the award count. It receives the bound user's number.
     */
    public interface IVideoWindowCallback {
        void onAwardTvClicked(String userNumber);
    }

    /**
     * Non-null only while registered with the process lifecycle. Both the KickOut handler and
     * onDestroy unregister it and set it to null, so removal happens once.
     */
    private ApplicationObserver applicationObserver;

    /**
     * Takes the player and recorder from the live room, looks up the child views, then calls
     * initListener and subscribe. No media model is bound yet, so getUserId and getMediaId return
     * empty strings until setMediaModel runs.
     */
    public VideoWindow(final Context context) {
        super(context);
        // Removes any touch listener on the root view. initListener installs the gesture-handling
        // one below.
        getView().setOnTouchListener(null);
        mPlayer = iRouter.getLiveRoom().getPlayer();
        mRecorder = iRouter.getLiveRoom().getRecorder();

        cameraView = $.id(R.id.window_video_camera_view).view();
        videoView = $.id(R.id.window_video_video_view).view();
        placeHolderContainer = $.id(R.id.window_video_placerHolder_container).view();
        ivMenu = $.id(R.id.window_video_menu).view();
        ivPlaceholder = $.id(R.id.iv_video_placeholder).view();
        ivPlaceholderOnlyAudio = $.id(R.id.iv_video_placeholder_only_audio).view();
        ivSpeak = $.id(R.id.window_video_mic).view();
        ivSignal = $.id(R.id.window_video_signal).view();
        ivHandsUp = $.id(R.id.window_video_hands_up).view();
        llHandsUpControl = $.id(R.id.window_video_hands_up_control).view();
        ivDrawAuth = $.id(R.id.window_video_draw_auth).view();
        ivPPTAuth = $.id(R.id.window_video_ppt_auth).view();
        awardTv = $.id(R.id.window_video_awards).view();
        clBottom = $.id(R.id.cl_bottom).view();

        // Starts with an unselected placeholder and with the mic and signal icons at level 0.
        ivPlaceholder.setSelected(false);
        ivSpeak.setImageLevel(0);
        ivSignal.setImageLevel(0);

        initListener();
        subscribe();

        // 监听前后台切换控制自身音视频开关
        applicationObserver = new ApplicationObserver();
        // From here on, the app going to the background or foreground detaches or reattaches this
        // window's local tracks.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(applicationObserver);
    }

    /**
     * Applies a media model's video flag. With video on, a local window attaches the camera, and a
     * remote window restarts video unless it is remote-closed. With video off, a local window
     * detaches the camera if it is attached, and a remote window stops playback and, if audio is
     * still on, plays audio only.
     */
    public void changeVideoState(IMediaModel mediaModel) {
        if (mediaModel.isVideoOn()) {
            if (isLocalVideo()) {
                mRecorder.attachVideo();
            } else if (!isVideoRemoteClose) {
                // Closes any existing playback of this user before starting video, so the call
                // also works as a restart.
                stopStreaming(getUserId());
                streamVideo(getUserId());
            }
        } else {
            if (isLocalVideo()) {
                if (mRecorder.isVideoAttached()) {
                    mRecorder.detachVideo();
                }
            } else {
                stopStreaming(getUserId());
                if (mediaModel.isAudioOn()) {
                    streamAudio(getUserId());
                }
            }
        }
    }

    /**
     * Copies the volume level's numeric level straight onto the audio-only placeholder icon, which
     * is the same view held in ivPlaceholderOnlyAudio.
     */
    public void changeOnlyAudio(LPConstants.VolumeLevel volumeLevel) {
        ((AppCompatImageView) $.id(R.id.iv_video_placeholder_only_audio).view()).setImageLevel(volumeLevel.getLevel());
    }

    /**
     * Stops publishing for the local window only. onDestroy calls it while mRecorder is still set.
     */
    private void closeLocalAV() {
        if (isLocalVideo()) {
            if (mRecorder != null) {
                mRecorder.stopPublishing();
            }
        }
    }

    @Override
    protected View onCreateView(Context context) {
        // Picks the one-on-one layout for the ONEONONE template and the group layout otherwise.
        // Both must define the view ids the constructor looks up.
        return iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE ? LayoutInflater.from(context).inflate(R.layout.bjy_group_window_video_one, null) : LayoutInflater.from(context).inflate(R.layout.bjy_group_window_video, null);
    }

    /**
     * Treats a null iRouter as destroyed. setZOrderMediaOverlay checks this before touching views.
     */
    public boolean isDestroyed() {
        return iRouter == null;
    }

    public void clearGroupColor() {
        $.id(R.id.window_video_view_group).view().setVisibility(View.GONE);
    }

    /**
     * A local window detaches whichever recorder tracks are attached but keeps publishing. A
     * remote window closes playback of the user.
     */
    public void closeAV() {
        if (isLocalVideo()) {
            if (mRecorder.isVideoAttached()) {
                mRecorder.detachVideo();
            }
            if (mRecorder.isAudioAttached()) {
                mRecorder.detachAudio();
            }
        } else {
            stopStreaming(getUserId());
        }
    }

    /**
     * Sends the agree or reject decision for this user's speak request, then hides the agree and
     * reject controls whichever way it went.
     */
    private void controlHansUp(String userId, boolean parsePass) {
        if (parsePass) {
            iRouter.getLiveRoom().getSpeakQueueVM().agreeSpeakApply(userId);
        } else {
            iRouter.getLiveRoom().getSpeakQueueVM().disagreeSpeakApply(userId);
        }
        llHandsUpControl.setVisibility(View.GONE);
    }

    /**
     * Starts audio-only playback keyed by the media id, which is an empty string before
     * setMediaModel.
     */
    public void playRemoteAudioStream() {
        streamAudio(getMediaId());
    }

    /**
     * Swaps the camera preview out for the remote video view, then restarts video playback for the
     * media id.
     */
    public void playRemoteStream() {
        if (cameraView.getVisibility() == View.VISIBLE) {
            cameraView.setVisibility(View.GONE);
        }
        videoView.setVisibility(View.VISIBLE);

        stopStreaming(getMediaId());
        streamVideo(getMediaId());
    }

    public void playRemoteStreamClose() {
        // video off
        stopStreaming(getMediaId());
    }

    /**
     * publish local stream
     */
    public void publishLocalStream() {
        // Returns early when already publishing, so repeated calls do not reattach tracks. In
        // one-on-one rooms, every role except assistant publishes with mic and camera. In group
        // rooms the teacher does the same. Other roles always get the camera but get the mic only
        // when the class has started and liveStudentDefaultAudioOn is 1. Otherwise the mic is
        // detached and isAudioOn is left unchanged.
        if (mRecorder.isPublishing()) {
            return;
        }
        // Hides the remote video view so the camera preview takes its place.
        if (videoView.getVisibility() == View.VISIBLE) {
            videoView.setVisibility(View.GONE);
        }
        cameraView.setVisibility(View.VISIBLE);
        mRecorder.setPreview(cameraView);
        if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE) {
            if (getUserModel().getType() != LPConstants.LPUserType.Assistant) {
                mRecorder.publish();
                mRecorder.attachAudio();
                mRecorder.attachVideo();

                isAudioOn = true;
                isVideoOn = true;
            }
        } else {
            if (getUserModel().getType() == LPConstants.LPUserType.Teacher) {
                mRecorder.publish();
                mRecorder.attachAudio();
                mRecorder.attachVideo();

                isAudioOn = true;
                isVideoOn = true;
            } else {
                // for students
                mRecorder.publish();
                mRecorder.attachVideo();

                // judge student open audio
                if (iRouter.getLiveRoom().isClassStarted() && iRouter.getLiveRoom().getPartnerConfig().liveStudentDefaultAudioOn == 1) {
                    mRecorder.attachAudio();
                    isAudioOn = true;
                } else {
                    mRecorder.detachAudio();
                }

                isVideoOn = true;
            }
        }

        // save latest local av state
        iRouter.setObjectByKey(EventKey.LocalAVState, new LastLocalAVStateModel(isAudioOn, isVideoOn));
    }

    /**
     * publish local stream with the given audio and video state
     */
    public void publishLocalStream(boolean isAudioOn, boolean isVideoOn) {
        // Same early return and preview setup as above, but the caller chooses both tracks. Each
        // flag explicitly attaches or detaches its track.
        if (mRecorder.isPublishing()) {
            return;
        }
        if (videoView.getVisibility() == View.VISIBLE) {
            videoView.setVisibility(View.GONE);
        }
        cameraView.setVisibility(View.VISIBLE);
        mRecorder.setPreview(cameraView);
        mRecorder.publish();
        // The fields are updated before the recorder calls, so the saved LastLocalAVStateModel
        // matches the requested state.
        this.isAudioOn = isAudioOn;
        this.isVideoOn = isVideoOn;
        if (isAudioOn) {
            mRecorder.attachAudio();
        } else {
            mRecorder.detachAudio();
        }
        if (isVideoOn) {
            mRecorder.attachVideo();
        } else {
            mRecorder.detachVideo();
        }

        // save latest local av state
        iRouter.setObjectByKey(EventKey.LocalAVState, new LastLocalAVStateModel(isAudioOn, isVideoOn));
    }

    public void setAssistCameraOn(boolean assistCameraOn) {
        isAssistCameraOn = assistCameraOn;
    }

    public void changeSignalLevel(LPConstants.MediaNetworkQuality mediaNetworkQuality) {

    }

    /**
     * Reads getUserModel when the tap happens, so the callback gets the number of whichever user
     * is bound at that moment.
     */
    public void setAwardClickListener(IVideoWindowCallback callback) {
        $.id(R.id.window_video_awards).clicked(view -> callback.onAwardTvClicked(getUserModel().getNumber()));
    }

    /**
     * A count above zero makes the award view visible. A count of 0 leaves visibility as it was
     * but still sets the text to "0".
     */
    public void setAwardCount(int awardCount) {
        if (awardCount > 0) {
            awardTv.setVisibility(View.VISIBLE);
        }
        awardTv.setText(String.valueOf(awardCount));
    }

    public void setAwardTvVisibility(int visibility) {
        awardTv.setVisibility(visibility);
    }

    public void setBottomVisibility(int visibility) {
        clBottom.setVisibility(visibility);
    }

    /**
     * Switches a remote window between audio only and full video. When closing, it shows the audio
     * placeholder, hides the video view, restarts playback as audio only and sets the icon to
     * level 1. When reopening, it restarts video.
     */
    public void setVideoRemoteClose(boolean videoRemoteClose) {
        isVideoRemoteClose = videoRemoteClose;
        placeHolderContainer.setVisibility(videoRemoteClose ? View.VISIBLE : View.GONE);
        ivPlaceholderOnlyAudio.setVisibility(isVideoRemoteClose ? View.VISIBLE : View.GONE);
        videoView.setVisibility(isVideoRemoteClose ? View.GONE : View.VISIBLE);
        if (isVideoRemoteClose) {
            stopStreaming(getUserId());
            streamAudio(getUserId());
            // Level 1 matches the NONE volume level in changeMicLevel, so the icon starts silent
            // until volume updates arrive.
            ivPlaceholderOnlyAudio.setImageLevel(1);
        } else {
            stopStreaming(getUserId());
            streamVideo(getUserId());
        }
    }

    public boolean isVideoRemoteClose() {
        return isVideoRemoteClose;
    }

    public boolean isAssistCameraOn() {
        return isAssistCameraOn;
    }

    /**
     * @param isOn set audio is on
     */
    public void setAudioOn(boolean isOn) {
        isAudioOn = isOn;
        ivSpeak.setImageLevel(isAudioOn ? 1 : 0);

        if (getUserId().equals(iRouter.getLiveRoom().getCurrentUser().getUserId())) {
            showMenu(isVideoOn());
            iRouter.setObjectByKey(EventKey.LocalAVState, new LastLocalAVStateModel(isAudioOn, isVideoOn));
        } else {
            if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
                showMenu(isAudioOn() && isVideoOn());
            } else if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Assistant) {
                showMenu(getUserModel().getType() == LPConstants.LPUserType.Student || (isAudioOn() && isVideoOn()));
            } else {
                showMenu(true);
            }
        }
    }

    /**
     * Drives the local camera preview against the placeholder from one flag and saves the new
     * video state together with the current audio flag.
     */
    private void setRecorderOn(boolean isOn) {
        isVideoOn = isOn;
        showMenu(isOn);
        // The remote video view is always hidden here, because this path only concerns the local
        // camera.
        videoView.setVisibility(View.GONE);
        cameraView.setVisibility(isOn ? View.VISIBLE : View.GONE);
        placeHolderContainer.setVisibility(isOn ? View.GONE : View.VISIBLE);
        ivPlaceholder.setVisibility(isOn ? View.GONE : View.VISIBLE);
        ivPlaceholder.setSelected(isOn);

        iRouter.setObjectByKey(EventKey.LocalAVState, new LastLocalAVStateModel(isAudioOn, isOn));
    }

    public void setDrawAuthOn(boolean isDrawAuthOn) {
        this.isDrawAuthOn = isDrawAuthOn;
        ivDrawAuth.setVisibility(isDrawAuthOn ? View.VISIBLE : View.GONE);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot parse, so callers
     * pass forms like "#RRGGBB".
     */
    public void setGroupColor(String color) {
        View view = $.id(R.id.window_video_view_group).view();
        view.setVisibility(View.VISIBLE);
        view.setBackgroundColor(Color.parseColor(color));
    }

    public void setGroupColor(@ColorInt int color) {
        View view = $.id(R.id.window_video_view_group).view();
        view.setVisibility(View.VISIBLE);
        view.setBackgroundColor(color);
    }

    /**
     * Returns 0 when the background is null. The cast expects the ColorDrawable that
     * setBackgroundColor installs.
     */
    public int getGroupColor() {
        ColorDrawable drawable = (ColorDrawable) $.id(R.id.window_video_view_group).view().getBackground();
        if (drawable != null) {
            return drawable.getColor();
        }
        return 0;
    }

    public void setGroupPosition(int position) {
        groupPosition = position;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public void setJoinBlackboard(boolean joinBlackboard) {
        isJoinBlackboard = joinBlackboard;
    }

    public boolean isJoinBlackboard() {
        return isJoinBlackboard;
    }

    /**
     * Returns an empty string until a media model is bound.
     */
    public String getMediaId() {
        return iMediaModel != null ? iMediaModel.getMediaId() : "";
    }

    public boolean isLocalVideo() {
        return isLocalVideo;
    }

    public boolean isOverlay() {
        return isOverlay;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isScreenShareOn() {
        return isScreenShareOn;
    }

    /**
     * Screen coordinates of the root view. It returns {0, 0} when there is no view.
     */
    public int[] getWindowPosition() {
        int[] position = new int[2];
        if (getView() != null) {
            getView().getLocationOnScreen(position);
        }
        return position;
    }

    /**
     * Adds the stored relative tap point back to the window's current screen position. For
     * example, currentX 30 with the window at x 100 gives 130, so the menu follows the window if
     * it has moved.
     */
    int[] getMenuPosition() {
        int[] position = new int[2];
        position[0] = currentX + getWindowPosition()[0];
        position[1] = currentY + getWindowPosition()[1];
        return position;
    }

    public boolean isShowMenu() {
        return isShowMenu;
    }


    /**
     * The selected state doubles as the open or closed flag that showMenu(int, int) toggles on.
     */
    public void setMenuState(boolean selected) {
        ivMenu.setSelected(selected);
    }

    public void setName(String name) {
        $.id(R.id.window_video_name).text(name);
    }

    public void setNameVisibility(boolean isVisibility) {
        $.id(R.id.window_video_name).visibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the displayed text, which setMediaModel sets to the encoded form of the user's name.
     */
    public String getName() {
        TextView textView = $.id(R.id.window_video_name).view();
        return textView.getText().toString();
    }

    public void setPPTAuthOn(boolean isPPTAuthOn) {
        this.isPPTAuthOn = isPPTAuthOn;
        ivPPTAuth.setVisibility(isPPTAuthOn ? View.VISIBLE : View.GONE);

    }

    public boolean isPPTAuthOn() {
        return isPPTAuthOn;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setScreenShareOn(boolean screenShareOn) {
        isScreenShareOn = screenShareOn;
    }

    /**
     * Local windows are skipped because their video comes from the recorder, not the player.
     * Remote windows ask the player for the high or low stream of their media id.
     */
    public void setRemoteVideoStreamType(BJYRtcCommon.DualStreamType type) {
        if (isLocalVideo()) return; // Disable for local.
        mPlayer.setRemoteVideoStreamType(getMediaId(), type);
    }

    /**
     * @param isOn set video is on
     */
    public void setVideoOn(boolean isOn) {
        isVideoOn = isOn;

        if (getUserId().equals(iRouter.getLiveRoom().getCurrentUser().getUserId())) {
            showMenu(isVideoOn());
            iRouter.setObjectByKey(EventKey.LocalAVState, new LastLocalAVStateModel(isAudioOn, isVideoOn));
        } else {
            videoView.setVisibility(isVideoOn && !isVideoRemoteClose ? View.VISIBLE : View.GONE);
            changePlaceHolder();

            if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
                showMenu(isAudioOn() && isVideoOn());
            } else if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Assistant) {
                showMenu(getUserModel().getType() == LPConstants.LPUserType.Student || (isAudioOn() && isVideoOn()));
            } else {
                showMenu(true);
            }
        }
    }

    /**
     * A local window reports the recorder's actual camera state rather than the field.
     */
    public boolean isVideoOn() {
        if (isLocalVideo) {
            return mRecorder.isVideoAttached();
        }

        return isVideoOn;
    }

    /**
     * A local window reports the recorder's actual mic state rather than the field.
     */
    public boolean isAudioOn() {
        if (isLocalVideo) {
            return mRecorder.isAudioAttached();
        }

        return isAudioOn;
    }

    public boolean isDrawAuthOn() {
        return isDrawAuthOn;
    }

    /**
     * Binds the window to a user's media and sets up that user's subscriptions. It must run once
     * after construction: each call adds new subscriptions to disposables without removing earlier
     * ones.
     */
    public void setMediaModel(IMediaModel mediaModel) {
        iMediaModel = mediaModel;
        IUserModel iUserModel = mediaModel.getUser();
        setName(CommonUtils.getEncodePhoneNumber(mediaModel.getUser().getName()));
        // 同步 veiwer 的音视频 MSG
        if (!isLocalVideo) {
            // isLocalVideo still holds its previous value here, false on the first call, so the
            // first bind copies the model's audio and video flags even for the local user.
            setAudioOn(mediaModel.isAudioOn());
            setVideoOn(mediaModel.isVideoOn());
        }
        // Decided only after the flag sync above. Every later handler reads the updated value.
        isLocalVideo = iUserModel.getUserId().equals(iRouter.getLiveRoom().getCurrentUser().getUserId());
        // The local window listens to its own recorder for mic volume, camera on and mic on.
        if (getUserId().equals(iRouter.getLiveRoom().getCurrentUser().getUserId())) {
            // local user
            Disposable volume = mRecorder.getObservableOfVolume()
                    .filter(ignore -> iRouter.getLiveRoom() != null)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(volumeLevel -> {
                        // mRecorder becomes null in onDestroy. This drops emissions that arrive
                        // after teardown.
                        if (mRecorder == null) return;
                        changeMicLevel(volumeLevel);
                    });
            disposables.add(volume);
            Disposable isCameraOn = iRouter.getLiveRoom().getRecorder().getObservableOfCameraOn()
                    .filter(ignored -> iRouter.getLiveRoom() != null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isOn -> {
                        // Camera-on changes update the video flag, hide the remote view, and show
                        // or hide the camera preview before the placeholder refreshes.
                        setVideoOn(isOn);
                        if (videoView.getVisibility() == View.VISIBLE) {
                            videoView.setVisibility(View.GONE);
                        }
                        cameraView.setVisibility(isOn ? View.VISIBLE : View.GONE);
                        changePlaceHolder();
                    });

            disposables.add(isCameraOn);
            Disposable isMicOn = iRouter.getLiveRoom().getRecorder().getObservableOfMicOn()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isOn -> setAudioOn(isOn));
            disposables.add(isMicOn);
        } else {
            // Student viewers never see award counts. Other viewers see them only on student
            // windows, and other windows keep their current visibility.
            if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
                setAwardTvVisibility(View.GONE);
            } else if (iUserModel.getType() == LPConstants.LPUserType.Student) {
                setAwardTvVisibility(View.VISIBLE);
            }

            // Remote windows take volume and network quality for their own user id from the
            // player.
            Disposable volume = mPlayer.getObservableOfVolume(getUserId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(volumeLevel -> {
                        if (mRecorder == null) return;
                        changeMicLevel(volumeLevel);
                    });

            Disposable network = mPlayer.getObservableOfNetworkQuality(getUserId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(quality -> {
                        if (mRecorder == null) return;
                        changeSignalLevel(quality);
                    });

            disposables.add(volume);
            disposables.add(network);
        }

        // Every window subscribes to the local upstream loss. It uses video loss while video is on
        // and audio loss otherwise, and only the local window updates its UI. All windows store
        // the average that their downlink comparison uses.
        Disposable upLink = iRouter.getLiveRoom().getRecorder().getObservableOfUpPacketLossRate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(localStreamStats -> {
                    double lossRate = isVideoOn() ? localStreamStats.videoPacketsLostRateSent : localStreamStats.audioPacketsLostRateSent;
                    upLossRateQueue.add(lossRate);
                    double upAverage = upLossRateQueue.getAverage();

                    if (isLocalVideo) {
                        handlerNetworkUI(upAverage, true);
                    }
                    recorderAverageUpLinkLossRate = upAverage;
                });

        // Flattens the per-stream downlink stats, ignores them in the local window, and keeps only
        // the entry whose uid matches this window's user.
        Disposable downLink = iRouter.getLiveRoom().getPlayer().getObservableOfDownLinkLossRate()
                .flatMapIterable(allStats -> allStats)
                .filter(ignore -> !isLocalVideo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(remoteStreamStats -> {
                    if (getUserId().equals(remoteStreamStats.uid)) {
                        downLinkLossRateQueue.add(isVideoOn() ? remoteStreamStats.receivedVideoLostRate : remoteStreamStats.receivedAudioLossRate);
                        double downLinkLossRate = downLinkLossRateQueue.getAverage();

                        // The presenter's window compares against the presenter's reported uplink
                        // loss, and other windows compare against the local uplink average. Only
                        // loss above twice that baseline shows on this window. For example, with a
                        // baseline of 3, a loss of 7 shows here, while a loss of 5 is forwarded on
                        // NetWorkLossRateNotify for the local window to show.
                        if (getUserModel().equals(iRouter.getLiveRoom().getPresenterUser())) {
                            if (downLinkLossRate > presenterUpLinkLossRateQueue.getAverage() * 2) {
                                handlerNetworkUI(downLinkLossRate, false);
                            } else {
                                // 对应主页的网络状态
                                iRouter.getSubjectByKey(EventKey.NetWorkLossRateNotify).onNext(downLinkLossRate);
                            }
                        } else {
                            if (downLinkLossRate > this.recorderAverageUpLinkLossRate * 2) {
                                handlerNetworkUI(downLinkLossRate, false);
                            } else {
                                iRouter.getSubjectByKey(EventKey.NetWorkLossRateNotify).onNext(downLinkLossRate);
                            }
                        }
                    }
                });


        // Only a remote window bound to the current presenter collects the presenter's reported
        // loss rates for the comparison above.
        Disposable presenterUpLink = iRouter.getLiveRoom().getObservableOfLPPresenterLossRate()
                .filter(lpPresenterLossRateModel -> !isLocalVideo && iUserModel.equals(iRouter.getLiveRoom().getPresenterUser()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpPresenterLossRateModel -> presenterUpLinkLossRateQueue.add(lpPresenterLossRateModel.rate));


        // Only the local window displays forwarded rates. There is no observeOn here, and the
        // downlink handlers above emit from the main thread.
        Disposable presenterNotify = iRouter.getSubjectByKey(EventKey.NetWorkLossRateNotify)
                .ofType(Double.class)
                .filter(rate -> isLocalVideo)
                .subscribe(rate -> handlerNetworkUI(rate, false));

        disposables.add(upLink);
        disposables.add(downLink);
        disposables.add(presenterUpLink);
        disposables.add(presenterNotify);

        // One-on-one rooms ask for the high stream of this remote user from the start. Local
        // windows ignore the call.
        if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE) {
            setRemoteVideoStreamType(BJYRtcCommon.DualStreamType.VIDEO_STREAM_HIGH);
        }
    }

    /**
     * Walks the thresholds in order. At or below the first, it clears the tip and sets signal
     * level 0. The next two bands show tips 1 and 2 at signal level 1, and the fourth and fifth
     * bands show tip 3 at level 2. For example, with thresholds 5, 10, 20, 30, 40, an average of
     * 12 shows tip 2. Above the last threshold, the local window sends a dialog message on
     * NetworkTipsDialog, and a remote window shows tip 3.
     */
    private void handlerNetworkUI(double average, boolean isLocal) {
        if (average <= packetLossRateLevel.get(0)) {
            $.id(R.id.window_video_network_tips).text("");
            ivSignal.setImageLevel(0);
        } else if (average <= packetLossRateLevel.get(1)) {
            $.id(R.id.window_video_network_tips).text(getView().getContext().getString(R.string.interactive_class_network_tips_level_1)).textColor(R.color.low_network_tips_middle);
            ivSignal.setImageLevel(1);
        } else if (average <= packetLossRateLevel.get(2)) {
            $.id(R.id.window_video_network_tips).text(getView().getContext().getString(R.string.interactive_class_network_tips_level_2)).textColor(R.color.low_network_tips_middle);
            ivSignal.setImageLevel(1);
        } else if (average <= packetLossRateLevel.get(3)) {
            $.id(R.id.window_video_network_tips).text(getView().getContext().getString(R.string.interactive_class_network_tips_level_3)).textColor(R.color.low_network_tips_terrible);
            ivSignal.setImageLevel(2);
        } else if (average <= packetLossRateLevel.get(4)) {
            $.id(R.id.window_video_network_tips).text(getView().getContext().getString(R.string.interactive_class_network_tips_level_3)).textColor(R.color.low_network_tips_terrible);
            ivSignal.setImageLevel(2);
        } else {
            if (isLocal)
                iRouter.getSubjectByKey(EventKey.NetworkTipsDialog).onNext(getView().getContext().getString(R.string.interactive_class_network_tips_level_5));
            else {
                $.id(R.id.window_video_network_tips).text(getView().getContext().getString(R.string.interactive_class_network_tips_level_3)).textColor(R.color.low_network_tips_terrible);
                ivSignal.setImageLevel(2);
            }
        }
    }

    /**
     * Does nothing once destroyed. It applies the overlay flag to the camera preview for the
     * current user's window and to the remote video view otherwise, and needs a bound media model.
     */
    public void setZOrderMediaOverlay(boolean zOrderMediaOverlay) {
        if (isDestroyed()) return;

        isOverlay = zOrderMediaOverlay;
        if (getUserModel().getUserId().equals(iRouter.getLiveRoom().getCurrentUser().getUserId())) {
            cameraView.setZOrderMediaOverlay(zOrderMediaOverlay);
        } else {
            videoView.setZOrderMediaOverlay(zOrderMediaOverlay);
        }
    }

    /**
     * Group layouts also rebalance the agree and reject buttons once they are laid out.
     */
    public void showHandsUpControl(boolean isShow) {
        llHandsUpControl.setVisibility(isShow ? View.VISIBLE : View.GONE);

        if (iRouter.getLiveRoom().getSmallClassTemplateType() != LPConstants.SmallClassTemplateType.ONEONONE) {
            resizeText();
        }
    }

    public void showHandsUpIcon(boolean isShow) {
        ivHandsUp.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * A confirmed single tap opens or closes the video menu, only when the menu flag is set, at a
     * point 40 dp right and 2 dp below the raw touch point.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        final GestureDetectorCompat gestureDetectorCompat = new GestureDetectorCompat(getView().getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (isShowMenu()) {
                    showMenu((int) e.getRawX() + DisplayUtils.dip2px(getView().getContext(), 40), (int) e.getRawY() + DisplayUtils.dip2px(getView().getContext(), 2));
                }
                return super.onSingleTapConfirmed(e);
            }
        });

        getView().setOnTouchListener((v, event) -> {
            gestureDetectorCompat.onTouchEvent(event);
            // The touch is reported as consumed only in gallery layout. Other layouts return false
            // and let the event continue to other handlers.
            return iRouter.getLiveRoom().getRoomLayoutSwitchSubscribe() == LPConstants.RoomLayoutMode.GALLERY;
        });

        // Tapping the raised-hand icon swaps it for the agree and reject controls.
        $.id(R.id.window_video_hands_up).clicked(v -> {
            llHandsUpControl.setVisibility(View.VISIBLE);
            if (iRouter.getLiveRoom().getSmallClassTemplateType() != LPConstants.SmallClassTemplateType.ONEONONE) {
                resizeText();
            }
            ivHandsUp.setVisibility(View.GONE);
        }).id(R.id.window_video_agree).clicked(v -> controlHansUp(getUserId(), true))
                .id(R.id.window_video_disagree).clicked(v -> controlHansUp(getUserId(), false))
                .id(R.id.window_video_mic).clicked(v -> {
            // Students cannot toggle anyone's mic from this icon.
            if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
                return;
            }
            // A local window toggles its own recorder mic. A remote window asks the speak queue to
            // flip the user's audio while keeping video as it is, except that an assistant cannot
            // control a teacher.
            if (isLocalVideo()) {
                if (isAudioOn() && mRecorder.isAudioAttached()) {
                    iRouter.getLiveRoom().getRecorder().detachAudio();
                } else {
                    iRouter.getLiveRoom().getRecorder().attachAudio();
                }
            } else {
                if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Assistant && getUserModel().getType() == LPConstants.LPUserType.Teacher) {
                    return;
                }
                iRouter.getLiveRoom().getSpeakQueueVM().controlRemoteSpeak(getUserId(), isVideoOn(), !isAudioOn());
            }
        });
    }

    /**
     * Returns the superclass clone typed as VideoWindow.
     */
    @Override
    public VideoWindow clone() throws CloneNotSupportedException {
        return (VideoWindow) super.clone();
    }

    /**
     * Waits for layout with post, because measured widths are zero before then. If the container
     * cannot fit two agree-width buttons plus three margins, both buttons get half of the
     * remaining width and a text size derived from it. For example, a width of 200 with a margin
     * of 10 gives 85 px buttons, and with a gap of 5 gives 37.5 px text.
     */
    private void resizeText() {
        if ($ == null) {
            return;
        }
        LinearLayout linearLayout = $.id(R.id.window_video_hands_up_control).view();
        TextView tvAgree = $.id(R.id.window_video_agree).view();
        TextView tvDisAgree = $.id(R.id.window_video_disagree).view();
        tvAgree.post(() -> {
            // The window may be torn down before the posted task runs.
            if (this.$ == null) {
                return;
            }
            int btnAgreeWidth = tvAgree.getMeasuredWidth();
            int gap = linearLayout.getContext().getResources().getDimensionPixelSize(R.dimen.video_window_hand_agree_left_padding);
            int agreeMargin = linearLayout.getContext().getResources().getDimensionPixelSize(R.dimen.video_window_hand_agree_margin);
            tvDisAgree.setWidth(btnAgreeWidth);
            int buttonMaxWidth = linearLayout.getMeasuredWidth();
            if (buttonMaxWidth <= btnAgreeWidth * 2 + 3 * agreeMargin) {
                int widthValue = (linearLayout.getMeasuredWidth() - 3 * agreeMargin) / 2;
                tvDisAgree.setWidth(widthValue);
                tvAgree.setWidth(widthValue);
                float textSize = (widthValue - 2 * gap) / 2f;
                tvAgree.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                tvDisAgree.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        });
    }

    /**
     * Only stores the flag, which gates the tap menu in initListener. The menu icon view stays
     * hidden in every case.
     */
    public void showMenu(boolean isShowMenu) {
        this.isShowMenu = isShowMenu;
        // 取消自身操作所有视频和音频设置功能
        ivMenu.setVisibility(View.GONE);

    }

    /**
     * Registers the player listener once and reuses one animation instance. The spinner runs until
     * hideLoading, which onReadyToPlay triggers for a matching media id.
     */
    private void showLoading() {
        if ($ == null) {
            return;
        }
        if (loadingListener == null) {
            loadingListener = new LoadingListener(VideoWindow.this);
            mPlayer.addPlayerListener(loadingListener);
        }
        $.id(R.id.item_speak_speaker_loading_container).visible();
        if (loadingViewAnimation == null) {
            loadingViewAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.live_video_loading);
            loadingViewAnimation.setInterpolator(new LinearInterpolator());
        }

        $.id(R.id.item_speak_speaker_loading_img).view().startAnimation(loadingViewAnimation);  //开始动画
    }

    /**
     * Hides the spinner container and stops its animation. stopStreaming also calls this, so
     * closing playback never leaves a spinner running.
     */
    private void hideLoading() {
        if ($ == null) {
            return;
        }
        $.id(R.id.item_speak_speaker_loading_container).gone();
        if (null != loadingViewAnimation) {
            loadingViewAnimation.cancel();
        }
        $.id(R.id.item_speak_speaker_loading_img).view().clearAnimation();
    }

    /**
     * With video off, the placeholder container shows the video-off image and hides the audio
     * icon. With video on and remote-closed, it shows the audio-only icon at level 1. With video
     * on otherwise, the whole container is hidden.
     */
    private void changePlaceHolder() {
        ivPlaceholder.setVisibility(isVideoOn ? View.GONE : View.VISIBLE);
        ivPlaceholder.setSelected(isVideoOn);
        if (isVideoOn) {
            if (isVideoRemoteClose) {
                placeHolderContainer.setVisibility(View.VISIBLE);
                ivPlaceholderOnlyAudio.setVisibility(View.VISIBLE);
                ivPlaceholderOnlyAudio.setImageLevel(1);
            } else {
                placeHolderContainer.setVisibility(View.GONE);
            }
        } else {
            placeHolderContainer.setVisibility(View.VISIBLE);
            ivPlaceholderOnlyAudio.setVisibility(View.GONE);
        }
    }

    /**
     * Skips updates while audio is off, so the icon keeps level 0 from setAudioOn. Volume maps
     * NONE, LOW, MIDDLE and HIGH to levels 1 to 4, and any other value gives 0. The mic icon and
     * the audio-only placeholder both get the level.
     */
    private void changeMicLevel(LPConstants.VolumeLevel volumeLevel) {
        if (!isAudioOn()) return;
        int level = 0;
        switch (volumeLevel) {
            case NONE:
                level = 1;
                break;
            case LOW:
                level = 2;
                break;
            case MIDDLE:
                level = 3;
                break;
            case HIGH:
                level = 4;
                break;
            default:
                break;
        }
        ivSpeak.setImageLevel(level);
        ivPlaceholderOnlyAudio.setImageLevel(level);
    }

    /**
     * Hides the loading spinner first. The null check covers calls after onDestroy has cleared the
     * player.
     */
    private void stopStreaming(String mediaId) {
        hideLoading();
        if (mPlayer != null) {
            mPlayer.playAVClose(mediaId);
        }
    }

    /**
     * Audio-only playback shows no spinner.
     */
    private void streamAudio(String mediaId) {
        mPlayer.playAudio(mediaId);
    }

    /**
     * The spinner appears before playback starts and is hidden by the loading listener once the
     * player reports ready for this media id.
     */
    private void streamVideo(String mediaId) {
        showLoading();
        mPlayer.playVideo(mediaId, videoView);
    }

    /**
     * Toggles the video menu at the given screen position.
     */
    void showMenu(int x, int y) {
        if (iMediaModel.getMediaSourceType() != LPConstants.MediaSourceType.MainCamera) {
            return;
        }

        if (ivMenu.isSelected()) {
            iRouter.getSubjectByKey(EventKey.ShowVideoMenu).onNext(new VideoMenuControlModel());
            setMenuState(false);
        } else {
            currentX = x - getWindowPosition()[0];
            currentY = y - getWindowPosition()[1];
            iRouter.getSubjectByKey(EventKey.ShowVideoMenu).onNext(new VideoMenuControlModel(this, x, y, true));
            setMenuState(true);
        }
    }

    /**
     * Runs during construction, before any media model is bound. It builds the loss queues and the
     * event-bus subscriptions that do not depend on the bound user's id.
     */
    private void subscribe() {
        // Thresholds and window size come from the room's partner config.
        packetLossRateLevel = iRouter.getLiveRoom().getPartnerConfig().packetLossRate.packetLossRateLevel;
        int packetLossDuration = iRouter.getLiveRoom().getPartnerConfig().packetLossDuration;
        upLossRateQueue = new LimitedQueue<>(packetLossDuration);
        downLinkLossRateQueue = new LimitedQueue<>(packetLossDuration);
        presenterUpLinkLossRateQueue = new LimitedQueue<>(packetLossDuration);


        disposables = new CompositeDisposable();
        // Acts only on responses for this window's user. An approval resets the mic icon to the
        // NONE level when audio is on. A rejection hides the raised-hand icon and the agree and
        // reject controls.
        disposables.add(iRouter.getLiveRoom().getSpeakQueueVM().getObservableOfSpeakResponse()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseModel -> {
                    if (!iMediaModel.getUser().getUserId().equals(responseModel.getUser().getUserId())) {
                        return;
                    }
                    if (responseModel.isApplyAgreed()) {
                        changeMicLevel(LPConstants.VolumeLevel.NONE);
                    } else {
                        showHandsUpIcon(false);
                        if (llHandsUpControl.getVisibility() == View.VISIBLE) {
                            llHandsUpControl.setVisibility(View.GONE);
                        }
                    }
                }));

        // The recorder is cast to IDebugLink here, so it must implement that interface. Debug
        // state changes attach or detach the local camera.
        disposables.add(((IDebugLink) mRecorder).getObservableDebugStateUI().observeOn(AndroidSchedulers.mainThread()).subscribe(
                isOn -> {
                    if (isOn) {
                        mRecorder.attachVideo();
                    } else {
                        mRecorder.detachVideo();
                    }
                }));

        /**
         * 本地视频
         */
        disposables.add(iRouter.getPublishSubjectByKey(EventCode.AttachVideo).observeOn(AndroidSchedulers.mainThread()).filter(trigger -> isLocalVideo).subscribe(trigger -> {
            // Handled only by the local window. Opening needs the CAMERA permission: without it,
            // the window requests it with code 1 and attaches nothing. Closing detaches the camera
            // and stops publishing when no mic is attached either.
            boolean isOpen = (Boolean) trigger;
            if (isOpen) {
                if (hasPermissions(new String[]{"android.permission.CAMERA"})) {
                    if (cameraView != null) {
                        cameraView.setVisibility(View.VISIBLE);
                        mRecorder.setPreview(cameraView);
                    }
                    // Publishing is started on demand, so a camera can be opened even while
                    // nothing is being published.
                    if (!mRecorder.isPublishing()) {
                        mRecorder.publish();
                    }
                    mRecorder.attachVideo();
                } else {
                    requestPermissions(new String[]{"android.permission.CAMERA"}, 1);
                }
            } else {
                mRecorder.detachVideo();
                if (!mRecorder.isAudioAttached()) {
                    mRecorder.stopPublishing();
                }
            }
        }));

        // Same pattern as the video handler, for the mic. It checks the base window's
        // pushStreamPermissions and requests them with code 2 when missing, and it stops
        // publishing once neither track is attached.
        disposables.add(iRouter.getPublishSubjectByKey(EventCode.AttachAudio).observeOn(AndroidSchedulers.mainThread()).filter(trigger -> isLocalVideo).subscribe(trigger -> {
            boolean isOpen = (Boolean) trigger;
            if (isOpen) {
                if (hasPermissions(pushStreamPermissions)) {
                    if (!mRecorder.isPublishing()) {
                        mRecorder.publish();
                    }
                    mRecorder.attachAudio();
                } else {
                    requestPermissions(pushStreamPermissions, 2);
                }
            } else {
                mRecorder.detachAudio();
                if (!mRecorder.isVideoAttached()) {
                    mRecorder.stopPublishing();
                }
            }
        }));

        // Only the local window reacts. Each requested track state becomes an AttachVideo or
        // AttachAudio event only when it differs from the recorder's state, so a repeated command
        // emits nothing.
        disposables.add(iRouter.getLiveRoom().getSpeakQueueVM().getObservableOfMediaControl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    /**
                     * 远端音视频
                     */
                    if (!isLocalVideo) {
                        return;
                    }
                    if (model.isVideoOn() && !mRecorder.isVideoAttached()) {
                        iRouter.getPublishSubjectByKey(EventCode.AttachVideo).onNext(true);
                    } else if (!model.isVideoOn() && mRecorder.isVideoAttached()) {
                        iRouter.getPublishSubjectByKey(EventCode.AttachVideo).onNext(false);
                    }

                    if (model.isAudioOn() && !mRecorder.isAudioAttached()) {
                        iRouter.getPublishSubjectByKey(EventCode.AttachAudio).onNext(true);
                    } else if (!model.isAudioOn() && mRecorder.isAudioAttached()) {
                        iRouter.getPublishSubjectByKey(EventCode.AttachAudio).onNext(false);
                    }
                }));


        // After a kick-out, the lifecycle observer is unregistered, so later backgrounding no
        // longer touches the recorder.
        disposables.add(iRouter.getSubjectByKey(EventKey.KickOut).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            if (applicationObserver != null) {
                ProcessLifecycleOwner.get().getLifecycle().removeObserver(applicationObserver);
                applicationObserver = null;
            }
        }));


        // Board layout asks for the low stream and every other layout for the high one. Local
        // windows ignore both.
        disposables.add(iRouter.getLiveRoom().getObservableOfRoomLayoutSwitch().observeOn(AndroidSchedulers.mainThread()).subscribe(layoutMode -> {
            if (layoutMode == LPConstants.RoomLayoutMode.BOARD) {
                setRemoteVideoStreamType(BJYRtcCommon.DualStreamType.VIDEO_STREAM_LOW);
            } else {
                setRemoteVideoStreamType(BJYRtcCommon.DualStreamType.VIDEO_STREAM_HIGH);
            }
        }));

    }

    /**
     * Disposes the subscriptions first so no handler runs during teardown, then stops local
     * publishing while mRecorder is still set, unregisters the observer and listener, and nulls
     * the player and recorder that the handlers check.
     */
    @Override
    public void onDestroy() {
        disposables.dispose();
        LPRxUtils.dispose(timer);
        closeLocalAV();

        if (applicationObserver != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(applicationObserver);
            applicationObserver = null;
        }

        if (mPlayer != null) {
            mPlayer.removePlayerListener(loadingListener);
        }

        // Handlers that check for null, such as the volume, network and observer ones, stop acting
        // from here.
        mPlayer = null;
        mRecorder = null;

        upLossRateQueue.clear();
        downLinkLossRateQueue.clear();

        super.onDestroy();

    }

    /**
     * Returns an empty string before setMediaModel.
     */
    public String getUserId() {
        return iMediaModel != null ? iMediaModel.getUser().getUserId() : "";
    }

    /**
     * Requires a bound media model. It is read by the menu, award and mic paths.
     */
    public IUserModel getUserModel() {
        return iMediaModel.getUser();
    }

    public LPConstants.MediaSourceType getMediaSourceType() {
        return iMediaModel.getMediaSourceType();
    }

    /**
     * Holds the window only weakly, so registration with the player does not by itself keep a
     * destroyed window reachable. Only the ready-to-play callback does any work.
     */
    public static class LoadingListener implements LPPlayerListener {

        private WeakReference<VideoWindow> videoWindowWeakReference;

        LoadingListener(VideoWindow videoWindow) {
            videoWindowWeakReference = new WeakReference<>(videoWindow);
        }

        @Override
        public void onPlayVideoSuccess(String userId) {

        }

        @Override
        public void onPlayAudioSuccess(String userId) {

        }

        @Override
        public void onReadyToPlay(String userId) {
            VideoWindow videoWindow = videoWindowWeakReference.get();
            // Skips windows already collected or without a view, and ignores callbacks for other
            // media ids.
            if (videoWindow != null && videoWindow.getView() != null && TextUtils.equals(userId, videoWindow.getMediaId())) {
                videoWindow.hideLoading();
            }
        }

        @Override
        public void onPlayClose(String userId) {

        }
    }


    /**
     * Pauses and restores the local window's tracks on app background and foreground changes. It
     * reads the outer window's recorder, camera view and timer.
     */
    class ApplicationObserver implements LifecycleObserver {
        /**
         * Set on pause for each track that was attached, and cleared when that track is restored
         * on resume.
         */
        private boolean isAudioOnLast;
        private boolean isVideoOnLast;

        /**
         * Cancels a pending delayed camera reattach when the process lifecycle ends.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            LPRxUtils.dispose(timer);
        }

        /**
         * Only the local window acts. It detaches each attached track, remembers it, then stops
         * publishing.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        protected void onPause() { //app moved to background
            if (isLocalVideo() && mRecorder != null) {
                LPLogger.d(TAG, "onAppBackground: disable own av......");
                if (mRecorder.isVideoAttached()) {
                    mRecorder.detachVideo();
                    this.isVideoOnLast = true;
                }
                if (mRecorder.isAudioAttached()) {
                    mRecorder.detachAudio();
                    this.isAudioOnLast = true;
                }
                if (mRecorder.isPublishing()) {
                    mRecorder.stopPublishing();
                }
            }
        }

        /**
         * Restores the mic right away and the camera after a 300 ms timer. The filter drops the
         * timer if the recorder is gone or the camera was not on. Each resume replaces timer, and
         * the empty error handler swallows failures.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        protected void onResume() {//app moved to foreground
            LPLogger.d(TAG, "onAppBackground : onResume");
            if (isLocalVideo() && mRecorder != null) {
                if (this.isAudioOnLast) {
                    this.isAudioOnLast = false;
                    if (!mRecorder.isPublishing()) {
                        mRecorder.publish();
                    }
                    if (!mRecorder.isAudioAttached()) {
                        mRecorder.attachAudio();
                    }
                }

                // 开麦延迟开视频
                timer = Observable.timer(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(l -> mRecorder != null && this.isVideoOnLast)
                        .subscribe(l -> {
                            // The flag is cleared before the permission check, so a missing camera
                            // permission leads to one request and no retry on the next resume.
                            this.isVideoOnLast = false;
                            if (hasPermissions(new String[]{"android.permission.CAMERA"})) {
                                mRecorder.setPreview(cameraView);
                                if (!mRecorder.isPublishing()) {
                                    mRecorder.publish();
                                }
                                if (!mRecorder.isVideoAttached()) {
                                    mRecorder.attachVideo();
                                }
                            } else {
                                requestPermissions(new String[]{"android.permission.CAMERA"}, 1);
                            }
                        }, e -> {
                        });
            }
        }
    }
}
