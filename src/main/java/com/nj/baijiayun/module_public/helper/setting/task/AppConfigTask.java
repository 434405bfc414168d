/*
 * Starts the app-config request after first announcing the start to any listener;
 * AppConfigCallback later reports success or failure through the same listener.
 */
package com.nj.baijiayun.module_public.helper.setting.task;

import com.nj.baijiayun.module_common.util.RxSchedulers;

import com.nj.baijiayun.module_public.api.Api;

import io.reactivex.schedulers.Schedulers;

public class AppConfigTask extends BaseTask {

  @Override
  public void load() {
    if (getListener() != null) {
      getListener().onLoadStart();
    }
    Api.getInstance().getAppConfig()
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new AppConfigCallback(this));
  }

}
