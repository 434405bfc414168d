/*
 * Dagger members injector for ListFragment; the static injectPresenter writes the course list
 * presenter straight into the fragment's presenter field.
 */
package com.nj.baijiayun.module_main.fragment;

import com.nj.baijiayun.module_public.mvp.presenter.CourseListPresenter;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector<ListFragment> {
  public static void injectPresenter(ListFragment listFragment, CourseListPresenter courseListPresenter) {
    listFragment.presenter = courseListPresenter;
  }

  @Override
  public void injectMembers(ListFragment instance) {
  }
}
