/*
 * Dagger provider that returns a new MainMineSubcomponent builder on each get(), created as an
 * inner instance of the held MainActivitySubcomponent.
 */
package com.nj.baijiayun;

import com.nj.baijiayun.module_main.di.component.MainMineSubcomponent;

import javax.inject.Provider;

class MainMineProvider implements Provider<MainMineSubcomponent.Builder> {
  final DaggerAppComponent.MainActivitySubcomponent module;

  MainMineProvider(DaggerAppComponent.MainActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public MainMineSubcomponent.Builder get() {
    return module.new MainMineSubcomponentBuilder();
  }
}
