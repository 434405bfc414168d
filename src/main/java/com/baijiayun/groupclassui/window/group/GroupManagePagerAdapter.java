/*
 * Pages a list of users five at a time for a ViewPager, with at most three pages, and builds each
 * page's avatar-and-name items fresh in instantiateItem. Tapping an item toggles its selected
 * state and updates one selection list shared by all pages, which is reported through
 * OnSelectedListener. Each data change calls notifyDataSetChanged; the pager then asks
 * getItemPosition, which clears the selection and forces every page to be rebuilt from the current
 * list.
 */
package com.baijiayun.groupclassui.window.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.RequestOptions;
import com.baijiayun.groupclassui.R;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupManagePagerAdapter extends PagerAdapter {


    private Context context;
    /**
     * Held by reference, not copied, so the add and remove methods also change the caller's list.
     */
    private List<IUserModel> groupUsers;
    private List<IUserModel> selectedUsers;
    private OnSelectedListener onSelectedListener;

    public GroupManagePagerAdapter(Context context, List<IUserModel> users) {
        this.context = context;
        this.groupUsers = users;
        selectedUsers = new ArrayList<>();
    }

    /**
     * Slices the list for one page: for 12 users, page 0 gets users 0-4, page 1 gets users 5-9 and
     * page 2 gets users 10-11. Page 2 takes every user past index 9, so more than 15 users all
     * land on the last page. The slices are subList views of the backing list.
     */
    private List<IUserModel> getUsers(@IntRange(from = 0, to = 2) int position) {
        List<IUserModel> result = new ArrayList<>();
        switch (position) {
            case 0:
                if (groupUsers.size() <= 5)
                    result = groupUsers;
                if (groupUsers.size() > 5)
                    result = groupUsers.subList(0, 5);
                break;
            case 1:
                if (groupUsers.size() <= 10)
                    result = groupUsers.subList(5, groupUsers.size());
                if (groupUsers.size() > 10)
                    result = groupUsers.subList(5, 10);
                break;
            case 2:
                result = groupUsers.subList(10, groupUsers.size());
                break;
            default:
                break;
        }
        return result;
    }

    public void addData(IUserModel user) {
        if (groupUsers == null | user == null)
            return;
        groupUsers.add(user);
        notifyDataSetChanged();

    }

    public void removeData(List<IUserModel> users) {
        if (groupUsers == null | users == null)
            return;

        groupUsers.removeAll(users);
        notifyDataSetChanged();
    }

    public void addData(List<IUserModel> users) {
        if (groupUsers == null | users == null)
            return;
        groupUsers.addAll(users);
        notifyDataSetChanged();
    }

    private ViewPager mViewPager;

    /**
     * Keeps the pager so getCurrentItem can report the visible page.
     */
    public void bindToViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.setAdapter(this);
    }

    /**
     * Page count follows the five-per-page split, capped at three: 0 users give 0 pages, 7 give 2,
     * and 30 give 3.
     */
    @Override
    public int getCount() {
        if (groupUsers == null)
            return 0;
        if (groupUsers.size() > 10)
            return 3;
        if (groupUsers.size() > 5)
            return 2;
        if (groupUsers.size() > 0)
            return 1;
        return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View inflate = LayoutInflater.from(context)
                .inflate(R.layout.item_group_manage_window_viewpager, container, false);
        LinearLayout linearLayout = inflate.findViewById(R.id.item_group_manage_window_viewpager_ll);
        List<IUserModel> users = getUsers(position);

        for (int i = 0; i < users.size(); i++) {
            View inflate1 = LayoutInflater.from(context)
                    .inflate(R.layout.item_group_window_user, null);
            final TextView tvName = inflate1.findViewById(R.id.item_group_window_tv_name);
            AppCompatImageView ivHead = inflate1.findViewById(R.id.item_group_window_iv_head);
            tvName.setText(CommonUtils.getEncodePhoneNumber(users.get(i).getName()));
            com.bumptech.glide.Glide.with(context.getApplicationContext())
                    .load(users.get(i).getAvatar())
                    .apply(RequestOptions.circleCropTransform())
                    .into(ivHead);
            final int index = i;
            // Toggles the item and mirrors that in selectedUsers; the listener receives the
            // adapter's own list, not a copy.
            inflate1.setOnClickListener(v -> {
                inflate1.setSelected(!inflate1.isSelected());
                if (inflate1.isSelected())
                    selectedUsers.add(users.get(index));
                else {
                    if (selectedUsers.size() > 0)
                        selectedUsers.remove(users.get(index));
                }
                if (onSelectedListener != null)
                    onSelectedListener.onSelected(selectedUsers);
            });

            linearLayout.addView(inflate1);
        }
        // The page is added to the container and returned as its own key, which is what
        // isViewFromObject compares against.
        container.addView(inflate);
        return inflate;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Returning POSITION_NONE makes the pager destroy and re-instantiate every page after
     * notifyDataSetChanged. Because the new views start unselected, the stale selection is dropped
     * here to match.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        selectedUsers.clear();
        return POSITION_NONE;
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    /**
     * Returns -1 until bindToViewPager has been called.
     */
    public int getCurrentItem() {
        if (mViewPager == null)
            return -1;
        return mViewPager.getCurrentItem();
    }

    /**
     * Returns the live list, including any users added or removed through this adapter.
     */
    public List<IUserModel> getGroupUsers() {
        return groupUsers;
    }

    public interface OnSelectedListener {
        void onSelected(List<IUserModel> selectedUsers);
    }

}
