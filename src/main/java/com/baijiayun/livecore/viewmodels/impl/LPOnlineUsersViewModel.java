/*
 * Keeps the live room's user state for the UI: online users, the users who are speaking, groups,
 * user counts and blocked users. The constructor subscribes to room-server, speak-queue, media and
 * global user in/out streams. Each handler either updates local collections or forwards users and
 * groups to an LPUserHandler, which shares onlineUserSubject and groupItemSubject with this class.
 * The getters read the local collections; the student and assistant copies change only when a
 * subscriber of getObservableOfOnlineUser receives a list. destroy tears the handler down,
 * completes most subjects, disposes the subscriptions and clears the active collections.
 */
package com.baijiayun.livecore.viewmodels.impl;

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

public class LPOnlineUsersViewModel extends LPBaseViewModel implements OnlineUserVM {
    /**
     * Page size sent by both loadMoreUser overloads; it is a public static field, so changing it
     * affects the next request of every instance.
     */
    public static int userPageSize = 30;

    /**
     * Receives user in/out, group info and group member updates through its enqueue methods, and
     * is given onlineUserSubject and groupItemSubject at construction.
     */
    private LPUserHandler userHandler;

    private Disposable userMoreSubscription;//load more    user_more
    private Disposable activeUsersSubscription;
    private Disposable userInOutSubscription;//in_out
    private Disposable activeUserAddSubscription;//active_user_add
    private Disposable activeUserRemoveSubscription;//active_user_remove
    private Disposable activeUserAddDenySubscription;//active_user_add_deny
    private Disposable mediaSubscription;//media_change
    private Disposable speakApplyResSubscription;
    private Disposable groupInfoSubscription;//group_info
    private Disposable groupInfoUpdateSubscription;//group_info_update
    private Disposable groupMemberUpdateSubscription;//group_member_update
    private Disposable userCountSubscription;//user_cnt
    private Disposable blockedUserSubscription;
    private Disposable blockedUserFreeSubscription;
    private Disposable blockedUserListSubscription;
    private Disposable blockedUserFreeAllSubscription;

    /**
     * Whole contents are replaced by updateBlockedUsers, one entry is removed by
     * removeBlockedUserByNumber, and clearBlockedUsers empties it; this same instance is emitted
     * and returned by getBlockedUserList, so holders see later changes.
     */
    private List<IUserModel> blockedUserList;

    /**
     * Copies of the handler's student and assistant lists, filled by refreshStudentLists; they
     * drive getUser, getUserCount, getAllCount, getPrivateUser and getUnActiveUserList.
     */
    private List<LPUserModel> studentList;
    private List<LPUserModel> assistantList;

    /**
     * The set answers isActiveUser and the list keeps join order; every add path checks the set
     * before appending to the list, so a user is appended once, and every remove path updates
     * both.
     */
    private Set<IUserModel> activeUserSet = new HashSet<>();
    private List<IUserModel> activeUserList = new ArrayList<>();//按加入顺序排列的发言用户列表

    /**
     * Last total computed by updateUserCount; 0 makes getAllCount count users locally instead.
     */
    private int groupUserCount = 0;

    private PublishSubject<List<IUserModel>> onlineUserSubject;
    private PublishSubject<List<LPGroupItem>> groupItemSubject;
    private PublishSubject<Integer> onlineUserCountSubject;
    /**
     * A BehaviorSubject, so a new subscriber immediately gets the last active-user-add event; the
     * other subjects emit only later events.
     */
    private BehaviorSubject<LPResRoomUserInModel> activeUserAddSubject;
    private PublishSubject<LPResRoomUserInModel> activeUserRemoveSubject;
    private PublishSubject<LPResRoomUserInModel> activeUserAddDenySubject;
    private PublishSubject<List<IUserModel>> blockedUserListSubject;
    private PublishSubject<IUserModel> userOutSubject;


    public LPOnlineUsersViewModel(LPSDKContext lpSDKContext, LPGlobalViewModel lpGlobalViewModel, SpeakQueueVM speakQueueVM) {
        super(lpSDKContext);

        onlineUserSubject = PublishSubject.create();
        groupItemSubject = PublishSubject.create();
        onlineUserCountSubject = PublishSubject.create();
        activeUserAddSubject = BehaviorSubject.create();
        activeUserRemoveSubject = PublishSubject.create();
        activeUserAddDenySubject = PublishSubject.create();
        blockedUserListSubject = PublishSubject.create();
        userOutSubject = PublishSubject.create();

        userHandler = new LPUserHandler(lpSDKContext, onlineUserSubject, groupItemSubject);
        blockedUserList = new ArrayList<>();

        // Copy-on-write lists let readers iterate while refreshStudentLists replaces the contents.
        studentList = Collections.synchronizedList(new CopyOnWriteArrayList<>());
        assistantList = Collections.synchronizedList(new CopyOnWriteArrayList<>());

        // Paged user list: an empty page triggers a handler refresh, then every online user other
        // than the current one gets default fields and is enqueued on the main thread.
        userMoreSubscription = getLPSDKContext().getRoomServer().getObservableOfUserMore()
                .map(this::ensureUserListLoaded)
                .flatMap(LPOnlineUsersViewModel::flattenUserList)
                .filter(this::isOnlineOtherUser)
                .doOnNext(LPOnlineUsersViewModel::fillUserDefaults)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::addStudentUser, Throwable::printStackTrace);

        if (speakQueueVM != null) {
            // Each speak-queue emission is a list of media models; each one is flattened, reduced
            // to its user and added as an active user.
            activeUsersSubscription = speakQueueVM.getObservableOfActiveUsers()
                    .flatMap(LPOnlineUsersViewModel::listToFlow)
                    .map(IMediaModel::getUser)//speakQueueUserModel变为IUserModel
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::addActiveUserModel);
        }
        // User-in and user-out events share one pipeline so that they are handled in arrival order
        // on the main thread; onUserInOrOut tells them apart by type.
        userInOutSubscription = Flowable.merge(
                lpGlobalViewModel.getPublishSubjectUserIn().toFlowable(BackpressureStrategy.BUFFER),
                lpGlobalViewModel.getPublishSubjectUserOut().toFlowable(BackpressureStrategy.BUFFER)).filter((Predicate<LPResRoomModel>)
                LPOnlineUsersViewModel::isNotNull).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<LPResRoomModel>)
                this::onUserInOrOut);

        activeUserAddSubscription = getLPSDKContext().getRoomServer().getObservableOfActiveUserAdd().observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onActiveUserAdd);
        activeUserRemoveSubscription = getLPSDKContext().getRoomServer().getObservableOfActiveUserRemove().observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onActiveUserRemove);
        activeUserAddDenySubscription = getLPSDKContext().getRoomServer().getObservableOfActiveUserAddDeny().observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onActiveUserAddDeny);

        mediaSubscription = getLPSDKContext().getMediaVM().getMediaObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMediaModelChanged);

        // Speak-apply responses have no observeOn here, so onApplyAgreed runs on the thread that
        // emits them.
        speakApplyResSubscription = getLPSDKContext().getRoomServer().getObservableOfSpeakApplyRes()
                .map(LPOnlineUsersViewModel::toMediaControl).subscribe(this::onApplyAgreed);

        // Group info is first cut down to the groups the current user may see, then handed to
        // updateGroupList.
        groupInfoSubscription = getLPSDKContext().getRoomServer().getObservableOfGroupInfo().observeOn(AndroidSchedulers.mainThread())
                .map(this::filterGroups)
                .subscribe(this::updateGroupList);

        groupInfoUpdateSubscription = getLPSDKContext().getRoomServer().getObservableOfGroupInfoUpdate().observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateGroups);

        // Events with an empty group list are dropped; otherwise each group item is handled on its
        // own by updateGroupMembers.
        groupMemberUpdateSubscription = getLPSDKContext().getRoomServer().getObservableOfGroupMemberUpdate().observeOn(AndroidSchedulers.mainThread())
                .filter(LPOnlineUsersViewModel::hasGroups)
                .flatMap(LPOnlineUsersViewModel::groupsToFlow)
                .subscribe(this::updateGroupMembers);

        userCountSubscription = getLPSDKContext().getRoomServer().getObservableOfUserCountChange().observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateUserCount);

        blockedUserSubscription = getLPSDKContext().getRoomServer().getObservableOfBlockedUser().observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::requestBlockedUsers);

        blockedUserFreeSubscription = getLPSDKContext().getRoomServer().getObservableOfBlockedUserFree().observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::removeBlockedUserByNumber);


        blockedUserListSubscription = getLPSDKContext().getRoomServer().getObservableOfBlockedUserList().observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateBlockedUsers);

        blockedUserFreeAllSubscription = getLPSDKContext().getRoomServer().getObservableOfBlockedUserFreeAll().observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::clearBlockedUsers);

        // With group users visible, the handler's group lists are built from enqueued users, so
        // the current user is added here to appear in its own group.
        if (enableGroupUserPublic()) {
            //如果开启了小组人员可见，需要将自己放进userHandler用户列表里
            userHandler.enqueueUserIn(getLPSDKContext().getCurrentUser());
        }
        // Only NewSmallGroup rooms ask for group info at creation; the blocked list is requested
        // for every room type.
        if (getLPSDKContext().getRoomInfo().roomType == LPConstants.LPRoomType.NewSmallGroup) {
            requestGroupInfoReq();
        }
        getLPSDKContext().getRoomServer().requestBlockUserList();
    }

    /**
     * A null user list becomes an empty stream, so that page produces no users.
     */
    private static ObservableSource<LPResRoomUserMoreModel.LPResRoomUserMoreDetailModel> flattenUserList(LPResRoomUserMoreModel model) throws Exception {
        if (model.userList == null) {
            return Observable.empty();
        }
        return Observable.fromIterable(model.userList);
    }

    /**
     * A null or empty page asks the handler to refresh and still passes the model on;
     * flattenUserList then emits nothing for it.
     */
    private LPResRoomUserMoreModel ensureUserListLoaded(LPResRoomUserMoreModel userMoreModel) throws Exception {
        if (userMoreModel.userList == null || userMoreModel.userList.isEmpty()) {
            userHandler.requestRefresh();
        }
        return userMoreModel;
    }

    /**
     * Keeps only users whose status is Online and whose userId differs from the current user's.
     */
    private boolean isOnlineOtherUser(LPUserModel model) throws Exception {
        boolean isCurrentUser = getLPSDKContext().getCurrentUser().getUserId()
                .equals(model.getUserId());
        return model.status == LPConstants.LPUserState.Online && !isCurrentUser;
    }

    /**
     * The emitted list is not read; both copies are rebuilt from the handler's current lists, with
     * each list cleared before it is refilled.
     */
    private void refreshStudentLists(List list) throws Exception {
        studentList.clear();
        studentList.addAll(userHandler.getStudentList());
        assistantList.clear();
        assistantList.addAll(userHandler.getAssistantList());
    }

    /**
     * Turns a list emission into one item per element for flatMap.
     */
    private static <T> Observable<T> listToFlow(List<T> list) throws Exception {
        return Observable.fromIterable(list);
    }

    private void onActiveUserAddDeny(LPResRoomUserInModel model) throws Exception {
        activeUserAddDenySubject.onNext(model);
    }

    /**
     * The user is removed from both collections before subscribers are told, so a listener that
     * calls isActiveUser sees the user as gone.
     */
    private void onActiveUserRemove(LPResRoomUserInModel model) throws Exception {
        LPLogger.d("wtf", "remove user " + model.getUser().toString());
        activeUserSet.remove(model.getUser());
        activeUserList.remove(model.getUser());
        this.activeUserRemoveSubject.onNext(model);
        LPLogger.d("wtf", "activeUserList " + activeUserSet.size());
    }

    /**
     * isActiveUser is checked before the set add; otherwise the user would already be in the set
     * and would never be appended to the ordered list.
     */
    private void onActiveUserAdd(LPResRoomUserInModel model) throws Exception {
        if (!isActiveUser(model.getUser())) {
            activeUserList.add(model.getUser());
        }
        activeUserSet.add(model.getUser());
        activeUserAddSubject.onNext(model);
    }

    /**
     * In NewSmallGroup rooms where the current user is a student in a group, a student from a
     * different non-zero group is enqueued so the handler can track that user. Then a user counts
     * as active while audio, video or keepAlive is on, and is removed from both collections once
     * all three are off.
     */
    private void onMediaModelChanged(LPMediaModel lpMediaModel) throws Exception {
        //----------------分组用户代码-----------------
        //分组直播添加学生逻辑
        if (getLPSDKContext().getRoomInfo().roomType == LPConstants.LPRoomType.NewSmallGroup
                && getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Student
                && lpMediaModel.user.getType() == LPConstants.LPUserType.Student
                && getLPSDKContext().getCurrentUser().groupId != 0) {
            int groupId = lpMediaModel.user.groupId;
            if (groupId != 0 && groupId != getLPSDKContext().getCurrentUser().groupId) {
                userHandler.enqueueUserIn(lpMediaModel.user);
            }
        }
        //----------------END-----------------
        if (lpMediaModel.audioOn || lpMediaModel.videoOn || lpMediaModel.keepAlive) {
            if (!isActiveUser(lpMediaModel.getUser())) {
                activeUserList.add(lpMediaModel.getUser());
            }
            activeUserSet.add(lpMediaModel.getUser());
        } else {
            activeUserSet.remove(lpMediaModel.getUser());
            activeUserList.remove(lpMediaModel.getUser());
        }
    }

    /**
     * The handler is destroyed first, then subscribers get onComplete, then the upstream
     * subscriptions are disposed so no handler runs afterwards; groupItemSubject and
     * onlineUserCountSubject are not completed here.
     */
    @Override
    public void destroy() {
        userHandler.destroy();

        onlineUserSubject.onComplete();
        activeUserAddSubject.onComplete();
        activeUserRemoveSubject.onComplete();
        activeUserAddDenySubject.onComplete();
        blockedUserListSubject.onComplete();
        userOutSubject.onComplete();

        LPRxUtils.dispose(userMoreSubscription);
        LPRxUtils.dispose(userInOutSubscription);
        LPRxUtils.dispose(applyAgreedSubscription);
        LPRxUtils.dispose(activeUsersSubscription);
        LPRxUtils.dispose(activeUserAddSubscription);
        LPRxUtils.dispose(activeUserAddDenySubscription);
        LPRxUtils.dispose(activeUserRemoveSubscription);
        LPRxUtils.dispose(mediaSubscription);
        LPRxUtils.dispose(groupInfoSubscription);
        LPRxUtils.dispose(groupInfoUpdateSubscription);
        LPRxUtils.dispose(groupMemberUpdateSubscription);
        LPRxUtils.dispose(userCountSubscription);
        LPRxUtils.dispose(blockedUserSubscription);
        LPRxUtils.dispose(blockedUserListSubscription);
        LPRxUtils.dispose(blockedUserFreeSubscription);
        LPRxUtils.dispose(blockedUserFreeAllSubscription);
        LPRxUtils.dispose(speakApplyResSubscription);

        if (activeUserSet != null) {
            activeUserSet.clear();
            activeUserList.clear();
        }
    }

    @Override
    public boolean enableGroupUserPublic() {
        return getLPSDKContext().enableGroupUsersPublic();
    }

    @Override
    public void freeAllBlockedUser() {
        getLPSDKContext().getRoomServer().requestBlockUserFreeAll();
    }

    @Override
    public void freeBlockedUser(String number) {
        getLPSDKContext().getRoomServer().requestBlockedUserFree(number);
    }

    @Override
    public List<IUserModel> getActiveUserList() {
        return activeUserList;
    }


    /**
     * Returns the server total when updateUserCount has set one. Otherwise it sums the group
     * lists, or adds teacher, self, assistants and students. Example: a teacher is present and the
     * current user is an online student, with 2 assistants and 5 students: 1 + 1 + 2 + 5 = 9. A
     * teacher who is the current user is counted only through the online flag.
     */
    @Override
    public int getAllCount() {
        if (groupUserCount != 0) {
            return groupUserCount;
        }

        int hasTeacher = 0;
        int onlineUser = 0;

        int count = 0;
        if (enableGroupUserPublic()) {
            for (LPGroupItem item : userHandler.getGroupListSnapshot()) {
                count = count + item.userModelList.size();
            }
        } else {
            hasTeacher = (getLPSDKContext().getTeacherUser() == null) ? 0 : 1;
            if (getLPSDKContext().getCurrentUser().type == LPConstants.LPUserType.Teacher) {
                hasTeacher = 0;
            }
            onlineUser = getLPSDKContext().getCurrentUser().status == LPConstants.LPUserState.Online ? 1 : 0;
            count = count + hasTeacher + onlineUser + studentList.size() + assistantList.size();
        }
        return count;
    }


    @Override
    public List<IUserModel> getBlockedUserList() {
        return blockedUserList;
    }


    @Override
    public List<LPGroupItem> getGroupList() {
        return userHandler.getGroupListSnapshot();
    }

    /**
     * Keyed by group id; if two groups share an id, the later one replaces the earlier.
     */
    @Override
    public SparseArray<LPGroupItem> getGroupMap() {
        SparseArray<LPGroupItem> groupItemSparseArray = new SparseArray<>();
        for (LPGroupItem item : getGroupList()) {
            groupItemSparseArray.put(item.id, item);
        }
        return groupItemSparseArray;
    }

    @Override
    public Observable<List<IUserModel>> getObservableOfBlockedUserList() {
        return blockedUserListSubject;
    }


    /**
     * throttleLast emits at most the newest list once per 1000 ms, on the main thread.
     */
    @Override
    public Observable<List<LPGroupItem>> getObservableOfOnGroupItem() {
        return groupItemSubject.throttleLast(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Integer> getObservableOfOnLineUserCount() {
        return onlineUserCountSubject.throttleLast(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each subscriber refreshes the student and assistant copies when it receives a list; with no
     * subscriber the copies keep their last contents.
     */
    @Override
    public Observable<List<IUserModel>> getObservableOfOnlineUser() {
        return onlineUserSubject.throttleLast(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> refreshStudentLists(list));
    }

    @Override
    public Observable<IUserModel> getObservableOfUserOut() {
        return userOutSubject;
    }

    /**
     * Order is the teacher (unless the current user is the teacher), then assistants, then
     * students. With group visibility on, it is every group's members instead. The first entry
     * whose userId matches the current user is removed.
     */
    @Override
    public List<IUserModel> getPrivateUser() {
        List<IUserModel> list = new ArrayList<>();
        if (enableGroupUserPublic()) {
            //开启小组可见
            for (LPGroupItem item : userHandler.getGroupListSnapshot()) {
                list.addAll(item.userModelList);
            }
        } else {
            boolean hasTeacher = getLPSDKContext().getTeacherUser() != null;
            if (hasTeacher && getLPSDKContext().getCurrentUser().type != LPConstants.LPUserType.Teacher) {
                list.add(getLPSDKContext().getTeacherUser());
                list.addAll(assistantList);
                list.addAll(studentList);
            } else {
                list.addAll(assistantList);
                list.addAll(studentList);
            }
        }
        IUserModel currentModel = null;
        for (int i = 0; i < list.size(); i++) {//自己不能出现在列表中
            IUserModel userModel = list.get(i);
            if (getLPSDKContext().getCurrentUser().getUserId().equals(userModel.getUserId())) {
                currentModel = userModel;
                break;
            }
        }
        if (currentModel != null) {
            list.remove(currentModel);
        }
        return list;
    }


    @Override
    public Observable<LPResRoomUserInModel> getPublishSubjectOfActiveUserAdd() {
        return activeUserAddSubject;
    }

    @Override
    public Observable<LPResRoomUserInModel> getPublishSubjectOfActiveUserAddDeny() {
        return activeUserAddDenySubject;
    }


    @Override
    public Observable<LPResRoomUserInModel> getPublishSubjectOfActiveUserRemove() {
        return activeUserRemoveSubject;
    }


    /**
     * Reads the handler's student list directly, not the local copy, and adds the current user
     * unless that user is a teacher or assistant; the set drops duplicates.
     */
    @Override
    public Set<LPUserModel> getStudentList() {
        Set<LPUserModel> modelSet = new HashSet<>();
        if (getLPSDKContext().getCurrentUser().getType() != LPConstants.LPUserType.Teacher &&
                getLPSDKContext().getCurrentUser().getType() != LPConstants.LPUserType.Assistant) {
            modelSet.add(getLPSDKContext().getCurrentUser());
        }
        modelSet.addAll(userHandler.getStudentList());
        return modelSet;
    }


    /**
     * Returns empty when the active set is as large as getUserCount. Otherwise it returns the
     * teacher, then the current user, then assistants, then students, keeping only those not in
     * the active set.
     */
    @Override
    public List<IUserModel> getUnActiveUserList() {
        List<IUserModel> userList = new ArrayList<>();
        if (activeUserSet.size() == getUserCount()) {
            return userList;
        }
        if (getLPSDKContext().getTeacherUser() != null
                && getLPSDKContext().getCurrentUser().type != LPConstants.LPUserType.Teacher
                && !isActiveUser(getLPSDKContext().getTeacherUser())) {
            userList.add(getLPSDKContext().getTeacherUser());
        }
        if (!isActiveUser(getLPSDKContext().getCurrentUser())) {
            userList.add(getLPSDKContext().getCurrentUser());
        }
        if (!assistantList.isEmpty()) {
            for (IUserModel lpUserModel : assistantList) {
                if (!isActiveUser(lpUserModel)) {
                    userList.add(lpUserModel);
                }
            }
        }
        if (!studentList.isEmpty()) {
            for (IUserModel lpUserModel : studentList) {
                if (!isActiveUser(lpUserModel)) {
                    userList.add(lpUserModel);
                }
            }
        }
        return userList;
    }

    /**
     * Index layout matches getUserCount; indexes at or past that count return null. Example with a
     * teacher, an online student as current user and 2 assistants: 0 is the teacher, 1 and 2 are
     * assistants, 3 is the current user, 4 is studentList.get(4 - 2 - 2) = studentList.get(0). If
     * the current user is offline, 3 maps to studentList.get(0).
     */
    @Override
    public IUserModel getUser(int i) {
        if (i >= getUserCount()) {
            return null;
        }
        // With group visibility outside NewSmallGroup, indexes address the first group's member
        // list.
        if (enableGroupUserPublic() && getLPSDKContext().getRoomInfo().roomType != LPConstants.LPRoomType.NewSmallGroup) {
            return userHandler.getGroupListSnapshot().get(0).userModelList.get(i);
        }
        int assistantSize = assistantList.size();
        int hasTeacher = getLPSDKContext().getTeacherUser() != null ? 1 : 0;
        int isOnlineUser = getLPSDKContext().getCurrentUser().status == LPConstants.LPUserState.Online ? 1 : 0;
        if (hasTeacher != 0 && getLPSDKContext().getCurrentUser().type != LPConstants.LPUserType.Teacher) {
            //老师和已登录账号在
            if (0 == i) {
                return getLPSDKContext().getTeacherUser();
            } else if (i - 1 < assistantSize) {
                return assistantList.get(i - 1);
            } else {
                int isHasStudents = i - assistantSize - 1;
                if (isHasStudents == 0 && isOnlineUser == 1) {
                    return getLPSDKContext().getCurrentUser();
                } else if (isOnlineUser == 1) {
                    return this.studentList.get(i - assistantSize - 2);
                } else {
                    return this.studentList.get(i - assistantSize - 1);
                }
            }
        } else if (hasTeacher == 0){
            //不带老师
            if (i < assistantSize) {
                return assistantList.get(i);
            } else {
                int isHasStudents = i - assistantSize;
                if (isHasStudents == 0 && isOnlineUser == 1) {
                    return getLPSDKContext().getCurrentUser();
                } else if (isOnlineUser == 1) {
                    return this.studentList.get(i - assistantSize - 1);
                }else {
                    return this.studentList.get(i - assistantSize);
                }
            }
        } else {
            if (0 == i) {
                return getLPSDKContext().getCurrentUser();
            } else if (i - 1 < assistantSize) {
                return assistantList.get(i - 1);
            } else {
                return this.studentList.get(i - assistantSize - 1);
            }
        }
    }


    /**
     * Checks the teacher first, then the current user, then either every group's members or the
     * handler's assistants and students, returning the first match or null.
     */
    @Override
    public IUserModel getUserById(String userId) {
        if (getLPSDKContext().getTeacherUser() != null && getLPSDKContext().getTeacherUser().getUserId().equals(userId)) {
            return getLPSDKContext().getTeacherUser();
        }
        if (getLPSDKContext().getCurrentUser() != null && getLPSDKContext().getCurrentUser().getUserId().equals(userId)) {
            return getLPSDKContext().getCurrentUser();
        }
        if (enableGroupUserPublic()) {
            for (LPGroupItem groupItem : userHandler.getGroupListSnapshot()) {
                for (LPUserModel model : groupItem.userModelList) {
                    if (TextUtils.equals(userId, model.userId)) {
                        return model;
                    }
                }
            }
        } else {
            // The handler lists are copied into sets before the search, so the loops walk a copy
            // and not the live lists.
            Set<LPUserModel> assistantSet = new CopyOnWriteArraySet<>(userHandler.getAssistantList());
            Set<LPUserModel> studentSet = new CopyOnWriteArraySet<>(userHandler.getStudentList());
            for (LPUserModel userModel1 : assistantSet) {
                if (userModel1.getUserId().equals(userId)) {
                    return userModel1;
                }
            }
            for (LPUserModel userModel1 : studentSet) {
                if (userModel1.getUserId().equals(userId)) {
                    return userModel1;
                }
            }
        }
        return null;
    }

    /**
     * Same search order as getUserById, but matching on the user number.
     */
    @Override
    public IUserModel getUserByNumber(String userNumber) {
        if (getLPSDKContext().getTeacherUser() != null && getLPSDKContext().getTeacherUser().getNumber().equals(userNumber)) {
            return getLPSDKContext().getTeacherUser();
        }
        if (getLPSDKContext().getCurrentUser() != null && getLPSDKContext().getCurrentUser().getNumber().equals(userNumber)) {
            return getLPSDKContext().getCurrentUser();
        }
        if (enableGroupUserPublic()) {
            for (LPGroupItem groupItem : userHandler.getGroupListSnapshot()) {
                for (LPUserModel model : groupItem.userModelList) {
                    if (TextUtils.equals(userNumber, model.number)) {
                        return model;
                    }
                }
            }
        } else {
            Set<LPUserModel> assistantSet = new HashSet<>(userHandler.getAssistantList());
            Set<LPUserModel> studentSet = new HashSet<>(userHandler.getStudentList());
            for (LPUserModel userModel1 : assistantSet) {
                if (userModel1.getNumber().equals(userNumber)) {
                    return userModel1;
                }
            }
            for (LPUserModel userModel1 : studentSet) {
                if (userModel1.getNumber().equals(userNumber)) {
                    return userModel1;
                }
            }
        }
        return null;
    }


    /**
     * Without group visibility, or in NewSmallGroup rooms, this counts teacher, self, assistants
     * and students as getAllCount does. Otherwise it is the size of the first group's member list,
     * but only when that list is non-empty and its first member has groupId 0; in every other case
     * it is 0.
     */
    @Override
    public int getUserCount() {
        int hasTeacher = 0;
        int onlineUser = 0;
        if (enableGroupUserPublic()) {
            if (getLPSDKContext().getRoomInfo().roomType == LPConstants.LPRoomType.NewSmallGroup) {
                hasTeacher = getLPSDKContext().getTeacherUser() == null ? 0 : 1;
                if (getLPSDKContext().getCurrentUser().type == LPConstants.LPUserType.Teacher) {
                    hasTeacher = 0;
                }
                onlineUser = getLPSDKContext().getCurrentUser().status == LPConstants.LPUserState.Online ? 1 : 0;
                return hasTeacher + onlineUser + studentList.size() + assistantList.size();
            } else {
                //开了同组可见
                if (userHandler.getGroupListSnapshot().size() > 0 && userHandler.getGroupListSnapshot().get(0).userModelList.size() > 0
                        && userHandler.getGroupListSnapshot().get(0).userModelList.get(0).groupId == 0) {
                    return userHandler.getGroupListSnapshot().get(0).userModelList.size();
                }

                return 0;
            }
        } else {
            hasTeacher = getLPSDKContext().getTeacherUser() == null ? 0 : 1;
            if (getLPSDKContext().getCurrentUser().type == LPConstants.LPUserType.Teacher) {
                hasTeacher = 0;
            }
            onlineUser = getLPSDKContext().getCurrentUser().status == LPConstants.LPUserState.Online ? 1 : 0;
            return hasTeacher + onlineUser + studentList.size() + assistantList.size();
        }
    }


    @Override
    public boolean isActiveUser(IUserModel userModel) {
        return activeUserSet.contains(userModel);
    }

    /**
     * Passes -1 as the group argument; the overload below passes the caller's group id.
     */
    @Override
    public void loadMoreUser() {
        getLPSDKContext().getRoomServer().requestUserMore(userPageSize, -1);
    }

    @Override
    public void requestAddActiveUser(IUserModel lpUserModel) {
        getLPSDKContext().getRoomServer().requestAddActiveUser(lpUserModel);
    }


    @Override
    public void requestGroupInfoReq() {
        getLPSDKContext().getRoomServer().requestGroupInfoReq();
    }

    @Override
    public void requestRemoveActiveUser(IUserModel lpUserModel) {
        getLPSDKContext().getRoomServer().requestRemoveActiveUser(lpUserModel);
    }

    private Disposable applyAgreedSubscription;

    //===================actions=========================

    private void addStudentUser(LPUserModel user) throws Exception {
        userHandler.enqueueUserIn(user);
    }

    @Override
    public void loadMoreUser(int groupId) {
        getLPSDKContext().getRoomServer().requestUserMore(userPageSize, groupId);
    }

    /**
     * Only an agreed application that concerns the current user marks that user active; the same
     * once-only append rule applies as for the other add paths.
     */
    private void onApplyAgreed(IMediaControlModel mediaControlModel) throws Exception {
        if (mediaControlModel.isApplyAgreed()
                && getLPSDKContext().getCurrentUser().getUserId().equals(mediaControlModel.getUser().getUserId())) {
            if (!isActiveUser(mediaControlModel.getUser())) {
                activeUserList.add(mediaControlModel.getUser());
            }
            activeUserSet.add(mediaControlModel.getUser());
        }
    }


    //===================user=========================
    private static void fillUserDefaults(LPUserModel user) throws Exception {
        user.joinTime = new Date();
        if (user.type == null) {
            user.type = LPConstants.LPUserType.Visitor;
        }
        if (user.endType == null) {
            user.endType = LPConstants.LPEndType.PC_HTML;
        }
    }

    /**
     * Removes the first blocked user whose number matches; nothing is emitted when data or number
     * is missing or no entry matches.
     */
    private void removeBlockedUserByNumber(LPJsonModel jsonModel) throws Exception {
        if (jsonModel.data != null && jsonModel.data.get("number") != null) {
            String number = jsonModel.data.get("number").getAsString();
            IUserModel user = null;
            for (IUserModel u : blockedUserList) {
                if (u.getNumber().equals(number)) {
                    user = u;
                    break;
                }
            }
            if (user != null) {
                blockedUserList.remove(user);
                blockedUserListSubject.onNext(blockedUserList);
            }
        }
    }

    /**
     * Null groups are ignored; otherwise the array is copied into a new ArrayList before it is
     * enqueued.
     */
    private void updateGroups(LPResRoomGroupInfoModel lpResRoomGroupInfoModel) throws Exception {
        if (lpResRoomGroupInfoModel.groups != null) {
            userHandler.enqueueGroupChange(new ArrayList<>(Arrays.asList(lpResRoomGroupInfoModel.groups)));
        }

    }

    /**
     * When group users are visible and only the user's own group is shown, a non-teacher,
     * non-assistant viewer skips users from another non-zero group entirely: they are neither
     * enqueued nor marked active. The user must be an LPUserModel for the cast below.
     */
    private void addActiveUserModel(IUserModel user) throws Exception {
        //======================分组用户逻辑开始=================
        if (enableGroupUserPublic()) { //小组用户可见
            if (getLPSDKContext().enableMyGroupUsersPublish()) {//同一小组可见
                if (!getLPSDKContext().isTeacherOrAssistant()) {//老师除外
                    if (user.getGroup() != 0 && user.getGroup() !=
                            getLPSDKContext().getGroupId()) {//非同一小组
                        LPLogger.d("******LPOnlineUsersViewModel", "getObservableOfActiveUsers");
                        return;//非同小组，不需要添加该用户到face列表
                    }
                }
            }
        }
        //======================END==============================
        userHandler.enqueueUserIn((LPUserModel) user);
        if (!isActiveUser(user)) {
            activeUserList.add(user);
        }
        activeUserSet.add(user);
    }

    /**
     * Emits each group of a member update as its own item.
     */
    private static ObservableSource<LPResRoomGroupMemberModel.GroupItem> groupsToFlow(LPResRoomGroupMemberModel lpResRoomGroupMemberModel) throws Exception {
        return Observable.fromIterable(lpResRoomGroupMemberModel.groups);
    }

    /**
     * Empty member lists are skipped. If the current user's number is among the members, the
     * context group id is set to this group before the handler gets the update.
     */
    private void updateGroupMembers(LPResRoomGroupMemberModel.GroupItem lpResRoomGroupMemberModel) throws Exception {
        if (lpResRoomGroupMemberModel.members == null || lpResRoomGroupMemberModel.members.isEmpty()) {
            return;
        }
        for (LPResRoomGroupMemberModel.GroupMember groupMember : lpResRoomGroupMemberModel.members) {
            if (TextUtils.equals(groupMember.userNum, getLPSDKContext().getCurrentUser().getNumber())) {
                getLPSDKContext().setGroupId(lpResRoomGroupMemberModel.id);
                break;
            }
        }
        userHandler.enqueueGroupMembers(lpResRoomGroupMemberModel);
    }

    /**
     * The total is reset to 0 so that sums from an earlier event don't carry over. Example:
     * groupCnt {0:3, 2:5, 4:6}, current group 2. With own-group-only it is 3 + 5 = 8; with all
     * groups visible it is 14; in group live it keeps keys 0 and the user's groupId. Otherwise the
     * server's userCount is used.
     */
    private void updateUserCount(LPResRoomUserCountModel userCountModel) throws Exception {
        groupUserCount = 0;
        if (enableGroupUserPublic()
                && getLPSDKContext().getRoomInfo().roomType != LPConstants.LPRoomType.NewSmallGroup) {
            //开启小组可见
            userHandler.setGroupUserCounts(userCountModel.groupCnt);
            for (Map.Entry<Integer, Integer> entry : userCountModel.groupCnt.entrySet()) {
                if (getLPSDKContext().enableMyGroupUsersPublish()) {
                    if (entry.getKey() == getLPSDKContext().getGroupId() || entry.getKey() == 0) {
                        groupUserCount = groupUserCount + entry.getValue();
                    }
                } else {
                    groupUserCount = groupUserCount + entry.getValue();
                }
            }
        } else if (getLPSDKContext().isGroupLive()) {
            //分组直播时过滤其他小组人数
            for (Map.Entry<Integer, Integer> entry : userCountModel.groupCnt.entrySet()) {
                if (entry.getKey() == 0 || entry.getKey() == getLPSDKContext().getCurrentUser().groupId) {
                    groupUserCount = groupUserCount + entry.getValue();
                }
            }
        } else {
            groupUserCount = userCountModel.userCount;
        }
        onlineUserCountSubject.onNext(groupUserCount);
    }

    private static boolean isNotNull(LPResRoomModel lpResRoomModel) throws Exception {
        return lpResRoomModel != null;
    }

    /**
     * A user-in event stores a teacher as the context teacher and enqueues the user. A user-out
     * event looks the user up by id: if found, it is announced on userOutSubject and enqueued out.
     * A departing teacher is cleared from the context. The active collections are updated with a
     * model carrying only the userId.
     */
    private void onUserInOrOut(LPResRoomModel lpResRoomModel) throws Exception {

        if (lpResRoomModel instanceof LPResRoomUserInModel) {
            LPResRoomUserInModel userIn = (LPResRoomUserInModel) lpResRoomModel;

            if (userIn.getUser().getType() == LPConstants.LPUserType.Teacher) {
                getLPSDKContext().setTeacherUser(userIn.getUser());
            }
            userHandler.enqueueUserIn(userIn.user);
        } else {
            LPUserModel lpUserModel = new LPUserModel();
            lpUserModel.userId = lpResRoomModel.userId;
            IUserModel viewUserModel = getUserById(lpUserModel.userId);

            if (getLPSDKContext().getTeacherUser() != null && lpUserModel.userId.equals(getLPSDKContext().getTeacherUser().getUserId())) {
                getLPSDKContext().setTeacherUser(null);
            }
            if (viewUserModel != null) {
                this.userOutSubject.onNext(viewUserModel);
                userHandler.enqueueUserOut((LPUserModel) viewUserModel);
            }
            activeUserList.remove(lpUserModel);
            activeUserSet.remove(lpUserModel);
        }
    }

    /**
     * A single blocking event is not applied locally; the full blocked list is requested again and
     * arrives through updateBlockedUsers.
     */
    private void requestBlockedUsers(LPResRoomBlockedUserModel lpResRoomBlockedUserModel) throws Exception {
        getLPSDKContext().getRoomServer().requestBlockUserList();
    }

    /**
     * A null model is ignored; otherwise the contents are replaced in place and the same list
     * instance is emitted.
     */
    private void updateBlockedUsers(LPResRoomBlockedUserListMOdel lpResRoomBlockedUserListMOdel) throws Exception {
        if (lpResRoomBlockedUserListMOdel == null) {
            return;
        }
        blockedUserList.clear();
        blockedUserList.addAll(Arrays.asList(lpResRoomBlockedUserListMOdel.blockedUserList));
        blockedUserListSubject.onNext(blockedUserList);
    }

    /**
     * When only the user's own group is shown, only the group whose id equals the context group id
     * is kept; otherwise every group is kept. A null group array gives an empty list.
     */
    private ArrayList filterGroups(LPResRoomGroupInfoModel roomGroupInfoModel) throws Exception {
        ArrayList<LPResRoomGroupInfoModel.GroupItem> arrayList = new ArrayList<>();
        if (roomGroupInfoModel.groups == null) {
            return arrayList;
        }
        for (int i = 0; i < roomGroupInfoModel.groups.length; i++) {
            if (getLPSDKContext().enableMyGroupUsersPublish()) {
                //只保留自己的小组
                if (roomGroupInfoModel.groups[i].id == getLPSDKContext().getGroupId()) {
                    arrayList.add(roomGroupInfoModel.groups[i]);
                }
            } else {
                //无需区分分组
                arrayList.add(roomGroupInfoModel.groups[i]);
            }
        }
        return arrayList;
    }

    private void clearBlockedUsers(LPResRoomModel lpResRoomModel) throws Exception {
        blockedUserList.clear();
        blockedUserListSubject.onNext(blockedUserList);
    }

    /**
     * Ignored unless group users are visible. An empty result in a NewSmallGroup room gets a
     * single group with id 0 so the handler still receives a group; an empty result anywhere else
     * is dropped.
     */
    private void updateGroupList(ArrayList arrayList) throws Exception {
        if (!enableGroupUserPublic()) {
            return;
        }
        if (getLPSDKContext().getRoomInfo().roomType == LPConstants.LPRoomType.NewSmallGroup && arrayList.size() == 0) {
            arrayList.add(new LPResRoomGroupInfoModel().newGroupItem(0));
        }
        if (arrayList.size() <= 0) {
            return;
        }
        userHandler.enqueueGroupInfo(arrayList);
    }

    /**
     * Used as a filter so that group member events with no groups are not flattened.
     */
    private static boolean hasGroups(LPResRoomGroupMemberModel lpResRoomGroupMemberModel) throws Exception {
        return !lpResRoomGroupMemberModel.groups.isEmpty();
    }

    /**
     * Only widens the type so the stream carries IMediaControlModel.
     */
    private static IMediaControlModel toMediaControl(LPResRoomMediaControlModel lpResRoomMediaControlModel) throws Exception {
        return lpResRoomMediaControlModel;
    }
}
