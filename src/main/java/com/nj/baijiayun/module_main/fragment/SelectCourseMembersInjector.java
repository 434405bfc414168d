/*
 * Dagger members injector for SelectCourseFragment. The static injectPresenter assigns the
 * select-course presenter directly to the fragment's package-private field, so this class must
 * stay in the same package.
 */
package com.nj.baijiayun.module_main.fragment;

import com.nj.baijiayun.module_main.mvp.contract.SelectCoursePresenter;

import dagger.MembersInjector;

public final class SelectCourseMembersInjector implements MembersInjector<SelectCourseFragment> {
  public static void injectPresenter(SelectCourseFragment selectCourseFragment, SelectCoursePresenter selectCoursePresenter) {
    selectCourseFragment.presenter = selectCoursePresenter;
  }

  @Override
  public void injectMembers(SelectCourseFragment instance) {
  }
}
