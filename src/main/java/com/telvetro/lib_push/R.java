package com.telvetro.lib_push;

public final class R {

    /**
     * Animation resource ids; each value must match the app's packaged resource table.
     */
    public static final class anim {
      public static final int dialog_enter_from_bottom = 0x7f010027;

      public static final int dialog_exit_to_bottom = 0x7f010028;

      private anim() {
      }
    }

    /**
     * A resource id, not an ARGB value; resolve it before drawing.
     */
    public static final class color {
      public static final int transparent = 0x7f0601f2;

      private color() {
      }
    }

    /**
     * Drawable resource ids; keep them as ints and resolve them through Resources when needed.
     */
    public static final class drawable {
      public static final int jpush_ic_richpush_actionbar_back = 0x7f0802e5;

      public static final int jpush_ic_richpush_actionbar_divider = 0x7f0802e6;

      public static final int jpush_richpush_btn_selector = 0x7f0802e7;

      public static final int jpush_richpush_progressbar = 0x7f0802e8;

      private drawable() {
      }
    }

    /**
     * View ids for findViewById and RemoteViews in the push layouts. The 0x7f high byte marks
     * app-package resources. Every value in this class is distinct, and each must stay distinct: two
     * fields sharing a value would make a lookup return the wrong view.
     */
    public static final class id {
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
      private id() {
      }
    }

    /**
     * Layout resource ids for inflation or RemoteViews; values must match the packaged layouts.
     */
    public static final class layout {
      public static final int jpush_popwin_layout = 0x7f0c0174;

      public static final int jpush_webview_layout = 0x7f0c0175;

      public static final int push_notification = 0x7f0c022c;

      public static final int upush_bar_image_notification = 0x7f0c0233;

      public static final int upush_notification = 0x7f0c0234;

      private layout() {
      }
    }

    /**
     * String resource id; resolve it with getString instead of printing the int.
     */
    public static final class string {
      public static final int app_name = 0x7f100025;

      private string() {
      }
    }

    /**
     * Style resource ids, such as the theme argument when a dialog is built.
     */
    public static final class style {
      public static final int BasicBottomDialog = 0x7f1100c7;

      public static final int BasicMyDialogStyle = 0x7f1100cb;

      public static final int MyDialogStyle = 0x7f110105;

      private style() {
      }
    }
}
