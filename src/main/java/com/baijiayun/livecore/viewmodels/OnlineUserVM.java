/*
 * Declares the room's user roster. It has snapshot getters for users, counts, groups and blocked
 * users, several of them paired with an Observable for callers who follow changes. It also has
 * void requests for adding, removing, freeing and loading users.
 */
package com.baijiayun.livecore.viewmodels;

import android.text.TextUtils;
import android.util.SparseArray;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPGroupItem;
import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IMediaControlModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomBlockedUserListMOdel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomBlockedUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupInfoModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupMemberModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomMediaControlModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserCountModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserInModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserMoreModel;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.OnlineUserVM;
import com.baijiayun.livecore.viewmodels.SpeakQueueVM;
import com.baijiayun.livecore.viewmodels.impl.*;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

public interface OnlineUserVM {

    void destroy();

    boolean enableGroupUserPublic();

    void freeAllBlockedUser();

    /**
     * Takes a user number, the same key that getUserByNumber looks up, not a user id.
     */
    void freeBlockedUser(String number);

    List<IUserModel> getActiveUserList();

    int getAllCount();

    List<IUserModel> getBlockedUserList();

    List<LPGroupItem> getGroupList();

    /**
     * Gives the group items in a SparseArray keyed by int, as against the plain list returned by
     * getGroupList.
     */
    SparseArray<LPGroupItem> getGroupMap();

    Observable<List<IUserModel>> getObservableOfBlockedUserList();

    Observable<List<LPGroupItem>> getObservableOfOnGroupItem();

    Observable<Integer> getObservableOfOnLineUserCount();

    Observable<List<IUserModel>> getObservableOfOnlineUser();

    Observable<IUserModel> getObservableOfUserOut();

    List<IUserModel> getPrivateUser();

    /**
     * Three streams share the LPResRoomUserInModel type: one for an add, one for a denied add and
     * one for a removal. The matching requests, requestAddActiveUser and requestRemoveActiveUser,
     * return void.
     */
    Observable<LPResRoomUserInModel> getPublishSubjectOfActiveUserAdd();

    Observable<LPResRoomUserInModel> getPublishSubjectOfActiveUserAddDeny();

    Observable<LPResRoomUserInModel> getPublishSubjectOfActiveUserRemove();

    /**
     * Returns a Set of the concrete LPUserModel, unlike the IUserModel lists elsewhere, so a user
     * equal by equals appears only once.
     */
    Set<LPUserModel> getStudentList();

    List<IUserModel> getUnActiveUserList();

    /**
     * Looks a user up by int position, whereas getUserById and getUserByNumber look up by an id
     * string and by a number string.
     */
    IUserModel getUser(int i);

    IUserModel getUserById(String userId);

    IUserModel getUserByNumber(String userNumber);

    int getUserCount();

    boolean isActiveUser(IUserModel userModel);

    /**
     * This form loads more without naming a group; the overload at the end takes an int group id.
     */
    void loadMoreUser();

    void requestAddActiveUser(IUserModel lpUserModel);

    /**
     * Returns nothing; group data is read through getGroupList, getGroupMap or the group-item
     * stream.
     */
    void requestGroupInfoReq();

    void requestRemoveActiveUser(IUserModel lpUserModel);

    void loadMoreUser(int groupId);
}
