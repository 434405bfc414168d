/*
 * Stores the OAuth data from a successful response in PublicSettings; the failure and completion
 * handlers are empty.
 */
package com.nj.baijiayun.module_public.helper.setting.task;

import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.PublicOauthBean;
import com.nj.baijiayun.module_public.helper.setting.PublicSettings;

class OauthCallback extends BaseCallback<BaseResponse<PublicOauthBean>> {
  final OauthTask task;

  OauthCallback(OauthTask task) {
    this.task = task;
  }

  @Override
  public void onNext(BaseResponse<PublicOauthBean> response) {
    // An unsuccessful response is dropped, so any earlier OAuth data stays in place.
    if (response.isSuccess()) {
      onSuccess(response);
    }
  }

  @Override
  public void onSuccess(BaseResponse<PublicOauthBean> oauthResponse) {
    PublicSettings.getInstance().setOauth(oauthResponse.getData());
  }

  @Override
  public void onComplete() {

  }

  /**
   * Because this is empty, a failed request leaves the stored OAuth data unchanged and reports
   * nothing.
   */
  @Override
  public void onFailure(Exception e) {
  }

}
