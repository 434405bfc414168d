/*
 * Receives incoming Umeng push messages. It logs each one and notifies the AppManager singleton,
 * then hands the message to the SDK's default handling.
 */
package com.nj.baijiayun;

import android.content.Context;

import com.nj.baijiayun.logger.log.AppLogger;
import com.nj.baijiayun.module_public.manager.AppManager;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

class AppUmengMessageHandler extends UmengMessageHandler {
  final BjyApp app;

  AppUmengMessageHandler(BjyApp app) {
    this.app = app;
  }

  @Override
  public void handleMessage(final Context context, final UMessage msg) {
    AppLogger.log("umengSdk  handleMessage");
    // AppManager is notified before super.handleMessage, so its hook runs ahead of the SDK's own
    // processing.
    AppManager.getInstance().onUmengMessage();
    super.handleMessage(context, msg);
  }
}
