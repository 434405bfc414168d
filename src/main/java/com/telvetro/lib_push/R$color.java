package com.telvetro.lib_push;

/**
 * A resource id, not an ARGB value; resolve it before drawing.
 */
public final class R$color {
  public static final int transparent = 0x7f0601f2;

  private R$color() {
  }
}
