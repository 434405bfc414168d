/*
 * Single-method callback taking an integer id and a URL string.
 */
package com.baijiayun.player;

public interface BJYCacheListener {
    public void onCache(int id,String url);
}
