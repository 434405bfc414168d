/*
 * Checks the teacher's online-user view model in two ways. It pages through the user list with a
 * shrunken page size, tracks users coming and going, and follows group membership through a
 * server-side move. The page size is a static field, so resetPageSize puts it back to 30 after
 * each test. LiveTestSupport.groups supplies the group-to-names map that the group test reads.
 */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.LiveRoomTest;
import com.baijiayun.livecore.LiveTestSupport;
import com.baijiayun.livecore.context.LiveRoomImpl;
import com.baijiayun.livecore.models.LPGroupItem;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.viewmodels.impl.LPOnlineUsersViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stub.live.LiveServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OnlineUsersViewModelTest extends LiveRoomTest {
    @After
    public void resetPageSize() {
        // userPageSize is static, so a value left over from pagesInAndOut would change later
        // tests.
        LPOnlineUsersViewModel.userPageSize = 30;
    }

    @Test
    public void pagesInAndOut() throws Exception {
        LiveRoomImpl ming = enter("stu1101", "小明");
        enter("stu1101", "小刚");
        enter("stu1101", "小红");
        // The teacher enters last, so four users are online: three students and the teacher.
        LiveRoomImpl teacher = enter("tea1101", "王老师");
        OnlineUserVM users = teacher.getOnlineUserVM();
        List<List<IUserModel>> lists = new ArrayList<>();
        List<IUserModel> out = new ArrayList<>();
        users.getObservableOfOnlineUser().subscribe(lists::add);
        users.getObservableOfUserOut().subscribe(out::add);

        // With pages of two, the count is three after the first load and four after the second,
        // the full total.
        LPOnlineUsersViewModel.userPageSize = 2;
        users.loadMoreUser();
        LiveTestSupport.idleUntil(() -> users.getUserCount() == 3, "first page " + users.getUserCount());
        users.loadMoreUser();
        LiveTestSupport.idleUntil(() -> users.getUserCount() == 4, "second page " + users.getUserCount());
        LiveTestSupport.idleUntil(() -> !lists.isEmpty() && lists.get(lists.size() - 1).size() == 3, lists);

        LiveRoomImpl late = enter("stu1101", "小李");
        // The late user is found by id without another loadMoreUser, so joins reach the list on
        // their own.
        LiveTestSupport.idleUntil(() -> users.getUserById(late.getCurrentUser().getUserId()) != null, "user in");
        ming.quitRoom();
        LiveTestSupport.idleUntil(() -> !out.isEmpty(), "user out");
        assertEquals("小明", out.get(0).getName());
        // Back to four: one user left and one joined since the second page.
        LiveTestSupport.idleUntil(() -> users.getUserCount() == 4, "after out " + users.getUserCount());
    }

    /**
     * Returns the names listed in a group, or an empty list when the map has no entry for it.
     */
    private static List<String> members(OnlineUserVM users, int groupId) {
        return LiveTestSupport.groups(users).getOrDefault(groupId, new ArrayList<>());
    }

    @Test
    public void groupsListTheirMembersAndFollowMoves() throws Exception {
        LiveRoomImpl ming = enter("stu1401", "小明");
        enter("stu1402", "小刚");
        LiveRoomImpl teacher = enter("tea1401", "王老师");
        OnlineUserVM users = teacher.getOnlineUserVM();
        // The group lists below are read by the teacher and rely on this being true for this room.
        assertTrue(users.enableGroupUserPublic());
        List<List<LPGroupItem>> shown = new ArrayList<>();
        users.getObservableOfOnGroupItem().subscribe(shown::add);

        users.requestGroupInfoReq();
        users.loadMoreUser(1);
        LiveTestSupport.idleUntil(() -> members(users, 1).contains("小明") && !shown.isEmpty(), "group 1");
        assertTrue(members(users, 2).isEmpty());
        LPGroupItem first = shown.get(shown.size() - 1).get(0);
        assertEquals("第一组", first.groupItemModel.name);

        // The move is made on the server; both the teacher's group lists and the student's own
        // user record must follow it.
        LiveServer.start().moveToGroup(900004L, ming.getCurrentUser().getNumber(), 2);
        LiveTestSupport.idleUntil(() -> members(users, 2).contains("小明") && ming.getCurrentUser().getGroup() == 2,
                users.getGroupList());
        // Group 1 is empty afterwards, so the move takes the student out of the old group rather
        // than copying them.
        assertTrue(members(users, 1).isEmpty());
    }
}
