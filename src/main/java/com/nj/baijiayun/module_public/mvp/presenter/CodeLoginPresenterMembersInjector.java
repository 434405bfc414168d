/*
 * Assigns the UserApi to CodeLoginPresenter's package-private api field, which is why this class
 * shares the presenter's package.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.UserApi;

import dagger.MembersInjector;

public final class CodeLoginPresenterMembersInjector implements MembersInjector<CodeLoginPresenter> {
  public static void injectApi(CodeLoginPresenter instance, UserApi api) {
    instance.api = api;
  }

  @Override
  public void injectMembers(CodeLoginPresenter instance) {
    // Fields are set through the static injectApi method.
  }
}
