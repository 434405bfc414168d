/*
 * Dagger provider that returns a new MainTabSubcomponent builder on each get(), created as an
 * inner instance of the held MainActivitySubcomponent.
 */
package com.nj.baijiayun;

import com.nj.baijiayun.module_main.di.component.MainTabSubcomponent;

import javax.inject.Provider;

class MainTabProvider implements Provider<MainTabSubcomponent.Builder> {
  final DaggerAppComponent.MainActivitySubcomponent module;

  MainTabProvider(DaggerAppComponent.MainActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public MainTabSubcomponent.Builder get() {
    return module.new MainTabSubcomponentBuilder();
  }
}
