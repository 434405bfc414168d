/*
 * Presenter that links the live room's online-user, speak-queue and forbid state to a user-list UI
 * through IUserInteractionListener. setRouter must be called before subscribe, because subscribe
 * and most queries reach the live room through the router. The subscriptions observe on the
 * Android main thread and mostly just tell the listener which data set changed; the UI then pulls
 * counts and items back. The count methods copy the view model's current lists into local
 * snapshots, which the matching index getters and group-list methods read, so a count call must
 * come before its getters. destroy nulls the router and listener and disposes every subscription.
 */
package com.baijiayun.groupclassui.user;

import android.util.Log;

import com.baijiayun.groupclassui.base.BasePresenter;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPForbidUserModel;
import com.baijiayun.livecore.models.LPGroupItem;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.SpeakQueueVM;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.BackpressureStrategy;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class OnlineUserPresenter implements BasePresenter {

    private IUserInteractionListener listener;
    private IRouter router;
    /**
     * Snapshot of the active (seated) users, refilled by getUpUserCount and read by getUpUser and
     * getActiveGroupList.
     */
    private List<IUserModel> activeUserList = new ArrayList<>();
    /**
     * Snapshot of the users not on a seat, refilled by getDownUserCount and read by getDownUser
     * and getUnActiveGroupList.
     */
    private List<IUserModel> unActiveUserList = new ArrayList<>();
    /**
     * Snapshot of blocked users, refilled by getBlockedUserListCount and read by getBlockList.
     */
    private List<IUserModel> blockedUserList = new ArrayList<>();
    /**
     * Set by loadMore and cleared when the next online-user emission arrives; while it is true the
     * down list reports one extra row for a loading indicator.
     */
    private boolean isLoading = false;
    private Disposable onlineUserDisposable;
    private Disposable handsUpUserDisposable;
    private Disposable onlineGroupDisposable;
    private Disposable forbidUserDisposable;
    private Disposable forbidListDisposable;
    private Disposable blockedUserDisposable;
    private Disposable activeUserAddDisposable;
    private Disposable activeUserRemoveDisposable;
    private Disposable activeUserAddDenyDisposable;
    private Disposable speakRespDisposable;
    private Disposable disposableOfForbidHandsUp;
    private Disposable blockedUserListDisposable;
    private Disposable onlineUserCountDisposable;
    private Disposable mediapublishDisposable;
    /**
     * Equals 86400 and is passed as the ban duration; unForbidChat passes -1 instead, and incoming
     * forbid events treat only a duration above zero as banned.
     */
    private final static int FORBID_CHAT_DURATION = 60 * 60 * 24;

    public OnlineUserPresenter(IUserInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setRouter(IRouter router) {
        this.router = router;
    }

    @Override
    public void subscribe() {
        // The reply is handled by the forbid-list subscription set up further down, which marks
        // the listed users as banned.
        router.getLiveRoom().requestForbidList();
        // Loads the first page of users; its result reaches the online-user subscription below.
        router.getLiveRoom().getOnlineUserVM().loadMoreUser();

        onlineUserDisposable = router.getLiveRoom().getOnlineUserVM().getObservableOfOnlineUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(iUserModels -> {
                    // Ends the loading state, so getDownUserCount stops counting the extra loading
                    // row.
                    isLoading = false;
                    if (listener != null) {
                        listener.notifyOnlineUserDataSetChange();
                    }
                });

        SpeakQueueVM speakQueueVM = router.getLiveRoom().getSpeakQueueVM();
        // An apply and a denial both change the apply list, so either one just triggers a hands-up
        // refresh.
        handsUpUserDisposable = speakQueueVM.getObservableOfSpeakApply()
                .mergeWith(speakQueueVM.getObservableOfSpeakApplyDeny())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(iUserModel -> {
                    if (listener != null) {
                        listener.notifyHandsUpUserDataSetChange();
                    }
                });
        // LATEST keeps only the newest group list if the main thread falls behind; both lists are
        // refreshed because grouping shapes the seated and unseated views.
        onlineGroupDisposable = router.getLiveRoom().getOnlineUserVM().getObservableOfOnGroupItem()
                .toFlowable(BackpressureStrategy.LATEST)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<List<LPGroupItem>>) iUserModels -> {
                    if (listener != null) {
                        listener.notifyHandsUpUserDataSetChange();
                        listener.notifyOnlineUserDataSetChange();
                    }
                });

        disposableOfForbidHandsUp = router.getLiveRoom().getObservableOfForbidRaiseHand()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(forbidStatus -> {
                    if (listener != null)
                        listener.notifyForbidHandUp(forbidStatus);
                });

        forbidUserDisposable = router.getLiveRoom().getObservableOfForbidChat()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // A positive duration marks the user as banned; zero or a negative value, such
                    // as the -1 sent by unForbidChat, clears the flag.
                    updateForbidChatStatus(model.getForbidUser().getUserId(), model.getDuration() > 0);

                    if (listener != null)
                        listener.notifyForbidStatus();
                });

        forbidListDisposable = router.getLiveRoom().getObservableOfForbidList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listModel -> {
                    // With a null list the listener is not notified at all.
                    if (listModel.userList == null) return;
                    for (LPForbidUserModel model : listModel.userList) {
                        // Only entries with a positive duration are marked; users missing from the
                        // list keep whatever flag they already had.
                        if (model.duration > 0) {
                            updateForbidChatStatus(model.userId, true);
                        }
                    }
                    if (listener != null)
                        listener.notifyForbidStatus();
                });

        blockedUserDisposable = router.getLiveRoom().getObservableOfBlockedUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listModel -> {
                    if (listener != null) {
                        listener.notifyOnlineUserDataSetChange();
                    }
                });
        //本地上台
        activeUserAddDisposable = router.getLiveRoom().getOnlineUserVM().getPublishSubjectOfActiveUserAdd()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listModel -> {
                    if (listener != null) {
                        listener.notifyOnlineUserDataSetChange();
                    }
                });
        //本地下台
        activeUserRemoveDisposable = router.getLiveRoom().getOnlineUserVM().getPublishSubjectOfActiveUserRemove()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listModel -> {
                    if (listener != null) {
                        listener.notifyOnlineUserDataSetChange();
                    }
                });

        // Only teachers and assistants watch for denied seat requests, and such an event is only
        // logged.
        if (router.getLiveRoom().isTeacherOrAssistant()) {
            activeUserAddDenyDisposable = router.getLiveRoom().getOnlineUserVM().getPublishSubjectOfActiveUserAddDeny()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listModel ->
                            Log.e("onlineuser", "addDeny userModel=" + listModel.getUser().getName()));
        }

        speakRespDisposable = router.getLiveRoom().getSpeakQueueVM().getObservableOfSpeakResponse()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listModel -> {
                    if (listener != null) {
                        listener.notifyHandsUpUserDataSetChange();
                    }
                });
        // Only main-camera publishes refresh the online list; other media source types are
        // filtered out.
        mediapublishDisposable = router.getLiveRoom().getSpeakQueueVM().getObservableOfMediaPublish()
                .filter(iMediaModel -> iMediaModel.getMediaSourceType() == LPConstants.MediaSourceType.MainCamera)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listModel -> {
                    if (listener != null) {
                        listener.notifyOnlineUserDataSetChange();
                    }
                });


        blockedUserListDisposable = router.getLiveRoom().getOnlineUserVM().getObservableOfBlockedUserList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userModels -> {
                    if (listener != null) {
                        listener.notifyOnlineUserDataSetChange();
                    }
                });

        onlineUserCountDisposable = router.getLiveRoom().getOnlineUserVM().getObservableOfOnLineUserCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    if (listener != null) {
                        listener.notifyOnlineUserCountChange();
                    }
                });

    }


    public int getHandsUpUserCount() {
        return router.getLiveRoom().getSpeakQueueVM().getApplyList().size();
    }

    public IUserModel getHandsUpUser(int index) {
        return router.getLiveRoom().getSpeakQueueVM().getApplyList().get(index);
    }

    /**
     * Refuses to accept a hand-raise when the seats are full. The limit is getMaxActiveUsers()
     * plus one: with a maximum of 6, seven active users already count as full and only the
     * listener is told.
     */
    public void agreeSpeakApply(String studentNumber) {
        int currentCount = router.getLiveRoom().getOnlineUserVM().getActiveUserList().size();
        int maxCount = router.getLiveRoom().getMaxActiveUsers() + 1;

        if (currentCount >= maxCount) {
            //当前席位已满
            if (listener != null)
                listener.notifyCurrentSeatFull();
            return;
        }
        router.getLiveRoom().getSpeakQueueVM().agreeSpeakApply(studentNumber);
    }

    public void disagreeSpeakApply(String studentNumber) {

        router.getLiveRoom().getSpeakQueueVM().disagreeSpeakApply(studentNumber);
    }

    public void loadMore() {
        isLoading = true;
        router.getLiveRoom().getOnlineUserVM().loadMoreUser();
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Refreshes the active snapshot from the view model and returns its size.
     */
    public int getUpUserCount() {
        activeUserList.clear();
        activeUserList.addAll(router.getLiveRoom().getOnlineUserVM().getActiveUserList());
        return activeUserList.size();
    }

    public IUserModel getUpUser(int index) {
        return activeUserList.get(index);
    }

    public int getDownUserCount() {
        unActiveUserList.clear();
        unActiveUserList.addAll(router.getLiveRoom().getOnlineUserVM().getUnActiveUserList());
        // While loading, one is added for the loading row: 20 unseated users report 21, and
        // getDownUser(20) then returns null.
        return isLoading ? unActiveUserList.size() + 1 : unActiveUserList.size();
    }

    /**
     * When not loading, an index past the snapshot throws as usual; while loading, the index equal
     * to the size yields null for the loading row.
     */
    public IUserModel getDownUser(int index) {
        if (!isLoading)
            return unActiveUserList.get(index);
        else {
            if (index == unActiveUserList.size()) {
                //负责展示loading图标
                return null;
            } else {
                return unActiveUserList.get(index);
            }
        }
    }

    /**
     * Refreshes the blocked snapshot that getBlockList reads.
     */
    public int getBlockedUserListCount() {
        blockedUserList.clear();
        blockedUserList.addAll(router.getLiveRoom().getOnlineUserVM().getBlockedUserList());
        return blockedUserList.size();
    }

    public IUserModel getBlockList(int index) {
        return blockedUserList.get(index);
    }

    public boolean isTeacherOrAssistant() {
        return router.getLiveRoom().isTeacherOrAssistant();
    }

    /**
     * Bans the user from chat for FORBID_CHAT_DURATION; the result comes back through the
     * forbid-chat subscription.
     */
    public void forbidChat(IUserModel user) {
        router.getLiveRoom().forbidChat(user, FORBID_CHAT_DURATION);
    }

    public void unForbidChat(IUserModel user) {
        router.getLiveRoom().forbidChat(user, -1);
    }

    public boolean isOnVideoSeat(IUserModel iUserModel) {
        return router.getLiveRoom().getOnlineUserVM().isActiveUser(iUserModel);
    }

    /**
     * Sets the flag on the object returned by getUserById and on the first active-user entry with
     * the same id. Both casts assume LPUserModel instances and would throw ClassCastException
     * otherwise; an unknown id leaves both unchanged.
     */
    public void updateForbidChatStatus(String userId, boolean isForbidChat) {
        LPUserModel userModel = (LPUserModel) router.getLiveRoom().getOnlineUserVM().getUserById(userId);
        if (userModel != null) {
            userModel.isForbidChat = isForbidChat;
        }
        List<IUserModel> activeUserList = router.getLiveRoom().getOnlineUserVM().getActiveUserList();
        for (IUserModel model : activeUserList) {
            if (model.getUserId().equals(userId)) {
                ((LPUserModel) model).isForbidChat = isForbidChat;
                break;
            }
        }
    }

    public void requestForbidRaiseHand(boolean isForbidRaiseHand) {
        router.getLiveRoom().requestForbidRaiseHand(isForbidRaiseHand);
    }

    /**
     * Returns nothing; it pushes the room's current forbid-raise-hand status to the listener, if
     * there is one.
     */
    public void getForbidRaiseHandUp() {
        if (listener != null)
            listener.notifyForbidHandUp(router.getLiveRoom().getForbidRaiseHandStatus());
    }

    @Override
    public void destroy() {
        // After this, any method that reaches the router throws NullPointerException, so the
        // presenter is not reused once destroyed.
        router = null;
        listener = null;
        LPRxUtils.dispose(onlineUserDisposable);
        LPRxUtils.dispose(handsUpUserDisposable);
        LPRxUtils.dispose(onlineGroupDisposable);
        LPRxUtils.dispose(forbidUserDisposable);
        LPRxUtils.dispose(forbidListDisposable);
        LPRxUtils.dispose(blockedUserDisposable);
        LPRxUtils.dispose(activeUserAddDisposable);
        LPRxUtils.dispose(activeUserRemoveDisposable);
        LPRxUtils.dispose(activeUserAddDenyDisposable);
        LPRxUtils.dispose(speakRespDisposable);
        LPRxUtils.dispose(disposableOfForbidHandsUp);
        LPRxUtils.dispose(blockedUserListDisposable);
        LPRxUtils.dispose(onlineUserCountDisposable);
        LPRxUtils.dispose(mediapublishDisposable);
    }

    /**
     * true asks to put the user on a seat and false asks to take them off; only the add path
     * checks capacity.
     */
    public void upOrDownFromSeatContainer(IUserModel iUserModel, boolean isUpOrDown) {
        if (isUpOrDown) {
            int currentCount = router.getLiveRoom().getOnlineUserVM().getActiveUserList().size();
            int maxCount = router.getLiveRoom().getMaxActiveUsers() + 1;
            // Same capacity rule as agreeSpeakApply: the active list may hold getMaxActiveUsers()
            // plus one users.
            if (currentCount >= maxCount) {
                //当前席位已满
                if (listener != null)
                    listener.notifyCurrentSeatFull();
                return;
            }
            // In the one-on-one template, a student or assistant already seated also counts as
            // full.
            if (router.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE && containStudentOrAssist()) {
                if (listener != null) {
                    listener.notifyCurrentSeatFull();
                    return;
                }
            }
            // The add request needs an LPUserModel, so any other IUserModel implementation would
            // throw ClassCastException here.
            router.getLiveRoom().getOnlineUserVM().requestAddActiveUser((LPUserModel) iUserModel);
            return;
        }
        router.getLiveRoom().getOnlineUserVM().requestRemoveActiveUser(iUserModel);
    }


    public void kickOutUser(String userId) {
        // Does not remove the user itself; it publishes the id on the KickOutConfirm subject for
        // another component to handle.
        router.getSubjectByKey(EventKey.KickOutConfirm).onNext(userId);
    }

    public void closeWindow() {
        // Publishes false on the DisplayUserList subject; the list view itself is not touched
        // here.
        router.getSubjectByKey(EventKey.DisplayUserList).onNext(false);
    }

    public IUserModel getUser(int position) {
        // Reads straight from the view model, not from the local snapshots.
        return router.getLiveRoom().getOnlineUserVM().getUser(position);
    }

    public IUserModel getCurrentUser() {
        return router.getLiveRoom().getCurrentUser();
    }

    public void removeBlockList(String userId) {
        router.getLiveRoom().getOnlineUserVM().freeBlockedUser(userId);
    }

    public int getAllUserCount() {
        return router.getLiveRoom().getOnlineUserVM().getAllCount();
    }

    public void setBlockedUserFreeAll() {
        router.getLiveRoom().getOnlineUserVM().freeAllBlockedUser();
    }

    public void showBlockedUserFreeAllUI() {
        if (listener != null)
            listener.showBlockedUserFreeAllUI();
    }

    /**
     * True as soon as any active user is a Student or an Assistant; an empty active list gives
     * false.
     */
    private boolean containStudentOrAssist() {
        for (IUserModel model : router.getLiveRoom().getOnlineUserVM().getActiveUserList()) {
            if (model.getType() == LPConstants.LPUserType.Student || model.getType() == LPConstants.LPUserType.Assistant)
                return true;
        }
        return false;
    }

    /**
     * Groups the active snapshot, so it reflects the last getUpUserCount call.
     */
    public List<LPGroupItem> getActiveGroupList() {
        return getClassifyGroupList(activeUserList);
    }


    /**
     * Groups the unseated snapshot, so it reflects the last getDownUserCount call.
     */
    public List<LPGroupItem> getUnActiveGroupList() {
        return getClassifyGroupList(unActiveUserList);
    }

    /**
     * Linear search of the view model's groups; returns null when no group has this id.
     */
    public LPGroupItem getGroupItem(int groupId) {
        List<LPGroupItem> groupItemList = router.getLiveRoom().getOnlineUserVM().getGroupList();
        int size = groupItemList.size();
        for (int i = 0; i < size; i++) {
            LPGroupItem lpGroupItem = groupItemList.get(i);
            if (lpGroupItem.id == groupId)

                return lpGroupItem;
        }
        return null;
    }

    /**
     * Builds filtered copies of the view model's groups. Each group gets a fresh user list, so
     * removing users below never changes the source groups, though groupItemModel is still shared.
     * Users whose number is not in sourceList are dropped, and groups left empty are removed.
     * Example: group 1 holds A and B, group 2 holds C, and sourceList holds only B; the result is
     * group 1 with B alone.
     */
    public List<LPGroupItem> getClassifyGroupList(List<IUserModel> sourceList) {
        List<LPGroupItem> sourceGroupItemList = router.getLiveRoom().getOnlineUserVM().getGroupList();
        List<LPGroupItem> groupItemList = new ArrayList<>();
        for (LPGroupItem groupItem : sourceGroupItemList) {
            LPGroupItem resultGroupItem = new LPGroupItem(groupItem.id);
            resultGroupItem.groupItemModel = groupItem.groupItemModel;
            resultGroupItem.userModelList = new ArrayList<>(groupItem.userModelList);
            groupItemList.add(resultGroupItem);
        }

        // Users are matched by number, not by user id.
        Set<String> userNumberSet = new HashSet<>();
        for (IUserModel userModel : sourceList) {
            userNumberSet.add(userModel.getNumber());
        }

        Iterator<LPGroupItem> itemIterator = groupItemList.iterator();
        while (itemIterator.hasNext()) {
            LPGroupItem lpGroupItem = itemIterator.next();
            // Iterator removal avoids the ConcurrentModificationException that removing inside a
            // for-each loop would raise.
            Iterator<LPUserModel> userIterator = lpGroupItem.userModelList.iterator();
            while (userIterator.hasNext()) {
                LPUserModel lpUserModel = userIterator.next();
                if (!userNumberSet.contains(lpUserModel.getNumber())) {
                    userIterator.remove();
                }
            }
            if (lpGroupItem.userModelList.isEmpty()) {
                itemIterator.remove();
            }
        }

        return groupItemList;
    }

    public void updateGroupInfo(int groupId) {
        // Loads more users for this one group; results arrive through the subscriptions, and
        // unlike loadMore this does not set the loading flag.
        router.getLiveRoom().getOnlineUserVM().loadMoreUser(groupId);
    }
}
