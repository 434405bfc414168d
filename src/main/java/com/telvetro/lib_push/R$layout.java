package com.telvetro.lib_push;

/**
 * Layout resource ids for inflation or RemoteViews; values must match the packaged layouts.
 */
public final class R$layout {
  public static final int jpush_popwin_layout = 0x7f0c0174;

  public static final int jpush_webview_layout = 0x7f0c0175;

  public static final int push_notification = 0x7f0c022c;

  public static final int upush_bar_image_notification = 0x7f0c0233;

  public static final int upush_notification = 0x7f0c0234;

  private R$layout() {
  }
}
