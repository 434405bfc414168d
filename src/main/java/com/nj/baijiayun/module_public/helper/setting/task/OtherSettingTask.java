package com.nj.baijiayun.module_public.helper.setting.task;

import com.nj.baijiayun.module_public.api.Api;
import com.nj.baijiayun.module_public.helper.RetryPolicy;

import i.a.j.b_2;

public class OtherSettingTask extends BaseTask {

  @Override
  public void load() {
    // The request is retried through RetryPolicy; this task never calls its listener.
    Api.getInstance()
        .getOtherSetting()
        .retryWhen(new RetryPolicy())//断点重连
        .subscribeOn(b_2.b())
        .unsubscribeOn(b_2.b())
        .subscribe(new OtherSettingCallback(this));
  }
}
