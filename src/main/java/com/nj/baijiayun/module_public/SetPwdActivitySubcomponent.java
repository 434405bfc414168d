/*
 * Dagger Android subcomponent that injects a SetPwdActivity; its abstract Builder lets Dagger
 * create the subcomponent.
 */
package com.nj.baijiayun.module_public;

import com.nj.baijiayun.module_public.ui.SetPwdActivity;

import dagger.android.AndroidInjector;

public interface SetPwdActivitySubcomponent
extends AndroidInjector<SetPwdActivity> {
    public static abstract class Builder
    extends AndroidInjector.Builder<SetPwdActivity> {
    }

}
