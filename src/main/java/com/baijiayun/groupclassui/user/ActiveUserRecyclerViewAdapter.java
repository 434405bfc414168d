/*
 * Binds a RecyclerView of single user rows whose data lives in the presenter. getItemCount and
 * onBindViewHolder ask it for the count and for each user, so the adapter holds no list of its
 * own. Each row shows a name, an avatar and the user's seat and chat-ban state, and its icons send
 * seat, ban and kick actions to the listener. Which icons show depends on the type of the
 * presenter's current user.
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
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.ppt.util.AliCloudImageUtil;
import com.baijiayun.livecore.utils.CommonUtils;

/**
 * 在线/互动 单行用户适配器
 */
public class ActiveUserRecyclerViewAdapter extends RecyclerView.Adapter<ActiveUserRecyclerViewAdapter.ViewHolder> {
    private OnlineUserPresenter presenter;
    private IUserContract listener;

    public ActiveUserRecyclerViewAdapter(OnlineUserPresenter presenter, IUserContract listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.interactive_item_online_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The presenter's item is cast to LPUserModel, so getUpUser must return one for every
        // position below getUpUserCount.
        LPUserModel userModel = (LPUserModel) presenter.getUpUser(position);

        holder.userNameTv.setText(CommonUtils.getEncodePhoneNumber(userModel.getName()));

        holder.noChatIv.setSelected(userModel.isForbidChat);
        // Selected states show the ban flag and the presenter's seat check as they stand at bind
        // time.
        holder.upOrDownVideoContainerIv.setSelected(presenter.isOnVideoSeat(userModel));

        // The avatar is only loaded when the URL is non-empty; otherwise a recycled holder is set
        // back to the default avatar. Glide here is bound to the listener's context.
        if (!TextUtils.isEmpty(userModel.getAvatar())) {//加载头像
            Glide.with(listener.getContext()).asDrawable()
                    .load(AliCloudImageUtil.getCropRoundedAvatarUrl(userModel.getAvatar(), 100, 100, 50))
                    .into(holder.userAvatarIv);
        } else {
            Glide.with(listener.getContext()).clear(holder.userAvatarIv);
            holder.userAvatarIv.setImageResource(R.drawable.bjy_group_ic_avatar);
        }


        // Both values start hidden. A Teacher sees all three icons on non-teacher rows. An
        // Assistant sees the seat icon on non-teacher rows, and ban and kick icons only on rows
        // that are neither a teacher nor themself. Other viewer types see no icons.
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
        holder.upOrDownVideoContainerIv.setVisibility(videoContainerVisible);
        holder.kickOutIv.setVisibility(forbidChatVisible);
        holder.noChatIv.setVisibility(forbidChatVisible);

        // Handlers are replaced on each bind, so a recycled holder acts on its current user. The
        // seat request passes the opposite of the seat state read at click time.
        holder.upOrDownVideoContainerIv.setOnClickListener(v -> {//上下讲台
            listener.upOrDownSeatContainer(userModel, !presenter.isOnVideoSeat(userModel));
        });
        holder.noChatIv.setOnClickListener(v -> {//禁言/解除禁言
            if (userModel.isForbidChat)
                listener.unForbidChat(userModel);
            else
                listener.forbidChat(userModel);
        });
        holder.kickOutIv.setOnClickListener(v -> {//踢出
            listener.kickUserOut(userModel.userId, userModel.getUser().getName());
        });
    }

    @Override
    public int getItemCount() {
        // The count is read fresh from the presenter on each call, so it stays in step with
        // getUpUser.
        return presenter.getUpUserCount();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView userAvatarIv;
        TextView userNameTv;
        ImageView upOrDownVideoContainerIv;
        ImageView noChatIv;
        ImageView kickOutIv;

        /**
         * Row views are looked up once, when the holder is created, and then reused on every bind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            userAvatarIv = itemView.findViewById(R.id.user_avatar_iv);
            userNameTv = itemView.findViewById(R.id.user_name_tv);
            upOrDownVideoContainerIv = itemView.findViewById(R.id.up_video_window_iv);
            noChatIv = itemView.findViewById(R.id.no_chat_iv);
            kickOutIv = itemView.findViewById(R.id.kick_out_iv);
        }
    }
}
