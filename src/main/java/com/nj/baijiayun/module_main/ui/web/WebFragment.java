package com.nj.baijiayun.module_main.ui.web;

import android.os.Bundle;
import android.view.View;

import com.nj.baijiayun.module_main.helper.HomeTabHelper;
import com.nj.baijiayun.module_main.helper.StatusBarHelper;
import com.nj.baijiayun.module_public.temple.BaseWebFragment;
import com.nj.baijiayun.module_public.util.UrlUtils;

/**
 * A home tab that shows a web page under a title bar with the tab's title.
 */
public class WebFragment extends BaseWebFragment {

    /**
     * An H5 tab gives the page's path on the school's site, a link tab the whole address.
     */
    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        if (url != null && !url.startsWith("http")) {
            url = UrlUtils.getH5Url(url);
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The title is taken from this tab's arguments.
        StatusBarHelper.attachToolbar(getToolbar(), HomeTabHelper.getTitle(getArguments()));
    }
}
