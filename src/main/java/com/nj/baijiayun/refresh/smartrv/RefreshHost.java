package com.nj.baijiayun.refresh.smartrv;

/**
 * 标记接口
 */
public interface RefreshHost {
}
