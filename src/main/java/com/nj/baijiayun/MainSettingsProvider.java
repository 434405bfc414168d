/*
 * Dagger provider that returns a new MainSettingsSubcomponent builder on each get(). The builder
 * is an inner instance of a SelectCourseSubcomponent, not the main activity's.
 */
package com.nj.baijiayun;

import com.nj.baijiayun.module_main.di.component.MainSettingsSubcomponent;

import javax.inject.Provider;

class MainSettingsProvider implements Provider<MainSettingsSubcomponent.Builder> {
  final DaggerAppComponent.SelectCourseSubcomponent module;

  MainSettingsProvider(DaggerAppComponent.SelectCourseSubcomponent module) {
    this.module = module;
  }

  @Override
  public MainSettingsSubcomponent.Builder get() {
    return module.new MainSettingsSubcomponentBuilder();
  }
}
