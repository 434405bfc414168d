/*
 * Lists ungrouped users in a RecyclerView and keeps a selection set beside the data. Each bound
 * row records where a press started and toggles selection on tap, reporting a copy of the full
 * selection. On long press it reports the row's view, its position and the raw coordinates of the
 * press, so a caller can start a drag.
 */
package com.baijiayun.groupclassui.window.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.utils.CommonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The users not in any group. A tap selects or unselects a user; a long press starts dragging it
 * onto a group.
 */
public class UngroupUserAdapter extends RecyclerView.Adapter<UngroupUserAdapter.Holder> {

    private final Context context;
    private final List<IUserModel> data = new ArrayList<>();
    /**
     * The selected users; both removeData overloads drop users from it too, while setData replaces
     * the data without touching it.
     */
    private final List<IUserModel> selected = new ArrayList<>();
    private OnUserEventListener onUserEventListener;
    /**
     * Raw screen position of the last press on any row; all rows share it and the long-press
     * handler reads it.
     */
    private float touchX, touchY;

    public UngroupUserAdapter(Context context) {
        this.context = context;
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    public List<IUserModel> getData() {
        // Returns the backing list itself, so edits made through it skip notifyDataSetChanged.
        return data;
    }

    public void setData(List<IUserModel> users) {
        data.clear();
        data.addAll(users);
        notifyDataSetChanged();
    }

    public void addData(List<IUserModel> users) {
        // Appends without checking for users already listed.
        data.addAll(users);
        notifyDataSetChanged();
    }

    public void removeData(IUserModel user) {
        // List.remove drops only the first entry equal to user.
        data.remove(user);
        selected.remove(user);
        notifyDataSetChanged();
    }

    public void removeData(List<IUserModel> users) {
        data.removeAll(users);
        selected.removeAll(users);
        notifyDataSetChanged();
    }

    public void clearSelectState() {
        selected.clear();
        notifyDataSetChanged();
    }

    public void setOnUserEventListener(OnUserEventListener onUserEventListener) {
        this.onUserEventListener = onUserEventListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_group_window_user, parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        IUserModel user = data.get(position);
        holder.tvName.setText(CommonUtils.getEncodePhoneNumber(user.getName()));
        Glide.with(context.getApplicationContext()).load(user.getAvatar())
                .apply(RequestOptions.circleCropTransform()).into(holder.ivHead);
        // Rows are recycled, so the selected look is restored from the set on each bind.
        holder.itemView.setSelected(selected.contains(user));
        holder.itemView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchX = event.getRawX();
                touchY = event.getRawY();
            }
            // Returning false leaves the event to the click and long-click handlers; this listener
            // only records where the press began.
            return false;
        });
        holder.itemView.setOnClickListener(v -> {
            // Toggles the user: remove returns true if the user was selected, and otherwise the
            // user is added.
            if (!selected.remove(user)) {
                selected.add(user);
            }
            v.setSelected(selected.contains(user));
            if (onUserEventListener != null) {
                // Passes a copy, so the listener cannot change this adapter's selection.
                onUserEventListener.onUserSelected(new ArrayList<>(selected));
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onUserEventListener != null) {
                // getAdapterPosition gives the row's current position, or NO_POSITION if the row
                // is being removed. itemX and itemY are the row's place in the list; touchX and
                // touchY are screen coordinates.
                onUserEventListener.onUserLongClick(v, holder.getAdapterPosition(), v.getX(), v.getY(), touchX, touchY);
            }
            // Consuming the long press keeps the click handler from also toggling selection.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final ImageView ivHead;

        Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.item_group_window_tv_name);
            ivHead = itemView.findViewById(R.id.item_group_window_iv_head);
        }
    }

    public interface OnUserEventListener {
        void onUserLongClick(View v, int position, float itemX, float itemY, float touchX, float touchY);

        void onUserSelected(List<IUserModel> selectedUsers);
    }
}
