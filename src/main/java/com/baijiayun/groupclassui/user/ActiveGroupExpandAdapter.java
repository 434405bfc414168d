/*
 * Backs an expandable list of online users sorted into groups: each LPGroupItem is a header row,
 * and each entry in its userModelList is a child row. setDatas hands in the group list, and every
 * count, item and view method then reads from that shared list. Child rows take their seat state
 * from the presenter and their chat-ban state from the user model. Their icons forward seat, ban
 * and kick actions to the listener, and which icons appear depends on the type of the presenter's
 * current user.
 */
package com.baijiayun.groupclassui.user;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.baijiahulian.common.cropperv2.uikit.CircleColorView;
import com.bumptech.glide.Glide;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPGroupItem;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupInfoModel;
import com.baijiayun.livecore.ppt.util.AliCloudImageUtil;
import com.baijiayun.livecore.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线/互动-分组用户适配器
 */
public class ActiveGroupExpandAdapter extends BaseExpandableListAdapter {


    /**
     * Starts empty, so every count is zero until setDatas is called. setDatas replaces it with the
     * caller's list without copying it.
     */
    private List<LPGroupItem> lpGroupItems;
    private IUserContract listener;
    private OnlineUserPresenter presenter;

    public ActiveGroupExpandAdapter(OnlineUserPresenter presenter, IUserContract listener) {
        this.presenter = presenter;
        this.listener = listener;
        this.lpGroupItems = new ArrayList<>();

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // An out-of-range group gives null, so there is no child for it.
        Object groupObj = getGroup(groupPosition);
        if (groupObj == null)
            return null;
        LPGroupItem lpGroupItem = (LPGroupItem) groupObj;

        // With a non-empty list, a child position past the end gives null instead of throwing; for
        // example, with 3 users, position 3 returns null.
        if (lpGroupItem.userModelList.size() > 0 && lpGroupItem.userModelList.size() <= childPosition)
            return null;
        return lpGroupItem.userModelList.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        Object childObj = getChild(groupPosition, childPosition);
        if (childObj == null)
            return 0L;

        LPUserModel lpUserModel = (LPUserModel) childObj;

        // The child id is the user's number parsed as a long, so "1024" gives 1024. A non-numeric
        // number prints the exception and leaves the id at 0, as a missing child does.
        long longUserNumber = 0L;
        try {
            longUserNumber = Long.parseLong(lpUserModel.number);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return longUserNumber;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        GroupChildHolder groupChildHolder;
        // Row views are looked up once per inflated view and kept in its tag, so a recycled
        // convertView reuses its holder.
        if (convertView == null) {
            groupChildHolder = new GroupChildHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.interactive_item_online_user, parent, false);
            groupChildHolder.userAvatarIv = convertView.findViewById(R.id.user_avatar_iv);
            groupChildHolder.userNameTv = convertView.findViewById(R.id.user_name_tv);
            groupChildHolder.upOrDownVideoContainerIv = convertView.findViewById(R.id.up_video_window_iv);
            groupChildHolder.noChatIv = convertView.findViewById(R.id.no_chat_iv);
            groupChildHolder.kickOutIv = convertView.findViewById(R.id.kick_out_iv);
            groupChildHolder.space = convertView.findViewById(R.id.space);
            convertView.setTag(groupChildHolder);
        } else {
            groupChildHolder = (GroupChildHolder) convertView.getTag();
        }

        Object childObj = getChild(groupPosition, childPosition);
        if (childObj != null) {
            LPUserModel userModel = (LPUserModel) childObj;

            groupChildHolder.userNameTv.setText(CommonUtils.getEncodePhoneNumber(userModel.getName()));

            // Selected states show the ban flag and the presenter's seat check as they stand at
            // bind time.
            groupChildHolder.noChatIv.setSelected(userModel.isForbidChat);
            groupChildHolder.upOrDownVideoContainerIv.setSelected(presenter.isOnVideoSeat(userModel));

            // The avatar is only requested when the URL is non-empty. A recycled row with no
            // avatar is set back to the default avatar.
            if (!TextUtils.isEmpty(userModel.getAvatar())) {//加载头像
                Glide.with(parent.getContext()).asDrawable()
                        .load(AliCloudImageUtil.getCropRoundedAvatarUrl(userModel.getAvatar(), 100, 100, 50))
                        .into(groupChildHolder.userAvatarIv);
            } else {
                Glide.with(parent.getContext()).clear(groupChildHolder.userAvatarIv);
                groupChildHolder.userAvatarIv.setImageResource(R.drawable.bjy_group_ic_avatar);
            }

            // The spacer shows only for users whose groupId is nonzero.
            groupChildHolder.space.setVisibility(userModel.groupId == 0 ? View.GONE : View.VISIBLE);


            // Both values start as GONE, so viewers who are neither Teacher nor Assistant see no
            // action icons. A Teacher sees all three icons on every non-teacher row. An Assistant
            // sees the seat icon on non-teacher rows, but no ban or kick icon on teacher rows or
            // on their own row. The kick icon always shares the ban icon's visibility.
            int videoContainerVisible = View.GONE;
            int forbidChatVisible = View.GONE;
            if (presenter.getCurrentUser().getType() == LPConstants.LPUserType.Teacher) {
                videoContainerVisible = userModel.getType() == LPConstants.LPUserType.Teacher ? View.GONE : View.VISIBLE;
                forbidChatVisible = videoContainerVisible;
            }
            if (presenter.getCurrentUser().getType() == LPConstants.LPUserType.Assistant) {
                videoContainerVisible = userModel.getType() == LPConstants.LPUserType.Teacher ? View.GONE : View.VISIBLE;
                forbidChatVisible = (userModel.getType() == LPConstants.LPUserType.Teacher || userModel.getUserId().equals(presenter.getCurrentUser().getUserId())) ? View.GONE : View.VISIBLE;
            }
            groupChildHolder.upOrDownVideoContainerIv.setVisibility(videoContainerVisible);
            groupChildHolder.kickOutIv.setVisibility(forbidChatVisible);
            groupChildHolder.noChatIv.setVisibility(forbidChatVisible);

            // Handlers are set again on every bind, so a recycled row acts on the user now bound.
            // The seat state is read at click time and the request passes its opposite, so a
            // seated user gives false.
            groupChildHolder.upOrDownVideoContainerIv.setOnClickListener(v -> {//上下讲台
                listener.upOrDownSeatContainer(userModel, !presenter.isOnVideoSeat(userModel));
            });
            // The ban is toggled from the model's flag as it stands at click time.
            groupChildHolder.noChatIv.setOnClickListener(v -> {//禁言/解除禁言
                if (userModel.isForbidChat)
                    listener.unForbidChat(userModel);
                else
                    listener.forbidChat(userModel);
            });
            groupChildHolder.kickOutIv.setOnClickListener(v -> {//踢出
                listener.kickUserOut(userModel.userId, userModel.getUser().getName());
            });
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null or out-of-range group, or a null user list, counts as zero children.
        Object groupObj = getGroup(groupPosition);
        if (groupObj == null)
            return 0;
        LPGroupItem lpGroupItem = (LPGroupItem) groupObj;
        return lpGroupItem.userModelList == null ? 0 : lpGroupItem.userModelList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (groupPosition >= lpGroupItems.size())
            return null;
        return lpGroupItems.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return lpGroupItems.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // This is the LPGroupItem id, or 0 for a position out of range; getGroupView also treats
        // id 0 as the ungrouped bucket.
        Object groupObj = getGroup(groupPosition);
        if (groupObj == null)
            return 0;
        LPGroupItem lpGroupItem = (LPGroupItem) groupObj;
        return lpGroupItem.id;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder = null;
        if (convertView == null) {
            groupHolder = new GroupHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bjy_group_layout_group_info, parent, false);
            groupHolder.ivExpandIcon = convertView.findViewById(R.id.iv_group_expand);
            groupHolder.tvGroupName = convertView.findViewById(R.id.tv_group_name);
            groupHolder.viewGroupColor = convertView.findViewById(R.id.view_group_color);
            groupHolder.llLayoutGroup = convertView.findViewById(R.id.ll_layout_group);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }

        Object groupObj = getGroup(groupPosition);
        if (groupObj != null) {
            LPGroupItem lpGroupItem = (LPGroupItem) groupObj;
            // A header is drawn only when the item has a nonzero id and group details.
            if (lpGroupItem.id != 0 && lpGroupItem.groupItemModel != null) {//有分组
                groupHolder.llLayoutGroup.setVisibility(View.VISIBLE);
                // Layout params are set on every bind because a recycled header may come from the
                // other branch at 1 pixel high. Here the height is put back to 30dp.
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(parent.getContext(), 30));
                groupHolder.llLayoutGroup.setLayoutParams(layoutParams);
                LPResRoomGroupInfoModel.GroupItem groupItemModel = lpGroupItem.groupItemModel;
                groupHolder.ivExpandIcon.setVisibility(View.VISIBLE);
                // The expand icon follows the expanded state that the list passes in.
                groupHolder.ivExpandIcon.setImageResource(isExpanded ? R.drawable.iv_lp_ui_down : R.drawable.iv_lp_ui_group_close);
                groupHolder.tvGroupName.setText(groupItemModel.name);
                // Color.parseColor throws IllegalArgumentException for a color string it cannot
                // parse.
                groupHolder.viewGroupColor.setColor(Color.parseColor(groupItemModel.color));
            } else {//无分组
                // The ungrouped header is shrunk to 1 pixel and hidden, so its users appear with
                // no visible header above them.
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1);
                groupHolder.llLayoutGroup.setLayoutParams(layoutParams);
                groupHolder.llLayoutGroup.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids come from getGroupId and from the parsed user numbers in getChildId.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows cannot be selected; all interaction goes through the icons' click listeners.
        return false;
    }

    /**
     * Keeps the caller's list itself, then asks the list view to redraw. Later changes made to
     * that list show up only after another notify.
     */
    public void setDatas(List<LPGroupItem> queue) {
        this.lpGroupItems = queue;
        notifyDataSetChanged();
    }

    /**
     * Cached header views, kept in the header view's tag.
     */
    class GroupHolder {
        ImageView ivExpandIcon;
        TextView tvGroupName;
        CircleColorView viewGroupColor;
        LinearLayout llLayoutGroup;
    }

    /**
     * Cached child row views, kept in the row view's tag.
     */
    class GroupChildHolder {
        ImageView userAvatarIv;
        TextView userNameTv;
        ImageView upOrDownVideoContainerIv;
        ImageView noChatIv;
        ImageView kickOutIv;
        Space space;
    }
}
