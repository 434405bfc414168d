package com.nj.baijiayun.downloader;

/**
 * Marker interface that declares no methods.
 */
public interface Downloadable {

}
