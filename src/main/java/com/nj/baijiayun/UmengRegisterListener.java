/*
 * Callback for Umeng push registration that only logs the result: the device token on success, or
 * the error code and error message on failure.
 */
package com.nj.baijiayun;

import com.nj.baijiayun.logger.log.AppLogger;
import com.umeng.message.IUmengRegisterCallback;

class UmengRegisterListener implements IUmengRegisterCallback {
  final BjyApp app;

  UmengRegisterListener(BjyApp app) {
    this.app = app;
  }

  @Override
  public void onSuccess(String deviceToken) {
    AppLogger.log("umengSdk 注册成功：deviceToken：-------->  " + deviceToken);
  }

  @Override
  public void onFailure(String errorCode, String errorMessage) {
    AppLogger.log("umengSdk 注册失败：-------->  " + "s:" + errorCode + ",s1:" + errorMessage);
  }
}
