package com.nj.baijiayun.module_common.widget;

public class AppWebView {
}
