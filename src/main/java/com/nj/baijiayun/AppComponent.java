/*
 * Dagger root component that injects the BjyApp application; its nested builder takes the
 * Application instance and then builds the component.
 */
package com.nj.baijiayun;

import android.app.Application;

import dagger.android.AndroidInjector;

import javax.inject.Singleton;

@Singleton
public interface AppComponent extends AndroidInjector<BjyApp> {

  interface AppComponentBuilder {

    AppComponentBuilder application(Application context);

    AppComponent build();
  }

}
