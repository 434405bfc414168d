/*
 * Callback for the account log-off request. On failure it toasts the exception message. On success
 * it toasts a fixed success text and then tells the confirm activity that log-off has finished.
 */
package com.nj.baijiayun.module_public.ui.logoff;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.base.BaseCallback;

class LogOffCallback extends BaseCallback<BaseResponse> {
    LogOffCallback(LogOffConfirmActivity activity) {
        this.activity = activity;
    }

    final LogOffConfirmActivity activity;

    @Override
    public void onFailure(Exception e) {
        activity.showToastMsg(e.getMessage());
    }

    @Override
    public void onSuccess(BaseResponse baseModel) {
        activity.showToastMsg("操作成功");
        activity.onLogOffSuccess();

    }
}
