/*
 * Dagger provider that returns a new LearnCalendarFragmentSubcomponent builder on every get(). The
 * builder is an inner instance of the given MainActivitySubcomponent, so it belongs to that
 * activity's graph.
 */
package com.nj.baijiayun;

import com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarFragmentSubcomponent;

import javax.inject.Provider;

class LearnCalendarProvider implements Provider<LearnCalendarFragmentSubcomponent.Builder> {
  final DaggerAppComponent.MainActivitySubcomponent module;

  LearnCalendarProvider(DaggerAppComponent.MainActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public LearnCalendarFragmentSubcomponent.Builder get() {
    return module.new LearnCalendarFragmentSubcomponentBuilder();
  }
}
