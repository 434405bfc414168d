/*
 * Dagger-android subcomponent whose builder makes the injector for each DemoActivity instance.
 */
package com.nj.baijiayun.module_common.demo;

import dagger.android.AndroidInjector;

public interface DemoActivitySubcomponent extends AndroidInjector<DemoActivity> {

    abstract class Builder extends AndroidInjector.Builder<DemoActivity> {
    }
}
