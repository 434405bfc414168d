package com.nj.baijiayun.module_common.adapter;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

/**
 * Hands a platform web resource answer to the X5 web view.
 */
public class WebResourceHelper {

    public static WebResourceResponse toResponse(android.webkit.WebResourceResponse response) {
        // A null answer passes through as null; only mime type, encoding and data are carried
        // over.
        if (response == null) return null;
        return new WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getData());
    }
}
