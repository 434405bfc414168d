/*
 * Builds the online-user panel: a two-page ViewPager with tabs, the hands-up list on page 0 and
 * the full online list on page 1. Both pages share one OnlineUserPresenter, which this window
 * creates and subscribes while building its view. The presenter calls back through the listener
 * methods here, which refresh the tab counts or tell a fragment to redraw. The layout also holds a
 * seat-full prompt that can jump to the full list, and a confirm prompt for freeing all blocked
 * users. onDestroy tears down in order: presenter, then fragments, then references.
 */
package com.baijiayun.groupclassui.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public class OnlineUserWindow extends BaseWindow implements IUserInteractionListener {
    /**
     * Holds the panel's controls, and notifyCurrentSeatFull disables each of its direct children.
     * It is set in onCreateView after initView, so it is null until the view is built.
     */
    private LinearLayout allWindowContainer;
    /**
     * Used for string lookups and the FragmentManager. It is cleared in onDestroy, after which
     * removeAllFragment does nothing.
     */
    private Context context;

    private OnlineUserPresenter onlineUserPresenter;

    private ViewPager onlineUserViewpager;//在线用户视图Viewpager
    private TabLayout userTab;
    private AllOnlineUserListFragment onlineUserListFragment;
    private HandsUpUserListFragment handsUpUserListFragment;

    private TextView onlineUserTabTv;
    /**
     * The tab at position 1, the full online list; the seat-full prompt's confirm button selects
     * it.
     */
    private TabLayout.Tab onlineUserTab;

    private TextView onlineUserCountTv;
    private TextView handsUpTabTv;

    /**
     * Confirm overlay for freeing all blocked users; showBlockedUserFreeAllUI shows it and either
     * of its buttons hides it.
     */
    private LinearLayout mDialogShowBlockedUserFreeAll;

    @SuppressLint("ClickableViewAccessibility")
    public OnlineUserWindow(Context context) {
        super(context);
        this.context = context;
        // Returning true consumes every touch on the root view, so taps on empty parts of the
        // panel do not reach views underneath.
        getView().setOnTouchListener((v, event) -> true);
    }

    private void initView(Context context, View view) {
        onlineUserViewpager = view.findViewById(R.id.online_user_viewpager);
        userTab = view.findViewById(R.id.user_tab);
        onlineUserCountTv = view.findViewById(R.id.user_list_tv);
        // The presenter is created and subscribed before the fragments receive it and before the
        // tab labels read its counts, so everything reads one data source from the start.
        onlineUserPresenter = new OnlineUserPresenter(this);
        onlineUserPresenter.setRouter(iRouter);
        onlineUserPresenter.subscribe();
        onlineUserListFragment = AllOnlineUserListFragment.newInstance();
        onlineUserListFragment.setPresenter(onlineUserPresenter);
        handsUpUserListFragment = HandsUpUserListFragment.newInstance();
        handsUpUserListFragment.setPresenter(onlineUserPresenter);

        mDialogShowBlockedUserFreeAll = view.findViewById(R.id.dialog_show_blocked_user_free_all);
        Button dialogBtnBlockedFreeCancel = view.findViewById(R.id.dialog_btn_blocked_free_cancel);
        Button dialogBtnBlockedFree = view.findViewById(R.id.dialog_btn_blocked_free);

        // The context must be an AppCompatActivity, whose support FragmentManager backs the pager.
        // Position 0 is the hands-up list and position 1 is the full list, and the tab lookups
        // below depend on that order.
        onlineUserViewpager.setAdapter(new FragmentPagerAdapter(((AppCompatActivity) context).getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? handsUpUserListFragment : onlineUserListFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // setupWithViewPager creates one tab per page, so both tabs exist only after this call.
        userTab.setupWithViewPager(onlineUserViewpager);

        TabLayout.Tab leftTab = userTab.getTabAt(0);
        onlineUserTab = userTab.getTabAt(1);
        if (leftTab != null) {
            leftTab.setCustomView(R.layout.user_dialog_tab_left_item);
            // Each tab gets a custom view whose text is a string resource formatted with the
            // presenter's current count.
            handsUpTabTv = Objects.requireNonNull(leftTab.getCustomView()).findViewById(R.id.left_tab_tv);
            handsUpTabTv.setText(context.getString(R.string.hands_up_user, onlineUserPresenter.getHandsUpUserCount()));
        }
        if (onlineUserTab != null) {
            onlineUserTab.setCustomView(R.layout.user_dialog_tab_right_item);
            onlineUserTabTv = Objects.requireNonNull(onlineUserTab.getCustomView()).findViewById(R.id.right_tab_tv);
            onlineUserTabTv.setText(context.getString(R.string.all_online_user, onlineUserPresenter.getAllUserCount()));
        }
        onlineUserCountTv.setText(context.getString(R.string.online_user_count, onlineUserPresenter.getAllUserCount()));

        ImageView closeIv = view.findViewById(R.id.online_user_close_iv);
        closeIv.setOnClickListener(v -> onlineUserPresenter.closeWindow());

        dialogBtnBlockedFreeCancel.setOnClickListener(v -> mDialogShowBlockedUserFreeAll.setVisibility(View.GONE));
        // Hides the prompt first, then asks the presenter to free every blocked user.
        dialogBtnBlockedFree.setOnClickListener(v -> {
            mDialogShowBlockedUserFreeAll.setVisibility(View.GONE);
            onlineUserPresenter.setBlockedUserFreeAll();
        });
    }

    /**
     * Removes every fragment the activity's support FragmentManager holds, not only this window's
     * two pages. commitAllowingStateLoss lets this run even after the activity has saved its
     * state.
     */
    private void removeAllFragment() {
        if (context == null) {
            return;
        }
        // 这里通过FragmentManager把所有的Fragment清空
        for (Fragment fragment : ((AppCompatActivity) context).getSupportFragmentManager().getFragments()) {
            if (fragment != null) {
                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void notifyCurrentSeatFull() {
        // Shows the seat-full prompt over a foreground layer and disables the controls behind it.
        getView().findViewById(R.id.dialog_show_cur_seat_full).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.dialog_online_foreground).setVisibility(View.VISIBLE);
        for (int i = 0; i < allWindowContainer.getChildCount(); i++) {
            allWindowContainer.getChildAt(i).setEnabled(false);
        }
    }

    @Override
    public void notifyForbidHandUp(boolean isForbidHand) {
        handsUpUserListFragment.notifyForbidHandUp(isForbidHand);
    }

    @Override
    public void notifyForbidStatus() {
        onlineUserListFragment.notifyDataChange();
    }

    @Override
    public void notifyHandsUpUserDataSetChange() {
        handsUpTabTv.setText(context.getString(R.string.hands_up_user, onlineUserPresenter.getHandsUpUserCount()));
        handsUpTabTv.setText(context.getString(R.string.hands_up_user, onlineUserPresenter.getHandsUpUserCount()));
        handsUpUserListFragment.notifyDataChange();
    }

    @Override
    public void notifyOnlineUserCountChange() {
        // The header count and the full-list tab label both come from the same presenter count.
        onlineUserCountTv.setText(context.getString(R.string.online_user_count, onlineUserPresenter.getAllUserCount()));
        onlineUserTabTv.setText(context.getString(R.string.all_online_user, onlineUserPresenter.getAllUserCount()));
    }

    @Override
    public void notifyOnlineUserDataSetChange() {
        onlineUserListFragment.notifyDataChange();
    }

    @Override
    protected View onCreateView(Context context) {
        // Inflated with no parent, so layout params are built by hand below.
        View view = LayoutInflater.from(context).inflate(R.layout.bjy_group_dialog_online_user, null);
        initView(context, view);
        ViewGroup.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //给view底部添加导航栏高度的margin
        ((FrameLayout.LayoutParams) flp).bottomMargin = DisplayUtils.getNavigationBarHeight((AppCompatActivity) context);

        allWindowContainer = view.findViewById(R.id.interactive_all_online_window_container);

        // Confirm hides the seat-full prompt, switches to the full-list tab and asks that list to
        // show active users; cancel only hides the prompt.
        view.findViewById(R.id.dialog_btn_set_on).setOnClickListener(v -> {
            getView().findViewById(R.id.dialog_show_cur_seat_full).setVisibility(View.GONE);
            getView().findViewById(R.id.dialog_online_foreground).setVisibility(View.GONE);
            onlineUserTab.select();
            onlineUserListFragment.showActiveUser();
        });
        view.findViewById(R.id.dialog_btn_cancel).setOnClickListener(v -> {
            getView().findViewById(R.id.dialog_show_cur_seat_full).setVisibility(View.GONE);
            getView().findViewById(R.id.dialog_online_foreground).setVisibility(View.GONE);
        });
        view.setLayoutParams(flp);
        return view;
    }

    @Override
    public void onDestroy() {
        // Order matters: fragments are removed while context is still set, because
        // removeAllFragment returns early on a null context.
        onlineUserPresenter.destroy();
        removeAllFragment();
        onlineUserListFragment = null;
        handsUpUserListFragment = null;
        context = null;
        super.onDestroy();
    }

    @Override
    public void showBlockedUserFreeAllUI() {
        mDialogShowBlockedUserFreeAll.setVisibility(View.VISIBLE);
    }

    /**
     * Active-user and speak-apply callbacks need no action in this window.
     */
    @Override
    public void notifyActiveUserDataChange() {

    }

    @Override
    public void notifySpeakApplyResult() {

    }
}
