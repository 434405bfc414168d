/*
 * Adapts a list of LPGroupItem entries to an expandable list: each group is a header, and its
 * userModelList supplies one child row per LPUserModel. Child rows show the user's name, avatar,
 * chat-ban state and video-seat state. Taps on a row's icons go to the IUserContract listener,
 * while seat state and the viewer's role come from the OnlineUserPresenter. setDatas swaps in a
 * new group list and redraws. getGroup and getChild return null for out-of-range positions, and
 * the other methods then fall back to 0 or skip binding.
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

public class UnActiveGroupExpandAdapter extends BaseExpandableListAdapter {

    /**
     * Answers seat-state and current-user questions while rows are bound.
     */
    private OnlineUserPresenter presenter;
    /**
     * Receives the seat, chat-ban and kick actions from the row icons.
     */
    private IUserContract listener;
    /**
     * Starts empty, so counts are 0 before setDatas. setDatas replaces it with the caller's own
     * list, which must not be null because getGroupCount calls size on it.
     */
    private List<LPGroupItem> lpGroupItems;

    public UnActiveGroupExpandAdapter(OnlineUserPresenter presenter, IUserContract listner) {
        this.presenter = presenter;
        this.listener = listner;
        lpGroupItems = new ArrayList<>();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null for a group past the end, and for a child position past the end of a
        // non-empty user list.
        Object groupObject = getGroup(groupPosition);
        if (groupObject == null) {
            return null;
        }
        LPGroupItem lpGroupItem = (LPGroupItem) groupObject;
        if (lpGroupItem.userModelList.size() > 0 && lpGroupItem.userModelList.size() <= childPosition) {
            return null;
        }
        return lpGroupItem.userModelList.get(childPosition);
    }

    /**
     * The child id is the user's number parsed as a long. A missing child, or a number that is not
     * a decimal long such as "u12", gives 0.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        Object childObject = getChild(groupPosition, childPosition);
        if (childObject == null) {
            return 0L;
        }
        LPUserModel lpUserModel = (LPUserModel) childObject;
        long id = 0;
        try {
            id = Long.parseLong(lpUserModel.number);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return id;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view;
        GroupChildHolder orderManagerChildHolder;
        // Holder pattern: a new row is inflated and its views are cached in the tag, and a
        // recycled row reuses those cached lookups.
        if (convertView == null) {
            orderManagerChildHolder = new GroupChildHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.interactive_item_online_user, parent, false);
            orderManagerChildHolder.userAvatarIv = view.findViewById(R.id.user_avatar_iv);
            orderManagerChildHolder.userNameTv = view.findViewById(R.id.user_name_tv);
            orderManagerChildHolder.upOrDownVideoContainerIv = view.findViewById(R.id.up_video_window_iv);
            orderManagerChildHolder.noChatIv = view.findViewById(R.id.no_chat_iv);
            orderManagerChildHolder.kickOutIv = view.findViewById(R.id.kick_out_iv);
            orderManagerChildHolder.space = view.findViewById(R.id.space);
            view.setTag(orderManagerChildHolder);
        } else {
            view = convertView;
            orderManagerChildHolder = (GroupChildHolder) view.getTag();
        }
        Object lpUserModelObject = getChild(groupPosition, childPosition);
        if (lpUserModelObject != null) {
            LPUserModel lpUserModel = (LPUserModel) lpUserModelObject;
            // Each bind sets text, selection and visibility again, because a recycled row may have
            // shown another user.
            orderManagerChildHolder.userNameTv.setText(CommonUtils.getEncodePhoneNumber(lpUserModel.getName()));
            orderManagerChildHolder.noChatIv.setSelected(lpUserModel.isForbidChat);
            orderManagerChildHolder.upOrDownVideoContainerIv.setSelected(presenter.isOnVideoSeat(lpUserModel));
            if (!TextUtils.isEmpty(lpUserModel.getAvatar())) {
                Glide.with(parent.getContext())
                        .asDrawable()
                        .load(AliCloudImageUtil.getCropRoundedAvatarUrl(lpUserModel.getAvatar(), 100, 100, 50))
                        .into(orderManagerChildHolder.userAvatarIv);
            }

            // Users with groupId 0 get no indent space; users in a group are indented under their
            // header.
            orderManagerChildHolder.space.setVisibility(lpUserModel.groupId == 0 ? View.GONE : View.VISIBLE);

            // Icons start hidden, which is what any viewer who is neither teacher nor assistant
            // sees. A teacher sees all three icons on every non-teacher row. An assistant sees the
            // video icon on non-teacher rows, and the kick and chat icons only on rows that are
            // neither a teacher nor themselves; on their own row only the video icon shows.
            int ivVisibility = View.GONE;
            int ivActionVisibility = View.GONE;
            if (presenter.getCurrentUser().getType() == LPConstants.LPUserType.Teacher) {
                ivVisibility = lpUserModel.getType() == LPConstants.LPUserType.Teacher ? View.GONE : View.VISIBLE;
                ivActionVisibility = ivVisibility;
            }
            if (presenter.getCurrentUser().getType() == LPConstants.LPUserType.Assistant) {
                ivVisibility = lpUserModel.getType() == LPConstants.LPUserType.Teacher ? View.GONE : View.VISIBLE;
                if (lpUserModel.getType() == LPConstants.LPUserType.Teacher || lpUserModel.getUserId().equals(presenter.getCurrentUser().getUserId())) {
                    ivActionVisibility = View.GONE;
                } else {
                    ivActionVisibility = View.VISIBLE;
                }
            }
            orderManagerChildHolder.upOrDownVideoContainerIv.setVisibility(ivVisibility);
            orderManagerChildHolder.kickOutIv.setVisibility(ivActionVisibility);
            orderManagerChildHolder.noChatIv.setVisibility(ivActionVisibility);

            // Listeners are set on every bind so a recycled row acts on its current user. The
            // video icon requests the opposite of the current seat state: a user on a seat is sent
            // false, and a user off a seat is sent true.
            orderManagerChildHolder.upOrDownVideoContainerIv.setOnClickListener(v -> listener.upOrDownSeatContainer(lpUserModel, !presenter.isOnVideoSeat(lpUserModel)));
            // isForbidChat is read at tap time to choose between lifting the ban and setting it.
            orderManagerChildHolder.noChatIv.setOnClickListener(v -> {
                if (lpUserModel.isForbidChat) {
                    listener.unForbidChat(lpUserModel);
                } else {
                    listener.forbidChat(lpUserModel);
                }
            });

            orderManagerChildHolder.kickOutIv.setOnClickListener(v -> listener.kickUserOut(lpUserModel.userId, lpUserModel.getName()));
        }

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null user list counts as 0 children.
        Object groupObject = getGroup(groupPosition);
        if (groupObject == null) {
            return 0;
        }
        LPGroupItem lpGroupItem = (LPGroupItem) groupObject;
        return lpGroupItem.userModelList != null ? lpGroupItem.userModelList.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupPosition >= lpGroupItems.size() ? null : lpGroupItems.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return lpGroupItems.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        Object groupObject = getGroup(groupPosition);
        if (groupObject == null) {
            return 0L;
        }
        LPGroupItem lpGroupItem = (LPGroupItem) groupObject;
        return lpGroupItem.id;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view;
        GroupHolder groupHolder;

        if (convertView == null) {
            groupHolder = new GroupHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bjy_group_layout_group_info, parent, false);
            groupHolder.ivExpandIcon = view.findViewById(R.id.iv_group_expand);
            groupHolder.tvGroupName = view.findViewById(R.id.tv_group_name);
            groupHolder.viewGroupColor = view.findViewById(R.id.view_group_color);
            groupHolder.llLayoutGroup = view.findViewById(R.id.ll_layout_group);
            view.setTag(groupHolder);
        } else {
            view = convertView;
            groupHolder = (GroupHolder) view.getTag();
        }
        Object groupObject = getGroup(groupPosition);
        if (groupObject != null) {
            LPGroupItem lpGroupItem = (LPGroupItem) groupObject;
            // Group id 0 or missing group info means the users are ungrouped. The header is then
            // hidden and given a height of 1 pixel so it takes almost no space, while named groups
            // get a 30dp header.
            if (lpGroupItem.id == 0 || lpGroupItem.groupItemModel == null) {
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1);
                groupHolder.llLayoutGroup.setLayoutParams(layoutParams);
                groupHolder.llLayoutGroup.setVisibility(View.GONE);
            } else {
                groupHolder.llLayoutGroup.setVisibility(View.VISIBLE);

                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(parent.getContext(), 30f));
                groupHolder.llLayoutGroup.setLayoutParams(layoutParams);

                LPResRoomGroupInfoModel.GroupItem groupItem = lpGroupItem.groupItemModel;
                groupHolder.ivExpandIcon.setVisibility(View.VISIBLE);
                // The arrow follows the expanded state. The color string must be in a form
                // Color.parseColor accepts, such as #RRGGBB.
                groupHolder.ivExpandIcon.setImageResource(isExpanded ? R.drawable.iv_lp_ui_down : R.drawable.iv_lp_ui_group_close);
                groupHolder.tvGroupName.setText(groupItem.name);
                groupHolder.viewGroupColor.setColor(Color.parseColor(groupItem.color));
            }
        }
        return view;
    }

    /**
     * Ids come from each group's id and each user's parsed number, not from positions.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Rows are not selectable; all actions go through their icons.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    class GroupHolder {
        ImageView ivExpandIcon;
        TextView tvGroupName;
        CircleColorView viewGroupColor;
        LinearLayout llLayoutGroup;
    }

    class GroupChildHolder {
        ImageView userAvatarIv;
        TextView userNameTv;
        ImageView upOrDownVideoContainerIv;
        ImageView noChatIv;
        ImageView kickOutIv;
        Space space;
    }

    /**
     * Keeps the given list rather than a copy, then redraws. Later changes to that list need
     * another notify call before they show.
     */
    public void setDatas(List<LPGroupItem> list) {
        this.lpGroupItems = list;
        notifyDataSetChanged();
    }

}
