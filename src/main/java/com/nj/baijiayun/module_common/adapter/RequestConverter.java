/*
 * Wraps an X5 WebResourceRequest in an anonymous android.webkit.WebResourceRequest, so code
 * written against the platform type can read X5 requests.
 */
package com.nj.baijiayun.module_common.adapter;

import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

import java.util.Map;

/**
 * An X5 web request as the platform request type.
 */
public class RequestConverter {

    /**
     * Nothing is copied: each getter reads the wrapped request on every call, so later reads see
     * its current values.
     */
    public static android.webkit.WebResourceRequest convert(WebResourceRequest request) {
        return new android.webkit.WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return request.getUrl();
            }

            @Override
            public boolean isForMainFrame() {
                return request.isForMainFrame();
            }

            @Override
            public boolean isRedirect() {
                return request.isRedirect();
            }

            @Override
            public boolean hasGesture() {
                return request.hasGesture();
            }

            @Override
            public String getMethod() {
                return request.getMethod();
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return request.getRequestHeaders();
            }
        };
    }
}
