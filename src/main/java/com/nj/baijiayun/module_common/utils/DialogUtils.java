package com.nj.baijiayun.module_common.utils;

public class DialogUtils {
}
