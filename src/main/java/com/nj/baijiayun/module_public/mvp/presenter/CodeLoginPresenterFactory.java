/*
 * Builds CodeLoginPresenter instances through Dagger's Factory interface. Each get call creates a
 * new presenter and sets its api field from the provider.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodeLoginPresenterFactory implements Factory<CodeLoginPresenter> {
  private final Provider<UserApi> apiProvider;

  public CodeLoginPresenterFactory(Provider<UserApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static CodeLoginPresenterFactory create(Provider<UserApi> apiProvider) {
    return new CodeLoginPresenterFactory(apiProvider);
  }

  public static CodeLoginPresenter newInstance(Provider<UserApi> apiProvider) {
    // The presenter exists before its api is assigned and cannot submit requests until injectApi
    // has run.
    CodeLoginPresenter instance = new CodeLoginPresenter();
    CodeLoginPresenterMembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  @Override
  public CodeLoginPresenter get() {
    return newInstance(apiProvider);
  }
}
