/*
 * Lets the user split the current speakers into groups by dragging them from an ungrouped list
 * into a two-column grid of groups, then submits the result to the live room. Ungrouped users come
 * from the speak queue and live in UngroupUserAdapter; groups live in GroupedUserAdapter. A long
 * press puts a floating copy of the item on the root view, the list's item touch listener moves it
 * while isLongPress holds, and on release the user goes to the group under the finger. Confirm
 * sends each group as a GroupInfo keyed by its index.
 */
package com.baijiayun.groupclassui.window.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.groupclassui.util.RxUtil;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.models.LPDivideGroupModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.utils.CommonUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupManageWindow extends BaseWindow {

    private int columns = 2;
    private int currGroupCount = 0;
    private RecyclerView rvGrouped;
    private RecyclerView rvUser;
    private GroupedUserAdapter groupedUserAdapter;
    /**
     * Shared by the floating drag view; its margins are the view's position inside the root view,
     * and each ACTION_MOVE shifts them.
     */
    private FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * Set on long press and cleared on release; while true, touches on the ungrouped list are
     * intercepted and drive the drag.
     */
    private boolean isLongPress;
    /**
     * Inflated on the first long press and reused for later drags; its tag holds the user being
     * dragged.
     */
    private View dragingItemView;
    /**
     * Raw screen coordinates of the last processed touch, used to compute each move's delta.
     */
    private float originX;
    private float originY;
    private List<Disposable> disposables;
    /**
     * Equals the number of speakers when the window opened, so there can be at most one group per
     * speaker.
     */
    private int maxGroupCount;

    @SuppressLint("ClickableViewAccessibility")
    public GroupManageWindow(Context context, int currGroupCount) {
        super(context);
        // Returning true consumes every touch on the root view, so touches do not fall through to
        // what lies beneath the window.
        view.setOnTouchListener((v, event) -> true);
        List<GroupedBean> groupedData = new ArrayList<>();
        List<IUserModel> ungroupedData = new ArrayList<>();

        rvGrouped = $.id(R.id.group_manage_window_rv_grouped).view();
        rvUser = $.id(R.id.group_window_rv_user).view();

        $.id(R.id.group_window_iv_close).clicked(view -> {
            iRouter.getSubjectByKey(EventKey.GroupManageLayout).onNext(false);
        });

        $.id(R.id.group_manage_window_btn_create_group).clicked(view -> {

            // Refuses a new group once the count reaches maxGroupCount and shows a toast naming
            // the limit; new groups start empty at position 0.
            if (groupedUserAdapter.getItemCount() == maxGroupCount) {
                showToastMessage("最多只能创建" + maxGroupCount + "个分组");
                return;
            }
            groupedUserAdapter.addData(new GroupedBean(new ArrayList<>(), 0));
        });

        $.id(R.id.group_window_tv_all_dissolve).clicked(view -> {
            iRouter.getSubjectByKey(EventKey.DisplayWindowAllDissolve).onNext(true);
        });
        $.id(R.id.group_window_tv_cancel).clicked(view -> {
            iRouter.getSubjectByKey(EventKey.GroupManageLayout).onNext(false);
        });

        $.id(R.id.group_window_tv_confirm).clicked(view -> {
            // Closes the layout first, then builds the request. Group i gets the key "i", the
            // adapter's color and name for position i, and the user ids of its members in list
            // order. Users left ungrouped are not sent.
            iRouter.getSubjectByKey(EventKey.GroupManageLayout).onNext(false);
            LPDivideGroupModel lpDivideGroupModel = new LPDivideGroupModel();
            Map<String, LPDivideGroupModel.GroupInfo> groups = new HashMap<>();
            List<GroupedBean> adapterData = groupedUserAdapter.getData();
            for (int i = 0; i < adapterData.size(); i++) {
                LPDivideGroupModel.GroupInfo info = new LPDivideGroupModel.GroupInfo();
                GroupedBean groupedBean = adapterData.get(i);
                info.color = groupedUserAdapter.getBgColor(i);
                info.name = groupedUserAdapter.getGroupName(i);
                List<String> members = new ArrayList<>();
                for (int index = 0; index < groupedBean.getGroupUsers().size(); index++) {
                    IUserModel pptUserModel = groupedBean.getGroupUsers().get(index);
                    members.add(pptUserModel.getUserId());
                }
                info.members = members;
                groups.put(String.valueOf(i), info);
            }
            lpDivideGroupModel.groups = groups;
            iRouter.getLiveRoom().requestDivideGroup(lpDivideGroupModel);
        });

        this.currGroupCount = currGroupCount;
        UngroupUserAdapter userAdapter = new UngroupUserAdapter(context);
        rvUser.setLayoutManager(new LinearLayoutManager(context));
        userAdapter.bindToRecyclerView(rvUser);
        rvUser.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Intercepting only during a long press lets ordinary scrolling and clicks
                // through, while a drag's events go to onTouchEvent below.
                return GroupManageWindow.this.isLongPress;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                Log.d("分组", "onTouchEvent: " + e.getRawX() + "..." + e.getRawY());
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (dragingItemView == null)
                            return;

                        // Moves the floating view by the finger's movement since the last event:
                        // from raw x 100 to 130, the left margin grows by 30, and 130 becomes the
                        // new origin.
                        params.leftMargin += (int) (e.getRawX() - originX);
                        params.topMargin += (int) (e.getRawY() - originY);
                        dragingItemView.setLayoutParams(params);
                        originX = e.getRawX();
                        originY = e.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        isLongPress = false;
                        hideDragView();
                        // rvGrouped expects local coordinates, so its screen position is
                        // subtracted: a release at raw (500, 300) over a grid at (400, 100) looks
                        // up (100, 200). A release outside every group just cancels the drag, and
                        // the user stays ungrouped.
                        int[] location = new int[2];
                        rvGrouped.getLocationOnScreen(location);
                        View targetView = rvGrouped.findChildViewUnder(e.getRawX() - location[0], e.getRawY() - location[1]);
                        if (targetView == null) {
                            break;
                        }
                        //判断拖动结束是否是在某个分组上，得到分组position
                        int position = rvGrouped.getChildAdapterPosition(targetView);
                        // The dragged user is added to the target group and only then removed from
                        // the ungrouped list.
                        IUserModel dragData = (IUserModel) dragingItemView.getTag();
                        groupedUserAdapter.updateViewPager(position, dragData);
                        userAdapter.removeData(dragData);
                        break;
                }
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        userAdapter.setOnUserEventListener(new UngroupUserAdapter.OnUserEventListener() {
            // Sizes the floating copy to the pressed item, places it at the item's coordinates and
            // records the touch point, so the first ACTION_MOVE delta is measured from where the
            // finger went down.
            @Override
            public void onUserLongClick(View v, int position, float itemX, float itemY, float touchX, float touchY) {
                Log.d("分组", "长按item的位置= " + position + "....x=" + v.getX() + "....y=" + v.getY());
                isLongPress = true;
                originX = touchX;
                originY = touchY;

                if (dragingItemView == null)
                    dragingItemView = LayoutInflater.from(context)
                            .inflate(R.layout.item_group_window_user, null);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(context.getResources().getColor(R.color.interactive_class_half_white));
                gradientDrawable.setCornerRadius(DisplayUtils.dip2px(context, 4));
                dragingItemView.setBackgroundDrawable(gradientDrawable);
                // The user is read from the ungrouped adapter by the pressed position and stored
                // as the drag view's tag for the drop step.
                final IUserModel user = userAdapter.getData().get(position);
                dragingItemView.setTag(user);
                AppCompatImageView ivHead = dragingItemView.findViewById(R.id.item_group_window_iv_head);
                TextView tvName = dragingItemView.findViewById(R.id.item_group_window_tv_name);

                com.bumptech.glide.Glide.with(context.getApplicationContext())
                        .load(user.getAvatar())
                        .apply(RequestOptions.circleCropTransform())
                        .into(ivHead);

                tvName.setText(CommonUtils.getEncodePhoneNumber(user.getName()));
                params.width = v.getMeasuredWidth();
                params.height = v.getMeasuredHeight();
                params.leftMargin = (int) itemX;
                params.topMargin = (int) itemY;
                ((ViewGroup) view).addView(dragingItemView, params);
            }

            // Selections in the ungrouped list are published on the UngroupSelectedList subject.
            @Override
            public void onUserSelected(List<IUserModel> selectedUsers) {
                iRouter.getSubjectByKey(EventKey.UngroupSelectedList).onNext(selectedUsers);
            }
        });

        groupedUserAdapter = new GroupedUserAdapter(context, iRouter);
        rvGrouped.setLayoutManager(new GridLayoutManager(context, columns));
        rvGrouped.setAdapter(groupedUserAdapter);
        groupedUserAdapter.setData(groupedData);
        groupedUserAdapter.setOnEventListener(new GroupedUserAdapter.OnEventListener() {
            // A closed group's users go back to the ungrouped list.
            @Override
            public void closeGroup(int position, List<IUserModel> group) {
                groupedUserAdapter.removeData(position);
                userAdapter.addData(group);
            }

            @Override
            public void onUserExitGroup(List<IUserModel> users) {
                userAdapter.addData(users);
            }
        });

        // Only users currently in the speak queue are offered for grouping.
        List<IMediaModel> speakQueueList = iRouter.getLiveRoom().getSpeakQueueVM().getSpeakQueueList();
        for (IMediaModel mediaModel : speakQueueList) {
            ungroupedData.add(mediaModel.getUser());
        }
        maxGroupCount = ungroupedData.size();
        userAdapter.setData(ungroupedData);
        // When the window opens with an existing group count, users are pre-split into that many
        // groups: evenly if they divide exactly, otherwise through randomGroup. With a count of
        // zero, everyone stays ungrouped.
        if (currGroupCount != 0)
            if (ungroupedData.size() % currGroupCount == 0) {
                averageGroup(currGroupCount, ungroupedData, groupedData);
            } else {
                randomGroup(currGroupCount, ungroupedData, groupedData);
            }
        disposables = new ArrayList<>();
        // Only users joining from now on: the subject replays the last window's list.
        disposables.add(iRouter.getSubjectByKey(EventKey.JoiningGroupList)
                .skip(iRouter.getSubjectByKey(EventKey.JoiningGroupList).hasValue() ? 1 : 0).ofType(List.class)
                .subscribe(users -> {
                    // Users who joined a group are dropped from the ungrouped list, and any
                    // selection there is reset.
                    userAdapter.removeData(users);
                    userAdapter.clearSelectState();
                }));

    }

    /**
     * Only detaches the floating view; the field keeps it, with its last tag, for reuse.
     */
    private void hideDragView() {
        ((ViewGroup) view).removeView(dragingItemView);
    }


    /**
     * Splits the users into consecutive equal groups: 6 users in 3 groups give an offset of 2 and
     * groups [0,1], [2,3], [4,5]. With no users left, the offset is 0 and the groups are empty.
     * Clears ungroupedData afterwards.
     */
    private void averageGroup(int currGroupCount, List<IUserModel> ungroupedData, List<GroupedBean> groupedData) {
        int offset = ungroupedData.size() / currGroupCount;
        for (int i = 0; i < currGroupCount; i++) {
            GroupedBean groupedBean = new GroupedBean();
            List<IUserModel> users = new ArrayList<>();
            for (int j = i * offset; j < (i + 1) * offset; j++) {
                users.add(ungroupedData.get(j));
            }
            // Numbering continues after any groups randomGroup already peeled off: with a window
            // count of 3 and 2 groups left, the positions are 1 and 2.
            groupedBean.setGroupPosition(this.currGroupCount - currGroupCount + i);
            groupedBean.setGroupUsers(users);
            groupedData.add(groupedBean);
        }
        groupedUserAdapter.notifyDataSetChanged();
        ungroupedData.clear();
    }

    // Peels off one larger group while the users don't divide evenly, then splits the rest evenly
    private void randomGroup(int currGroupCount, List<IUserModel> ungroupedData, List<GroupedBean> groupedData) {
        int remainder = ungroupedData.size() % currGroupCount;
        if (remainder == 0) {
            averageGroup(currGroupCount, ungroupedData, groupedData);
        } else {
            // With 7 users in 3 groups the remainder is 1, so a group of 7/3+1 = 3 users takes
            // position 0. That leaves 4 users for 2 groups, which divide evenly into groups of 2
            // at positions 1 and 2.
            int result = ungroupedData.size() / currGroupCount + 1;

            GroupedBean groupedBean = new GroupedBean();
            List<IUserModel> users = new ArrayList<>();
            for (int i = 0; i < result; i++) {
                users.add(ungroupedData.get(i));
            }
            groupedBean.setGroupUsers(users);
            groupedBean.setGroupPosition(this.currGroupCount - currGroupCount);
            groupedData.add(groupedBean);
            ungroupedData.removeAll(users);
            // Recursion stops once the remainder is zero, which is certain by the time the count
            // reaches 1.
            randomGroup(currGroupCount - 1, ungroupedData, groupedData);
        }
    }

    @Override
    protected View onCreateView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.bjy_group_window_group_manage, null);
    }

    @Override
    public void onDestroy() {
        // Disposes the subscriptions and the grouped adapter before the base window tears down.
        for (Disposable disposable : disposables) {
            RxUtil.dispose(disposable);
        }
        disposables.clear();
        groupedUserAdapter.destroy();
        super.onDestroy();
    }
}
