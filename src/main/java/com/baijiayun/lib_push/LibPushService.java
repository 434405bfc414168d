/*
 * Empty subclass of the JPush common service, inheriting all its behavior with no overrides.
 */
package com.baijiayun.lib_push;

import cn.jpush.android.service.JCommonService;

public class LibPushService extends JCommonService {
}
