/*
 * Shows the room's online users as three mutually exclusive sections: active and inactive users,
 * each in an expandable list grouped by LPGroupItem, and a blacklist that only teachers and
 * assistants can open. setPresenter must run before the view is created, because it builds the
 * three adapters that onCreateView attaches, and onCreateView also asks the presenter for the
 * user's role. All data lives in the presenter: notifyDataChange pulls the counts and lists from
 * it and refreshes the adapters. Row actions from the adapters come back through IUserContract and
 * are forwarded to the presenter unchanged.
 */
package com.baijiayun.groupclassui.user;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.util.LinearLayoutWrapManager;
import com.baijiayun.livecore.models.LPGroupItem;
import com.baijiayun.livecore.models.imodels.IUserModel;

public class AllOnlineUserListFragment extends Fragment implements IUserContract {

    private RelativeLayout mRlInteractiveClassBlacklist;
    private LinearLayout mLlinteractiveClassBlacklist;        //黑名单按钮
    private TextView mTvInteractiveOnlineTitsle;             //黑名单标题
    private RecyclerView mRlvInteractiveClassBlacklist;      //黑名单数据列表
    private ImageView mIvInteractiveClassBlacklistIcon;
    private TextView mTvInteractiveRemoveAllBlacklist;        //解除所有黑名单
    private LinearLayout activeUserLayout;
    private LinearLayout unActiveUserLayout;
    // 在线人数
    private TextView activeUserTextView;
    private TextView unActiveUserTextView;
    // up down 小图标
    private ImageView mIvInteractiveClassUpIcon;
    private ImageView mIvInteractiveClassDownIcon;


    private BlockListRecyclerViewAdapter blockListRecyclerViewAdapter;
    // 布局
    private ExpandableListView activeListView;
    private ExpandableListView unActiveListView;
    /**
     * Both group adapters are created in setPresenter, not in onCreateView, so they outlive any
     * one view; onCreateView only attaches them.
     */
    private ActiveGroupExpandAdapter activeGroupExpandAdapter;
    private UnActiveGroupExpandAdapter unActiveGroupExpandAdapter;
    // 数据加载交互
    private OnlineUserPresenter onlineUserPresenter;

    public static AllOnlineUserListFragment newInstance() {
        return new AllOnlineUserListFragment();
    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; all setup
     * goes through setPresenter instead.
     */
    public AllOnlineUserListFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.interactive_fragment_online_list, container, false);
        Context context = view.getContext();
        activeUserTextView = view.findViewById(R.id.interactive_class_online_up_text);
        unActiveUserTextView = view.findViewById(R.id.interactive_class_online_down_text);
        mIvInteractiveClassUpIcon = view.findViewById(R.id.iv_interactive_class_up_icon);
        activeListView = view.findViewById(R.id.active_listview);
        // The adapter field is only non-null after setPresenter, which is why setPresenter has to
        // come before this view is built.
        activeListView.setAdapter(activeGroupExpandAdapter);
        activeUserLayout = view.findViewById(R.id.interactive_class_active_user_button);
        unActiveUserLayout = view.findViewById(R.id.interactive_class_un_active_user_button);
        mIvInteractiveClassDownIcon = view.findViewById(R.id.iv_interactive_class_down_icon);
        unActiveListView = view.findViewById(R.id.unactive_listview);
        unActiveListView.setAdapter(unActiveGroupExpandAdapter);

        // Expanding a real group (id not 0) collapses every other real group, so at most one
        // non-zero group is open at a time, and then asks the presenter for that group's details.
        // Group 0 can stay open beside it, and expanding it sends no request. Example: with groups
        // 0, 5 and 7, where 0 and 5 are open, expanding 7 collapses 5 but not 0, then calls
        // updateGroupInfo(7).
        activeListView.setOnGroupExpandListener(groupPosition -> {
            LPGroupItem item = (LPGroupItem) activeGroupExpandAdapter.getGroup(groupPosition);
            if (item == null) return;
            if (item.id == 0) return;
            for (int i = 0; i < activeGroupExpandAdapter.getGroupCount(); i++) {
                LPGroupItem lpGroupItem = (LPGroupItem) activeGroupExpandAdapter.getGroup(i);
                if (i != groupPosition && lpGroupItem != null && lpGroupItem.id != 0) {
                    activeListView.collapseGroup(i);
                }
            }
            onlineUserPresenter.updateGroupInfo(item.id);
        });
        // Same one-open-group rule for the inactive list.
        unActiveListView.setOnGroupExpandListener(groupPosition -> {
            LPGroupItem item = (LPGroupItem) unActiveGroupExpandAdapter.getGroup(groupPosition);
            if (item == null) return;
            if (item.id == 0) return;
            for (int i = 0; i < unActiveGroupExpandAdapter.getGroupCount(); i++) {
                LPGroupItem lpGroupItem = (LPGroupItem) unActiveGroupExpandAdapter.getGroup(i);
                if (i != groupPosition && lpGroupItem != null && lpGroupItem.id != 0) {
                    unActiveListView.collapseGroup(i);
                }
            }
            onlineUserPresenter.updateGroupInfo(item.id);
        });
        // Paging trigger: when scrolling stops with the last row in view and the list shows more
        // than 10 rows, the presenter loads the next page. With 11 rows and last visible position
        // 10 it fires; with 10 rows it never fires.
        activeListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (view.getLastVisiblePosition() == activeListView.getCount() - 1 && activeListView.getCount() > 10) {
                        //加载更多
                        onlineUserPresenter.loadMore();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // Same paging rule for the inactive list; both lists call the same loadMore, with no
        // argument telling which list reached its end.
        unActiveListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (view.getLastVisiblePosition() == unActiveListView.getCount() - 1 && unActiveListView.getCount() > 10) {
                        //加载更多
                        onlineUserPresenter.loadMore();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        mLlinteractiveClassBlacklist = view.findViewById(R.id.ll_interactive_class_blacklist);
        mTvInteractiveOnlineTitsle = view.findViewById(R.id.tv_interactive_online_titsle);
        mRlvInteractiveClassBlacklist = view.findViewById(R.id.rlv_interactive_class_blacklist);
        mRlInteractiveClassBlacklist = view.findViewById(R.id.rl_interactive_class_blacklist);
        mIvInteractiveClassBlacklistIcon = view.findViewById(R.id.iv_interactive_class_blacklist_icon);
        mTvInteractiveRemoveAllBlacklist = view.findViewById(R.id.tv_interactive_remove_all_blacklist);

        mRlvInteractiveClassBlacklist.setLayoutManager(new LinearLayoutWrapManager(context));
        mRlvInteractiveClassBlacklist.setAdapter(blockListRecyclerViewAdapter);
        //添加黑名单或查看黑名单按钮只对老师与助教显示
        if (!onlineUserPresenter.isTeacherOrAssistant()) {
            //学生不显示黑名单模块
            mLlinteractiveClassBlacklist.setVisibility(View.GONE);
        }


        // The three header buttons act as tabs: each shows its own section, hides the other two,
        // and sets its own arrow to the open drawable and the other two arrows to the closed one.
        activeUserLayout.setOnClickListener(v -> {
            activeListView.setVisibility(View.VISIBLE);
            unActiveListView.setVisibility(View.GONE);
            mRlInteractiveClassBlacklist.setVisibility(View.GONE);

            mIvInteractiveClassUpIcon.setImageDrawable(getResources().getDrawable(R.drawable.iv_gc_online_user_open));
            mIvInteractiveClassDownIcon.setImageDrawable(getResources().getDrawable(R.drawable.iv_gc_online_user_close));
            mIvInteractiveClassBlacklistIcon.setImageDrawable(getResources().getDrawable(R.drawable.iv_gc_online_user_close));
        });
        unActiveUserLayout.setOnClickListener(v -> {
            activeListView.setVisibility(View.GONE);
            unActiveListView.setVisibility(View.VISIBLE);
            mRlInteractiveClassBlacklist.setVisibility(View.GONE);

            mIvInteractiveClassUpIcon.setImageDrawable(getResources().getDrawable(R.drawable.iv_gc_online_user_close));
            mIvInteractiveClassDownIcon.setImageDrawable(getResources().getDrawable(R.drawable.iv_gc_online_user_open));
            mIvInteractiveClassBlacklistIcon.setImageDrawable(getResources().getDrawable(R.drawable.iv_gc_online_user_close));
        });
        mLlinteractiveClassBlacklist.setOnClickListener(v -> {
            activeListView.setVisibility(View.GONE);
            unActiveListView.setVisibility(View.GONE);
            mRlInteractiveClassBlacklist.setVisibility(View.VISIBLE);

            mIvInteractiveClassUpIcon.setImageDrawable(getResources().getDrawable(R.drawable.iv_gc_online_user_close));
            mIvInteractiveClassDownIcon.setImageDrawable(getResources().getDrawable(R.drawable.iv_gc_online_user_close));
            mIvInteractiveClassBlacklistIcon.setImageDrawable(getResources().getDrawable(R.drawable.iv_gc_online_user_open));
        });
        // The fragment only forwards the tap; the presenter decides how unblocking everyone is
        // shown and done.
        mTvInteractiveRemoveAllBlacklist.setOnClickListener(v -> {
            onlineUserPresenter.showBlockedUserFreeAllUI();
        });
        // Fills counters and lists once the views exist, since notifyDataChange skipped any update
        // that came in before this point.
        notifyDataChange();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter when the fragment is destroyed; setPresenter has to be called
        // again before the fragment is reused.
        onlineUserPresenter = null;
    }

    /**
     * Stores the presenter and builds the three adapters, each given the presenter for data and
     * this fragment as the IUserContract for row actions. Calling it again replaces the adapter
     * fields, but a view that already exists keeps the old adapters attached.
     */
    public void setPresenter(OnlineUserPresenter presenter) {
        onlineUserPresenter = presenter;
        blockListRecyclerViewAdapter = new BlockListRecyclerViewAdapter(onlineUserPresenter, this);
        activeGroupExpandAdapter = new ActiveGroupExpandAdapter(onlineUserPresenter, this);
        unActiveGroupExpandAdapter = new UnActiveGroupExpandAdapter(onlineUserPresenter, this);
    }

    @Override
    public void kickUserOut(String userId, String role) {
        // role is not passed on; the presenter kicks by user id alone.
        onlineUserPresenter.kickOutUser(userId);
    }

    @Override
    public void forbidChat(IUserModel user) {
        onlineUserPresenter.forbidChat(user);
    }

    @Override
    public void unForbidChat(IUserModel user) {
        onlineUserPresenter.unForbidChat(user);
    }

    @Override
    public void upOrDownSeatContainer(IUserModel user, boolean up) {
        onlineUserPresenter.upOrDownFromSeatContainer(user, up);
    }

    /**
     * Refreshes the three counters, both group lists and the blacklist. Before onCreateView (the
     * room's replayed events come as the window opens) there is nothing to refresh yet: onCreateView
     * fills them.
     */
    public void notifyDataChange() {
        if (getView() == null) {
            return;
        }
        activeUserTextView.setText(getString(R.string.active_user, onlineUserPresenter.getUpUserCount()));
        unActiveUserTextView.setText(getString(R.string.un_active_user, onlineUserPresenter.getDownUserCount()));
        mTvInteractiveOnlineTitsle.setText(getString(R.string.string_blacklist, onlineUserPresenter.getBlockedUserListCount()));
        activeGroupExpandAdapter.setDatas(onlineUserPresenter.getActiveGroupList());
        unActiveGroupExpandAdapter.setDatas(onlineUserPresenter.getUnActiveGroupList());
        // After new data, a group with id 0 in first position is expanded automatically. The
        // expand listeners above return early for id 0, so this sends no updateGroupInfo request.
        LPGroupItem activeGroupItem = (LPGroupItem) activeGroupExpandAdapter.getGroup(0);
        LPGroupItem unActiveGroupItem = (LPGroupItem) unActiveGroupExpandAdapter.getGroup(0);
        if (activeGroupItem != null && activeGroupItem.id == 0) {
            activeListView.expandGroup(0);
        }
        if (unActiveGroupItem != null && unActiveGroupItem.id == 0) {
            unActiveListView.expandGroup(0);
        }
        blockListRecyclerViewAdapter.notifyDataSetChanged();
        // The remove-all action shows only while the blacklist has entries. For students this step
        // is skipped, since onCreateView already hid the whole blacklist module.
        if (onlineUserPresenter.isTeacherOrAssistant()) {
            if (onlineUserPresenter.getBlockedUserListCount() == 0) {
                mTvInteractiveRemoveAllBlacklist.setVisibility(View.GONE);
            } else {
                mTvInteractiveRemoveAllBlacklist.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Switches to the active list without touching the blacklist section or the arrow icons.
     */
    public void showActiveUser() {
        activeListView.setVisibility(View.VISIBLE);
        unActiveListView.setVisibility(View.GONE);
    }

}
