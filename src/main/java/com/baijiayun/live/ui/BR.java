/*
 * Fixed integer ids for data-binding variable names; InnerBrLookup in DataBinderMapperImpl maps
 * the same ids back to these names, so the two must change together.
 */
package com.baijiayun.live.ui;

public class BR {
  public static final int _all = 0;

  public static final int chatFragment = 4;

  public static final int checkUnique = 5;

  public static final int errorFragment = 7;

  public static final int errorModel = 3;

  public static final int handsupViewModel = 1;

  public static final int loadingFragment = 6;

  public static final int message = 8;

  public static final int pptviewmodel = 10;

  public static final int user = 9;

  public static final int viewmodel = 2;
}
