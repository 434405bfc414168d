/*
 * Dagger-android subcomponent whose builder makes the injector for each DemoFragment instance.
 */
package com.nj.baijiayun.module_common.demo;

import dagger.android.AndroidInjector;

public interface DemoFragmentSubcomponent extends AndroidInjector<DemoFragment> {

    abstract class Builder extends AndroidInjector.Builder<DemoFragment> {
    }
}
