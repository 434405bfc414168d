/*
 * Lifecycle listener that forwards the app-exit event to the AppManager singleton and takes no
 * action on app start.
 */
package com.nj.baijiayun;

import com.nj.baijiayun.module_public.manager.AppLifecycleManager;
import com.nj.baijiayun.module_public.manager.AppManager;

class AppManagerCallback implements AppLifecycleManager.Listener {
  final BjyApp app;

  AppManagerCallback(BjyApp app) {
    this.app = app;
  }

  @Override
  public void onAppStart() {

  }

  @Override
  public void onAppExit() {
    AppManager.getInstance().onAppExit();
  }
}
