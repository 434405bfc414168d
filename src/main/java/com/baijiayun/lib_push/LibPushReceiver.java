/*
 * Empty subclass of the JPush message receiver, inheriting all its behavior with no overrides.
 */
package com.baijiayun.lib_push;

import cn.jpush.android.service.JPushMessageReceiver;

public class LibPushReceiver extends JPushMessageReceiver {
}
