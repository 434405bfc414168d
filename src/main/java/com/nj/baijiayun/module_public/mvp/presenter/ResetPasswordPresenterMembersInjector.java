/*
 * Assigns the UserApi to ResetPasswordPresenter's package-private api field, which is why this
 * class lives in the presenter's package.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.module_public.api.UserApi;

import dagger.MembersInjector;

public final class ResetPasswordPresenterMembersInjector implements MembersInjector<ResetPasswordPresenter> {
  public static void injectApi(ResetPasswordPresenter instance, UserApi api) {
    instance.api = api;
  }

  @Override
  public void injectMembers(ResetPasswordPresenter instance) {
    // Fields are set through the static injectApi method.
  }
}
