package com.nj.baijiayun.refresh;

public class SmartRefreshLayout {
}
