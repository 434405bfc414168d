// Stand-in for the repackaged pull-to-refresh library's RefreshLayout API type (not served).
package com.nj.baijiayun.refresh.a;

/**
 * The refresh layout as its listeners see it.
 */
public interface RefreshLayout {
}
