/*
 * Dagger provider that builds a fresh LearnCalendarSubcomponent builder on every get(), as an
 * inner instance bound to the given DaggerAppComponent.
 */
package com.nj.baijiayun;

import com.nj.baijiayun.module_course.LearnCalendarSubcomponent;

import javax.inject.Provider;

class CourseModuleProvider implements Provider<LearnCalendarSubcomponent.Builder> {
  final DaggerAppComponent component;

  CourseModuleProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public LearnCalendarSubcomponent.Builder get() {
    return component.new LearnCalendarSubcomponentBuilderImpl();
  }
}
