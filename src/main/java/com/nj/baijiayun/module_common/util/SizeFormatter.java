package com.nj.baijiayun.module_common.util;

public class SizeFormatter {
}
