/*
 * Feeds a RecyclerView of users straight from the OnlineUserPresenter: getDownUserCount gives the
 * row count, getDownUser gives each row, and a null entry means a loading row. User rows get the
 * same name, avatar, chat-ban and video-seat binding, and the same role rules for icons, as
 * UnActiveGroupExpandAdapter. Icon taps go to the IUserContract listener. No list is stored here,
 * so the presenter's data decides what each bind shows.
 */
package com.baijiayun.groupclassui.user;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.baijiayun.groupclassui.R;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.ppt.util.AliCloudImageUtil;
import com.baijiayun.livecore.utils.CommonUtils;

public class UnActiveUserRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types are 0 for a user row and 1 for the loading row.
     */
    private static final int VIEW_TYPE_USER = 0;
    private static final int VIEW_TYPE_LOADING = 1;

    private OnlineUserPresenter presenter;
    private IUserContract listener;

    public UnActiveUserRecyclerViewAdapter(OnlineUserPresenter presenter, IUserContract listner) {
        this.presenter = presenter;
        this.listener = listner;
    }

    @Override
    public int getItemCount() {
        // Read from the presenter on every call; this adapter keeps no count of its own.
        return presenter.getDownUserCount();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry becomes the loading row. For example, a count of 21 with null at position
        // 20 draws 20 users and then one spinner.
        return presenter.getDownUser(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_USER;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof UserViewHolder) {
            UserViewHolder userViewHolder = (UserViewHolder) holder;
            // The cast relies on user holders being created only for positions whose entry is not
            // null.
            LPUserModel lpUserModel = (LPUserModel) presenter.getDownUser(position);

            userViewHolder.userNameTv.setText(CommonUtils.getEncodePhoneNumber(lpUserModel.getName()));
            userViewHolder.noChatIv.setSelected(lpUserModel.isForbidChat);
            userViewHolder.upOrDownVideoContainerIv.setSelected(presenter.isOnVideoSeat(lpUserModel));

            if (!TextUtils.isEmpty(lpUserModel.getAvatar())) {
                // Glide is bound to the listener's context rather than the row's own context.
                Glide.with(listener.getContext())
                        .asDrawable()
                        .load(AliCloudImageUtil.getCropRoundedAvatarUrl(lpUserModel.getAvatar(), 100, 100, 50))
                        .into(userViewHolder.userAvatarIv);
            }
            //判断当前用户

            int ivVisibility = View.GONE;
            // A teacher sees all three icons on non-teacher rows. An assistant sees the video icon
            // on non-teacher rows, and kick and chat only on rows that are neither a teacher nor
            // themselves. Any other viewer sees none of the icons.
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
            userViewHolder.upOrDownVideoContainerIv.setVisibility(ivVisibility);
            userViewHolder.kickOutIv.setVisibility(ivActionVisibility);
            userViewHolder.noChatIv.setVisibility(ivActionVisibility);

            // Set on each bind so a recycled holder acts on its current user. The video tap
            // requests the opposite of the current seat state.
            userViewHolder.upOrDownVideoContainerIv.setOnClickListener(v -> listener.upOrDownSeatContainer(lpUserModel, !presenter.isOnVideoSeat(lpUserModel)));
            userViewHolder.noChatIv.setOnClickListener(v -> {
                if (lpUserModel.isForbidChat) {
                    listener.unForbidChat(lpUserModel);
                } else {
                    listener.forbidChat(lpUserModel);
                }
            });

            userViewHolder.kickOutIv.setOnClickListener(v -> listener.kickUserOut(lpUserModel.userId, lpUserModel.getName()));
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // The spinner runs with no progress value while more users load.
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The layout is chosen from the type getItemViewType returned for this position.
        if (viewType == VIEW_TYPE_USER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.interactive_item_online_user, parent, false);
            holder = new UserViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gc_online_user_loadmore, parent, false);
            holder = new LoadingViewHolder(view);
        }
        return holder;
    }

    /**
     * Looks up the row's views once, in the constructor, so binds avoid repeated lookups.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {
        ImageView userAvatarIv;
        TextView userNameTv;
        ImageView upOrDownVideoContainerIv;
        ImageView noChatIv;
        ImageView kickOutIv;

        UserViewHolder(View itemView) {
            super(itemView);
            userAvatarIv = itemView.findViewById(R.id.user_avatar_iv);
            userNameTv = itemView.findViewById(R.id.user_name_tv);
            upOrDownVideoContainerIv = itemView.findViewById(R.id.up_video_window_iv);
            noChatIv = itemView.findViewById(R.id.no_chat_iv);
            kickOutIv = itemView.findViewById(R.id.kick_out_iv);
        }
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.item_gc_online_user_progress);
        }
    }
}
