/*
 * Shows in one text view whether injection gave this fragment a SimplePresenter, a quick check of
 * the fragment injector chain.
 */
package com.nj.baijiayun.module_common.demo;

import android.view.View;
import android.widget.TextView;

import com.nj.baijiayun.module_common.R;
import com.nj.baijiayun.module_common.base.BaseFragment;
import com.nj.baijiayun.module_common.base.SimplePresenter;

/**
 * Demo page: says whether its presenter was injected.
 */
public class DemoFragment extends BaseFragment<SimplePresenter> {

    @Override
    protected int getLayoutId() {
        // Reuses common_item_text; its tv view holds the result.
        return R.layout.common_item_text;
    }

    @Override
    protected void initView(View view) {
        ((TextView) view.findViewById(R.id.tv)).setText(getPresenter() != null ? "presenter injected" : "no presenter");
    }
}
