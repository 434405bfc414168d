/*
 * Holds one group being edited in the group manage window: its members, its position in the
 * layout, and optional color and name strings.
 */
package com.baijiayun.groupclassui.window.group;

import com.baijiayun.livecore.models.imodels.IUserModel;

import java.util.List;

public class GroupedBean {
    private String color;
    private String groupName;
    /**
     * Stored as given, not copied, so changes to the caller's list show up here.
     */
    private List<IUserModel> groupUsers;
    /**
     * 在布局中的位置
     */
    private int groupPosition;

    public GroupedBean() {
    }

    public String getColor() {
        return color;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public List<IUserModel> getGroupUsers() {
        return groupUsers;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public void setGroupUsers(List<IUserModel> groupUsers) {
        this.groupUsers = groupUsers;
    }

    /**
     * The create-group button uses this with an empty list and position 0.
     */
    public GroupedBean(List<IUserModel> groupUsers, int groupPosition) {
        this.groupUsers = groupUsers;
        this.groupPosition = groupPosition;
    }
}
