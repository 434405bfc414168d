/*
 * Supplies ResetPasswordPresenter through Dagger's Factory interface. The presenter's constructor
 * is package-private, so it is built here in the same package. Each get call returns a new
 * instance with its api set from the provider.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordPresenterFactory implements Factory<ResetPasswordPresenter> {
  private final Provider<UserApi> apiProvider;

  public ResetPasswordPresenterFactory(Provider<UserApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static ResetPasswordPresenterFactory create(Provider<UserApi> apiProvider) {
    return new ResetPasswordPresenterFactory(apiProvider);
  }

  public static ResetPasswordPresenter newInstance(Provider<UserApi> apiProvider) {
    ResetPasswordPresenter instance = new ResetPasswordPresenter();
    ResetPasswordPresenterMembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  @Override
  public ResetPasswordPresenter get() {
    return newInstance(apiProvider);
  }
}
