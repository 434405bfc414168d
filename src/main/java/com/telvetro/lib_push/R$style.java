package com.telvetro.lib_push;

/**
 * Style resource ids, such as the theme argument when a dialog is built.
 */
public final class R$style {
  public static final int BasicBottomDialog = 0x7f1100c7;

  public static final int BasicMyDialogStyle = 0x7f1100cb;

  public static final int MyDialogStyle = 0x7f110105;

  private R$style() {
  }
}
