/*
 * Backs a RecyclerView of groups being formed, one card per GroupedBean, with each card building a
 * GroupManagePagerAdapter over that group's user list and binding it to the card's ViewPager.
 * Selected ungrouped users arrive through the router's UngroupSelectedList subject and are held
 * until a card's join button takes them. Join also publishes the moved users on JoiningGroupList.
 * Exit and close are reported to OnEventListener. Each bean's group position is kept equal to its
 * index in data. destroy() must be called when finished so the subscription is released.
 */
package com.baijiayun.groupclassui.window.group;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.util.RxUtil;
import com.baijiayun.livecore.models.imodels.IUserModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The groups being set up. Each card shows the group's colour, name and users; "join" moves the
 * selected ungrouped users in, "exit" moves the selected group members out, and the close mark
 * dissolves the group back into the ungrouped list.
 */
public class GroupedUserAdapter extends RecyclerView.Adapter<GroupedUserAdapter.Holder> {

    /**
     * Colours repeat by position modulo eight, so position 9 gets index 1.
     */
    private static final String[] COLORS = {"#FF5E5E", "#FF9F2E", "#F5C400", "#45C65B", "#1795FF", "#7B61FF", "#E05BCE", "#00B8B8"};
    private final Context context;
    private final IRouter iRouter;
    private List<GroupedBean> data = new ArrayList<>();
    /**
     * The subscription replaces this list as a whole. Join hands the list on and resets it to
     * empty, so one selection cannot join two groups.
     */
    private List<IUserModel> ungroupSelected = new ArrayList<>();
    private OnEventListener onEventListener;
    private final Disposable selectedDisposable;

    /**
     * ofType(List.class) drops the element type, so the cast to List<IUserModel> in the subscriber
     * is unchecked.
     */
    @SuppressWarnings("unchecked")
    public GroupedUserAdapter(Context context, IRouter iRouter) {
        this.context = context;
        this.iRouter = iRouter;
        // Only selections made from now on: the subject replays the last window's selection.
        selectedDisposable = iRouter.getSubjectByKey(EventKey.UngroupSelectedList)
                .skip(iRouter.getSubjectByKey(EventKey.UngroupSelectedList).hasValue() ? 1 : 0).ofType(List.class)
                .subscribe(users -> ungroupSelected = new ArrayList<>((List<IUserModel>) users));
    }

    public List<GroupedBean> getData() {
        return data;
    }

    public void setData(List<GroupedBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(GroupedBean bean) {
        // The position is read before appending. With three groups present, the new bean gets
        // position 3, which becomes its index.
        bean.setGroupPosition(data.size());
        data.add(bean);
        notifyItemInserted(data.size() - 1);
    }

    /**
     * Later beans are renumbered. Removing index 1 of four shifts the old 2 and 3 to 1 and 2.
     * Names and colours come from position, so every later card changes, which is why the whole
     * set is refreshed.
     */
    public void removeData(int position) {
        data.remove(position);
        for (int i = position; i < data.size(); i++) {
            data.get(i).setGroupPosition(i);
        }
        notifyDataSetChanged();
    }

    /**
     * A user dropped onto the group at position.
     */
    public void updateViewPager(int position, IUserModel user) {
        // Drops outside any card are ignored.
        if (position < 0 || position >= data.size()) {
            return;
        }
        // The user is added straight into the bean's own list. Rebinding the card then builds a
        // new pager adapter over the enlarged list.
        data.get(position).getGroupUsers().add(user);
        notifyItemChanged(position);
    }

    public String getBgColor(int position) {
        return COLORS[position % COLORS.length];
    }

    public String getGroupName(int position) {
        // Names are one-based, so position 0 shows as group 1.
        return "第" + (position + 1) + "组";
    }

    public void setOnEventListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }

    /**
     * Once this runs, selections no longer reach ungroupSelected, and close and exit clicks report
     * nothing.
     */
    public void destroy() {
        RxUtil.dispose(selectedDisposable);
        onEventListener = null;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_group_manage_window_grouped, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GroupedBean bean = data.get(position);
        holder.tvName.setText(getGroupName(position));
        holder.tvName.setBackgroundColor(Color.parseColor(getBgColor(position)));
        // A new pager adapter and an empty local selection are made on every bind, so a rebind
        // clears whatever was selected inside this card.
        GroupManagePagerAdapter pagerAdapter = new GroupManagePagerAdapter(context, bean.getGroupUsers());
        List<IUserModel> groupSelected = new ArrayList<>();
        pagerAdapter.setOnSelectedListener(users -> {
            groupSelected.clear();
            groupSelected.addAll(users);
        });
        pagerAdapter.bindToViewPager(holder.viewPager);
        holder.ivClose.setOnClickListener(v -> {
            if (onEventListener != null) {
                // The position is read at click time, not bind time, because removals may have
                // shifted this card. The users are copied so the listener gets a snapshot.
                onEventListener.closeGroup(holder.getAdapterPosition(), new ArrayList<>(bean.getGroupUsers()));
            }
        });
        holder.tvJoin.setOnClickListener(v -> {
            if (ungroupSelected.isEmpty()) {
                return;
            }
            // The same list object is handed to the pager and the subject, while the field gets a
            // fresh list.
            List<IUserModel> joining = ungroupSelected;
            ungroupSelected = new ArrayList<>();
            pagerAdapter.addData(joining);
            iRouter.getSubjectByKey(EventKey.JoiningGroupList).onNext(joining);
        });
        holder.tvExit.setOnClickListener(v -> {
            if (groupSelected.isEmpty()) {
                return;
            }
            // Copied before clearing, since the removal and the listener still need the users
            // after groupSelected is emptied.
            List<IUserModel> exiting = new ArrayList<>(groupSelected);
            groupSelected.clear();
            pagerAdapter.removeData(exiting);
            if (onEventListener != null) {
                onEventListener.onUserExitGroup(exiting);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the card's views once at creation so each bind only sets text, colour and
     * listeners.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName, tvJoin, tvExit;
        final View ivClose;
        final ViewPager viewPager;

        Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.item_group_grouped_tv_name);
            tvJoin = itemView.findViewById(R.id.item_group_grouped_tv_join);
            tvExit = itemView.findViewById(R.id.item_group_grouped_tv_exit);
            ivClose = itemView.findViewById(R.id.item_group_grouped_iv_close);
            viewPager = itemView.findViewById(R.id.item_group_grouped_vp);
        }
    }

    public interface OnEventListener {
        void closeGroup(int position, List<IUserModel> group);

        void onUserExitGroup(List<IUserModel> users);
    }
}
