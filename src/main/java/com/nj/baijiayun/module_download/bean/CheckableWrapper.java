/*
 * Pairs any value with a checked flag, so list entries can be selected without altering the
 * wrapped type.
 */
package com.nj.baijiayun.module_download.bean;

import androidx.annotation.NonNull;

public class CheckableWrapper<T> {
  private boolean isChecked;
  private T item;

  /**
   * Always starts unchecked around the given value.
   */
  @NonNull
  public static <T> CheckableWrapper<T> wrapper(T t) {
    CheckableWrapper<T> wrapper = new CheckableWrapper<>();

    wrapper.setChecked(false);
    wrapper.setItem(t);
    return wrapper;
  }

  public T getItem() {
    return item;
  }

  public boolean isChecked() {
    return isChecked;
  }

  public void setChecked(boolean checked) {
    isChecked = checked;
  }

  public void setItem(T item) {
    this.item = item;
  }
}
