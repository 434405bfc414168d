package com.nj.baijiayun.module_common.constant;

public class ShareType {
}
