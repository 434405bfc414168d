/*
 * Serializable description of one CDN line for a definition: plain and enc_ URLs, size,
 * dimensions, duration and a weight.
 */
package com.baijiayun.videoplayer.bean;

import java.io.Serializable;

public class CDNInfo implements Serializable {
    public long duration;
    public String enc_url;
    public String cdn;
    public String url;
    public String definition;
    public int height;
    public int width;
    public long size;
    public int weight;
}
