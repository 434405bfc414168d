/*
 * Keeps one video container window per user on a seat and arranges them as children of this view
 * layer. Windows sit in an insertion-ordered map keyed by user id, with the teacher moved to the
 * front, next to a list of the media models behind them. init subscribes once to room entry and
 * re-entry; each success runs initView, which drops the previous subscriptions and wires up the
 * live room's seat, media, permission, award, grouping and authorisation events. Most of those
 * handlers go through addVideo and removeVideo, which keep the map, the model list and the child
 * views in step. onMeasure and onLayout then size and place the first children by window count,
 * class template and whether a board is shown.
 */
package com.baijiayun.groupclassui.layer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.model.LastLocalAVStateModel;
import com.baijiayun.groupclassui.model.NotifyAwardModel;
import com.baijiayun.groupclassui.model.PlayerViewActionModel;
import com.baijiayun.groupclassui.window.IWindow;
import com.baijiayun.groupclassui.window.video.VideoContainerWindow;
import com.baijiayun.groupclassui.window.video.VideoWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPAwardUserInfo;
import com.baijiayun.livecore.models.LPGroupItem;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPPlayerViewUpdateModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupInfoModel;
import com.baijiayun.livecore.utils.CommonUtils;
import com.baijiayun.livecore.utils.DisplayUtils;
import com.baijiayun.livecore.utils.LPLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Child views are measured and laid out by index, from zero up to the number of windows, so the
 * child order must follow the map order. Teacher windows and the one-on-one placeholder are
 * inserted at index 0 for that reason.
 */
public class SeatLayer extends BaseLayer {
    private static final String TAG = SeatLayer.class.getName();

    /**
     * All three permissions must be granted before addVideo or the class-start handler publishes
     * the local stream; if any one is missing, those paths ask for all three with request code 3,
     * and the speak-response handler asks with request code 2.
     */
    private final String[] pushStreamPermissions = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Read from the live room on every initView. The user-in handler skips a seat request once
     * more than this many windows exist, and requestUpToSeat looks at up to this number plus one
     * online users.
     */
    private int maxSpeakers;
    private static final int MAX_SPEAKERS_SIZE = 2;
    /**
     * Holds every subscription made by initView; initView clears it before subscribing again, so a
     * re-entry doesn't leave two handlers per event, and onDestroy disposes it.
     */
    private CompositeDisposable disposables;
    /**
     * Kept outside the composite so that the clear at the start of initView does not cancel the
     * entry listener that called it; it is disposed only in onDestroy.
     */
    private Disposable enterSuccessDis;
    /**
     * Set once the first active-user list has arrived. Until then, the seat-added handler records
     * the current user's media model and returns without adding a window, and the active-users
     * handler appends that model to mSpeakList when the list arrives.
     */
    private boolean isInitActiveUserComplete;//初始化上麦人员完成
    /**
     * User id to seat window. Iteration order is the display order: addVideo rebuilds the map to
     * put a teacher first, and setGroup re-sorts it by group position.
     */
    private LinkedHashMap<String, VideoContainerWindow> mSpeakVideos;

    public static final int BOTTOM_MENU_SIZE = 20;
    private VideoDragLayer videoDragLayer;
    /**
     * Used in two ways: the full value is the gap in dp between stacked one-on-one windows, and
     * MARGIN / 4, which is 2 with integer division, is the top inset in dp of the board-layout
     * row.
     */
    private static final int MARGIN = 8;//in dp
    /**
     * Chooses between a single row of windows beside a board and a full-area grid;
     * switchLayoutMode sets it and both onMeasure and onLayout read it.
     */
    private boolean isBoardLayout = true;//video layout if board is present
    /**
     * Media models for the users on a seat. The active-users handler rebuilds it, several handlers
     * append to it, removeVideo drops entries, and getIUserModel searches it by user id.
     */
    private List<IMediaModel> mSpeakList;
    /**
     * Shared wrap-content params for every window and the placeholder; the real child sizes come
     * from the AT_MOST specs built in onMeasure.
     */
    private FrameLayout.LayoutParams videoParams;
    /**
     * Created only for the one-on-one template, an empty view that holds child index 0 while no
     * teacher window is present.
     */
    private View emptyView;
    private boolean isAutoSeat;
    private LiveRoom mLiveRoom;
    /**
     * True while emptyView is attached. addWindow clears it when a teacher arrives, removeVideo
     * sets it when the teacher leaves, and measure and layout count the placeholder as one more
     * child while it is true and fewer than two windows exist.
     */
    private boolean hasPlaceHolder;
    /**
     * The current user's own media model, built when the user is given a seat and cleared when the
     * seat is removed; every active-users refresh appends it to mSpeakList so the list still holds
     * this user.
     */
    private LPMediaModel mySelfUserActiveModel;

    /**
     * Award counts merged from the room's award events and raised locally on click. addVideo and
     * the award handler look entries up by user number, while the click listener uses the id it is
     * given.
     */
    private HashMap<String, LPAwardUserInfo> awardRecord = new HashMap<>();
    /**
     * Time of the last award request, used as a three-second throttle. For example, a click at
     * 10000 ms sends a request, one at 12000 ms is dropped because 2000 is not above 3000, and one
     * at 13001 ms sends again.
     */
    private long lastRquestAwardTime = 0;
    /**
     * Each of these four lists holds user numbers and is replaced whole by its event handler;
     * addVideo reads them so that a window created after an update still shows the current flags.
     */
    private List<String> drawingAuthList = new ArrayList<>();//画笔权限学生
    private List<String> pptAuthList = new ArrayList<>();//ppt授权
    private List<String> assistCameraList = new ArrayList<>();//学生辅助摄像头
    private List<String> screenShareList = new ArrayList<>();//学生屏幕分享
    /**
     * The online-user handler calls requestUpToSeat on its first emission and then sets this; from
     * then on, every active-user list also calls requestUpToSeat for a teacher.
     */
    private boolean isOnlineUserCallback = false;//教师身份加入房间为避免重复在线人员拉取行为而用到的标志
    public SeatLayer(@NonNull Context context) {
        super(context);
    }

    public SeatLayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatLayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SeatLayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * 向SeatLayer添加视频容器类
     */
    @Override
    public void addWindow(IWindow window, FrameLayout.LayoutParams params) {
        // The cast means the window must be a VideoContainerWindow. A teacher window goes to child
        // index 0 and other windows are appended, which matches the teacher-first map order. In
        // the one-on-one template the placeholder is removed first, so the teacher takes its slot
        // instead of being pushed ahead of it.
        VideoContainerWindow temp = (VideoContainerWindow) window;
        if (temp.getMediaModel().getUser().getType() == LPConstants.LPUserType.Teacher) {
            if (mLiveRoom.getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE && hasPlaceHolder) {
                hasPlaceHolder = false;
                removeView(emptyView);
            }
            addView(window.getView(), 0, params);
        } else {
            addView(window.getView(), params);
        }
    }

    public VideoDragLayer getDragLayer() {
        return videoDragLayer;
    }

    /**
     * 添加视频到VideoContainerWindow
     *
     * @param mediaModel 视频数据源
     * @param isAutoSeat true 时推流或播放流，false 时关闭音视频
     */
    private void addVideo(IMediaModel mediaModel, boolean isAutoSeat) {
        // A second call for a user who already has a window is ignored, so repeated active-list or
        // publish events never create duplicate windows.
        if (mediaModel == null) return;


        if (mSpeakVideos.containsKey(mediaModel.getUser().getUserId())) {
            return;
        }

        // In the SECOND template a teacher never gets a seat window here.
        if (router.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.SECOND && mediaModel.getUser().getType() == LPConstants.LPUserType.Teacher) {
            return;
        }

        IUserModel modelTemp = mediaModel.getUser();
        final VideoContainerWindow window = new VideoContainerWindow(getContext());
        window.setMediaModel(mediaModel);
        window.bindToSeat(this);
        // Only a teacher or assistant can award, at most once every three seconds. The local count
        // for that id starts at 1 or grows by one, and the whole record map is sent with the
        // request.
        window.getVideoWindow().setAwardClickListener(id -> {
            long currentTimestamp = System.currentTimeMillis();
            if (router.getLiveRoom().isTeacherOrAssistant() && currentTimestamp - lastRquestAwardTime > 3 * 1000) {//调用打赏接口
                LPAwardUserInfo awardUserInfo = awardRecord.get(id);
                if (awardUserInfo == null) {
                    awardUserInfo = new LPAwardUserInfo(1);
                } else {
                    awardUserInfo.count++;
                }
                awardRecord.put(id, awardUserInfo);
                router.getLiveRoom().requestAward(id, awardRecord);
                lastRquestAwardTime = currentTimestamp;
            }
        });
        // Rebuilds the map so the teacher comes first: with {s1, s2} present, copying, clearing,
        // inserting t and re-adding the copy gives {t, s1, s2}.
        if (modelTemp.getType() == LPConstants.LPUserType.Teacher) {
            LinkedHashMap<String, VideoContainerWindow> tempt = new LinkedHashMap<>(mSpeakVideos);
            mSpeakVideos.clear();
            mSpeakVideos.put(modelTemp.getUserId(), window);//老师默认第一个
            mSpeakVideos.putAll(tempt);
            LPLogger.d(TAG, "addVideo: type= teacher..." + modelTemp.getName() + "...userId=" + modelTemp.getUserId() + "...videoOn=" + mediaModel.isVideoOn() + "....audioOn=" + mediaModel.isAudioOn());
        } else {
            mSpeakVideos.put(modelTemp.getUserId(), window);
            //设置画笔权限
            if (drawingAuthList != null && drawingAuthList.contains(modelTemp.getNumber())) {
                window.getVideoWindow().setDrawAuthOn(true);
            }
            if (pptAuthList != null && pptAuthList.contains(modelTemp.getNumber())) {
                window.getVideoWindow().setPPTAuthOn(true);
            }
            if (assistCameraList != null && assistCameraList.contains(modelTemp.getNumber())) {
                window.getVideoWindow().setAssistCameraOn(true);
            }
            if (screenShareList != null && screenShareList.contains(modelTemp.getNumber())) {
                window.getVideoWindow().setScreenShareOn(true);
            }
            if (awardRecord.get(modelTemp.getNumber()) != null) {
                window.getVideoWindow().setAwardCount(awardRecord.get(modelTemp.getNumber()).count);
            }
            LPLogger.d(TAG, "addVideo: type= student..." + modelTemp.getName() + "...userId=" + modelTemp.getUserId() + "...videoOn=" + mediaModel.isVideoOn() + "....audioOn=" + mediaModel.isAudioOn());
        }

        // Attaching the view after the map insert keeps the child index in line with the map
        // position that measure and layout depend on.
        addWindow(window, videoParams);

        // Only students with a non-zero group get a colour, and only when the group map has an
        // entry with a model and a non-zero id.
        if (modelTemp.getType() == LPConstants.LPUserType.Student && modelTemp.getGroup() != 0) {
            //添加组分
            LPGroupItem groupItem = router.getLiveRoom().getOnlineUserVM().getGroupMap().get(modelTemp.getGroup());
            if (groupItem != null && groupItem.groupItemModel != null && groupItem.id != 0) {
                window.getVideoWindow().setGroupColor(groupItem.groupItemModel.color);
            }
        }

        // With auto-seat off the window is shown with audio and video both marked off and no
        // stream is started.
        if (!isAutoSeat) {    //如果不是自动添加流到container里
            window.getVideoWindow().setVideoOn(false);
            window.getVideoWindow().setAudioOn(false);
        } else {
            // The local window publishes only when all push permissions are granted. A model
            // marked as hand-up publishes with audio and video both requested; otherwise the
            // default publish is used. The window is looked up again by the current user's id.
            if (window.getVideoWindow().isLocalVideo()) {   //如果是本地视频，则发布流
                if (hasPermissions(pushStreamPermissions)) {
                    if (mediaModel.isHandUp()) {

                        mSpeakVideos.get(router.getLiveRoom().getCurrentUser().getUserId())
                                .getVideoWindow()
                                .publishLocalStream(true,true);
                    }else {
                        mSpeakVideos.get(router.getLiveRoom().getCurrentUser().getUserId())
                                .getVideoWindow()
                                .publishLocalStream();}

                    LPLogger.d(TAG, "addVideo: has permissions,publish......");
                } else {
                    LPLogger.d(TAG, "addVideo: no permissions,request permissions...");
                    requestPermissions(pushStreamPermissions);
                }
            } else {    //如果是远端视频，则播放流
                // Remote windows always close any running playback first, then play video if it is
                // on and not closed remotely, else play audio alone if audio is on, else stay
                // closed. The video flag shown follows the same rule as the choice of stream.
                VideoWindow videoWindow = window.getVideoWindow();
                if (mediaModel.isVideoOn() && !videoWindow.isVideoRemoteClose()) {
                    videoWindow.playRemoteStreamClose();
                    videoWindow.playRemoteStream();
                } else if (mediaModel.isAudioOn()) {
                    videoWindow.playRemoteStreamClose();
                    videoWindow.playRemoteAudioStream();
                } else {
                    videoWindow.playRemoteStreamClose();
                }
                window.getVideoWindow().setVideoOn(mediaModel.isVideoOn() && !videoWindow.isVideoRemoteClose());
                window.getVideoWindow().setAudioOn(mediaModel.isAudioOn());
                LPLogger.d(TAG, "addVideo: play remote stream.........videoOn=" + mediaModel.isVideoOn() + "....audioOn=" + mediaModel.isAudioOn());

            }
        }

    }

    /**
     * Returns false at the first permission that is not granted; an empty array returns true.
     */
    private boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The context must be an Activity for this cast. The result arrives through that Activity's
     * permission callback, not here.
     */
    private void requestPermissions(String[] permissions) {
        ActivityCompat.requestPermissions((Activity) getContext(), permissions, 3);
    }


    /**
     * 从SeatLayer删除视频容器类
     */
    private void removeVideo(IMediaModel mediaModel) {
        // Drops the user from both collections, marks the remote video closed, destroys the window
        // and detaches it. In the one-on-one template a departing teacher is replaced by the
        // placeholder at index 0. The hide-menu event is sent even when the user had no window.
        final String id = mediaModel.getUser().getUserId();
        final VideoContainerWindow window = mSpeakVideos.get(id);
        if (window != null) {
            mSpeakList.remove(window.getMediaModel());
            mSpeakVideos.remove(id);
            window.getVideoWindow().setVideoRemoteClose(true);
            window.onDestroy();
            removeWindow(window);
            if (mLiveRoom.getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE && mediaModel.getUser().getType() == LPConstants.LPUserType.Teacher) {
                addView(emptyView, 0, videoParams);
                hasPlaceHolder = true;
            }
        }
        router.getSubjectByKey(EventKey.HideVideoMenu).onNext(mediaModel.getUser());
    }

    /**
     * 清除所有视频区域资源
     */
    private void clearSpeakVideo() {
        // Destroys each window and empties the map; the child views and mSpeakList are left as
        // they are.
        if (mSpeakVideos != null && !mSpeakVideos.isEmpty()) {
            for (VideoContainerWindow window : mSpeakVideos.values()) {
                window.onDestroy();
            }
            mSpeakVideos.clear();
        }
    }

    /**
     * 设置分组颜色并按分组排序
     */
    private void setGroup(List<LPGroupItem> groupList) {
        // Indexes the current windows by user number, then gives every seated member of each group
        // that group's colour, with the group id as its position. Members who have no window are
        // skipped.
        Map<String, VideoContainerWindow> groupMap = new HashMap<>();
        for (Map.Entry<String, VideoContainerWindow> videoEntry : mSpeakVideos.entrySet()) {
            VideoContainerWindow videoContainerWindow = videoEntry.getValue();
            groupMap.put(videoContainerWindow.getMediaModel().getUser().getNumber(), videoContainerWindow);
        }

        for (LPGroupItem groupItem : groupList) {
            List<LPUserModel> userModelList = groupItem.userModelList;
            for (LPUserModel lpUserModel : userModelList) {
                if (groupMap.containsKey(lpUserModel.number)) {
                    LPResRoomGroupInfoModel.GroupItem groupItemModel = groupItem.groupItemModel;
                    if (groupItemModel != null) {
                        //设置组颜色
                        groupMap.get(lpUserModel.number).getVideoWindow().setGroupColor(groupItemModel.color);
                        groupMap.get(lpUserModel.number).getVideoWindow().setGroupPosition(groupItem.id);
                    }
                }
            }
        }

        // The comparator puts a teacher first and orders the rest by group position. For students
        // in groups 3, 1 and 2 behind a teacher, the map becomes teacher, 1, 2, 3.
        orderByValue(mSpeakVideos, (o1, o2) -> {
            if (o1.getVideoWindow().getUserModel().getType() == LPConstants.LPUserType.Teacher) {
                return -1;
            }
            if (o2.getVideoWindow().getUserModel().getType() == LPConstants.LPUserType.Teacher) {
                return 1;
            }
            return Integer.compare(o1.getVideoWindow().getGroupPosition(), o2.getVideoWindow().getGroupPosition());
        });

        requestLayout();
    }

    /**
     * 取消分组颜色
     */
    private void cancelGroup() {
        // Only the colours are cleared; group positions and the map order set by setGroup stay as
        // they are.
        for (VideoContainerWindow window : mSpeakVideos.values()) {
            window.getVideoWindow().clearGroupColor();
        }
    }

    /**
     * 在上麦列表中按 userId 查找媒体模型
     */
    private IMediaModel getIUserModel(String userId) {
        // Linear search of mSpeakList that returns the first model whose user id matches, or null.
        for (IMediaModel model : mSpeakList) {
            if (model.getUser().getUserId().equals(userId)) return model;
        }
        return null;
    }

    /**
     * 使用用户号查找当前用户或在线用户
     *
     * @param number 用户号
     * @return 返回IUserModel
     */
    public IUserModel getSpeakModelWithUserNumber(String number) {
        // Checks the current user first, then walks the online users by index and returns the
        // first whose number matches, or null. number must not be null, because it is the receiver
        // of equals in the loop.
        if (router.getLiveRoom().getCurrentUser().getNumber().equals(number)) {
            return router.getLiveRoom().getCurrentUser();
        }
        int userSize = mLiveRoom.getOnlineUserVM().getUserCount();
        for (int i = 0; i < userSize; i++) {
            if (number.equals(mLiveRoom.getOnlineUserVM().getUser(i).getNumber())) {
                return mLiveRoom.getOnlineUserVM().getUser(i);
            }
        }
        return null;
    }


    @Override
    protected void init() {
        super.init();

        // Must run before any event handler, because addVideo, measure and layout all use these
        // fields. In the one-on-one template the placeholder takes child index 0 at once, before
        // any teacher window exists.
        videoParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSpeakVideos = new LinkedHashMap<>();
        mSpeakList = new ArrayList<>();
        mLiveRoom = router.getLiveRoom();

        if (mLiveRoom.getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE) {
            emptyView = new View(getContext());
            addView(emptyView, 0, videoParams);
            hasPlaceHolder = true;
        }

        disposables = new CompositeDisposable();
        // Both the first entry and re-entry run initView. Each success replaces the previous set
        // of subscriptions.
        enterSuccessDis = router.getSubjectByKey(EventKey.EnterRoomSuccess)
                .mergeWith(router.getSubjectByKey(EventKey.ReEnterRoomSuccess))
                .ofType(Boolean.class)
                .filter(aBoolean -> aBoolean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> initView());
    }

    /**
     * Runs on the main thread after each successful entry or re-entry. The active-user and
     * online-user requests are made only after their subscriptions exist, so the first responses
     * are not missed.
     */
    private void initView() {
        disposables.clear();
        maxSpeakers = mLiveRoom.getMaxActiveUsers();
        LPLogger.d(TAG, "maxSpeakers=" + maxSpeakers);

        //监听允许推流
        Disposable permissionDis = router.getSubjectByKey(EventKey.AllowMediaPermissions)
                .ofType(String.class)
                .subscribe(permission -> {
                    // "all" publishes once the current user has a window: after a re-entry it
                    // restores the audio and video state saved under LocalAVState, otherwise it
                    // uses the default publish. The first argument of publishLocalStream is audio,
                    // so "camera" publishes video alone and "mic" audio alone. Those two branches
                    // assume the window exists.
                    if ("all".equals(permission)) {
                        LPLogger.d(TAG, "granted publish stream permissions......");
                        if (mSpeakVideos.get(router.getLiveRoom().getCurrentUser().getUserId()) != null) {

                            Object o = router.getObjectByKey(EventKey.ReEnterRoomSuccess);
                            if (o != null && (boolean)o) {
                                //将状态同步
                                LastLocalAVStateModel model = (LastLocalAVStateModel) router.getObjectByKey(EventKey.LocalAVState);
                                if (model != null) {
                                    mSpeakVideos.get(router.getLiveRoom().getCurrentUser().getUserId())
                                            .getVideoWindow()
                                            .publishLocalStream(model.isAudioOn(), model.isVideoOn());
                                }
                            }
                            else
                            {mSpeakVideos.get(router.getLiveRoom().getCurrentUser().getUserId())
                                    .getVideoWindow()
                                    .publishLocalStream();}
                        }
                    } else if ("camera".equals(permission)) {
                        mSpeakVideos.get(router.getLiveRoom().getCurrentUser().getUserId())
                                .getVideoWindow()
                                .publishLocalStream(false,true);

                    } else if ("mic".equals(permission)) {
                        mSpeakVideos.get(router.getLiveRoom().getCurrentUser().getUserId())
                                .getVideoWindow()
                                .publishLocalStream(true,false);
                    }
                });


        //监听上麦人员,video用于初始化
        Disposable activeUsersDis = router.getLiveRoom().getSpeakQueueVM().getObservableOfActiveUsers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpMediaModels -> {
                    // The server list replaces mSpeakList, and the user's own model is appended
                    // when present. A teacher or assistant skips themselves and users the online
                    // list no longer counts as active; a student adds everyone. A window
                    // auto-plays or publishes when audio or video is on, and existing player
                    // positions are synced afterwards.
                    mSpeakList.clear();
                    mSpeakList.addAll(lpMediaModels);
                    if (mySelfUserActiveModel != null) {
                        mSpeakList.add(mySelfUserActiveModel);
                    }
                    this.isInitActiveUserComplete = true;
                    LPLogger.d(TAG, "active users=" + lpMediaModels.size() + "....speak list=" + mSpeakList.size());

                    if (mLiveRoom.getCurrentUser().getType() == LPConstants.LPUserType.Teacher) {
                        LPLogger.d(TAG, "active users : teacher init...");
                        if (isOnlineUserCallback) {  //只有当班级人员回调过了之后才进行上麦流程
                            requestUpToSeat();
                        }
                        for (IMediaModel mediaModel : mSpeakList) {
                            if (!mediaModel.getUser().getUserId().equals(router.getLiveRoom().getCurrentUser().getUserId()) && router.getLiveRoom().getOnlineUserVM().isActiveUser(mediaModel.getUser())) {
                                addVideo(mediaModel, mediaModel.isVideoOn() || mediaModel.isAudioOn());
                            }
                        }
                    } else if (mLiveRoom.getCurrentUser().getType() == LPConstants.LPUserType.Assistant) {
                        LPLogger.d(TAG, "active users : assistant init...");
                        for (IMediaModel mediaModel : mSpeakList) {
                            if (!mediaModel.getUser().getUserId().equals(router.getLiveRoom().getCurrentUser().getUserId()) && router.getLiveRoom().getOnlineUserVM().isActiveUser(mediaModel.getUser())) {
                                addVideo(mediaModel, mediaModel.isVideoOn() || mediaModel.isAudioOn());
                            }
                        }
                    } else {
                        LPLogger.d(TAG, "active users : student init...");
                        for (IMediaModel mediaModel : mSpeakList) {
                            addVideo(mediaModel, mediaModel.isVideoOn() || mediaModel.isAudioOn());
                        }
                    }
                    sendSyncPlayView(mLiveRoom.getPlayerViewUpdate());
                });

        //监听在线人员
        Disposable onlineUserDis = router.getLiveRoom().getOnlineUserVM()
                .getObservableOfOnlineUser()
                .subscribe(lpUserModels -> {
                    // Runs requestUpToSeat on the first online-user emission only; later emissions
                    // change nothing here.
                    if (!isOnlineUserCallback) {
                        requestUpToSeat();

                        isOnlineUserCallback = true;
                    }
                });

        //请求上麦人员
        router.getLiveRoom().getSpeakQueueVM().requestActiveUsers();
        //请求在线用户模型
        if (router.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Teacher) {
            // Only a teacher loads the online user list here, which is what the online-user
            // handler and requestUpToSeat read.
            router.getLiveRoom().getOnlineUserVM().loadMoreUser();
        }

        //上课
        Disposable classStartDis = router.getLiveRoom().getObservableOfClassStart()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(classStateObservable -> classStateObservable == 0)
                .subscribe(integer -> {
                    // Only emissions equal to 0 reach here. An active current user with no window
                    // gets one with video on and audio off; then the first local window found
                    // publishes, or all push permissions are requested.
                    if (router.getLiveRoom().getOnlineUserVM().isActiveUser(router.getLiveRoom().getCurrentUser()) && !mSpeakVideos.containsKey(router.getLiveRoom().getCurrentUser().getUserId())) {
                        LPMediaModel mediaModel = new LPMediaModel();
                        mediaModel.user = (LPUserModel) router.getLiveRoom().getCurrentUser();
                        mediaModel.audioOn = false;
                        mediaModel.videoOn = true;
                        mediaModel.keepAlive = true;
                        mSpeakList.add(mediaModel);
                        addVideo(mediaModel, true);
                    }
                    for (VideoContainerWindow window : mSpeakVideos.values()) {
                        if (window.getVideoWindow().isLocalVideo()) {
                            if (hasPermissions(pushStreamPermissions)) {
                                window.getVideoWindow().publishLocalStream();
                            } else {
                                requestPermissions(pushStreamPermissions);
                            }
                            break;
                        }
                    }
                });
        //用户进入房间，老师请求其上麦
        Disposable userInDis = mLiveRoom.getObservableOfUserIn()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpUserModel -> {
                    // Only a teacher requests seats for arriving users, never for assistants, and
                    // only while the window count is at most maxSpeakers and the room has no
                    // backup seats. With maxSpeakers 6, six windows still request and seven do
                    // not.
                    if (router.getLiveRoom().getCurrentUser().getType() != LPConstants.LPUserType.Teacher) return;
                    if (lpUserModel.getUser().getType() == LPConstants.LPUserType.Assistant) return;
                    if (mSpeakVideos.size() > maxSpeakers) return;
                    if (mLiveRoom.getMaxBackUpUsers() > 0) return;
                    router.getLiveRoom().getOnlineUserVM().requestAddActiveUser(lpUserModel.getUser());
                });
        //用户离开房间，移除视频
        Disposable userOutDis = mLiveRoom.getObservableOfUserOut()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(id -> {
                    LPLogger.d(TAG, "user out");
                    // The emitted value is a user id. Users without a window are ignored, and the
                    // matching window is removed through removeVideo.
                    if (mSpeakVideos.get(id) == null) return;
                    LPLogger.d(TAG, "user out" + mSpeakVideos.get(id).getMediaModel().getUser().getName());
                    for (VideoContainerWindow videoContainerWindow : mSpeakVideos.values()) {
                        if (videoContainerWindow.getVideoWindow().getUserId().equals(id)) {
                            removeVideo(videoContainerWindow.getMediaModel());
                            break;
                        }
                    }
                });
        //媒体流发布
        Disposable mediaPublishDis = mLiveRoom.getSpeakQueueVM()
                .getObservableOfMediaPublish()
                .filter(lpMediaModel -> lpMediaModel.getMediaSourceType() == LPConstants.MediaSourceType.MainCamera)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpMediaModel -> {
                    // Only main-camera publishes pass the filter. A user with audio, video or
                    // keep-alive gets a window if missing, which auto-plays only when audio or
                    // video is on. An existing remote window has its state updated, while the
                    // current user's own window is left alone. When all three are off the window
                    // is removed.
                    LPMediaModel mediaModel = (LPMediaModel) lpMediaModel;
                    IUserModel userModel = mediaModel.getUser();
                    final VideoContainerWindow window = mSpeakVideos.get(userModel.getUserId());
                    LPLogger.d(TAG, "media_publish: ...name=" + userModel.getName() + "...number=" + userModel.getNumber() + "....video_on=" + lpMediaModel.isVideoOn() + "....audio_on=" + lpMediaModel.isAudioOn() + "......keep_alive=" + mediaModel.keepAlive);
                    if (mediaModel.isAudioOn() || mediaModel.isVideoOn() || mediaModel.keepAlive) {
                        if (window == null) {
                            //加入媒体流数据源列表
                            mSpeakList.add(lpMediaModel);
                            //播放视频
                            addVideo(lpMediaModel, mediaModel.isAudioOn() || mediaModel.isVideoOn());
                        } else {
                            if (!window.getVideoWindow().getUserId().equals(mLiveRoom.getCurrentUser().getUserId())) {
                                window.getVideoWindow().changeVideoState(lpMediaModel);
                                window.getVideoWindow().setAudioOn(lpMediaModel.isAudioOn());
                                window.getVideoWindow().setVideoOn(lpMediaModel.isVideoOn());
                            }
                        }
                    } else {
                        if (window != null) { //移除无音视频的上麦用户
                            removeVideo(window.getMediaModel());
                        }
                    }
                });

        //分组
        Disposable groupDis = mLiveRoom.getOnlineUserVM()
                .getObservableOfOnGroupItem()
                .subscribe(group -> {
                    // Colours are cleared before each regroup so users who left a group lose their
                    // old colour; an empty list only clears them.
                    if (group.size() > 0) {
                        cancelGroup();
                        setGroup(group);
                    } else {
                        cancelGroup();
                    }
                });

        //举手申请，显示举手图标
        Disposable speakApplyDis = mLiveRoom.getSpeakQueueVM().getObservableOfSpeakApply()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelUserSpeakApply -> {
                    // The reminder is posted for every application; the hand-up icon appears only
                    // when the applicant has a window.
                    router.getSubjectByKey(EventKey.ReminderMessage).onNext(getContext().getString(R.string.interactive_class_hans_up_from_student));

                    VideoContainerWindow window = mSpeakVideos.get(modelUserSpeakApply.getUser().getUserId());
                    if (window == null) return;
                    window.getVideoWindow().showHandsUpIcon(true);
                });

        //上麦请求成功，在自己界面添加视频
        Disposable speakResponseDis = mLiveRoom.getSpeakQueueVM().getObservableOfSpeakResponse()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(speakApproved -> {
                    // Denied responses and those without a user are ignored. A teacher or
                    // assistant only hides the hand-up icon and control, and a student acts only
                    // on their own approval. An existing window starts publishing if needed and
                    // attaches audio, or asks for permissions with code 2; otherwise a hand-up
                    // model is built and addVideo publishes it with both audio and video
                    // requested.
                    LPLogger.d(TAG, "speak response: " + speakApproved.isApplyAgreed());
                    if (!speakApproved.isApplyAgreed()) return;
                    IUserModel user;
                    if ((user = speakApproved.getUser()) == null) return;
                    //在已有的视频上取消
                    if (router.getLiveRoom().isTeacherOrAssistant()) {
                        if (mSpeakVideos.containsKey(user.getUserId())) {
                            mSpeakVideos.get(user.getUserId()).getVideoWindow().showHandsUpIcon(false);
                            mSpeakVideos.get(user.getUserId()).getVideoWindow().showHandsUpControl(false);
                        }
                        return;
                    }
                    //在自己这边
                    if (!user.getUserId().equals(router.getLiveRoom().getCurrentUser().getUserId()))
                        return;

                    if (mSpeakVideos.containsKey(user.getUserId())) {
                        if (hasPermissions(pushStreamPermissions)) {

                            //如果没有发布流
                            if (!mLiveRoom.getRecorder().isPublishing()) {
                                mLiveRoom.getRecorder().publish();
                            }
                            mLiveRoom.getRecorder().attachAudio();
                        } else {
                            ActivityCompat.requestPermissions((Activity) getContext(), pushStreamPermissions, 2);
                        }
                    } else { // 本地尚无视频窗口时新建
                        LPMediaModel lpMediaModel=new LPMediaModel();
                        lpMediaModel.user = (LPUserModel) user;
                        lpMediaModel.audioOn = speakApproved.isAudioOn();
                        lpMediaModel.videoOn = speakApproved.isVideoOn();
                        lpMediaModel.isHandUp=true;
                        addVideo(lpMediaModel, true);
                        mSpeakList.add(lpMediaModel);
                        mLiveRoom.getRecorder().attachAudio();
                    }
                });
        //上麦申请被拒绝时提示
        Disposable speakApplyDenyDis = mLiveRoom.getSpeakQueueVM().getObservableOfSpeakApplyDeny()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpUserModelUserSpeakApplyDeny -> router.getSubjectByKey(EventKey.ReminderMessage).onNext(getResources().getString(R.string.interactive_class_speak_apply_deny_limit)));

        Disposable awardDis = mLiveRoom.getObservableOfAward()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(awardEntityPair -> {
                    // The local map shadows the field and is merged into it. A cached record
                    // updates the count on every resolvable seated window. A live award to one
                    // user number sets that count and sends ShowAward at the centre of the window,
                    // or ShowAwardTransfer with a zero position when there is no window or it sits
                    // on the blackboard.
                    HashMap<String, LPAwardUserInfo> awardRecord = awardEntityPair.value.getRecordAward();
                    this.awardRecord.putAll(awardRecord);
                    if (awardEntityPair.isFromCache) { // 更新所有学生打赏信息
                        for (Map.Entry<String, LPAwardUserInfo> entry : awardRecord.entrySet()) {
                            IUserModel iUserModel = getSpeakModelWithUserNumber(entry.getKey());
                            if (iUserModel == null) continue;
                            VideoContainerWindow videoContainerWindow = mSpeakVideos.get(iUserModel.getUserId());
                            if (videoContainerWindow == null) continue;
                            videoContainerWindow.getVideoWindow().setAwardCount(entry.getValue().count);
                        }
                    } else {
                        IUserModel iUserModel = getSpeakModelWithUserNumber(awardEntityPair.value.to);
                        if (iUserModel == null) return;
                        VideoContainerWindow videoContainerWindow = mSpeakVideos.get(iUserModel.getUserId());
                        LPAwardUserInfo lpAwardUserInfo = awardRecord.get(awardEntityPair.value.to);
                        if (lpAwardUserInfo == null) return;
                        int tempCount = lpAwardUserInfo.count;
                        int[] pos = new int[2];
                        if (videoContainerWindow == null || videoContainerWindow.isJoinedBlackboard()) {
                            if (awardRecord.containsKey(awardEntityPair.value.to)) {
                                router.getSubjectByKey(EventKey.ShowAwardTransfer).onNext(new NotifyAwardModel(iUserModel, tempCount, pos));
                            }
                        } else {
                            videoContainerWindow.getVideoWindow().setAwardCount(tempCount);
                            videoContainerWindow.getView().getLocationOnScreen(pos);
                            // The centre is the screen origin plus half the measured size: a
                            // window at (100, 200) measuring 160 by 120 gives (180, 260).
                            pos[0] += videoContainerWindow.getView().getMeasuredWidth() / 2; //居中表示
                            pos[1] += videoContainerWindow.getView().getMeasuredHeight() / 2;
                            if (awardRecord.containsKey(awardEntityPair.value.to)) { //立即展示
                                router.getSubjectByKey(EventKey.ShowAward).onNext(new NotifyAwardModel(iUserModel, pos));
                            }
                        }
                    }
                });

        Disposable answerRacerEndDis = mLiveRoom.getToolBoxVM().getObservableOfAnswerRacerEnd()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpAnswerRacerEndModel -> {
                    // Revoked rounds and rounds without a winner are ignored. The winner is shown
                    // as a transfer with a zero position when not found, not seated or on the
                    // blackboard; otherwise at the centre of their window.
                    if (!lpAnswerRacerEndModel.isRevoke && lpAnswerRacerEndModel.winner != null) {

                        final IUserModel iUserModel = getSpeakModelWithUserNumber(lpAnswerRacerEndModel.winner.getNumber());// 为查找IuserModel
                        int[] pos = new int[2];
                        if (iUserModel == null) { // 未找到该用户
                            router.getSubjectByKey(EventKey.ShowAwardTransfer).onNext(new NotifyAwardModel(lpAnswerRacerEndModel.winner, pos));
                        } else {
                            VideoContainerWindow videoContainerWindow = mSpeakVideos.get(iUserModel.getUserId());
                            if (videoContainerWindow == null || videoContainerWindow.isJoinedBlackboard()) {
                                router.getSubjectByKey(EventKey.ShowAwardTransfer).onNext(new NotifyAwardModel(lpAnswerRacerEndModel.winner, pos));
                            } else {
                                videoContainerWindow.getView().getLocationOnScreen(pos);
                                pos[0] += videoContainerWindow.getView().getMeasuredWidth() / 2; //居中表示
                                pos[1] += videoContainerWindow.getView().getMeasuredHeight() / 2;
                                router.getSubjectByKey(EventKey.ShowAward).onNext(new NotifyAwardModel(lpAnswerRacerEndModel.winner, pos));
                            }
                        }
                    }
                });

        disposables.add(answerRacerEndDis);

        //麦克风状态改变
        Disposable micOnDis = router.getLiveRoom().getRecorder()
                .getObservableOfMicOn()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(micOn -> {
                    // Updates only the first local window found in map order.
                    for (VideoContainerWindow window : mSpeakVideos.values()) {
                        if (window.getVideoWindow().isLocalVideo()) {
                            window.getVideoWindow().setAudioOn(micOn);
                            break;
                        }
                    }
                });

        Disposable drawingAuthDispose = mLiveRoom.getSpeakQueueVM().getPublishSubjectOfDrawingAuth()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpUserPaintModel -> {
            // Reads the list from the view model rather than the emitted value. A null or empty
            // list turns drawing off everywhere; otherwise each window is switched on or off by
            // whether its user number is in the list.
            drawingAuthList = mLiveRoom.getSpeakQueueVM().getStudentsDrawingAuthList();
            if (drawingAuthList == null || drawingAuthList.size() == 0) {
                for (VideoContainerWindow window : mSpeakVideos.values()) {
                    window.getVideoWindow().setDrawAuthOn(false);
                }
                return;
            }
            for (VideoContainerWindow window : mSpeakVideos.values()) {
                if (drawingAuthList.indexOf(window.getVideoWindow().getUserModel().getNumber()) != -1) {
                    window.getVideoWindow().setDrawAuthOn(true);
                } else {
                    window.getVideoWindow().setDrawAuthOn(false);
                }
            }
        });
        Disposable pptAuthDispose = mLiveRoom.getDocListVM().getPublishSubjectOfStudentPPTAuth()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpPPTAuthUserList -> {
                    // These three handlers take the emitted list itself, with the same
                    // null-or-empty rule and per-number matching as drawing authorisation.
                    pptAuthList = lpPPTAuthUserList;
                    if (pptAuthList == null || pptAuthList.isEmpty()) {
                        for (VideoContainerWindow window : mSpeakVideos.values()) {
                            window.getVideoWindow().setPPTAuthOn(false);
                        }
                        return;
                    }
                    for (VideoContainerWindow window : mSpeakVideos.values()) {
                        if (pptAuthList.indexOf(window.getVideoWindow().getUserModel().getNumber()) != -1) {
                            window.getVideoWindow().setPPTAuthOn(true);
                        } else {
                            window.getVideoWindow().setPPTAuthOn(false);
                        }
                    }
                });

        Disposable assistCameraDispose = mLiveRoom.getDocListVM().getPublishSubjectOfStudentAssistCamera()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    assistCameraList = list;
                    if (assistCameraList == null || assistCameraList.isEmpty()) {
                        for (VideoContainerWindow window : mSpeakVideos.values()) {
                            window.getVideoWindow().setAssistCameraOn(false);
                        }
                        return;
                    }
                    for (VideoContainerWindow window : mSpeakVideos.values()) {
                        if (assistCameraList.indexOf(window.getVideoWindow().getUserModel().getNumber()) != -1) {
                            window.getVideoWindow().setAssistCameraOn(true);
                        } else {
                            window.getVideoWindow().setAssistCameraOn(false);
                        }
                    }
                });
        Disposable screenShareDispose = mLiveRoom.getDocListVM().getPublishSubjectOfStudentScreenShare()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    screenShareList = list;
                    if (screenShareList == null || screenShareList.isEmpty()) {
                        for (VideoContainerWindow window : mSpeakVideos.values()) {
                            window.getVideoWindow().setScreenShareOn(false);
                        }
                        return;
                    }
                    for (VideoContainerWindow window : mSpeakVideos.values()) {
                        if (screenShareList.indexOf(window.getVideoWindow().getUserModel().getNumber()) != -1) {
                            window.getVideoWindow().setScreenShareOn(true);
                        } else {
                            window.getVideoWindow().setScreenShareOn(false);
                        }
                    }
                });

        // Only windows still on a seat pass the filter. The window leaves overlay z-order and
        // drops to the low stream, and only main-camera players are returned to the seat.
        Disposable playerViewRemoveDispose = router.getSubjectByKey(EventKey.PlayerViewRemove)
                .ofType(VideoWindow.class)
                .filter(videoWindow -> mSpeakVideos.get(videoWindow.getUserId()) != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(videoWindow -> {
                    VideoContainerWindow window = mSpeakVideos.get(videoWindow.getUserId());
                    if (window == null) return;
                    window.getVideoWindow().setZOrderMediaOverlay(false);
                    window.getVideoWindow().setRemoteVideoStreamType(BJYRtcCommon.DualStreamType.VIDEO_STREAM_LOW);
                    if (videoWindow.getMediaSourceType() == LPConstants.MediaSourceType.MainCamera) {
                        window.backToSeat(videoWindow);
                    }
                });

        Disposable active_add_dis = router.getLiveRoom()
                .getOnlineUserVM()
                .getPublishSubjectOfActiveUserAdd()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user_active_add -> {
                    LPLogger.d(TAG, "user_active_add: " + user_active_add.getUser().getName());

                    // Users the online list does not count as active, and invisible users, are
                    // ignored. For the current user a model is built: video follows class start;
                    // audio follows class start for a teacher, is off for an assistant, and for a
                    // student also needs the partner's default-audio setting to be 1.
                    LPUserModel userModel = (LPUserModel) user_active_add.getUser();
                    if (!router.getLiveRoom().getOnlineUserVM().isActiveUser(userModel))
                        return;
                    if (userModel.status == LPConstants.LPUserState.Invisible) return;

                    //自己上麦时记录自身媒体模型
                    if (userModel.equals(router.getLiveRoom().getCurrentUser())) {
                        mySelfUserActiveModel = new LPMediaModel();
                        mySelfUserActiveModel.user = userModel;
                        mySelfUserActiveModel.videoOn = router.getLiveRoom().isClassStarted();
                        mySelfUserActiveModel.keepAlive = true;
                        if (router.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Teacher) {
                            mySelfUserActiveModel.audioOn = router.getLiveRoom().isClassStarted();
                        } else if (router.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Assistant) {
                            mySelfUserActiveModel.audioOn = false;
                        } else {
                            mySelfUserActiveModel.audioOn = router.getLiveRoom().isClassStarted() && (router.getLiveRoom().getPartnerConfig().liveStudentDefaultAudioOn == 1);
                        }
                        if (!isInitActiveUserComplete) return;//保证自己先于初始化完成但别的用户之后入麦
                    }

                    // A missing window is added with audio and video off and keep-alive set; it
                    // starts streams only if class has started.
                    if (mSpeakVideos.get(userModel.getUserId()) == null) {
                        LPMediaModel mediaModel = new LPMediaModel();
                        mediaModel.user = userModel;
                        mediaModel.audioOn = false;
                        mediaModel.videoOn = false;
                        mediaModel.keepAlive = true;
                        mSpeakList.add(mediaModel);
                        addVideo(mediaModel, router.getLiveRoom().isClassStarted());
                    }

                    router.getSubjectByKey(EventKey.ReminderMessage)
                            .onNext(getResources().getString(R.string.interactive_class_seat_up_tips, CommonUtils.getEncodePhoneNumber(user_active_add.getUser().getName())));
                });

        Disposable active_remove_dis = router.getLiveRoom()
                .getOnlineUserVM()
                .getPublishSubjectOfActiveUserRemove()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user_active_remove -> {
                    LPLogger.d(TAG, "user_active_remove: " + user_active_remove.getUser().getName());
                    IUserModel userModel = user_active_remove.getUser();
                    VideoContainerWindow window = mSpeakVideos.get(user_active_remove.getUser().getUserId());
                    if (window != null) {
                        // Before the teacher removes the window, every paint-colour key assigned
                        // to the leaving user's number is copied into the cached colour map, which
                        // is then stored under CachePaintColorMap.
                        if (router.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Teacher) {
                            Map<String, String> authMap = router.getLiveRoom().getAuthPaintColor() == null ? new HashMap<>() : router.getLiveRoom().getAuthPaintColor();
                            Map<String, String> cacheMap = (Map<String, String>) router.getObjectByKey(EventKey.CachePaintColorMap) == null
                                    ? new HashMap<>() : (Map<String, String>) router.getObjectByKey(EventKey.CachePaintColorMap);
                            for (String key : authMap.keySet()) {
                                if (authMap.get(key).equals(window.getVideoWindow().getUserModel().getNumber())) {
                                    cacheMap.put(key, window.getVideoWindow().getUserModel().getNumber());
                                    router.setObjectByKey(EventKey.CachePaintColorMap, cacheMap);
                                }
                            }
                        }
                        window.getVideoWindow().closeAV();
                        removeVideo(window.getMediaModel());
                    }
                    // Clearing the model stops later active-user refreshes from putting the
                    // current user back into mSpeakList.
                    if (userModel.equals(router.getLiveRoom().getCurrentUser())) {
                        mySelfUserActiveModel = null;
                    }
                    router.getSubjectByKey(EventKey.ReminderMessage)
                            .onNext(getResources().getString(R.string.interactive_class_seat_down_tips, CommonUtils.getEncodePhoneNumber(user_active_remove.getUser().getName())));
                });

        Disposable active_add_deny = router.getLiveRoom()
                .getOnlineUserVM()
                .getPublishSubjectOfActiveUserAddDeny()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deny -> {
                    // No message in the one-on-one template; otherwise a fixed error message is
                    // posted.
                    if (router.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE)
                        return;
                    router.getSubjectByKey(EventKey.ReminderErrorMessage).onNext("上麦人数已满");
                });

        Disposable playerViewUpdateDis = mLiveRoom.getObservableOfPlayerViewUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpPlayerViewUpdateModel -> {
                    // Only ADD actions for a seated user are handled: the seat shows a placeholder
                    // and a copy of the update goes out with PlayerViewAdd.
                    if (lpPlayerViewUpdateModel.action == null) return;
                    if (mSpeakVideos.isEmpty()) return;

                    if (lpPlayerViewUpdateModel.action == LPConstants.LPPlayerAction.ADD) {
                        final VideoContainerWindow window = mSpeakVideos.get(lpPlayerViewUpdateModel.id);
                        if (window == null) return;
                        window.showPlaceholder();
                        router.getSubjectByKey(EventKey.PlayerViewAdd).onNext(new PlayerViewActionModel(window.getMediaModel().getUser().getNumber(), window.getVideoWindow(), LPPlayerViewUpdateModel.copy(lpPlayerViewUpdateModel)));
                        return;
                    }
                });

        // The teacher asks for their own seat on every entry and re-entry.
        if (mLiveRoom.getCurrentUser().getType() == LPConstants.LPUserType.Teacher) {
            router.getLiveRoom().getOnlineUserVM().requestAddActiveUser(mLiveRoom.getCurrentUser());
        }

        disposables.add(playerViewUpdateDis);
        disposables.add(permissionDis);
        disposables.add(classStartDis);
        disposables.add(activeUsersDis);
        disposables.add(userInDis);
        disposables.add(userOutDis);
        disposables.add(mediaPublishDis);
        disposables.add(groupDis);
        disposables.add(speakApplyDis);
        disposables.add(speakResponseDis);
        disposables.add(speakApplyDenyDis);
        disposables.add(awardDis);
        disposables.add(micOnDis);
        disposables.add(drawingAuthDispose);
        disposables.add(playerViewRemoveDispose);
        disposables.add(active_add_dis);
        disposables.add(active_remove_dis);
        disposables.add(active_add_deny);
        disposables.add(onlineUserDis);
        disposables.add(pptAuthDispose);
        disposables.add(assistCameraDispose);
        disposables.add(screenShareDispose);
    }

    @Override
    public void onDestroy() {
        // Subscriptions are disposed before windows are cleared so no handler runs against the
        // cleared map; mLiveRoom is null afterwards, so no measure, layout or handler may run
        // after this.
        super.onDestroy();
        enterSuccessDis.dispose();
        disposables.dispose();
        clearSpeakVideo();
        awardRecord.clear();
        videoDragLayer = null;
        mLiveRoom = null;
    }

    public boolean isBoardLayout() {
        return isBoardLayout;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layer always takes the full size it is given. In the one-on-one template the
        // placeholder counts as a child while fewer than two windows exist, and every child is
        // limited to the full width and a height of 3/4 of the width plus the 20 dp menu. At 300
        // px wide, with 20 dp at 40 px, that is 265 px.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int count;
        Object[] pairList = mSpeakVideos.values().toArray();
        if (mLiveRoom.getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE) {
            count = pairList.length;
            if (hasPlaceHolder && count < 2) {
                count++;
            }
            int margin = DisplayUtils.dip2px(getContext(), BOTTOM_MENU_SIZE);
            double width1 = width;
            double height1 = width1 * (3.0f / 4.0f) + margin;
            int mWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            int mHeightMeasureSpec = MeasureSpec.makeMeasureSpec((int) height1, MeasureSpec.AT_MOST);
            for (int i = 0; i < count; i++) {
                View view = getChildAt(i);
                view.measure(mWidthMeasureSpec, mHeightMeasureSpec);
            }
            return;
        }
        count = pairList.length;
        // The partner's resolution picks the aspect: a height of 720 or more means 16:9 with at
        // most 6 board windows at full ratio, otherwise 4:3 with at most 7.
        int resolution_720 = LPConstants.LPResolutionType._720.getResolutionHeight();
        int v_height = router.getLiveRoom().getPartnerConfig().smallCourseResolution != null ? router.getLiveRoom().getPartnerConfig().smallCourseResolution.height : resolution_720;
        float screenRatio = 4.0f / 3;
        int boardMax = 7;

        int MAX_IN = 4;
        int rows = (int) Math.ceil(count / (float) MAX_IN);
        if (v_height >= 720) {//16:9项目
            boardMax = 6;
            screenRatio = 16.0f / 9;

        }
        int childWidth;
        int childHeight;
        // With a board, children get the full height less 2 dp, and width follows the ratio until
        // the count passes the limit, after which the width is split evenly. A 122 px height with
        // 2 dp at 4 px gives 118 high by 209 wide at 16:9.
        if (isBoardLayout) {//有画板的情况
            childHeight = height - com.baijiayun.groupclassui.util.DisplayUtils.dip2px(getContext(), MARGIN / 4);
            if (count <= boardMax) {
                childWidth = (int) (childHeight * screenRatio);
            } else {
                childWidth = width / count;
            }

        } else {//没有画板的情况
            // Without a board the grid follows the count. For 2 windows at 1000 px wide each is
            // 500 wide and round(500 * 9.5 / 16) = 297 high; 13 or more use four columns and
            // ceil(count / 4) rows.
            if (count >= 13) {
                childWidth = width / MAX_IN;
                childHeight = height / rows;
            } else if (count >= 10) {
                childWidth = width / MAX_IN;
                childHeight = height / 3;
            } else if (count == 9) {
                childWidth = width / 3;
                childHeight = height / 3;
            } else if (count >= 7) {
                childWidth = width / MAX_IN;
                childHeight = height / 2;
            } else if (count >= 5) {
                childWidth = width / 3;
                childHeight = height / 2;
            } else if (count == 4) {
                childWidth = (width / 2);
                childHeight = Math.round(width * 9.5f / 16.0f / 2.0f);
            } else if (count == 3) {
                childWidth = (width / 2);
                childHeight = (height / 2);
            } else if (count == 2) {
                childWidth = (width / 2);
                childHeight = Math.round(childWidth * 9.5f / 16.0f);
            } else {
                childHeight = Math.round(width * 9.5f / 16.0f);
                childWidth = width;
            }
        }

        int mWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.AT_MOST);
        int mHeightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.AT_MOST);
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            view.measure(mWidthMeasureSpec, mHeightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Uses the window count as the child count, so the windows must be the first children.
        int count = mSpeakVideos.values().toArray().length;
        View child;

        if (mLiveRoom.getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE) {
            if (hasPlaceHolder && count < 2) {
                count++;
            }
            // One-on-one board mode stacks the children top to bottom with an 8 dp gap below the
            // first. Without a board, a single child is centred vertically and two children split
            // the width in half.
            int margin = DisplayUtils.dip2px(getContext(), MARGIN);
            if (isBoardLayout) {
                for (int i = 0; i < count; i++) {
                    child = getChildAt(i);
                    int childTop = top + child.getMeasuredHeight() * i;
                    int childBottom = top + child.getMeasuredHeight() * (i + 1);
                    if (i != 0) {
                        childTop += margin;
                        childBottom += margin;
                    }
                    child.layout(left, childTop, right, childBottom);
                }
            } else {
                for (int i = 0; i < count; i++) {
                    child = getChildAt(i);
                    switch (count) {
                        case 1:
                            child.layout(left, top + (getMeasuredHeight() - child.getMeasuredHeight()) / 2, right, bottom);
                            break;
                        case 2:
                            child.layout(left + (right * i) / 2, top + (getMeasuredHeight() - child.getMeasuredHeight()) / 2 + margin, right * (i + 1) / 2, bottom + margin);
                            break;
                    }
                }
            }
            // After every layout pass the video menus are told to reposition.
            router.getSubjectByKey(EventKey.RepositionVideoMenu).onNext(0);
            return;
        }

        int actualRows;
        int actualLastColumnsInRow;
        int columnsWidth;
        int rowsHeight;
        int index; //the index in row
        int row;
        int columns;
        int MAX_IN = 4;
        // Board mode centres one row: x = (W - w * count) / 2 + w * i. With W 1000, w 200 and 3
        // windows, they span 200-400, 400-600 and 600-800.
        if (isBoardLayout) {
            for (int i = 0; i < count; i++) {
                child = getChildAt(i);
                child.layout((getMeasuredWidth() - child.getMeasuredWidth() * count) / 2 + (child.getMeasuredWidth() * i), top + com.baijiayun.groupclassui.util.DisplayUtils.dip2px(getContext(), MARGIN / 4), (getMeasuredWidth() - child.getMeasuredWidth() * count) / 2 + (child.getMeasuredWidth() * (i + 1)), bottom);
            }
        } else {
            for (int i = 0; i < count; i++) {
                child = getChildAt(i);
                switch (count) {
                    case 1:
                        child.layout(left, (getMeasuredHeight() - child.getMeasuredHeight()) / 2 + top, right, bottom);
                        break;
                    case 2:
                        child.layout(left + right * i / 2, (getMeasuredHeight() - child.getMeasuredHeight()) / 2 + top, right * (i + 1) / 2, bottom);
                        break;
                    // Three windows: two fill the top half and the third is centred below, from a
                    // quarter to three quarters of the width.
                    case 3:
                        if (i < 2) {
                            child.layout(left + (right) * i / 2, top, (right) * (i + 1) / 2, bottom / 2);
                        } else {
                            child.layout(left + (right) / 4, top + bottom / 2, (right) * 3 / 4, bottom);
                        }
                        break;
                    case 4:
                        child.layout(left + (right) * (i % 2) / 2, top + (bottom) * (i / 2) / 2, (right) * (i % 2 + 1) / 2, (bottom) * (i / 2 + 1) / 2);
                        break;
                    // Five windows: three across the top half, and two below from one sixth to one
                    // half and from one half to five sixths, so the short row is centred.
                    case 5:
                        if (i < 3) {
                            child.layout(left + (right) * (i % 3) / 3, top + (bottom) * (i / 3) / 2, (right) * (i % 3 + 1) / 3, (bottom) * (i / 3 + 1) / 2);
                        } else if (i == 3) {
                            child.layout(left + (right) / 6, top + bottom / 2, right / 2, bottom);
                        } else {
                            child.layout(left + right / 2, top + bottom / 2, right - right / 6, bottom);
                        }
                        break;
                    case 6:
                        child.layout(left + (right) * (i % 3) / 3, top + (bottom) * (i / 3) / 2, (right) * (i % 3 + 1) / 3, (bottom) * (i / 3 + 1) / 2);
                        break;
                    // Seven windows: four across the top, then three below starting at one eighth,
                    // so the row of three is centred.
                    case 7:
                        if (i < 4) {
                            child.layout(left + (right) * (i % 4) / 4, top + (bottom) * (i / 4) / 2, (right) * (i % 4 + 1) / 4, (bottom) * (i / 4 + 1) / 2);
                        } else if (i == 4) {
                            child.layout(left + (right) * 1 / 8, top + (bottom) / 2, (right) * 3 / 8, (bottom) * 2 / 2);
                        } else if (i == 5) {
                            child.layout(left + (right) * 3 / 8, top + (bottom) / 2, (right) * 5 / 8, (bottom) * 2 / 2);
                        } else if (i == 6) {
                            child.layout(left + (right) * 5 / 8, top + (bottom) / 2, (right) * 7 / 8, (bottom) * 2 / 2);
                        }
                        break;
                    case 8:
                        child.layout(left + (right) * (i % 4) / 4, top + (bottom) * (i / 4) / 2, (right) * (i % 4 + 1) / 4, (bottom) * (i / 4 + 1) / 2);
                        break;
                    case 9:
                        child.layout(left + (right) * (i % 3) / 3, top + (bottom) * (i / 3) / 3, (right) * (i % 3 + 1) / 3, (bottom) * (i / 3 + 1) / 3);
                        break;
                    // Ten windows: eight in two rows of four, then positions 8 and 9 use (i + 1) %
                    // 4, giving columns 1 and 2, which centres the last pair.
                    case 10:
                        if (i < 8) {
                            child.layout(left + (right) * (i % 4) / 4, top + (bottom) * (i / 4) / 3, (right) * (i % 4 + 1) / 4, (bottom) * (i / 4 + 1) / 3);
                        } else {
                            child.layout(left + (right) * ((i + 1) % 4) / 4, top + (bottom) * (i / 4) / 3, (right) * ((i + 1) % 4 + 1) / 4, (bottom) * (i / 4 + 1) / 3);
                        }
                        break;
                    case 11:
                        if (i < 8) {
                            child.layout(left + (right) * (i % 4) / 4, top + (bottom) * (i / 4) / 3, (right) * (i % 4 + 1) / 4, (bottom) * (i / 4 + 1) / 3);
                        } else if (i == 8) {
                            child.layout(left + (right) * 1 / 8, top + (bottom) * 2 / 3, (right) * 3 / 8, (bottom) * 3 / 3);
                        } else if (i == 9) {
                            child.layout(left + (right) * 3 / 8, top + (bottom) * 2 / 3, (right) * 5 / 8, (bottom) * 3 / 3);
                        } else {
                            child.layout(left + (right) * 5 / 8, top + (bottom) * 2 / 3, (right) * 7 / 8, (bottom) * 3 / 3);
                        }
                        break;
                    case 12:
                        child.layout(left + (right) * (i % 4) / 4, top + (bottom) * (i / 4) / 3, (right) * (i % 4 + 1) / 4, (bottom) * (i / 4 + 1) / 3);
                        break;
                    // Thirteen to fifteen windows: twelve in a 4 by 3 grid of quarter heights, and
                    // the rest in the bottom quarter row, centred by quarter or eighth offsets.
                    case 13:
                        if (i < 12) {
                            child.layout(left + (right) * (i % 4) / 4, top + (bottom) * (i / 4) / 4, (right) * (i % 4 + 1) / 4, (bottom) * (i / 4 + 1) / 4);
                        } else {
                            child.layout(left + ((right) - (right / 4)) / 2, top + (bottom) * 3 / 4, ((right) - (right / 4)) / 2 + right / 4, bottom);
                        }
                        break;
                    case 14:
                        if (i < 12) {
                            child.layout(left + (right) * (i % 4) / 4, top + (bottom) * (i / 4) / 4, (right) * (i % 4 + 1) / 4, (bottom) * (i / 4 + 1) / 4);
                        } else if (i == 12) {
                            child.layout(left + (right) * 1 / 4, top + (bottom) * 3 / 4, (right) * 2 / 4, bottom);
                        } else {
                            child.layout(left + (right) * 2 / 4, top + (bottom) * 3 / 4, (right) * 3 / 4, bottom);
                        }
                        break;
                    case 15:
                        if (i < 12) {
                            child.layout(left + (right) * (i % 4) / 4, top + (bottom) * (i / 4) / 4, (right) * (i % 4 + 1) / 4, (bottom) * (i / 4 + 1) / 4);
                        } else if (i == 12) {
                            child.layout(left + (right) * 1 / 8, top + (bottom) * 3 / 4, (right) * 3 / 8, bottom);
                        } else if (i == 13) {
                            child.layout(left + (right) * 3 / 8, top + (bottom) * 3 / 4, (right) * 5 / 8, bottom);
                        } else {
                            child.layout(left + (right) * 5 / 8, top + (bottom) * 3 / 4, (right) * 8 / 8, bottom);
                        }
                        break;
                    case 16:
                        child.layout(left + (right) * (i % 4) / 4, top + (bottom) * (i / 4) / 4, (right) * (i % 4 + 1) / 4, (bottom) * (i / 4 + 1) / 4);
                        break;
                    default:
                        // Above sixteen windows: rows of four, with the row height taken from
                        // ceil(count / 4). A full last row uses the plain grid; a partial last row
                        // of 1, 2 or 3 is centred. With 18 windows there are 5 rows and the last 2
                        // sit at one to two quarters and two to three quarters of the width.
                        actualRows = (int) Math.ceil(count / (float) MAX_IN);
                        row = i / MAX_IN; //row which this view belongs to
                        index = i % MAX_IN;
                        actualLastColumnsInRow = count % MAX_IN;
                        if (actualLastColumnsInRow == 0)
                            actualLastColumnsInRow = MAX_IN;
                        columnsWidth = getMeasuredWidth() / MAX_IN;
                        rowsHeight = getMeasuredHeight() / actualRows;
                        if (row >= actualRows - 1 && actualLastColumnsInRow != MAX_IN) { // layout the last row
                            switch (actualLastColumnsInRow) {
                                case 1:
                                    child.layout(left + columnsWidth * 3 / 2, top + rowsHeight * row,
                                            columnsWidth * 5 / 2, bottom);
                                    break;
                                case 2:
                                    // For two in the last row, index 0 gives right / 4 to right /
                                    // 2 and index 1 gives right / 2 to 3 * right / 4.
                                    columns = actualLastColumnsInRow - index;
                                    child.layout(left + right / (actualLastColumnsInRow * columns),
                                            top + rowsHeight * row, right - right / (actualLastColumnsInRow * 2) * (columns),
                                            bottom);
                                    break;
                                case 3:
                                    // For three in the last row the children span eighths 1-3, 3-5
                                    // and 5-7.
                                    child.layout(left + right / 8 * (index * 2 + 1),
                                            top + rowsHeight * row, left + right / 8 * ((index + 1) * 2 + 1)
                                            , bottom);
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            child.layout(left + right * index / MAX_IN, top + rowsHeight * row,
                                    (index + 1) * right / MAX_IN, (row + 1) * rowsHeight);
                        }
                        break;
                }
            }
        }
        router.getSubjectByKey(EventKey.RepositionVideoMenu).onNext(0);
    }

    /**
     * set videoDragLayer and move reset videos back to their seats
     */
    public void setVideoDragLayer(VideoDragLayer videoDragLayer) {
        // A window reset by the drag layer returns to its seat only if that user still has one.
        this.videoDragLayer = videoDragLayer;
        videoDragLayer.setOnVideoResetListener((userId, window) -> {
            if (mSpeakVideos.containsKey(userId)) {
                VideoContainerWindow seatWindow = mSpeakVideos.get(userId);
                seatWindow.backToSeat(window);
            }
        });
    }

    /**
     * Entering board mode replays every stored player position as an ADD, showing placeholders and
     * sending PlayerViewAdd for each seated user. Nothing is replayed if no list was stored, and
     * the loop stops at once when there are no windows.
     */
    public void switchLayoutMode(boolean isBoardLayout) {
        this.isBoardLayout = isBoardLayout;
        if (isBoardLayout) {
            if (router.getObjectByKey(EventKey.AllPlayerViewList) == null)
                return;
            List<LPPlayerViewUpdateModel.PlayerPosition> list = new ArrayList<>((Collection<LPPlayerViewUpdateModel.PlayerPosition>) router.getObjectByKey(EventKey.AllPlayerViewList));
            for (LPPlayerViewUpdateModel.PlayerPosition playerPosition : list) {
                LPPlayerViewUpdateModel lpPlayerViewUpdateModel = new LPPlayerViewUpdateModel();
                lpPlayerViewUpdateModel.action = LPConstants.LPPlayerAction.ADD;
                lpPlayerViewUpdateModel.all = list;
                lpPlayerViewUpdateModel.id = playerPosition.id;
                lpPlayerViewUpdateModel.mediaId = playerPosition.mediaId;
                if (mSpeakVideos.isEmpty()) return;
                final VideoContainerWindow window = mSpeakVideos.get(lpPlayerViewUpdateModel.id);
                if (window == null) continue;
                window.showPlaceholder();
                router.getSubjectByKey(EventKey.PlayerViewAdd).onNext(new PlayerViewActionModel(window.getMediaModel().getUser().getNumber(), window.getVideoWindow(), lpPlayerViewUpdateModel));
            }
        }
    }

    /**
     * Adds the teacher and the first online students to seat.
     * This is only used for LPUserType.Teacher.
     */
    private void requestUpToSeat() {
        // Teacher only. If more users are already active than the room's maximum, the teacher's
        // window is added locally, with audio off and video and streams following class start;
        // otherwise the teacher requests a seat. With backup seats nothing more happens. Otherwise
        // the first min(online count, maxSpeakers + 1) online users are checked: with maxSpeakers
        // 4 and 10 online, five entries are checked and students without a window are asked to
        // take a seat.
        if (router.getLiveRoom().getCurrentUser().getType() != LPConstants.LPUserType.Teacher) return;
        int max = router.getLiveRoom().getMaxActiveUsers();
        int size = router.getLiveRoom().getOnlineUserVM().getActiveUserList().size();

        if (max < size) { // 如果上课占位人数大于自动上麦的人数，老师直接由自己上麦
            LPMediaModel mediaModel = new LPMediaModel();
            mediaModel.user = (LPUserModel) router.getLiveRoom().getCurrentUser();
            mediaModel.audioOn = false;
            mediaModel.videoOn = router.getLiveRoom().isClassStarted();
            mediaModel.keepAlive = true;
            mSpeakList.add(mediaModel);
            addVideo(mediaModel, router.getLiveRoom().isClassStarted());
        } else {
            router.getLiveRoom().getOnlineUserVM().requestAddActiveUser(router.getLiveRoom().getCurrentUser());
        }
        if (router.getLiveRoom().getMaxBackUpUsers() > 0) return;
        int count = Math.min(mLiveRoom.getOnlineUserVM().getUserCount(), maxSpeakers + 1);
        for (int i = 0; i < count; i++) {
            IUserModel userModel = mLiveRoom.getOnlineUserVM().getUser(i);

            if (userModel.getType() == LPConstants.LPUserType.Student && !mSpeakVideos.containsKey(userModel.getUserId())) {
                router.getLiveRoom().getOnlineUserVM().requestAddActiveUser(userModel);
            }
            LPLogger.d(TAG, "requestUpToSeat: " + userModel.getName());
        }
    }

    private <K, V> void orderByValue(LinkedHashMap<K, V> m, final Comparator<? super V> c) {
        // Collections.sort is stable, so windows that compare equal keep their previous relative
        // order; clearing the map and re-inserting the entries makes the sorted order its
        // iteration order.
        List<Map.Entry<K, V>> entries = new ArrayList<>(m.entrySet());
        Collections.sort(entries, (lhs, rhs) -> c.compare(lhs.getValue(), rhs.getValue()));
        m.clear();
        for (Map.Entry<K, V> e : entries) {
            m.put(e.getKey(), e.getValue());
        }
    }

    private void sendSyncPlayView(LPPlayerViewUpdateModel model) {
        // Does nothing, and stores no list, while no user is on a seat. A null model stores an
        // empty list under AllPlayerViewList, which switchLayoutMode later replays.
        if (mSpeakList.isEmpty()) return;
        if (model == null) {
            model = new LPPlayerViewUpdateModel();
            model.all = new ArrayList<>();
            router.setObjectByKey(EventKey.AllPlayerViewList, model.all);
        } else {
            router.setObjectByKey(EventKey.AllPlayerViewList, model.all);
        }
        if (model.all.size() > 0) {
            // Positions for users who are not on a seat are skipped. Seated users get a window
            // without streams if they lack one, and in board mode each sends PlayerViewAdd with a
            // copy of the model whose id is set to that user.
            for (LPPlayerViewUpdateModel.PlayerPosition position : model.all) {
                if (getIUserModel(position.id) == null) continue;
                if (mSpeakVideos.get(position.id) == null) {
                    addVideo(getIUserModel(position.id), false);
                }
                final VideoContainerWindow window = mSpeakVideos.get(position.id);
                if (window == null) continue;
                if (isBoardLayout) {
                    LPPlayerViewUpdateModel tempModel = LPPlayerViewUpdateModel.copy(model);
                    tempModel.id = position.id;
                    window.showPlaceholder();
                    router.getSubjectByKey(EventKey.PlayerViewAdd).onNext(new PlayerViewActionModel(window.getMediaModel().getUser().getNumber(), window.getVideoWindow(), tempModel));
                }
            }
        }
    }
}
