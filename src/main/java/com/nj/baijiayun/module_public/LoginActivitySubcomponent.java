/*
 * Dagger Android subcomponent that injects a LoginActivity; its abstract Builder lets Dagger
 * create the subcomponent.
 */
package com.nj.baijiayun.module_public;

import com.nj.baijiayun.module_public.ui.LoginActivity;

import dagger.android.AndroidInjector;

public interface LoginActivitySubcomponent
extends AndroidInjector<LoginActivity> {
    public static abstract class Builder
    extends AndroidInjector.Builder<LoginActivity> {
    }

}
