/*
 * Dagger provider that returns a new MainPresenterSubcomponent builder on each get(), created as
 * an inner instance of the held MainActivitySubcomponent.
 */
package com.nj.baijiayun;

import com.nj.baijiayun.module_main.di.component.MainPresenterSubcomponent;

import javax.inject.Provider;

class MainPresenterProvider implements Provider<MainPresenterSubcomponent.Builder> {
  final DaggerAppComponent.MainActivitySubcomponent module;

  MainPresenterProvider(DaggerAppComponent.MainActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public MainPresenterSubcomponent.Builder get() {
    return module.new MainPresenterSubcomponentBuilder();
  }
}
