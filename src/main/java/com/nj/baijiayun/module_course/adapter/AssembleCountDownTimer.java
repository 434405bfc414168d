/*
 * Drives the countdown for one row of AssembleJoinInfoAdapter. Each tick writes the formatted
 * remaining time into the holder's countdown view. On finish it shows the ended text, clears the
 * left-time label, logs the row leader's nickname and passes the holder's bean to the adapter's
 * finish listener if one is set.
 */
package com.nj.baijiayun.module_course.adapter;

import com.nj.baijiayun.basic.widget.TimeFormatUtil;
import com.nj.baijiayun.basic.widget.countdown.BaseCountDownTimer;
import com.nj.baijiayun.logger.log.AppLogger;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.refresh.recycleview.RecyclerViewHolder;

class AssembleCountDownTimer extends BaseCountDownTimer {

    final RecyclerViewHolder viewHolder;
    final AssembleJoinInfoAdapter adapter;

    AssembleCountDownTimer(AssembleJoinInfoAdapter adapter, long millisInFuture, long countDownInterval, RecyclerViewHolder viewHolder) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        viewHolder.setText(R.id.tv_countdown, TimeFormatUtil.formatCountDown(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        viewHolder.setText(R.id.tv_countdown, "已结束");
        viewHolder.setText(R.id.tv_left_time, "");
        AppLogger.d("setCallBack--> onFinish ==" + ((AssembleJoinInfoAdapter.AssembleJoinInfoViewHolder) viewHolder).bean.getGroupLeaderNickname());
        // The holder must be an AssembleJoinInfoViewHolder whose bean was set during binding, or
        // the casts here throw ClassCastException.
        if (adapter.finishListener != null) {
            adapter.finishListener.onCountdownFinished(((AssembleJoinInfoAdapter.AssembleJoinInfoViewHolder) viewHolder).bean);
        }
    }
}
