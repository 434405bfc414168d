/*
 * Handles taps on Umeng push notifications. URL and activity taps keep the SDK's default handling
 * from the superclass and only add a log line. Custom-action and launch-app taps skip the
 * superclass. They call the app's initPush with the tap's context, then pass the message's extra
 * map to PushHelper.handle and log the message.
 */
package com.nj.baijiayun;

import android.content.Context;

import com.nj.baijiayun.logger.log.AppLogger;
import com.nj.baijiayun.module_common.util.JsonUtils;
import com.nj.baijiayun.module_public.helper.push.PushHelper;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

class AppNotificationClickHandler extends UmengNotificationClickHandler {
  final BjyApp app;

  AppNotificationClickHandler(BjyApp app) {
    this.app = app;
  }

  @Override
  public void openUrl(Context context, UMessage msg) {
    super.openUrl(context, msg);
    AppLogger.log("umengSdk  notificationClickHandler：--------> openUrl ");
  }

  @Override
  public void openActivity(Context context, UMessage msg) {
    super.openActivity(context, msg);
    AppLogger.log("umengSdk  notificationClickHandler：-------->  openActivity");
  }

  @Override
  public void dealWithCustomAction(Context context, UMessage msg) {
    // initPush runs before the extras are handled, and no superclass call follows, so no default
    // SDK action runs for a custom action.
    app.initPush(context);
    PushHelper.handle(msg.extra);
    AppLogger.log("umengSdk  notificationClickHandler： dealWithCustomAction-------->  " + msg.custom);
  }

  @Override
  public void launchApp(Context context, UMessage msg) {
    app.initPush(context);
    PushHelper.handle(msg.extra);
    // The extra map is turned into JSON with the shared Gson instance only to build this log line.
    AppLogger.log("umengSdk  notificationClickHandler：--------> launchApp " + JsonUtils.getGson().toJson(msg.extra));
  }
}
