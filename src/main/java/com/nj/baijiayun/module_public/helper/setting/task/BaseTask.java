/*
 * Base for settings loaders: each subclass implements load, and those fetching a keyed setting
 * call loadData, which routes the result to the overridable onSuccess or onError hooks.
 */
package com.nj.baijiayun.module_public.helper.setting.task;

import android.annotation.SuppressLint;

import com.nj.baijiayun.module_common.util.RxSchedulers;
import com.nj.baijiayun.module_public.api.Api;
import com.nj.baijiayun.module_public.helper.setting.TaskListener;

public abstract class BaseTask {
  /**
   * Stored as a raw type, so setListener accepts a listener of any generic type.
   */
  private TaskListener listener;

  public <T> void setListener(TaskListener<T> listener) {
    this.listener = listener;
  }

  public TaskListener getListener() {
    return listener;
  }

  /**
   * 执行异步任务
   */
  public abstract void load();

  @SuppressLint("CheckResult")
  public void loadData(String key) {
    Api.getInstance().getSetting(key)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(bean -> onSuccess(bean.getData()),
            e -> onError(e));
  }
  protected void onSuccess(Object o){}
  protected void onError(Throwable e) {
  }

}
