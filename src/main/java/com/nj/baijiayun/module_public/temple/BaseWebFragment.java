/*
 * Template fragment that shows a page in an AppWebView. initArguments reads the address and the
 * lazy flag, and initView finds the view and wires the page's actions. Loading happens in
 * initData, or on the first onResume when the page is lazy. loadUrl builds the address through
 * getUrl, and subclasses can change the token through getToken or extend onJsAction.
 */
package com.nj.baijiayun.module_public.temple;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.nj.baijiayun.module_common.widget.AppWebView;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.helper.CourseNavigator;
import com.nj.baijiayun.module_public.helper.UserInfoHelper;

/**
 * A web page of the school's site in the app's web view (arguments "url" and "lazyLoad": a lazy page
 * loads when it is first shown). The signed-in user's token goes with the address, and the actions
 * the page posts ({name, data} JSON) reach onJsAction.
 */
public abstract class BaseWebFragment extends BaseTemplate {
    protected String url;
    /**
     * HTML a page shows instead of an address.
     */
    protected String data;
    private boolean lazyLoad;
    private boolean loaded;
    private AppWebView webView;

    @Override
    public void initArguments(Bundle arguments) {
        url = arguments.getString("url");
        // getBoolean gives false when the argument is missing, so pages load at once by default.
        lazyLoad = arguments.getBoolean("lazyLoad");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.public_fragment_web;
    }

    @Override
    protected void initView(View view) {
        webView = view.findViewById(R.id.appWebView);
        // Reset with each new view, so a recreated view of a lazy page loads again on its next
        // resume.
        loaded = false;
        // Each message is parsed with Gson into a JsActionDataBean before onJsAction sees it.
        webView.setJsActionCallback(json -> onJsAction(new Gson().fromJson(json, JsActionDataBean.class)));
    }

    @Override
    public void initData() {
        if (!lazyLoad) {
            loadUrl();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lazyLoad && !loaded) {
            loadUrl();
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // The view is taken out of its parent before destroy, as WebView.destroy requires.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroyView();
    }

    public void loadUrl() {
        // Set before loading, so a later onResume does not load the page a second time.
        loaded = true;
        webView.loadUrl(getUrl());
    }

    public String getUrl() {
        String token = getToken();
        // Without a token the address is used unchanged. Otherwise token is appended as a query
        // parameter: page?id=3 with token abc becomes page?id=3&token=abc.
        return TextUtils.isEmpty(token) ? url : Uri.parse(url).buildUpon().appendQueryParameter("token", token).toString();
    }

    protected String getToken() {
        // A signed-out user gives the empty string, which getUrl treats as no token.
        return UserInfoHelper.getInstance().isLogin() ? UserInfoHelper.getInstance().getUserInfo().getLoginToken() : "";
    }

    public AppWebView getWebView() {
        return webView;
    }

    /**
     * "login": the page needs a signed-in user.
     */
    public void onJsAction(JsActionDataBean bean) {
        if ("login".equals(bean.getName())) {
            CourseNavigator.openLogin();
        }
    }

    /**
     * Back goes back in the page's history first; false leaves it to the host.
     */
    public boolean onBackPressedSupport() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
