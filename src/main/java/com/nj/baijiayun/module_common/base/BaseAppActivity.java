/*
 * Adds a toolbar as the first child of the status view whenever setContentView is given a view.
 * Any theme action bar is hidden so that only one bar shows, and the title methods write to this
 * toolbar.
 */
package com.nj.baijiayun.module_common.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.nj.baijiayun.module_common.presenter.BasePresenter;

/**
 * App screen with a title bar above the page; the back arrow closes the screen.
 */
public abstract class BaseAppActivity<P extends BasePresenter> extends BaseActivity<P> {

    private Toolbar toolbar;

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        toolbar = new Toolbar(this);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> finish());
        // Index 0 puts the toolbar above the page, and the LinearLayout params match the status
        // view's column layout.
        statusView.addView(toolbar, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public Toolbar getToolBar() {
        return toolbar;
    }

    /**
     * toolbar is null until setContentView(View) runs, so these methods work only after onCreate
     * has set the content.
     */
    public void hideToolBar() {
        toolbar.setVisibility(View.GONE);
    }

    public void setPageTitle(String title) {
        toolbar.setTitle(title);
    }

    public void setPageTitle(int titleRes) {
        setPageTitle(getString(titleRes));
    }
}
