package com.nj.baijiayun.module_common.helper;

public class TabIndicatorHelper {
}
