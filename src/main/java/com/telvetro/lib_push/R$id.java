package com.telvetro.lib_push;

/**
 * View ids for findViewById and RemoteViews in the push layouts. The 0x7f high byte marks
 * app-package resources. Every value in this class is distinct, and each must stay distinct: two
 * fields sharing a value would make a lookup return the wrong view.
 */
public final class R$id {
  public static final int actionbarLayoutId = 0x7f090049;

  public static final int fullWebView = 0x7f090267;

  public static final int imgRichpushBtnBack = 0x7f090295;

  public static final int imgView = 0x7f090296;

  public static final int notification_bar_image = 0x7f090414;

  public static final int notification_large_icon1 = 0x7f090415;

  public static final int notification_large_icon2 = 0x7f090416;

  public static final int notification_text = 0x7f090419;

  public static final int notification_title = 0x7f09041a;

  public static final int popLayoutId = 0x7f090440;

  public static final int pushPrograssBar = 0x7f090459;

  public static final int push_notification_bg = 0x7f09045a;

  public static final int push_notification_big_icon = 0x7f09045b;

  public static final int push_notification_content = 0x7f09045c;

  public static final int push_notification_content_one_line = 0x7f09045d;

  public static final int push_notification_date = 0x7f09045e;

  public static final int push_notification_dot = 0x7f09045f;

  public static final int push_notification_layout_lefttop = 0x7f090460;

  public static final int push_notification_small_icon = 0x7f090461;

  public static final int push_notification_style_1 = 0x7f090462;

  public static final int push_notification_style_1_big_icon = 0x7f090463;

  public static final int push_notification_style_1_content = 0x7f090464;

  public static final int push_notification_style_1_date = 0x7f090465;

  public static final int push_notification_style_1_title = 0x7f090466;

  public static final int push_notification_style_default = 0x7f090467;

  public static final int push_notification_sub_title = 0x7f090468;

  public static final int push_notification_title = 0x7f090469;

  public static final int push_root_view = 0x7f09046a;

  public static final int rlRichpushTitleBar = 0x7f0904aa;

  public static final int tvRichpushTitle = 0x7f090572;

  public static final int upush_notification1 = 0x7f090662;

  public static final int upush_notification2 = 0x7f090663;

  public static final int wvPopwin = 0x7f0907a9;

  /**
   * The constructor is private because the class only holds constants.
   */
  private R$id() {
  }
}
