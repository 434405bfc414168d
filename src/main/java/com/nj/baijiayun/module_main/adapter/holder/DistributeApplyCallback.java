/*
 * Handles the reply to a distribution-apply request made from a UserItemHolder. Both outcomes
 * first close the host's loading view when the holder's context is a BaseView2. On success it
 * works out whether the apply page is needed, stores that under adapter tag 1 and hands it to
 * goDistribution. On failure it toasts the exception message.
 */
package com.nj.baijiayun.module_main.adapter.holder;

import com.nj.baijiayun.basic.utils.ToastUtils;
import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_common.mvp.BaseView2;
import com.nj.baijiayun.module_main.bean.res.DistributeApplyResponse;

class DistributeApplyCallback extends BaseCallback<DistributeApplyResponse> {
    final UserItemHolder holder;

    DistributeApplyCallback(UserItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(DistributeApplyResponse model) {
        if (holder.getContext() instanceof BaseView2) {
            ((BaseView2) holder.getContext()).closeLoadV();
        }
        // A reply with no data payload counts as needing the apply page, so isApply is true unless
        // the payload says otherwise.
        boolean isApply = model.getData() == null || model.getData().isNeedGoApplyPage();
        if (holder.getAdapter() != null) {
            holder.getAdapter().setTag(1, isApply);
        }
        holder.goDistribution(isApply);
    }

    @Override
    public void onFailure(Exception e) {
        if (holder.getContext() instanceof BaseView2) {
            ((BaseView2) holder.getContext()).closeLoadV();
        }
        ToastUtils.show(holder.getContext(), e.getMessage());
    }
}
