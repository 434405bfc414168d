/*
 * Refresh controller contract implemented by the proxy and by the wrapper.
 */
package com.nj.baijiayun.refresh.smartrv;

public interface RefreshApi extends RefreshController {
}
