/*
 * Keeps the room's user list and group list in step with user and group messages and publishes
 * both through RxJava subjects. The public enqueue and request methods only wrap a code and its
 * data in a Message and offer it to messageQueue. The single InnerThread, started by the
 * constructor, takes the messages one at a time and updates studentSet, assistantSet and
 * groupList. It then pushes a fresh user list to userObserver and, for every code except refresh,
 * a copied and sorted group list to groupObserver. Changes made through the queue therefore take
 * effect on that thread, in the order the messages were queued.
 */
package com.baijiayun.livecore.viewmodels.impl;

import android.text.TextUtils;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPGroupItem;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupInfoModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupMemberModel;
import com.baijiayun.livecore.utils.LPLogger;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * 这个类负责管理学生用户和分组，通常用于在收到了 UserIn 消息时后通知用户
 * 用户列表和分组列表分别通知，
 * 老师和助教在组中会放在第一个或者前两个。
 */

class LPUserHandler {

    /**
     * The queue is unbounded and first in, first out. The offer calls in the enqueue methods never
     * block or fail, while take in the worker blocks until a message arrives. Messages still
     * queued when the worker is interrupted are never handled.
     */
    private LinkedBlockingDeque<Message> messageQueue = new LinkedBlockingDeque<>();
    private InnerThread innerThread;

    /**
     * Holds students and visitors for the user list. It is filled only on user-in, and when group
     * users are public, only in NewSmallGroup rooms. getStudentList returns the live set, so
     * readers see worker changes as they happen.
     */
    private Set<LPUserModel> studentSet = Collections.synchronizedSet(new HashSet<LPUserModel>());//学生
    /**
     * Holds assistants other than the current user who are in the current user's group or in group
     * 0. getAssistantList returns the live set.
     */
    private Set<LPUserModel> assistantSet = Collections.synchronizedSet(new HashSet<LPUserModel>());//助教

    private PublishSubject<List<IUserModel>>   userObserver;  //用户change回调
    private PublishSubject<List<LPGroupItem>>  groupObserver; //分组change回调
    private LPSDKContext sdkContext;

    /**
     * Holds the working groups in insertion order, each with its member list. The worker changes
     * it and getGroupList returns it live. Subscribers instead get copies built in
     * notifyGroupChange.
     */
    private List<LPGroupItem>       groupList = new ArrayList<>();

    public Set<LPUserModel> getAssistantList() {
        return assistantSet;
    }

    /**
     * Sorted copy of the last group notification, with group 0 included. It is cleared and
     * refilled in place, so the reference from getGroupListSnapshot stays current. It is left
     * unchanged when groupList is empty.
     */
    private List<LPGroupItem>       groupListSnapshot = new ArrayList<>();

    public List<LPGroupItem> getGroupListSnapshot() {
        return groupListSnapshot;
    }

    //各组人数，设置后立即通知一次分组信息
    private Map<Integer, Integer> groupUserCounts;

    /**
     * Starts the worker at once, so messages can be queued as soon as construction returns. Both
     * observers must be non-null, because the worker calls onNext on them after each message.
     */
    public LPUserHandler(LPSDKContext sdkContext, PublishSubject<List<IUserModel>> userObserver, PublishSubject<List<LPGroupItem>> groupObserver) {
        this.userObserver = userObserver;
        this.groupObserver = groupObserver;
        this.sdkContext = sdkContext;
        start();
    }

    /**
     * Interrupting makes the blocked take throw, which ends the loop. The sets are cleared here on
     * the caller's thread, while groupList and the queue keep their contents.
     */
    public void destroy() {
        if (innerThread != null) {
            innerThread.interrupt();
        }
        studentSet.clear();
        assistantSet.clear();
    }
    /**
     * 开启工作线程
     */
    private void start() {
        // A thread that has already started is interrupted before it is replaced; a NEW one is
        // simply dropped. A Thread can be started only once, so a fresh InnerThread is created
        // every time.
        if (innerThread != null && innerThread.getState() != Thread.State.NEW) {
            innerThread.interrupt();
        }
        innerThread = new InnerThread();
        innerThread.start();
    }

    /**
     * 工作线程，依次处理队列中的用户和分组消息，并在处理后通知变更
     */
    private class InnerThread extends Thread {

        /**
         * These codes are carried in Message.what. WHAT_REFRESH and WHAT_GROUP_COUNTS have no case
         * in the switch, so they change no state and only trigger notifications: refresh sends the
         * user list alone, and counts sends both lists.
         */
        static final int WHAT_USER_IN = 0;//用户登陆
        static final int WHAT_USER_OUT = 1;//用户登出
        static final int WHAT_CLEAR_ALL = 2;//清除所有用户
        static final int WHAT_GROUP_INFO = 3;//分组初始信息
        static final int WHAT_REFRESH = 4;//手动刷新
        static final int WHAT_GROUP_CHANGE = 5;//分组变更
        static final int WHAT_GROUP_MEMBERS = 6;//分组信息变更接口发送后的分组数据
        static final int WHAT_GROUP_COUNTS = 7;//各组人数变更

        @Override
        public void run() {
            // The interrupt flag is checked between messages. An interrupt while blocked in take
            // arrives as InterruptedException, and the catch breaks out of the loop.
            while (!isInterrupted()) {
                try {	//堵塞，一直等到有数据才向下执行
                    Message msg = messageQueue.take();//检索并删除此双端队列的第一个元素，如有必要会等待直到元素变为可用的。
                    if (msg == null) {
                        continue;
                    }

                    switch (msg.what) {
                        case WHAT_USER_IN: {//用户进入
                            // The continue skips the notifications as well as the rest of the
                            // switch. A user whose id is -1 therefore leaves both lists untouched
                            // and unannounced.
                            if ("-1".equals(msg.userModel.userId)) {
                                continue;
                            }
                            LPLogger.d("******LPUerHandler", "run : WHAT_USER_IN : " + msg.userModel.getName());
                            if (sdkContext.enableGroupUsersPublic()) {
                                // Removes any earlier entry with the same number from the target
                                // group first, so a user who enters again appears only once.
                                // pollUserFromGroup also creates the group if it is missing.
                                pollUserFromGroup(msg.userModel.groupId, msg.userModel.number);
                                LPGroupItem groupListModel = getOrCreateGroup(msg.userModel.groupId);
                                // Example: a group holds [Teacher, S1]. An assistant joins, finds
                                // a teacher at index 0 and goes to index 1, giving [Teacher, A,
                                // S1]. A student is then appended, giving [Teacher, A, S1, S2],
                                // and a second teacher would go to index 0.
                                if (msg.userModel.getType() == LPConstants.LPUserType.Teacher) {
                                    groupListModel.userModelList.add(0, msg.userModel);
                                } else if (msg.userModel.getType() == LPConstants.LPUserType.Assistant) {
                                    List<LPUserModel> list = groupListModel.userModelList;
                                    if (!list.isEmpty() && list.get(0).getType() == LPConstants.LPUserType.Teacher) {
                                        groupListModel.userModelList.add(1, msg.userModel);
                                    } else {
                                        groupListModel.userModelList.add(0, msg.userModel);
                                    }
                                } else {
                                    groupListModel.userModelList.add(msg.userModel);
                                }

                                //小组人员构成
                                if (sdkContext.getRoomInfo().roomType == LPConstants.LPRoomType.NewSmallGroup) {
                                    // The flat sets are kept alongside the group lists only in
                                    // NewSmallGroup rooms, under the same assistant filter as the
                                    // branch without public group users.
                                    if (msg.userModel.getType() == LPConstants.LPUserType.Student || msg.userModel.getType() == LPConstants.LPUserType.Visitor ) {
                                        studentSet.add(msg.userModel);
                                    } else if (msg.userModel.getType() == LPConstants.LPUserType.Assistant
                                            && !sdkContext.getCurrentUser().getUserId().equals(msg.userModel.getUserId())
                                            && (sdkContext.getCurrentUser().groupId == msg.userModel.groupId || msg.userModel.groupId == 0)) {//不包括自己
                                        assistantSet.add(msg.userModel);
                                    }
                                }
                            } else {
                                // Without public group users, only the flat sets change and
                                // user-in never touches groupList. Teachers and any type not
                                // listed here enter neither set.
                                if (msg.userModel.getType() == LPConstants.LPUserType.Student || msg.userModel.getType() == LPConstants.LPUserType.Visitor) {
                                    studentSet.add(msg.userModel);
                                } else if (msg.userModel.getType() == LPConstants.LPUserType.Assistant
                                        && !sdkContext.getCurrentUser().getUserId().equals(msg.userModel.getUserId())
                                        && (sdkContext.getCurrentUser().groupId == msg.userModel.groupId || msg.userModel.groupId == 0)) {//不包括自己
                                    assistantSet.add(msg.userModel);
                                }
                            }
                            break;
                        }
                        case WHAT_USER_OUT: {//用户离开
                            LPLogger.d("******LPUserHandler", "run : WHAT_USER_OUT");
                            if (sdkContext.enableGroupUsersPublic()) {
                                // Removal from groups matches by number across all groups. Removal
                                // from the sets goes by LPUserModel equality, as HashSet does.
                                removeUserFromGroups(msg.userModel);
                                if (sdkContext.getRoomInfo().roomType == LPConstants.LPRoomType.NewSmallGroup) {
                                    studentSet.remove(msg.userModel);
                                    assistantSet.remove(msg.userModel);
                                }
                            } else {
                                studentSet.remove(msg.userModel);
                                assistantSet.remove(msg.userModel);
                            }
                            break;
                        }
                        case WHAT_CLEAR_ALL: {//清空所有
                            // Empties each group's member list but keeps the groups and their
                            // groupItemModel, so a later user-in refills the existing groups.
                            studentSet.clear();
                            assistantSet.clear();
                            for (int i = 0; i < groupList.size(); i++) {
                                groupList.get(i).userModelList.clear();
                            }
                            break;
                        }
                        case WHAT_GROUP_INFO: {//首次进入房间保存分组初始化信息
                            // Creates or updates one entry per group id and stores its info.
                            // Members are left alone, so this message works before or after users
                            // have been placed in the group.
                            ArrayList<LPResRoomGroupInfoModel.GroupItem> grouInfoMdels = (ArrayList<LPResRoomGroupInfoModel.GroupItem>) msg.payload;
                            for (int i = 0; i < grouInfoMdels.size(); i++) {
                                LPResRoomGroupInfoModel.GroupItem groupInfo = grouInfoMdels.get(i);
                                LPGroupItem groupItem = getOrCreateGroup(groupInfo.id);
                                groupItem.groupItemModel = groupInfo;
                            }
                            break;
                        }
                        case WHAT_GROUP_MEMBERS: {//分组变更接口，分组成员更新
                            LPResRoomGroupMemberModel.GroupItem groupInfoModel = (LPResRoomGroupMemberModel.GroupItem) msg.payload;
                            applyGroupMembers(groupInfoModel);
                            break;
                        }
                        case WHAT_GROUP_CHANGE:{//更改组信息，添加，删除
                            ArrayList<LPResRoomGroupInfoModel.GroupItem> groupItemList = (ArrayList<LPResRoomGroupInfoModel.GroupItem>) msg.payload;
                            for(int i = 0;i<groupItemList.size();i++){
                                LPResRoomGroupInfoModel.GroupItem mGroupItem = groupItemList.get(i);
                                // Each item either creates or updates its group, or removes the
                                // whole group along with its member list. removeGroup does nothing
                                // for an id that has no group.
                                if(mGroupItem.addGroup){//添加分组
                                    LPGroupItem groupItem = getOrCreateGroup(mGroupItem.id);
                                    groupItem.groupItemModel = mGroupItem;

                                }else{//删除分组
                                    removeGroup(mGroupItem.id);
                                }
                            }
                        }

                    }
                    // Every handled message ends here, so subscribers get one emission per message
                    // rather than one per user.
                    notifyUserChange();
                    if (msg.what != WHAT_REFRESH) {
                        notifyGroupChange();
                    }
                } catch (InterruptedException ignored) {
                    break;
                }
            }
        }
    }

    private void notifyGroupChange() {
        // A new list is built on every call. On an empty groupList an empty list is sent and the
        // snapshot is left as it was.
        List<LPGroupItem> temp = new ArrayList<>();
        if(groupList.size() == 0 ){
            LPLogger.d("******LPUserHandler","notifyGroupChange 01");
            groupObserver.onNext(temp);
            return;
        }

        // The current user's group id is compared with group ids.
        int currGroupId = sdkContext.getCurrentUser().groupId;//取当前用户分组id
        for (int i = 0;i<groupList.size();i++) {
            LPGroupItem mGroupItem = new LPGroupItem(groupList.get(i).id);
            mGroupItem.groupItemModel = groupList.get(i).groupItemModel;
            // Each group is copied with its own member list, so later worker changes do not alter
            // lists that subscribers already received.
            mGroupItem.userModelList.addAll(groupList.get(i).userModelList);
            temp.add(mGroupItem);

            //人数变更 先取服务器传过来的数据。
            Integer count = groupUserCounts == null ? null : groupUserCounts.get(mGroupItem.id);
            // The server count wins when the map has this id. Otherwise the count is the member
            // list size, which also counts placeholders added by applyGroupMembers.
            if (groupUserCounts != null && count != null) {
                mGroupItem.count = groupUserCounts.get(mGroupItem.id);
            } else {
                mGroupItem.count = mGroupItem.userModelList.size();
            }

            if(currGroupId == mGroupItem.id){
                mGroupItem.isCurr = true;
            }else{
                mGroupItem.isCurr = false;
            }
        }


        //按分组 id 升序排序
        Collections.sort(temp, new Comparator() {
            @Override
            public int compare(Object groupId1, Object groupId2) {
                // Sorts in ascending order of id, so group 0, when present, ends up first.
                return compareById((LPGroupItem) groupId1,(LPGroupItem)groupId2);
            }
            public int compareById(LPGroupItem groupId1, LPGroupItem groupId2) {
                if (groupId1.id > groupId2.id) {
                    return 1;
                }
                return -1;
            }
        });

        groupListSnapshot.clear();
        groupListSnapshot.addAll(temp);
        // Only the emitted list loses group 0. Example: ids 2, 0, 1 sort to 0, 1, 2; the snapshot
        // keeps all three and subscribers get 1 and 2.
        if (temp.get(0).id == 0) {
            temp.remove(0);//id 为 0 的分组不通知
        }
        groupObserver.onNext(temp);
    }

    /**
     * Builds the emitted list as the teacher (unless the current user is the teacher), then
     * assistants, then the current user (unless teacher), then students. Example: current student
     * C, teacher T, assistant A and students C and S2 give [T, A, C, S2].
     */
    private void notifyUserChange() {
        //必须是新的list
        List<IUserModel> temp = new ArrayList<>();
        if (sdkContext.getTeacherUser() != null && sdkContext.getCurrentUser().type != LPConstants.LPUserType.Teacher) {
            temp.add(sdkContext.getTeacherUser());
        }

        temp.addAll(assistantSet);//添加助教列表
        if(sdkContext.getCurrentUser().type != LPConstants.LPUserType.Teacher){
            temp.add(sdkContext.getCurrentUser());//添加自己到列表
        }
        // Removing the current user from the shared set keeps them from being listed twice. This
        // changes studentSet itself, not only the emitted list.
        studentSet.remove(sdkContext.getCurrentUser());
        temp.addAll(studentSet);//添加学生

        userObserver.onNext(temp);
    }

    /**
     * 用户变更信息的消息元
     */
    private static final class Message {
        /**
         * what picks the switch branch. userModel is set only for user in and out. payload holds
         * the list or group item stored by the matching enqueue method, which its branch casts
         * back.
         */
        int         what;
        LPUserModel userModel;
        Object      payload;
    }

    /**
     * Only the user list is sent again, because the worker skips notifyGroupChange for this code.
     */
    public void requestRefresh() {
        Message msg = new Message();
        msg.what = InnerThread.WHAT_REFRESH;
        messageQueue.offer(msg);
    }

    /**
     * Handled in queue order, so user-in messages queued after the clear are kept.
     */
    public void requestClear() {
        Message msg = new Message();
        msg.what = InnerThread.WHAT_CLEAR_ALL;
        messageQueue.offer(msg);
    }

    /**
     * 用户登陆通知
     * @param userModel 用户
     */
    public void enqueueUserIn(LPUserModel userModel) {
        // The model is queued by reference, and the worker may later change its groupId in
        // applyGroupMembers.
        Message msg = new Message();
        msg.what = InnerThread.WHAT_USER_IN;
        msg.userModel = userModel;
        messageQueue.offer(msg);
    }

    /**
     * 用户登出通知
     * @param userModel 用户
     */
    public void enqueueUserOut(LPUserModel userModel) {
        Message msg = new Message();
        msg.what = InnerThread.WHAT_USER_OUT;
        msg.userModel = userModel;
        messageQueue.offer(msg);
    }
    /**
     * 分组初始信息
     * @param groupinfo 分组信息
     */

    public void enqueueGroupInfo(ArrayList<LPResRoomGroupInfoModel.GroupItem> groupinfo) {
        Message msg = new Message();
        msg.what = InnerThread.WHAT_GROUP_INFO;
        msg.payload = groupinfo;
        messageQueue.offer(msg);

    }
    /**
     * 分组成员更新通知
     * @param groupMemberInfo 分组成员信息
     */
    public void enqueueGroupMembers(LPResRoomGroupMemberModel.GroupItem groupMemberInfo) {
        Message msg = new Message();
        msg.what = InnerThread.WHAT_GROUP_MEMBERS;
        msg.payload = groupMemberInfo;
        messageQueue.offer(msg);
    }

    /**
     *  更改组信息，添加，删除
     *
     * @param groupMemberInfo 变更的分组
     */
    public void enqueueGroupChange(ArrayList<LPResRoomGroupInfoModel.GroupItem> groupMemberInfo) {
        Message msg = new Message();
        msg.what = InnerThread.WHAT_GROUP_CHANGE;
        msg.payload = groupMemberInfo;
        messageQueue.offer(msg);
    }

    /**
     * 返回所有学生列表
     * @return studentList
     */
    public Set<LPUserModel> getStudentList() {
        return studentSet;
    }

    public List<LPGroupItem> getGroupList() {
        return groupList;
    }

    /**
     * 根据用户 number 返回用户，没有返回null
     * @param number number
     * @return LPUserModel
     */
    public LPUserModel getUserByNumber(String number){
        // Searches a copy of studentSet, with the current user put first unless they are a teacher
        // or assistant. The first model whose number equals the argument wins, and number must not
        // be null.
        List<LPUserModel> temp = new ArrayList<>(studentSet);
        if (sdkContext.getCurrentUser().getType() != LPConstants.LPUserType.Teacher && sdkContext.getCurrentUser().getType() != LPConstants.LPUserType.Assistant) {
            temp.add(0, sdkContext.getCurrentUser());
        }
        for (LPUserModel user : temp) {
            if (number.equals(user.number)) {
                return user;
            }
        }
        return null;
    }
    /**
     *  当用户离开时，从所在分组中删除
     */
    private void removeUserFromGroups(LPUserModel user) {
        // Only the first group holding a member with that number loses that member.
        // TextUtils.equals also treats two null numbers as equal.
        LPUserModel removeUserItem = null;
        LPGroupItem removedGroupItem = null ;
        for(int j = 0;j<groupList.size();j++){
            LPGroupItem mGroupItem = groupList.get(j);
            // Tracks the group being scanned, so after the outer break it names the group where
            // the match was found.
            removedGroupItem = mGroupItem;
            for (int i = 0; i < mGroupItem.userModelList.size(); i++) {
                LPUserModel userModel = mGroupItem.userModelList.get(i);
                if (TextUtils.equals(userModel.number, user.number)) {
                    removeUserItem = userModel;
                    break;
                }
            }
            if (removeUserItem != null) {
               break;
            }
        }
        if (removeUserItem != null) {
            removedGroupItem.userModelList.remove(removeUserItem);
        }
    }

    /**
     * 获取分组 没有创建一个
     * @param groupId 分组 ID
     * @return LPGroupItem
     */
    public LPGroupItem getOrCreateGroup(int groupId) {
        // Scans linearly, so if ids repeat, the last matching group wins. When no group matches, a
        // new empty group is appended to groupList.
        LPGroupItem groupItem = null;
        for (int i = 0; i < groupList.size(); i++) {
            LPGroupItem itemTemp = groupList.get(i);
            if (itemTemp.id == groupId) {
                groupItem = itemTemp;
            }
        }

        if (groupItem == null) {
            groupItem = new LPGroupItem(groupId);
            groupList.add(groupItem);//组别添加到分组列表
        }
        return groupItem;
    }

    /**
     * 组内成员信息设定
     *
     * @param groupItem 原分组, 移动的userID、现分组
     */
    private void applyGroupMembers(LPResRoomGroupMemberModel.GroupItem groupItem) {
        // For each member, first takes it out of its previous group by number. Failing that, it
        // finds the member with getUserByNumber, which removes it from no group. Failing both, it
        // adds a placeholder that holds only groupId and number. Each case sets groupId to this
        // group and appends the model, so a member whose previous group is this one moves to the
        // end.
        LPGroupItem currentGroup = getOrCreateGroup(groupItem.id);
        int size = groupItem.members.size();
        for (int i = 0; i < size; i++) {
            LPResRoomGroupMemberModel.GroupMember member = groupItem.members.get(i);

            LPUserModel userModel = takeUserFromGroup(member.prevGroup,member.userNum);

            if (userModel != null) {
                userModel.groupId = groupItem.id;
                currentGroup.userModelList.add(userModel);
            } else {
                userModel = getUserByNumber(member.userNum);
                if (userModel != null) {
                    userModel.groupId = groupItem.id;
                    currentGroup.userModelList.add(userModel);
                } else {
                    LPUserModel placeholder = new LPUserModel();
                    placeholder.groupId = groupItem.id;
                    placeholder.number = member.userNum;
                    currentGroup.userModelList.add(placeholder);
                }
            }
        }
    }

    /**
     * 从组别移除用户
     *
     * @param groupId 组别
     * @param number 用户 number
     * @return 移除的用户
     */
    private LPUserModel takeUserFromGroup(int groupId, String number) {
        LPUserModel removedUser = null;
        // Only looks the group up: one already removed (its removal can be handled before the
        // member moves out of it) is not listed again, empty.
        LPGroupItem group = new LPGroupItem(groupId);
        for (LPGroupItem item : groupList) {
            // There is no break here, so if ids repeat, the last matching group is used.
            group = item.id == groupId ? item : group;
        }
        for (int i = 0; i < group.userModelList.size(); i++) {
            LPUserModel user = group.userModelList.get(i);
            if (TextUtils.equals(user.number, number)) {
                removedUser = user;
                break;
            }
        }
        // On a miss removedUser stays null and the method returns null.
        group.userModelList.remove(removedUser);
        return removedUser;
    }

    /**
     * Uses the same number search as takeUserFromGroup, but looks the group up with
     * getOrCreateGroup, so a missing group is added. User-in relies on this before inserting the
     * user.
     */
    private LPUserModel pollUserFromGroup(int groupId, String number) {
        LPUserModel removedUser = null;
        LPGroupItem group = getOrCreateGroup(groupId);
        for (int i = 0; i < group.userModelList.size(); i++) {
            LPUserModel user = group.userModelList.get(i);
            if (TextUtils.equals(user.number, number)) {
                removedUser = user;
                break;
            }
        }
        group.userModelList.remove(removedUser);
        return removedUser;
    }

    /**
     * 删除分组
     *
     * @param id 分组 ID
     * @return 被删除的分组，没有返回null
     */
    public LPGroupItem removeGroup(int id) {
        // The loop returns right after removing, so the shifted indices are never used. The
        // removed group's members drop out of every later notification.
        LPGroupItem mGroupItem;
        for(int i = 0;i<groupList.size();i++){
            mGroupItem = groupList.get(i);
            if(mGroupItem.id == id){
                groupList.remove(mGroupItem);
                return mGroupItem;
            }
        }
        return null;
    }

    /**
     * 每组人数
     *
     * @param groupUserCounts 分组 ID 到人数的映射
     */
    public void setGroupUserCounts(Map<Integer, Integer> groupUserCounts) {
        // Notifies on the worker thread once the queued message is taken.
        this.groupUserCounts = groupUserCounts;
        // The map is stored before the message is queued and is read by notifyGroupChange on the
        // worker. WHAT_GROUP_COUNTS has no switch case, so the message only causes both
        // notifications. Ids missing from the map fall back to member list sizes, and a null map
        // drops the server counts.
        Message msg = new Message();
        msg.what = InnerThread.WHAT_GROUP_COUNTS;
        messageQueue.offer(msg);

    }
}
