package com.telvetro.lib_push;

/**
 * String resource id; resolve it with getString instead of printing the int.
 */
public final class R$string {
  public static final int app_name = 0x7f100025;

  private R$string() {
  }
}
