/*
 * Saves the other-settings data from a successful response into PublicSettings; the failure and
 * completion handlers are empty.
 */
package com.nj.baijiayun.module_public.helper.setting.task;

import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.PublicOtherSettingBean;
import com.nj.baijiayun.module_public.helper.setting.PublicSettings;

class OtherSettingCallback extends BaseCallback<BaseResponse<PublicOtherSettingBean>> {
  final OtherSettingTask task;

  OtherSettingCallback(OtherSettingTask task) {
    this.task = task;
  }

  @Override
  public void onNext(BaseResponse<PublicOtherSettingBean> response) {
    // Responses that report no success are skipped, so the previously stored settings stay as they
    // are.
    if (response.isSuccess()) {
      onSuccess(response);
    }
  }

  @Override
  public void onSuccess(BaseResponse<PublicOtherSettingBean> otherSettingResponse) {
    PublicSettings.getInstance().setOtherSetting(otherSettingResponse.getData());
  }

  @Override
  public void onComplete() {

  }

  /**
   * Because this is empty, a failure changes no state and notifies no listener.
   */
  @Override
  public void onFailure(Exception e) {
  }

}
