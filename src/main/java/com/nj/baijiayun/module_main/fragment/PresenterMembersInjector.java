package com.nj.baijiayun.module_main.fragment;

import com.nj.baijiayun.module_public.mvp.presenter.CourseListPresenter;

import g.b_2;

public final class PresenterMembersInjector implements b_2<ListFragment> {
  /**
   * Writes the field directly, so ListFragment.presenter must stay non-private.
   */
  public static void injectPresenter(ListFragment listFragment, CourseListPresenter courseListPresenter) {
    listFragment.presenter = courseListPresenter;
  }
}
