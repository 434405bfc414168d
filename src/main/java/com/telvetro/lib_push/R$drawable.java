package com.telvetro.lib_push;

/**
 * Drawable resource ids; keep them as ints and resolve them through Resources when needed.
 */
public final class R$drawable {
  public static final int jpush_ic_richpush_actionbar_back = 0x7f0802e5;

  public static final int jpush_ic_richpush_actionbar_divider = 0x7f0802e6;

  public static final int jpush_richpush_btn_selector = 0x7f0802e7;

  public static final int jpush_richpush_progressbar = 0x7f0802e8;

  private R$drawable() {
  }
}
