/*
 * Lists joinable groups for a course, one row per AssembleJoinInfoBean, showing the leader's name
 * and avatar, the number still needed (highlighted) and a live countdown to the end time. Binding
 * works out the remaining time and reuses one AssembleCountDownTimer per countdown view, kept in a
 * SparseArray. Tapping the action button asks the hosting WxCourseDetailActivity's presenter to
 * join that row's group. Owners call cancelAllTimers to stop the timers and may register a
 * listener for finished countdowns.
 */
package com.nj.baijiayun.module_course.adapter;

import android.content.Context;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.nj.baijiayun.basic.widget.countdown.BaseCountDownTimer;
import com.nj.baijiayun.imageloader.loader.ImageLoaders;
import com.nj.baijiayun.logger.log.AppLogger;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.AssembleJoinInfoBean;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.WxCourseDetailActivity;
import com.nj.baijiayun.module_public.helper.TextSpanHelper;
import com.nj.baijiayun.module_public.helper.TimeHelper;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.RecyclerViewHolder;

import java.text.MessageFormat;
import java.util.List;

public class AssembleJoinInfoAdapter extends BaseRecyclerAdapter<AssembleJoinInfoBean> {

    /**
     * Keyed by the countdown view's hashCode, so a recycled holder finds its own timer again
     * instead of stacking a second one on the same view; entries are never removed in this class.
     */
    private SparseArray<BaseCountDownTimer> countDownTimers = new SparseArray<>();
    private final ForegroundColorSpan highlightSpan;
    private final String leftNumberFormat;

    public AssembleJoinInfoAdapter(Context context) {
        super(context);
        highlightSpan = TextSpanHelper.createColorSpan(ContextCompat.getColor(context, R.color.public_orange));
        leftNumberFormat = context.getString(R.string.course_fmt_assemble_left_join_number);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.course_item_assemble;
    }

    @Override
    public RecyclerViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new AssembleJoinInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.course_item_assemble, parent, false));
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Set once per created holder; the bean is looked up by position at click time, so the
        // click follows whatever row the holder is bound to now.
        holder.setOnClickListener(R.id.tv_action, v -> {
            Context context = getContext();
            // Only the course detail activity can join; in any other host the tap does nothing.
            if (context instanceof WxCourseDetailActivity) {
                AssembleJoinInfoBean bean = getAllItems().get(holder.getAdapterPositionExcludeHeadViewCount());
                ((WxCourseDetailActivity) getContext()).getPresenter().joinGroup(bean.getGroupId());
            }
        });
        return holder;
    }

    @Override
    public void bindViewAndData(RecyclerViewHolder holder, AssembleJoinInfoBean bean, int position, List<Object> payloads) {
        super.bindViewAndData(holder, bean, position, payloads);
    }

    @Override
    protected void bindViewAndData(RecyclerViewHolder holder, AssembleJoinInfoBean bean, int position) {
        AppLogger.d("bindViewAndData" + position);
        //姓名头像
        holder.setText(R.id.tv_name, bean.getGroupLeaderNickname());
        // With leftNum 3, the placeholder becomes "3" and the orange span is applied to that "3"
        // in the resulting text.
        String text = MessageFormat.format(leftNumberFormat, String.valueOf(bean.getLeftNum()));
        holder.setText(R.id.tv_left_person_number, TextSpanHelper.highlight(text, String.valueOf(bean.getLeftNum()), highlightSpan));
        ImageLoaders.newBuilder(getContext()).setUrl(bean.getGroupLeaderAvatar()).setCircleCrop().into(holder.getView(R.id.iv_head));
        // getEndTime is in seconds, and the long multiply avoids int overflow. An end time of 100
        // s with the clock at 40,000 ms gives 60,000 ms remaining.
        long endTimeMillis = bean.getEndTime() * 1000L;
        long remainingMillis = endTimeMillis - TimeHelper.getInstance().getCurrentTime();//相差的时间
        holder.setText(R.id.tv_left_time, getContext().getString(R.string.course_count_down_end));
        //重复使用的倒计时，以倒计时控件的hashCode为key
        int timerKey = holder.getView(R.id.tv_countdown).hashCode();
        AssembleJoinInfoAdapter.AssembleJoinInfoViewHolder holderReal = (AssembleJoinInfoViewHolder) holder;
        // Stored so the timer's onFinish can report which group ended.
        holderReal.bean = bean;
        holderReal.countDownTimer = countDownTimers.get(timerKey);
        if (remainingMillis > 0) {
            //使用集合存储下CountDownTimer
            if (holderReal.countDownTimer == null) {
                // The timer is created once per countdown view; later binds of the same holder
                // reuse it and call start again with the newly computed time and a 1 s tick.
                holderReal.countDownTimer = new AssembleCountDownTimer(this, remainingMillis, 1000, holder);
                countDownTimers.put(timerKey, holderReal.countDownTimer);
            }
            holderReal.countDownTimer.start(remainingMillis, 1000);
        } else {
            // An expired group cancels any timer left from a previous row and shows the ended
            // state directly, so no finish callback fires.
            if (holderReal.countDownTimer != null) {
                holderReal.countDownTimer.cancel();
            }
            holder.setText(R.id.tv_left_time, "");
            holder.setText(R.id.tv_countdown, "已结束");
        }
    }

    OnCountdownFinishListener finishListener;

    public void setFinishListener(OnCountdownFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public interface OnCountdownFinishListener {
        void onCountdownFinished(AssembleJoinInfoBean bean);
    }

    public void cancelAllTimers() {
        if (countDownTimers == null) {
            return;
        }
        // Each stored timer is cancelled but kept in the map, so a later bind can call start on it
        // again.
        int size = countDownTimers.size();
        for (int i = 0; i < size; i++) {
            BaseCountDownTimer countDownTimer = countDownTimers.get(countDownTimers.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    class AssembleJoinInfoViewHolder extends RecyclerViewHolder {
        /**
         * Timer driving this holder's countdown view, or null if none has been created for that
         * view.
         */
        BaseCountDownTimer countDownTimer;
        AssembleJoinInfoBean bean;

        AssembleJoinInfoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
