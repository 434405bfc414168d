/*
 * Declares what a playback room offers its callers. It exposes RxJava observables for announcement
 * changes, user-number changes, media play state, video status and key-value broadcasts. It also
 * exposes accessors for the room's view models, users, identifiers, picture hosts and audio and
 * signal file locations. A video player is attached through bindPlayer and read back through
 * getPlayer. enterRoom takes an LPLaunchListener, and quitRoom takes no arguments.
 */
package com.baijiayun.playback;

import com.baijiayun.playback.bean.PBRoomData;
import com.baijiayun.playback.bean.models.LPKVModel;
import com.baijiayun.playback.bean.models.imodels.IAnnouncementModel;
import com.baijiayun.playback.bean.models.imodels.IUserModel;
import com.baijiayun.playback.context.OnLiveRoomListener;
import com.baijiayun.playback.mocklive.LPLaunchListener;
import com.baijiayun.playback.viewmodel.ChatVM;
import com.baijiayun.playback.viewmodel.DocListVM;
import com.baijiayun.playback.viewmodel.OnlineUserVM;
import com.baijiayun.playback.viewmodel.PPTVM;
import com.baijiayun.playback.viewmodel.ShapeVM;
import com.baijiayun.playback.viewmodel.ToolBoxVM;
import com.baijiayun.videoplayer.IBJYVideoPlayer;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface PBRoom {
    Observable<IAnnouncementModel> getObservableOfAnnouncementChange();
    Observable<Integer> getObservableOfUserNumberChange(); //online count

    Observable<Boolean> getObservableOfPlayMedia();//audio and video

    /**
     * Each emission is an LPKVModel, whose equality compares only the key.
     */
    Observable<LPKVModel> getObservableOfBroadcast();
    int getRecordType();
    OnLiveRoomListener getPBRoomListener();

    List<String> getBackupPicHosts();
    /**
     * getPlayer below returns the same IBJYVideoPlayer type that this method accepts.
     */
    void bindPlayer(IBJYVideoPlayer player);
    IBJYVideoPlayer getPlayer();

    void quitRoom();
    void enterRoom(LPLaunchListener launchListener);

    Observable<Boolean> getObservableOfVideoStatus();
    ChatVM getChatVM();
    OnlineUserVM getOnlineUserVM();
    DocListVM getDocListVM();
    ToolBoxVM getToolBoxVM();

    /**
     * Values are PBRoomData.UserVideo, the same type PBRoomData.userVideoMap holds under string
     * keys.
     */
    Map<String, PBRoomData.UserVideo> getUserVideoInfo();
    boolean isPlayBackOffline();
    String getRoomToken();
    long getRoomId();

    IUserModel getCurrentUser();
    IUserModel getTeacherUser();
    String getDefaultPicHost();
    void setMessageModeTAOnly(boolean taOnly);

    void requestAnnouncement();

    String getPackageSignalFile();

    String getAudioUrl();

    /**
     * Returns a String-to-String HashMap, the same shape as PBRoomData.pptFiles.
     */
    HashMap<String, String> tryLocalPPTFile();

    //ppt
    PPTVM newPPTVM(PPTVM.LPPPTFragmentInterface lpPPTFragmentInterface);
    //shape
    ShapeVM newShapeVM(ShapeVM.LPShapeReceiverListener lpShapeReceiverListener);

}
