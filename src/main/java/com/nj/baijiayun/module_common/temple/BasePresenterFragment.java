package com.nj.baijiayun.module_common.temple;

public class BasePresenterFragment<P> {
}
