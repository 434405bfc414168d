package com.nj.baijiayun.module_common.adapter;

public class WebResourceHelper {
}
