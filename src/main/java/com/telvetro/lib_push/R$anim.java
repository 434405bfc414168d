package com.telvetro.lib_push;

/**
 * Animation resource ids; each value must match the app's packaged resource table.
 */
public final class R$anim {
  public static final int dialog_enter_from_bottom = 0x7f010027;

  public static final int dialog_exit_to_bottom = 0x7f010028;

  private R$anim() {
  }
}
