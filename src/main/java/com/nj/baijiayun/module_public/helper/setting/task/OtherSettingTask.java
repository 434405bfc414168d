/*
 * Fetches the other settings on an I/O thread, retrying through RetryPolicy, and lets
 * OtherSettingCallback store them; unlike AppConfigTask, it never calls the listener.
 */
package com.nj.baijiayun.module_public.helper.setting.task;

import com.nj.baijiayun.module_public.api.Api;
import com.nj.baijiayun.module_public.helper.RetryPolicy;

import io.reactivex.schedulers.Schedulers;

public class OtherSettingTask extends BaseTask {

  @Override
  public void load() {
    Api.getInstance()
        .getOtherSetting()
        .retryWhen(new RetryPolicy())//断点重连
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .subscribe(new OtherSettingCallback(this));
  }
}
