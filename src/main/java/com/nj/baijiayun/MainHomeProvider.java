/*
 * Dagger provider that returns a new MainHomeSubcomponent builder on each get(), created as an
 * inner instance of the held MainActivitySubcomponent.
 */
package com.nj.baijiayun;

import com.nj.baijiayun.module_main.di.component.MainHomeSubcomponent;

import javax.inject.Provider;

class MainHomeProvider implements Provider<MainHomeSubcomponent.Builder> {
  final DaggerAppComponent.MainActivitySubcomponent module;

  MainHomeProvider(DaggerAppComponent.MainActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public MainHomeSubcomponent.Builder get() {
    return module.new MainHomeSubcomponentBuilder();
  }
}
