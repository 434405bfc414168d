/*
 * Web fragment that shows a protocol page by URL. newInstance stores the protocol name under the
 * key "protocol", initArguments reads it back, and getUrl builds the page URL from it through
 * UrlUtils.
 */
package com.nj.baijiayun.module_public.fragment;

import android.os.Bundle;

import com.nj.baijiayun.module_public.temple.BaseWebFragment;
import com.nj.baijiayun.module_public.util.UrlUtils;
import com.nj.baijiayun.module_common.util.FragmentHelper;

public class ProtocolDetailFragment extends BaseWebFragment {
    private String protocolName;

    public static ProtocolDetailFragment newInstance(String protocolName) {
        Bundle bundle = new Bundle();
        bundle.putString("protocol", protocolName);
        return FragmentHelper.newInstance(bundle, ProtocolDetailFragment.class);
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // The key must match the one newInstance writes, or protocolName stays null.
        this.protocolName = arguments.getString("protocol");
    }

    @Override
    public String getUrl() {
        return UrlUtils.getProtocolUrl(protocolName);
    }
}
