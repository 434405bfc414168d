package com.baijiayun.lib_push.wxpay;

public class WxPayConfig {
}
