/*
 * Lists users who raised a hand, each with agree and disagree buttons, and a toggle that forbids
 * or allows hand raising for everyone. The inner adapter keeps no data and reads the count and
 * rows from the presenter on each bind, so notifyDataChange only has to ask it to redraw. Taps go
 * to the presenter, and the resulting forbid state comes back through notifyForbidHandUp, which
 * swaps the list for a notice and flips the button. setPresenter must come before the view is
 * built, because the adapter reads from the presenter without a null check.
 */
package com.baijiayun.groupclassui.user;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiahulian.common.cropperv2.uikit.CircleColorView;
import com.bumptech.glide.Glide;
import com.baijiayun.groupclassui.R;
import com.baijiayun.livecore.models.LPGroupItem;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupInfoModel;
import com.baijiayun.livecore.ppt.util.AliCloudImageUtil;
import com.baijiayun.livecore.utils.CommonUtils;

public class HandsUpUserListFragment extends Fragment {

    private RecyclerView recyclerView;
    private HandsUpUserListRecyclerViewAdapter handsUpAdapter;
    private OnlineUserPresenter userPresenter;
    private LinearLayout showForbidHandsUp;         //禁止举手时显示
    private TextView btnForbidHandsUp;

    /**
     * Mirrors the last state reported through notifyForbidHandUp. The button asks for the opposite
     * of it, so the field changes only when the presenter reports back.
     */
    private boolean isForbidHandUp = false;         //是否是禁止举手状态

    public static HandsUpUserListFragment newInstance() {
        HandsUpUserListFragment fragment = new HandsUpUserListFragment();
        return fragment;
    }

    public HandsUpUserListFragment() {
    }

    /**
     * Row callbacks for the inner adapter; each passes only the user id to the presenter.
     */
    void agreeSpeakApply(String uid) {
        userPresenter.agreeSpeakApply(uid);
    }

    void disagreeSpeakApply(String uid) {
        userPresenter.disagreeSpeakApply(uid);
    }


    /**
     * Rows are read live from the presenter; call this after the hands-up list changes. Before
     * onCreateView there is no list yet.
     */
    public void notifyDataChange() {
        if (handsUpAdapter == null) {
            return;
        }
        handsUpAdapter.notifyDataSetChanged();
    }

    /**
     * 禁止举手
     *
     * @param isForbidHandUp 是否为禁止举手状态
     */
    public void notifyForbidHandUp(boolean isForbidHandUp) {
        // Skipped when the fragment is not attached, because the drawable and strings need a
        // context; in that case the new state is not stored either. The drawable is picked on the
        // calling thread and the views are changed on the UI thread.
        if (getActivity() != null && getContext() != null) {
            // The icon is the reverse of the state: while hand raising is forbidden, the button
            // carries the not-forbid icon next to the un-forbid label.
            Drawable drawable = isForbidHandUp ? ContextCompat.getDrawable(getContext(), R.drawable.ic_not_forbid_hand_up) :
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_forbid_hand_up);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    boolean isForbid = isForbidHandUp;
                    // The field is written on the UI thread, the same thread the click listener
                    // reads it on.
                    HandsUpUserListFragment.this.isForbidHandUp = isForbid;
                    if (isForbid) {
                        recyclerView.setVisibility(View.GONE);
                        showForbidHandsUp.setVisibility(View.VISIBLE);

                        btnForbidHandsUp.setText(getString(R.string.interactive_class_un_forbid_hands_up));
                        btnForbidHandsUp.setTextColor(getResources().getColor(R.color.interactive_class_toolbar_seekbar_bg));
                    } else {
                        showForbidHandsUp.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);

                        btnForbidHandsUp.setText(getString(R.string.interactive_class_forbid_hands_up));
                        btnForbidHandsUp.setTextColor(getResources().getColor(R.color.interactive_class_red));
                    }
                    // setCompoundDrawables draws nothing without bounds, so they are set to the
                    // drawable's minimum size. A null drawable leaves the previous icon in place.
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        btnForbidHandsUp.setCompoundDrawables(drawable, null, null, null);
                    }
                }

            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.interactive_fragment_handup, container, false);
        Context context = view.getContext();
        recyclerView = view.findViewById(R.id.interactive_hands_up_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        handsUpAdapter = new HandsUpUserListRecyclerViewAdapter();
        recyclerView.setAdapter(handsUpAdapter);

        showForbidHandsUp = view.findViewById(R.id.interactive_class_show_forbid_handsUp);
        btnForbidHandsUp = view.findViewById(R.id.interactive_btn_handUp);
        // Asks for the opposite of the current state; the UI changes only when notifyForbidHandUp
        // reports the result.
        btnForbidHandsUp.setOnClickListener(v -> {
            if (isForbidHandUp) {
                userPresenter.requestForbidRaiseHand(false);
            } else {
                userPresenter.requestForbidRaiseHand(true);
            }
        });
        // Asks the presenter for the current forbid state so the toggle starts out right. Without
        // a presenter, isForbidHandUp stays false and the button asks to forbid.
        if (userPresenter != null) {
            userPresenter.getForbidRaiseHandUp();
        }
        return view;

    }

    public void setPresenter(OnlineUserPresenter presenter) {
        userPresenter = presenter;
    }

    /**
     * An inner class, so it can reach userPresenter, getContext and the agree and disagree helpers
     * of the enclosing fragment.
     */
    class HandsUpUserListRecyclerViewAdapter extends RecyclerView.Adapter<HandsUpUserListRecyclerViewAdapter.ViewHolder> {

        @Override
        public int getItemCount() {
            return userPresenter.getHandsUpUserCount();
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            final IUserModel userModel = userPresenter.getHandsUpUser(position);
            if (userModel == null) {
                return;
            }
            holder.userNameTv.setText(CommonUtils.getEncodePhoneNumber(userModel.getName()));
            // Glide needs the fragment's context; while detached, neither branch runs and the
            // holder keeps its previous image.
            if (!TextUtils.isEmpty(userModel.getAvatar()) && getContext() != null) {
                Glide.with(getContext())
                        .asDrawable()
                        .load(AliCloudImageUtil.getRoundedAvatarUrl(userModel.getAvatar(), 64))
                        .into(holder.userAvatarIv);
            } else if (getContext() != null) {
                Glide.with(getContext()).clear(holder.userAvatarIv);
                holder.userAvatarIv.setImageResource(R.drawable.bjy_group_ic_avatar);
            }
            // Listeners are set on every bind, so a recycled holder acts on the user it now shows.
            holder.handsUpIv.setOnClickListener(v -> agreeSpeakApply(userModel.getUserId()));
            holder.disagreeHandsUpIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    disagreeSpeakApply(userModel.getUserId());
                }
            });
            // Group 0 hides the group badge. For any other group the name and colour come from the
            // presenter's group item, and if that item or its model is null the badge text and
            // colour are left unchanged. Color.parseColor expects a string such as #RRGGBB.
            if (userModel.getGroup() == 0) {
                holder.linearLayout.setVisibility(View.GONE);
            } else {
                holder.linearLayout.setVisibility(View.VISIBLE);
                LPGroupItem groupItem = userPresenter.getGroupItem(userModel.getGroup());
                if (groupItem != null) {
                    LPResRoomGroupInfoModel.GroupItem groupItemModel = groupItem.groupItemModel;
                    if (groupItemModel != null) {
                        holder.groupNameTv.setText(groupItemModel.name);
                        holder.groupColorView.setColor(Color.parseColor(groupItem.groupItemModel.color));
                    }
                }
            }

        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hands_up_user, parent, false);
            return new ViewHolder(view);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView userAvatarIv;
            TextView userNameTv;
            ImageView handsUpIv;    //同意举手发言
            ImageView disagreeHandsUpIv;    //不同意举手
            LinearLayout linearLayout;
            TextView groupNameTv;
            CircleColorView groupColorView;

            ViewHolder(@NonNull View view) {
                super(view);
                userAvatarIv = view.findViewById(R.id.user_avatar_iv);
                userNameTv = view.findViewById(R.id.user_name_tv);
                handsUpIv = view.findViewById(R.id.agree_hand_up_iv);
                disagreeHandsUpIv = view.findViewById(R.id.disagree_hand_up_iv);
                linearLayout = view.findViewById(R.id.ll_layout_group);
                groupNameTv = view.findViewById(R.id.tv_group_name);
                groupColorView = view.findViewById(R.id.view_group_color);
            }
        }
    }
}
