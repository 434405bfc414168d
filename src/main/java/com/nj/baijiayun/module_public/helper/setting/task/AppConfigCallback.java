/*
 * Relays the app-config request's result to the owning task's listener and stores the config data
 * in the shared PublicSettings singleton.
 */
package com.nj.baijiayun.module_public.helper.setting.task;

import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_public.bean.response.AppConfigResponse;
import com.nj.baijiayun.module_public.helper.setting.PublicSettings;

class AppConfigCallback extends BaseCallback<AppConfigResponse> {
  final AppConfigTask task;

  AppConfigCallback(AppConfigTask task) {
    this.task = task;
  }

  @Override
  public void onNext(AppConfigResponse response) {
    // A response that reports no success is dropped here, so neither the listener nor the stored
    // config changes.
    if (response.isSuccess()) {
      onSuccess(response);
    }
  }

  @Override
  public void onSuccess(AppConfigResponse appConfigResponse) {
    if (task.getListener() != null) {
      task.getListener().onLoadSuccess(appConfigResponse.getData());
    }
    // The config is stored after the listener is notified, and it is stored even when no listener
    // is set.
    PublicSettings.getInstance().setAppConfig(appConfigResponse.getData());
  }

  @Override
  public void onFailure(Exception e) {
    if (task.getListener() != null) {
      task.getListener().onLoadError(e);
    }
  }
}
