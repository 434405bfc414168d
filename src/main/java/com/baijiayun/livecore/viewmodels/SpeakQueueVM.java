/*
 * Declares the speaking-queue view model of a live room: who may speak and draw, the list of
 * speaking applications, the presenter and the mixed stream. All request methods return void
 * except requestStudentDrawingAuthChange, which returns an LPError. Callers therefore learn what
 * happened only through the streams, such as the speak-apply result and speak-response streams.
 */
package com.baijiayun.livecore.viewmodels;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import androidx.annotation.Nullable;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.listener.OnSpeakApplyCountDownListener;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPPresenterChangeModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IMediaControlModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.roomresponse.LPReRoomStudentAuthModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomActiveUserListModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomActiveUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomMediaControlModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomStuSpeakApplyModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserInModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserOutModel;
import com.baijiayun.livecore.utils.LPMediaIdUtils;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.SpeakQueueVM;
import com.baijiayun.livecore.viewmodels.impl.*;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.impl.LPPlayerBase;
import com.baijiayun.livecore.wrapper.impl.LPRecorderImpl;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

public interface SpeakQueueVM {

    void start();


    boolean isMixModeOn();

    void requestActiveUsers();

    List<String> getStudentsDrawingAuthList();

    LPError requestStudentDrawingAuthChange(boolean grant, String number);

    Observable<List<IMediaModel>> getObservableOfActiveUsers();

    Observable<IMediaModel> getObservableOfMediaDeny();

    /**
     * A PublishSubject gives subscribers only what is published after they subscribe, so subscribe
     * before publishing starts to miss nothing. The mix-mode stream below behaves the same way.
     */
    PublishSubject<IMediaModel> getObservableOfMediaPublish();

    PublishSubject<IMediaModel> getObservableOfMixModeMediaPublish();

    List<IUserModel> getApplyList();

    IMediaModel getMixedStreamingModel();

    Observable<IMediaControlModel> getObservableOfMediaControl();

    Flowable<String> getObservableOfPresenterChange();

    Observable<IMediaModel> getObservableOfSpeakApply();

    Observable<IMediaModel> getObservableOfSpeakApplyDeny();

    Observable<IMediaControlModel> getObservableOfSpeakApplyResResult();

    Observable<IMediaControlModel> getObservableOfMediaControlDeny();

    Observable<IMediaControlModel> getObservableOfSpeakResponse();

    String getPresenter();

    List<IMediaModel> getSpeakQueueList();

    /**
     * Both drawing-permission streams emit only Booleans; getStudentsDrawingAuthList gives the
     * current list directly.
     */
    Observable<Boolean> getPublishSubjectOfDrawingAuth();

    Observable<Boolean> getPublishSubjectOfStudentDrawingAuth();

    boolean isSpeakersFull();

    /**
     * agreeSpeakApply, disagreeSpeakApply and closeOtherSpeak act on another user by id.
     * requestSpeakApply and cancelSpeakApply take no user id.
     */
    void agreeSpeakApply(String userId);

    void closeOtherSpeak(String userId);

    /**
     * mediaOn and audioOn are passed as two separate flags for the user given by id.
     */
    void controlRemoteSpeak(String userId, boolean mediaOn, boolean audioOn);

    void requestSpeakApply();

    /**
     * Same request as the overload above, with an OnSpeakApplyCountDownListener added.
     */
    void requestSpeakApply(OnSpeakApplyCountDownListener onSpeakApplyCountDownListener);

    void cancelSpeakApply();

    void disagreeSpeakApply(String userId);

    void destroy();

    void requestSwitchPresenter(String userId);
}
