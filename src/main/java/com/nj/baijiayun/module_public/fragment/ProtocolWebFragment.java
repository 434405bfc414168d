/*
 * Shows protocol text as HTML, not by URL. The text is first taken from ProtocolCache in
 * initArguments and shown at once in initData. It is then fetched from the server, written back to
 * the cache and shown again only when it differs. loadUrl is overridden empty, so the base class
 * loads nothing by URL. The base initArguments is not called.
 */
package com.nj.baijiayun.module_public.fragment;

import android.os.Bundle;
import android.view.View;

import com.nj.baijiayun.basic.rxlife.RxLifeHelper;
import com.nj.baijiayun.basic.utils.ScreenUtils;
import com.nj.baijiayun.logger.log.AppLogger;
import com.nj.baijiayun.module_common.util.FragmentHelper;
import com.nj.baijiayun.module_common.util.RxSchedulers;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.api.PublicApi;
import com.nj.baijiayun.module_public.helper.ProtocolCache;
import com.nj.baijiayun.module_public.temple.BaseWebFragment;

public class ProtocolWebFragment extends BaseWebFragment {
    private String protocolName;

    public static ProtocolWebFragment newInstance(String protocolName) {
        Bundle bundle = new Bundle();
        bundle.putString("protocol", protocolName);
        return FragmentHelper.newInstance(bundle, ProtocolWebFragment.class);
    }

    @Override
    public void initArguments(Bundle arguments) {
        protocolName = arguments.getString("protocol");
        // data holds the cached HTML and is replaced by newer server text in initData.
        data = ProtocolCache.getContract(protocolName);
        AppLogger.log(" this.data" + data);
    }

    @Override
    public void initData() {
        super.initData();
        // show the cached text first, then refresh it from the server
        loadContent();
        // The request is composed with the shared schedulers and bound to this fragment through
        // RxLifeHelper.
        PublicApi.getInstance().getProtocol(protocolName)
                .compose(RxSchedulers.applySchedulers())
                .as(RxLifeHelper.bind(this))
                .subscribe(response -> {
                    // The response data is a map keyed by protocol name, and only this protocol's
                    // entry is used.
                    String data = response.getData().get(protocolName);
                    // The cache is rewritten on every response, before the change check.
                    ProtocolCache.writeProtocolFile(BaseApp.getInstance(), protocolName, data);
                    // Reloads only on new non-null text: cached "A" with server "A" keeps the
                    // page, while server "B" sets data to "B" and reloads.
                    if (data != null && !data.equals(this.data)) {
                        this.data = data;
                        loadContent();
                    }
                });
    }

    @Override
    public void loadUrl() {

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Pads 10 dp on the left, top and right with none at the bottom.
        getWebView().setPadding(ScreenUtils.dpToPx(10.0F), ScreenUtils.dpToPx(10.0F), ScreenUtils.dpToPx(10.0F), 0);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning false reports the back press as not handled here.
        return false;
    }

    private void loadContent() {
        AppLogger.log("loadContent");
        // Loads whatever data currently holds, so initData calls it again after data changes.
        getWebView().loadHtml(data);
    }
}
