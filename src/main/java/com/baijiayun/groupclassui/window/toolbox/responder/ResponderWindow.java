/*
 * Panel for an answer race: a countdown is picked from 0 to 10 and published, then revoked or
 * finished, each action sending a request through the live room's toolbox view model. Results come
 * back through ResponderPresenter, which calls changeStatus. That method swaps which views are
 * shown for the four states and, on a new winner, appends a ResponderRecordModel to a list kept in
 * the router under EventKey.ResponderRecord. The record button toggles between the current state
 * and a RECORD view that lists that shared list, remembering where to return.
 */
package com.baijiayun.groupclassui.window.toolbox.responder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiahulian.common.cropperv2.uikit.CircleColorView;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.CommonAdapter;
import com.baijiayun.groupclassui.base.Query;
import com.baijiayun.groupclassui.base.ViewHolder;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.model.ResponderRecordModel;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.groupclassui.widget.GaussianBlurView;
import com.baijiayun.groupclassui.window.BaseTitledWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPGroupItem;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomGroupInfoModel;
import com.baijiayun.livecore.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 抢答器弹窗
 */

public class ResponderWindow extends BaseTitledWindow {

    private ResponderAdapter responderAdapter;
    private ResponderPresenter responderPresenter;
    private ResponderStatus responderStatus;
    /**
     * State to restore when leaving RECORD; it is set each time RECORD is entered.
     */
    private ResponderStatus preResponderStatus = ResponderStatus.TO_PUBLISH;
    /**
     * Winner last passed to changeStatus in PUBLISHED, possibly null; used to redraw the winner
     * with their group when leaving RECORD.
     */
    private LPUserModel lpUserModel = null;
    /**
     * Countdown value sent on publish, kept between 0 and 10 by updateCountdownText; starts at 0.
     */
    private int countdownTime;


    public ResponderWindow(Context context) {
        super(context);
        responderStatus = ResponderStatus.TO_PUBLISH;
        responderPresenter = new ResponderPresenter(this);
        setBasePresenter(responderPresenter);
        addClickAction();
        responderAdapter = new ResponderAdapter(context);
        // Dividers are removed; the adapter starts with a null list until RECORD loads data into
        // it.
        ListView listView = $.id(R.id.responder_record_listview).view();
        listView.setDividerHeight(0);
        listView.setAdapter(responderAdapter);
    }


    private void addClickAction() {
        // The winner's group row stays hidden until a PUBLISHED winner with a group is shown.
        $.id(R.id.ll_layout_group).visibility(View.GONE);
        // Plus and minus only change the local countdown. Publish, revoke and finish send
        // requests, and the screen changes only when changeStatus is later called. Edit-again
        // returns to TO_PUBLISH locally without a request.
        $.id(R.id.responder_plus_btn).clicked(v -> updateCountdownText(true))
                .id(R.id.responder_reduce_btn).clicked(v -> updateCountdownText(false))
                .id(R.id.responder_publish_btn).clicked(v -> iRouter.getLiveRoom().getToolBoxVM().requestAnswerRacerStart(countdownTime))
                .id(R.id.responder_revoke_btn).clicked(v -> iRouter.getLiveRoom().getToolBoxVM().requestAnswerRacerEnd(true))
                .id(R.id.responder_reset_btn).clicked(v -> resetCountdownStatus())
                .id(R.id.responder_revoke_btn).clicked(v -> iRouter.getLiveRoom().getToolBoxVM().requestAnswerRacerEnd(true))
                .id(R.id.responder_finish_btn).clicked(v -> iRouter.getLiveRoom().getToolBoxVM().requestAnswerRacerEnd(false))
                .id(R.id.responder_edit_again_btn).clicked(v -> changeStatus(ResponderStatus.TO_PUBLISH, ""))
                .id(R.id.responder_record_tv).clicked(v -> {
            // When leaving RECORD, a PUBLISHED state with a known winner is redrawn with
            // isRequestRecordAction set, so the same winner is not appended to the records a
            // second time.
            if (responderStatus == ResponderStatus.RECORD) {
                if (preResponderStatus == ResponderStatus.PUBLISHED && lpUserModel != null) {
                    changeStatus(ResponderStatus.PUBLISHED, lpUserModel.name, lpUserModel, true);
                } else {
                    // Other states are restored with an empty name, so a PUBLISHED state with no
                    // stored winner shows the nobody-answered text.
                    changeStatus(preResponderStatus, "");
                }
            } else {
                // Entering RECORD saves the current state first, so the next press can return to
                // it.
                preResponderStatus = responderStatus;
                changeStatus(ResponderStatus.RECORD, "");
            }
        });
    }

    private void resetCountdownStatus() {
        // Back to the lower limit with plus enabled and minus disabled, matching what
        // updateCountdownText shows at 0.
        countdownTime = 0;
        $.id(R.id.responder_plus_btn).enable(true).image(R.drawable.ic_responder_plus);
        $.id(R.id.responder_reduce_btn).enable(false).image(R.drawable.ic_responder_reduce_disable);
        $.id(R.id.responder_countdown_time_tv).text(String.valueOf(countdownTime));
    }

    private LPResRoomGroupInfoModel.GroupItem showGroupName(LPUserModel lpUserModel) {
        LPGroupItem lpGroupItem = this.getGroupItem(lpUserModel.groupId);
        // Group id 0, an unknown id and a group without its item model are all treated as no group
        // and return null, so the record gets no group fields. Color.parseColor throws on a color
        // string it cannot parse.
        if (lpGroupItem != null && lpGroupItem.id != 0 && null != lpGroupItem.groupItemModel) {
            $.id(R.id.ll_layout_group).visibility(View.VISIBLE);
            CircleColorView view = $.id(R.id.view_group_color).view();
            view.setColor(Color.parseColor(lpGroupItem.groupItemModel.color));
            $.id(R.id.tv_group_name).text(lpGroupItem.groupItemModel.name);
            return lpGroupItem.groupItemModel;
        } else {
            $.id(R.id.ll_layout_group).visibility(View.GONE);
            return null;
        }
    }

    /**
     * Steps by one and clamps to 0..10, disabling the button at each end. Example: from 9, plus
     * gives 10, disables plus and keeps 10; minus then gives 9 and enables both. From 1, minus
     * gives 0 and disables minus, while plus keeps its earlier state.
     */
    private void updateCountdownText(boolean isPlus) {
        if (isPlus) {
            countdownTime++;
        } else {
            countdownTime--;
        }
        if (countdownTime >= 10) {
            $.id(R.id.responder_plus_btn).enable(false).image(R.drawable.ic_responder_plus_disable);
            countdownTime = 10;
        } else if (countdownTime <= 0) {
            $.id(R.id.responder_reduce_btn).enable(false).image(R.drawable.ic_responder_reduce_disable);
            countdownTime = 0;
        } else {
            $.id(R.id.responder_reduce_btn).enable(true).image(R.drawable.ic_responder_reduce);
            $.id(R.id.responder_plus_btn).enable(true).image(R.drawable.ic_responder_plus);
        }
        $.id(R.id.responder_countdown_time_tv).text(String.valueOf(countdownTime));
    }

    public void changeStatus(ResponderStatus status, String winnerName) {
        changeStatus(status, winnerName, null);
    }

    /**
     * Linear scan of the online user view model's group list; returns the first group with a
     * matching id, or null.
     */
    public LPGroupItem getGroupItem(int groupId) {
        List<LPGroupItem> groupList = iRouter.getLiveRoom().getOnlineUserVM().getGroupList();
        int size = groupList.size();
        for (int i = 0; i < size; i++) {
            final LPGroupItem lpGroupItem = groupList.get(i);
            if (lpGroupItem.id == groupId) {
                return lpGroupItem;
            }
        }
        return null;
    }

    public void changeStatus(ResponderStatus status, String winnerName, LPUserModel lpUserModel) {
        changeStatus(status, winnerName, lpUserModel, false);
    }

    /**
     * responderStatus is set first so that the record button label at the end reflects the new
     * state. isRequestRecordAction is true only when RECORD is left back to PUBLISHED, and in that
     * case no record is added.
     */
    public void changeStatus(ResponderStatus status, String winnerName, LPUserModel lpUserModel, boolean isRequestRecordAction) {
        responderStatus = status;
        switch (status) {
            case TO_PUBLISH:
                $.id(R.id.responder_to_publish_ll).visible()
                        .id(R.id.responder_publishing_rl).visibility(View.GONE)
                        .id(R.id.responder_to_publish_content_ll).visible()
                        .id(R.id.responder_publish_success).visibility(View.GONE)
                        .id(R.id.responder_bingo_user_tv).visibility(View.GONE)
                        .id(R.id.ll_layout_group).visibility(View.GONE)
                        .id(R.id.responder_record_listview).visibility(View.GONE);
                $.id(R.id.responder_to_publish_ll).visible()
                        .id(R.id.responder_publishing_rl).visibility(View.GONE);
                break;
            case PUBLISHING:
                $.id(R.id.responder_publishing_rl).visible()
                        .id(R.id.responder_to_publish_ll).visibility(View.GONE)
                        .id(R.id.responder_revoke_btn).visible()
                        .id(R.id.responder_finish_btn).visible()
                        .id(R.id.responder_edit_again_btn).visibility(View.GONE);
                $.id(R.id.responder_to_publish_content_ll).visibility(View.GONE)
                        .id(R.id.responder_publish_success).visible().text(R.string.responder_publish_success)
                        .id(R.id.responder_bingo_user_tv).visibility(View.GONE)
                        .id(R.id.ll_layout_group).visibility(View.GONE)
                        .id(R.id.responder_record_listview).visibility(View.GONE);
                break;
            case PUBLISHED:
                $.id(R.id.responder_publishing_rl).visible()
                        .id(R.id.responder_to_publish_ll).visibility(View.GONE)
                        .id(R.id.responder_revoke_btn).visibility(View.GONE)
                        .id(R.id.responder_finish_btn).visibility(View.GONE)
                        .id(R.id.responder_edit_again_btn).visible();
                $.id(R.id.responder_to_publish_content_ll).visibility(View.GONE)
                        .id(R.id.responder_publish_success).visibility(View.GONE)
                        .id(R.id.responder_bingo_user_tv).visible()
                        .text(CommonUtils.getEncodePhoneNumber(winnerName))
                        .id(R.id.responder_record_listview).visibility(View.GONE);
                // An empty winner name replaces the text set just above with the nobody-answered
                // string, and no record is added.
                if (TextUtils.isEmpty(winnerName)) {
                    $.id(R.id.responder_bingo_user_tv).text(R.string.responder_nobody_rob);
                } else {
                    TextView winnerTv = $.id(R.id.responder_bingo_user_tv).view();
                    Drawable drawable = getView().getContext().getResources().getDrawable(R.drawable.ic_responder_crown);
                    drawable.setBounds(0, 0, DisplayUtils.dip2px(getView().getContext(), 60), DisplayUtils.dip2px(getView().getContext(), 60));  //必须设置图片大小，否则不显示
                    winnerTv.setCompoundDrawables(drawable, null, null, null);
                    LPResRoomGroupInfoModel.GroupItem groupItemModel = null;
                    // Without a user model only the name is shown; the group row is hidden and the
                    // record has no group.
                    if (null != lpUserModel) {
                        groupItemModel = showGroupName(lpUserModel);
                    } else {
                        $.id(R.id.ll_layout_group).visibility(View.GONE);
                    }

                    if (!isRequestRecordAction) {

                        // Records are kept in the router's object store rather than in this
                        // window; the list is created and stored on the first winner.
                        List<ResponderRecordModel> existOldRecord = (List<ResponderRecordModel>) iRouter.getObjectByKey(EventKey.ResponderRecord);
                        if (null == existOldRecord) {
                            existOldRecord = new ArrayList<>();
                        }
                        ResponderRecordModel responderRecordModel = new ResponderRecordModel();
                        responderRecordModel.userName = winnerName;
                        // publishCount is the number of students online when the result arrives;
                        // the record row shows it as a count of people.
                        responderRecordModel.publishCount = iRouter.getLiveRoom().getOnlineUserVM().getStudentList().size();
                        if (null != groupItemModel) {
                            responderRecordModel.groupName = groupItemModel.name;
                            responderRecordModel.groupColor = groupItemModel.color;
                        }
                        existOldRecord.add(responderRecordModel);
                        iRouter.setObjectByKey(EventKey.ResponderRecord, existOldRecord);
                    }
                }
                // Stored even when null, so leaving RECORD later takes the plain restore path.
                this.lpUserModel = lpUserModel;
                break;
            case RECORD:
                $.id(R.id.responder_to_publish_content_ll).visibility(View.GONE)
                        .id(R.id.responder_publish_success).visibility(View.GONE)
                        .id(R.id.responder_bingo_user_tv).visibility(View.GONE)
                        .id(R.id.responder_record_listview).visible()
                        .id(R.id.ll_layout_group).visibility(View.GONE);
                List<ResponderRecordModel> recordModels = (List<ResponderRecordModel>) iRouter.getObjectByKey(EventKey.ResponderRecord);
                // The adapter receives the list as stored, which may be null.
                responderAdapter.setNewData(recordModels);
                break;
        }
        // The label reads as a review action outside RECORD and as a back action inside it.
        $.id(R.id.responder_record_tv)
                .text(responderStatus != ResponderStatus.RECORD ? getString(R.string.responder_review_record) : getString(R.string.interactive_class_back));

        List<ResponderRecordModel> existOldRecord = (List<ResponderRecordModel>) iRouter.getObjectByKey(EventKey.ResponderRecord);
        // The record button is hidden until at least one record exists.
        $.id(R.id.responder_record_tv).visibility(existOldRecord == null || existOldRecord.isEmpty() ? View.GONE : View.VISIBLE);


    }

    @Override
    protected void initTopTitleView() {
        Query.with(rlTitleContainer)
                .id(R.id.window_titled_max_in_sync_layer)
                .visibility(View.GONE)
                .id(R.id.sbb_window_owner_tv)
                .text(R.string.responder)
                .id(R.id.window_titled_close)
                .clicked(v -> {
                    // Closing asks to destroy the component and, if a race is still publishing,
                    // also revokes it.
                    iRouter.getLiveRoom()
                            .getToolBoxVM()
                            .requestComponentDestroy(LPConstants.ComponentType.Responder);
                    if (responderStatus == ResponderStatus.PUBLISHING) {
                        iRouter.getLiveRoom().getToolBoxVM().requestAnswerRacerEnd(true);
                    }
                });
    }

    @Override
    protected void onCreateTopView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_sbb_top_title, rlTitleContainer);
    }

    @Override
    protected void onCreateContentView(Context context) {
        // The blur view is added before the content layout is inflated, so the content draws over
        // it as a later child.
        GaussianBlurView gaussianBlurView = new GaussianBlurView(context);
        gaussianBlurView.setOverlayColor(ContextCompat.getColor(context, R.color.interactive_class_half_black));
        gaussianBlurView.setBlurRadius(20.0F);
        rlContentContainer.addView(gaussianBlurView);//高斯模糊背景
        LayoutInflater.from(context).inflate(R.layout.layout_responder_content, rlContentContainer);
    }

    @Override
    protected void onCreateFooterView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_responder_footer, rlFooterContainer);
    }


    /**
     * TO_PUBLISH edits the countdown, PUBLISHING offers revoke and finish, PUBLISHED shows the
     * winner, and RECORD lists past winners.
     */
    public enum ResponderStatus {
        TO_PUBLISH, PUBLISHING, PUBLISHED, RECORD
    }


    /**
     * Rows of the record list. The group row is shown only when both group name and color are
     * present, since parseColor needs a color string.
     */
    class ResponderAdapter extends CommonAdapter<ResponderRecordModel> {

        public ResponderAdapter(Context context) {
            super(context, R.layout.bjy_group_item_responder, null);
        }

        @Override
        public void convert(ViewHolder holder, ResponderRecordModel item) {
            TextView tvResponderUsername = (TextView) holder.getView(R.id.tv_responder_username);
            TextView tvResponderCount = (TextView) holder.getView(R.id.tv_responder_count);
            LinearLayout llLayoutGroup = (LinearLayout) holder.getView(R.id.ll_layout_group);
            TextView tvGroupName = (TextView) holder.getView(R.id.tv_group_name);
            CircleColorView viewGroupColor = (CircleColorView) holder.getView(R.id.view_group_color);
            tvResponderUsername.setText(CommonUtils.getEncodePhoneNumber(item.userName));
            tvResponderCount.setText(item.publishCount + "人");
            if (TextUtils.isEmpty(item.groupName) || TextUtils.isEmpty(item.groupColor)) {
                llLayoutGroup.setVisibility(View.GONE);
            } else {
                llLayoutGroup.setVisibility(View.VISIBLE);
                tvGroupName.setText(item.groupName);
                viewGroupColor.setColor(Color.parseColor(item.groupColor));
            }
        }
    }
}
