/*
 * RecyclerView adapter for the blacklist section. It keeps no list of its own and reads the count
 * and each row live from the presenter, so the host must call notifyDataSetChanged whenever the
 * blacklist changes. It reuses the online-user row layout, hides the seat, chat and kick buttons,
 * and shows only the remove button, whose tap passes the user's number to the presenter.
 */
package com.baijiayun.groupclassui.user;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.baijiayun.groupclassui.R;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.ppt.util.AliCloudImageUtil;

/**
 * <p>
 * 用于显示和操作黑名单用户
 */
public class BlockListRecyclerViewAdapter extends RecyclerView.Adapter<BlockListRecyclerViewAdapter.ViewHolder> {

    private IUserContract listener;
    private OnlineUserPresenter presenter;

    BlockListRecyclerViewAdapter(OnlineUserPresenter presenter, IUserContract contract) {
        this.presenter = presenter;
        this.listener = contract;
    }

    @Override
    public int getItemCount() {
        return presenter.getBlockedUserListCount();
    }

    @Override
    public void onBindViewHolder(@NonNull final BlockListRecyclerViewAdapter.ViewHolder holder, int position) {
        // The cast relies on the presenter's blocked entries being LPUserModel, since number is
        // read from that type.
        final LPUserModel model = (LPUserModel) presenter.getBlockList(position);
        holder.userNameTv.setText(model.getName());

        // With an avatar URL, Glide loads the rounded, cropped variant built from it. Without one,
        // any pending Glide load on the recycled view is cleared first, so an earlier user's
        // avatar cannot land on top of the default icon.
        if (!TextUtils.isEmpty(model.getAvatar())) {
            Glide.with(listener.getContext())
                    .asDrawable()
                    .load(AliCloudImageUtil.getCropRoundedAvatarUrl(model.getAvatar(), 100, 100, 50))
                    .into(holder.userAvatarIv);
        } else {
            Glide.with(listener.getContext()).clear(holder.userAvatarIv);
            holder.userAvatarIv.setImageResource(R.drawable.bjy_group_ic_avatar);
        }
        // The listener is replaced on every bind, so a recycled holder always unblocks the user it
        // currently shows.
        holder.ivRemoveBlocklist.setOnClickListener(v -> {
            presenter.removeBlockList(model.number);
        });
    }

    @NonNull
    @Override
    public BlockListRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.interactive_item_online_user, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Button visibility is set once per holder, because every row in this list offers the same
     * single action.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView userAvatarIv;
        TextView userNameTv;
        ImageView upOrDownVideoContainerIv;
        ImageView noChatIv;
        ImageView kickOutIv;
        ImageView ivRemoveBlocklist;

        ViewHolder(View view) {
            super(view);
            userAvatarIv = view.findViewById(R.id.user_avatar_iv);
            userNameTv = view.findViewById(R.id.user_name_tv);
            upOrDownVideoContainerIv = view.findViewById(R.id.up_video_window_iv);
            noChatIv = view.findViewById(R.id.no_chat_iv);
            kickOutIv = view.findViewById(R.id.kick_out_iv);
            ivRemoveBlocklist = view.findViewById(R.id.iv_remove_blocklist);

            upOrDownVideoContainerIv.setVisibility(View.GONE);
            noChatIv.setVisibility(View.GONE);
            kickOutIv.setVisibility(View.GONE);
            ivRemoveBlocklist.setVisibility(View.VISIBLE);
        }
    }
}
