/*
 * Dagger Android subcomponent that injects a BindPhoneActivity; its abstract Builder lets Dagger
 * create the subcomponent.
 */
package com.nj.baijiayun.module_public;

import com.nj.baijiayun.module_public.ui.BindPhoneActivity;

import dagger.android.AndroidInjector;

public interface BindPhoneActivitySubcomponent
extends AndroidInjector<BindPhoneActivity> {
    public static abstract class Builder
    extends AndroidInjector.Builder<BindPhoneActivity> {
    }

}
