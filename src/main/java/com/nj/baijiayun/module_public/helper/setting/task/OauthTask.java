/*
 * Requests OAuth settings on an I/O thread, resubscribing under RetryPolicy on error, and hands
 * the result to OauthCallback; no listener is called.
 */
package com.nj.baijiayun.module_public.helper.setting.task;

import com.nj.baijiayun.module_public.api.Api;
import com.nj.baijiayun.module_public.helper.RetryPolicy;

import io.reactivex.schedulers.Schedulers;

public class OauthTask extends BaseTask {

  @Override
  public void load() {
    Api.getInstance()
        .getOauth()
        .retryWhen(new RetryPolicy())//断点重连
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .subscribe(new OauthCallback(this));
  }
}
