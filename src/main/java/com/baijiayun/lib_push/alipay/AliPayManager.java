package com.baijiayun.lib_push.alipay;

public class AliPayManager {
}
