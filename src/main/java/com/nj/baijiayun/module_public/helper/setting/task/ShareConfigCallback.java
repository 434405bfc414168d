/*
 * Stores the share-availability data from a successful response and then re-applies the share
 * title and content; on failure it re-applies them without storing anything.
 */
package com.nj.baijiayun.module_public.helper.setting.task;

import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.PublicShareAvaiableBean;
import com.nj.baijiayun.module_public.helper.setting.PublicSettings;

class ShareConfigCallback extends BaseCallback<BaseResponse<PublicShareAvaiableBean>> {
  final ShareConfigTask task;

  ShareConfigCallback(ShareConfigTask task) {
    this.task = task;
  }

  @Override
  public void onNext(BaseResponse<PublicShareAvaiableBean> response) {
    if (response.isSuccess()) {
      onSuccess(response);
    }
  }

  @Override
  public void onSuccess(BaseResponse<PublicShareAvaiableBean> shareAvaiableResponse) {

    PublicSettings.getInstance().setShareAvailable(shareAvaiableResponse.getData());
    // This is called after the store, so the title and content read from PublicSettings reflect
    // any change the store made.
    task.applyShareConfig();
  }

  @Override
  public void onFailure(Exception e) {
    task.applyShareConfig();
  }

  @Override
  public void onComplete() {

  }
}
