package com.nj.baijiayun.module_common.widget;

import com.tencent.smtt.sdk.WebChromeClient;

/**
 * Chrome client base of the app's X5 web pages.
 */
public class WebChromeClientBase extends WebChromeClient {
}
