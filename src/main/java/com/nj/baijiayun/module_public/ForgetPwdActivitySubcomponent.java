/*
 * Dagger Android subcomponent that injects a ForgetPwdActivity; its abstract Builder lets Dagger
 * create the subcomponent.
 */
package com.nj.baijiayun.module_public;

import com.nj.baijiayun.module_public.ui.ForgetPwdActivity;

import dagger.android.AndroidInjector;

public interface ForgetPwdActivitySubcomponent
extends AndroidInjector<ForgetPwdActivity> {
    public static abstract class Builder
    extends AndroidInjector.Builder<ForgetPwdActivity> {
    }

}
