/*
 * Dagger provider that returns a new MyLearnListSubcomponent builder on each get(). The builder is
 * an inner instance of the held MyCourseSubcomponent, so it is scoped under that graph.
 */
package com.nj.baijiayun;

import com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyLearnListSubcomponent;

import javax.inject.Provider;

class MyLearnListProvider implements Provider<MyLearnListSubcomponent.Builder> {
  final DaggerAppComponent.MyCourseSubcomponent module;

  MyLearnListProvider(DaggerAppComponent.MyCourseSubcomponent module) {
    this.module = module;
  }

  @Override
  public MyLearnListSubcomponent.Builder get() {
    return module.new MyLearnListSubcomponentBuilder();
  }
}
