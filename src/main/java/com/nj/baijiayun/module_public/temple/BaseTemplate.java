package com.nj.baijiayun.module_public.temple;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.nj.baijiayun.module_common.base.BaseFragment;
import com.nj.baijiayun.module_common.presenter.BasePresenter;

/**
 * A page built from its arguments: initArguments reads them when the page is created, before its
 * view is made.
 */
public abstract class BaseTemplate<P extends BasePresenter> extends BaseFragment<P> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Never passes null: a page started without arguments gets an empty Bundle, so overrides
        // can read it without a check.
        initArguments(getArguments() == null ? new Bundle() : getArguments());
    }

    public void initArguments(Bundle arguments) {
    }
}
